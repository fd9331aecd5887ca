/*
 * Exercises MainActivity itself. The side menu's hotline text and dial intent come from the config
 * in the login reply. Two back presses within two seconds finish the activity, while a slower pair
 * only shows the toast again. Two PubDialog prompts shown at the same time must each close on
 * their own button without touching the other.
 */
package jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 39 (call the hotline from the side menu) and 48 (back twice within two seconds leaves the app); the shared prompts. */
public class MainScreenJobsTest extends ScreenTest {
    @Test
    public void theSideMenuDialsTheHotlineFromTheLoginReply() {
        signIn();
        // The main screen is started the way login leaves it, with flag 1 and the login bean,
        // because the hotline number comes from that login data.
        Intent logged = new Intent(app, MainActivity.class).putExtra("flag", 1).putExtra("DataBean", MainActivity.mLoginBean);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logged).setup().get();
        String csphone = server.state.seed.getJSONObject("config").getString("csphone");
        TextView hotline = main.findViewById(R.id.tv_hot_call);
        assertEquals("客服热线 " + csphone, hotline.getText().toString());
        // The icon opens the side menu, and only then is the hotline tapped.
        click(main.findViewById(R.id.iv_icon));
        click(hotline);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does not
        // place the call.
        assertEquals("tel:" + csphone, dial.getData().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeping 2.1 s goes past the two-second window, so the next press counts as a first
        // press again: it shows a second toast and does not finish.
        Thread.sleep(2100);
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press follows the previous one at once, inside the window, so the activity
        // finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachOfTwoPromptsClosesItself() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PubDialog prompts = new PubDialog(main);
        prompts.remindBack1(null, "确定取消收藏？", "取消", "确认");
        Dialog first = ShadowDialog.getLatestDialog();
        prompts.remindBack1(null, "确定删除？", "取消", "确认");
        Dialog second = ShadowDialog.getLatestDialog();
        // The first prompt's button must close that prompt and not simply the newest dialog, which
        // is why the second one must still be showing.
        click(first.findViewById(R.id.tv_click));
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }

    /**
     * A full back press is a down event followed by an up event. Both go through dispatchKeyEvent,
     * so the activity's own key handling sees them as a device would send them.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
