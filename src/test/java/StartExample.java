/*
 * Starts the app from its launcher entry under Robolectric and reports where it ends up. The
 * optional login step saves a mobile and password under the keys the app's preference helper uses.
 * The launcher intent is then resolved and started, and each explicit activity start recorded by
 * the current screen is followed in turn. The walk stops at a screen that starts nothing within
 * five seconds or is finishing, or at an implicit intent, which is printed. The output is the
 * final screen's visible texts and a PNG of its whole window.
 */
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import jobs.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tool.PUB;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part and no more. With the server stand-in running and okgo.server set
 * (AppTest), it starts the manifest's launcher activity as a device would, follows the screens the
 * app hands over to, then prints the visible texts of the screen it lands on and writes its PNG.
 * -Dstart.login=1 first saves a registered user's mobile and password, as an earlier login would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample extends AppTest {
    @Test
    public void start() throws Exception {
        if ("1".equals(System.getProperty("start.login"))) {
            // Registers a fresh number with password 123456 and keeps the mobile from the result.
            String mobile = register(newMobile(), "123456").mobile;
            PUB.SharedPreferences(RuntimeEnvironment.getApplication(), "mobile", mobile);
            PUB.SharedPreferences(RuntimeEnvironment.getApplication(), "password", "123456");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity for this package. Without one, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Naming the class makes the intent explicit, so start can load the class by name.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = start(launch);
        for (Intent next; (next = nextStarted(screen)) != null; ) {
            // An intent without a component names no screen class, so the walk stops there.
            if (next.getComponent() == null) {
                System.out.println("The app asks the device for: " + next);
                break;
            }
            screen = start(next);
        }
        // Gives the last screen 1.5 s more before its texts and pixels are read.
        settle(1500);
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // The decor view already has its laid-out size. The configured window of 360 by 640 dp is
        // 720 by 1280 pixels at xhdpi.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        // The path is relative, so the file lands under the target folder of the working
        // directory, which must exist.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Robolectric needs the class, but the intent carries only its name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, post-create, resume and visible, so it
        // is laid out and can be drawn.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the app hands over to, once the current one has asked for it. */
    private static Intent nextStarted(Activity screen) {
        // Polls every 50 ms for up to five seconds until a start is recorded or the screen is
        // finishing.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(screen).peekNextStartedActivity() == null && !screen.isFinishing()
                && System.currentTimeMillis() < end) {
            settle(50);
        }
        // getNextStartedActivity also removes the intent from the queue, and gives null when
        // nothing was recorded.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void printTexts(View v) {
        // Hidden views and their whole subtrees are skipped; the rest is printed depth first.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
