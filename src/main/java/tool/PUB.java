/*
 * Static helpers: one private preference store for string values, a network check, an
 * installed-app check, two-decimal formatting, dp to px conversion and dimming the activity
 * window.
 */
package tool;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description:公共工具方法
 */
public class PUB {
    /**
     * Every value read or written by SharedPreferences below lives in this one private file.
     */
    private static final String PREFERENCES_NAME = "fanxiansheng";
    private static final String READ = "#read";

    /**
     * 本地存储：value为"#read"时读取key的值（不存在时返回""），否则写入并返回value
     */
    public static String SharedPreferences(Context context, String key, String value) {
        android.content.SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The read marker is compared by value, so that exact string can never be stored.
        if (READ.equals(value)) {
            return sp.getString(key, "");
        }
        Editor editor = sp.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but the next read already sees the new value.
        editor.apply();
        return value;
    }

    /**
     * 是否有可用网络
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service or the active network may be null, and either gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 是否安装了微博客户端
     */
    public static boolean isWeiboInstalled(Context context) {
        return Tools.checkHasInstalledApp(context, "com.sina.weibo");
    }

    /**
     * 保留两位小数，如 12.5 -> "12.50"
     */
    public static String getTwoDecimal(double num) {
        // String.valueOf gives the double's shortest decimal form, so 2.675 rounds to "2.68" and
        // not from its binary value. toPlainString avoids exponent notation.
        return new BigDecimal(String.valueOf(num)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static int dip2Px(Context context, int dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 弹窗时背景变暗
     */
    public static void lightoff(Activity activity) {
        setAlpha(activity, 0.3f);
    }

    /**
     * 弹窗关闭后恢复亮度
     */
    public static void lighton(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // lightoff and lighton work as a pair: the window stays at 0.3 until lighton is called.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
