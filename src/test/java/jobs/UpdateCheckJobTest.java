/*
 * Checks the update flow MainActivity runs on start. offerVersion sets the test server's version
 * code and name; a code above the app's own makes MainActivity show an AlertDialog offering it.
 * Consent downloads update.apk into the app's external Download directory and starts a view intent
 * for it through the app's file provider. Declining, or the app's own version, leads to nothing,
 * and the @After method restores version 1, "1.0" so other tests see no offer.
 */
package jobs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.quavifen.fanxiansheng.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static jobs.BusinessSchoolJobsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: MainActivity checks the server's version file; a newer version is offered and downloaded on consent. */
public class UpdateCheckJobTest extends AppTest {
    @After
    public void theAppsOwnVersionAgain() {
        server.offerVersion(1, "1.0");
    }

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AlertDialog offer() {
        // The first AlertDialog still showing, or null; other dialog types are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedOnConsent() throws Exception {
        server.offerVersion(2, "1.1");
        MainActivity main = openMain();
        waitFor(() -> offer() != null);
        // The message names the offered version name.
        assertEquals("发现新版本1.1，是否立即下载更新？", ((TextView) offer().findViewById(android.R.id.message)).getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) ; // the storage permission request
        // The permission intents were drained just above, so the next started activity after
        // consent is the install intent.
        tap(offer().getButton(DialogInterface.BUTTON_POSITIVE));
        // The toast shows at once on consent, before the download finishes.
        assertEquals("正在下载新版本…", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI from the app's file provider, not a file path.
        assertEquals("content://com.quavifen.fanxiansheng.fileprovider/download/update.apk", install.getDataString());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "update.apk");
        // The server's body names the version and its code, so the file proves the 1.1 (2)
        // download was saved.
        assertEquals("apk 1.1 (2)", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void laterOrTheSameVersionDownloadsNothing() {
        server.offerVersion(2, "1.1");
        MainActivity main = openMain();
        waitFor(() -> offer() != null);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The negative button closes the offer and starts nothing.
        tap(offer().getButton(DialogInterface.BUTTON_NEGATIVE));
        settle(500);
        assertNull(offer());
        assertNull(shadowOf(main).getNextStartedActivity());

        // reset forgets the first dialog. With the server back at the app's own version, a second
        // start shows no offer within a second.
        ShadowDialog.reset();
        server.offerVersion(1, "1.0");
        openMain();
        settle(1000);
        assertNull(offer());
    }
}
