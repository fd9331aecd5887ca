/*
 * Checks how the app handles push broadcasts by sending through the application the intents a push
 * receiver would get, then reading the log and the started activities. push() builds the action
 * under the push SDK's intent prefix, with the package name as its category. It sends the
 * broadcast and drains the main looper, so the receiver has run before any assert. The login test
 * starts MainActivity with the signed-in bean and reads the alias and the service's answer from
 * the log. The opened-notice tests check the intent that brings MainActivity forward.
 */
package jobs;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import com.quavifen.fanxiansheng.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 45: the push service can't be had, so the test sends the broadcasts a device would receive. */
public class PushJobTest extends AppTest {
    /**
     * Set before every test; push() and the checks on started activities go through it.
     */
    private Application app;

    @Before
    public void theApp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void push(String action, Bundle extras) {
        // The action is the SDK prefix plus the given suffix; for example, "REGISTRATION" becomes
        // cn.jpush.android.intent.REGISTRATION.
        Intent i = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName()).putExtras(extras);
        app.sendBroadcast(i);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before push
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every captured log entry. A null tag matches any tag, and the text only has to appear
     * somewhere in the message.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            if ((tag == null || tag.equals(l.tag)) && l.msg.contains(text)) return true;
        }
        return false;
    }

    /**
     * kv holds key and value pairs in order, so it needs an even length and String keys. Integer
     * and Boolean values keep their types, and every other value is cast to String; for example,
     * ("…NOTIFICATION_ID", 7) is stored with putInt.
     */
    private static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) b.putInt((String) kv[i], (Integer) kv[i + 1]);
            else if (kv[i + 1] instanceof Boolean) b.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
            else b.putString((String) kv[i], (String) kv[i + 1]);
        }
        return b;
    }

    @Test
    public void afterLoginTheAliasIsTheUserAndTheServiceAnswerIsLogged() {
        State.User u = signIn();
        Intent i = new Intent(app, MainActivity.class).putExtra("DataBean", MainActivity.mLoginBean);
        Robolectric.buildActivity(MainActivity.class, i).setup();
        // After setup, the log has to show the user's uid, both as the user id and as the alias
        // that was set.
        assertTrue(logged(null, "UserId=" + u.uid));
        assertTrue(logged(null, "alias:" + u.uid));
        assertTrue(logged(null, "status:-1"));
    }

    @Test
    public void noticesAreTakenAndAnOpenedOneOpensMainWithItsExtras() {
        push("REGISTRATION", extras("cn.jpush.android.REGISTRATION_ID", "1a0018970a"));
        assertTrue(logged("JPush", "接收Registration Id : 1a0018970a"));
        // An empty EXTRA string is logged as having no extra data.
        push("MESSAGE_RECEIVED", extras("cn.jpush.android.MESSAGE", "订单已发货", "cn.jpush.android.EXTRA", ""));
        assertTrue(logged("JPush", "接收到推送下来的自定义消息: 订单已发货"));
        assertTrue(logged("JPush", "This message has no Extra data"));
        push("NOTIFICATION_RECEIVED", extras("cn.jpush.android.NOTIFICATION_ID", 7));
        assertTrue(logged("JPush", "接收到推送下来的通知的ID: 7"));
        push("CONNECTION", extras("cn.jpush.android.CONNECTION_CHANGE", true));
        assertTrue(logged("JPush", "connected state change to true"));
        // None of the notices before an opened one may start an activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        push("NOTIFICATION_OPENED", extras("cn.jpush.android.NOTIFICATION_ID", 7, "cn.jpush.android.ALERT", "返利已到账",
                "cn.jpush.android.EXTRA", "{\"type\":\"rebate\"}"));
        // A JSON EXTRA is logged as key - value pairs: {"type":"rebate"} appears as [type -
        // rebate].
        assertTrue(logged("JPush", "value: [type - rebate]"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TOP, with nothing more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertEquals("返利已到账", main.getStringExtra("cn.jpush.android.ALERT"));
        assertEquals("{\"type\":\"rebate\"}", main.getStringExtra("cn.jpush.android.EXTRA"));
        // The opening intent, extras included, has to start MainActivity without it finishing at
        // once.
        assertFalse(Robolectric.buildActivity(MainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void aNoticeOpenedWhileLoggedInGoesToTheRunningMainScreen() throws Exception {
        State.User u = signIn();
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("DataBean", MainActivity.mLoginBean)).setup();
        push("NOTIFICATION_OPENED", extras("cn.jpush.android.NOTIFICATION_ID", 8, "cn.jpush.android.EXTRA", ""));
        Intent notice = shadowOf(app).getNextStartedActivity();
        // CLEAR_TOP hands the intent to the running instance, instead of a new one, only for a single top activity
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(notice.getComponent(), 0).launchMode);
        // newIntent hands the notice to the existing controller, which is what the single-top
        // check above allows.
        running.newIntent(notice);
        assertFalse(running.get().isFinishing());
        // The running screen keeps its session: the bean still carries the signed-in user's token.
        assertEquals(u.token, MainActivity.mLoginBean.getToken());
    }
}
