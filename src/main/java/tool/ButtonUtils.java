/*
 * Rejects a second tap on the same object within one second. The last tap's time and source are
 * kept in static fields shared by every caller.
 */
package tool;

/**
 * Description:防止按钮重复点击
 */
public class ButtonUtils {
    private static final long INTERVAL = 1000;  //两次点击的最短间隔，毫秒
    private static long lastClickTime;
    private static int lastSource;  //上次点击来源的identityHashCode，不持有对象本身

    /**
     * True when the same source was tapped again within INTERVAL.
     */
    public static boolean isFastDoubleClick(Object source) {
        long time = System.currentTimeMillis();
        int id = System.identityHashCode(source);
        // A tap on another source is never fast, and every call records itself. Example: taps on
        // one source at 0, 900 and 1700 ms give false, true, true.
        boolean fast = id == lastSource && time - lastClickTime < INTERVAL;
        lastClickTime = time;
        lastSource = id;
        return fast;
    }
}
