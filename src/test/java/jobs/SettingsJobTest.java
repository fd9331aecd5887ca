/*
 * Opens system settings from the side menu and checks where each entry leads. It also checks that
 * logging out clears the saved login, so that the next app start enters as a guest. Screens are
 * reached through the intents each click queues on the activity that started them.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.WellcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;
import tool.PUB;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 38: system settings from the side menu: its ways on, and logging out. */
public class SettingsJobTest extends MenuTest {
    /**
     * Takes the intent queued by the menu entry and builds the settings screen from it, so the
     * screen starts exactly as the menu asked.
     */
    private Activity settings(MainActivity main) {
        click(main, R.id.ll_setting);
        return open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void itLeadsToAddressesAndBothPasswords() {
        signIn();
        Activity settings = settings(main());
        assertEquals("系统设置", text(settings, R.id.tv_title));
        click(settings, R.id.ll_address);
        Intent address = shadowOf(settings).getNextStartedActivity();
        assertTrue(address.getComponent().getClassName().endsWith("ManageAddressActivity"));
        // The default of -1 makes a missing "type" extra fail the test instead of passing as 0.
        assertEquals(0, address.getIntExtra("type", -1));
        click(settings, R.id.ll_login_pwd);
        assertTrue(next(settings).endsWith("EditPwdActivity"));
        click(settings, R.id.ll_pay_pwd);
        assertTrue(next(settings).endsWith("EditDealPwdActivity"));
    }

    @Test
    public void logOutClearsTheSavedLoginAndShowsTheLoginScreen() {
        State.User u = signIn();
        // A saved mobile and password are stored first, so the logout has a saved login to clear.
        PUB.SharedPreferences(org.robolectric.RuntimeEnvironment.getApplication(), "mobile", u.mobile);
        PUB.SharedPreferences(org.robolectric.RuntimeEnvironment.getApplication(), "password", "123456");
        MainActivity main = main();
        Activity settings = settings(main);
        click(settings, R.id.tv_logout);
        assertTrue(next(settings).endsWith("LoginFirstActivity"));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(MainActivity.mLoginBean);
        // Only the password is checked as cleared.
        assertEquals("", PUB.SharedPreferences(settings, "password", "#read"));
        // A fresh splash now starts MainActivity without a DataBean extra, so the cleared password
        // gives no automatic login.
        WellcomeActivity start = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("MainActivity"));
        assertFalse(next.hasExtra("DataBean"));
    }

}
