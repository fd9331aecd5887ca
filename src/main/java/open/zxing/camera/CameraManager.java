/*
 * Works out the viewfinder rectangle from the screen metrics once per instance and caches it, so
 * later calls return the same Rect even if the screen size changes.
 */
package open.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * 相机管理（扫码）。ViewfinderView只用到取景框位置
 */
public class CameraManager {
    private Context mContext;
    private Rect mFramingRect;

    public CameraManager(Context context) {
        mContext = context;
    }

    /**
     * 屏幕中央的正方形取景框，边长为屏幕短边的5/8
     */
    public Rect getFramingRect() {
        if (mFramingRect == null) {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // On a 1080 by 1920 screen: size is 1080*5/8 = 675, left is (1080-675)/2 = 202, and
            // top is (1920-675)/2 = 622.
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            mFramingRect = new Rect(left, top, left + size, top + size);
        }
        return mFramingRect;
    }
}
