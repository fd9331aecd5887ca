package jobs;

import android.content.Intent;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.WellcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartJobTest extends AppTest {
    @Test
    public void guestLandsOnMain() {
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(1000);
        assertNull(MainActivity.mLoginBean);
    }
}
