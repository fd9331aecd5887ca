/*
 * Base for the sign-in and register tests. Views are clicked and typed into directly, the main
 * looper is drained after each click, and started screens are taken one by one from the
 * application's queue.
 */
package jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import tool.PUB;

import static org.robolectric.Shadows.shadowOf;

/** Steps of a user on the screens: tap, type, the next screen started, a saved preference. */
public abstract class ScreenTest extends AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** The storage permission MainActivity asks for is granted. */
    @Before
    public void grantStorage() {
        // Runs before every test, so screens that check this permission find it already granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void click(View v) {
        v.performClick();
        // Draining the main looper runs the work the click posted, so its toasts and started
        // screens are there when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The next screen the app starts (waits for it). */
    protected Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen and never the same one twice.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    protected String pref(String key) {
        // Reads a saved value by passing "#read" in place of a value, the same way the tests read
        // back what they stored with PUB.SharedPreferences.
        return PUB.SharedPreferences(app, key, "#read");
    }
}
