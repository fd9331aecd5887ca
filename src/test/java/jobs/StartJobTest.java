/*
 * Drives the launcher screen under Robolectric and checks the intent it starts. With nothing saved
 * it goes straight to MainActivity as a guest. With a mobile and password saved through PUB it
 * first logs in against the test server, then hands MainActivity the login and finishes itself.
 */
package jobs;

import android.content.Intent;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.WellcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.State;
import tool.PUB;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher screen hands over to MainActivity, as a guest or logged in by itself. */
public class StartJobTest extends AppTest {
    @Test
    public void withNothingSavedTheGuestLandsOnMain() {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The DataBean extra is what carries a login into MainActivity, so its absence marks the
        // guest path.
        assertFalse(next.hasExtra("DataBean"));
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Lets MainActivity's posted work run before mLoginBean is read, so a late login would
        // still show up here.
        settle(500);
        assertNull(MainActivity.mLoginBean);
    }

    @Test
    public void withASavedMobileAndPasswordItLogsInByItself() {
        State.User u = register(newMobile(), "abc123");
        PUB.SharedPreferences(RuntimeEnvironment.getApplication(), "mobile", u.mobile);
        PUB.SharedPreferences(RuntimeEnvironment.getApplication(), "password", "abc123");
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // The automatic login is a network round trip, and the next screen starts only after its
        // reply. Peeking waits without taking the intent, which the next line then takes.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The token the server issued at registration must reach MainActivity through the intent.
        assertEquals(u.token, MainActivity.mLoginBean.getToken());
        assertTrue(splash.isFinishing());
    }
}
