/*
 * Static helpers for the platform version, for checking whether a package is installed and for
 * converting between px and dp.
 */
package tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

/**
 * Description:系统相关工具方法
 */
public class Tools {

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 是否安装了包名为packageName的应用
     */
    public static boolean checkHasInstalledApp(Context context, String packageName) {
        try {
            // Only the exception matters: getPackageInfo throws NameNotFoundException for a
            // package it cannot find.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int px2dp(Context context, float px) {
        // Rounds to the nearest dp: 45 px at density 3 gives 15.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the system display metrics, so it needs no Context.
     */
    public static int dp2px(float dp) {
        // 10 dp at density 1.5 gives 15 + 0.5, which casts to 15 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
