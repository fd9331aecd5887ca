/*
 * Drives the in-app web screen from two entry points and checks what it shows and how it reacts.
 * The first test reaches it from the orders screen and the second through WebCoreAction from a
 * bare activity; both build the screen from the exact intent that was started. engine() gives the
 * Robolectric shadow that records loads, the clients and history. served() fetches the same page
 * from the test server so its contents can be checked, and title() reads the toolbar. Sign-in and
 * the server come from AppTest, and tap comes from BusinessSchoolJobsTest.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.AllOrdersActivity;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import open.tbs.WebCoreAction;
import open.tbs.WebCoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static jobs.BusinessSchoolJobsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 43: the in-app web screen on the X5 WebView. Robolectric has no page engine: the test plays
 * it (progress, title, a link tapped, history) through the clients the screen set on the view.
 */
public class WebPageJobTest extends AppTest {
    /**
     * Reaches the shadow through getView(), the view the X5 wrapper holds; the cast fails if that
     * view is not a platform WebView.
     */
    private static ShadowWebView engine(WebCoreActivity a) {
        return shadowOf((android.webkit.WebView) ((WebView) a.findViewById(R.id.tbs_content)).getView());
    }

    /** The page the server stand-in serves at the URL's path (the host the code names is made up). */
    private static String served(String url) throws Exception {
        // Only the path of url is kept and put after the test server's base, so any host or query
        // in url is dropped.
        try (InputStream in = new URL(server.url() + Uri.parse(url).getPath()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String title(WebCoreActivity a) {
        // String.valueOf turns a null title into "null", so an empty string here means an empty
        // title was set.
        return String.valueOf(((Toolbar) a.findViewById(R.id.webview_toolbar)).getTitle());
    }

    @Test
    public void theRebateOrderExplanationOpensLoadsAndGoesBack() throws Exception {
        signIn();
        AllOrdersActivity orders = Robolectric.buildActivity(AllOrdersActivity.class).setup().get();
        // Two taps in order, tv_right_order then tv_noorder; the second is expected to start the
        // web screen checked below.
        tap(orders.findViewById(R.id.tv_right_order));
        tap(orders.findViewById(R.id.tv_noorder));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent itself, so its extras, such as inputurl, reach the screen.
        WebCoreActivity page = Robolectric.buildActivity(WebCoreActivity.class, next).setup().get();
        assertEquals("返利订单说明", title(page));
        ShadowWebView engine = engine(page);
        // The screen loads inputurl unchanged as its first page.
        assertEquals(next.getStringExtra("inputurl"), engine.getLastLoadedUrl());
        // The served page carries the same title as the toolbar, so the page content matches the
        // screen.
        assertTrue(served(engine.getLastLoadedUrl()).contains("<title>返利订单说明</title>"));

        ProgressBar bar = page.findViewById(R.id.pb_bar);
        // The view argument is null, so the screen's client must work without it; 40 shows the bar
        // at 40, and 100 hides it.
        engine.getWebChromeClient().onProgressChanged(null, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        engine.getWebChromeClient().onProgressChanged(null, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // A title from the page is ignored once the intent has named the screen.
        engine.getWebChromeClient().onReceivedTitle(null, "其他");
        assertEquals("返利订单说明", title(page));

        String link = server.url() + "/api/article/article/id/5.html";
        // true means the screen handles the link itself by loading it into the same view.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(null, link));
        assertEquals(link, engine.getLastLoadedUrl());
        // A tel: link is not loaded; it leaves as an ACTION_VIEW intent with the same data.
        engine.getWebViewClient().shouldOverrideUrlLoading(null, "tel:4000000000");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // Two entries, so the view has a page to go back to.
        engine.pushEntryToHistory(next.getStringExtra("inputurl"));
        engine.pushEntryToHistory(link);
        // The first press goes back inside the view and keeps the screen; the second press closes
        // it.
        pressBack(page);
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutATitleThePageNamesTheScreenAndTheArrowCloses() throws Exception {
        String url = server.url() + "/api/article/article/id/1.html";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor starts the screen itself; its intent is taken from the caller.
        new WebCoreAction(caller, url);
        Intent next = shadowOf(caller).getNextStartedActivity();
        WebCoreActivity page = Robolectric.buildActivity(WebCoreActivity.class, next).setup().get();
        // No title was passed, so the toolbar starts empty.
        assertEquals("", title(page));
        String html = served(url);
        // The offset 7 is the length of "<title>", so this takes the text between the first pair
        // of tags.
        String pageTitle = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        engine(page).getWebChromeClient().onReceivedTitle(null, pageTitle);
        assertEquals("邀请规则", title(page));
        Toolbar bar = page.findViewById(R.id.webview_toolbar);
        // The back arrow is the toolbar's ImageButton child, since it has no id of its own.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) tap(bar.getChildAt(i));
        }
        assertTrue(page.isFinishing());
    }

    private static void pressBack(WebCoreActivity a) {
        // A full press, down then up, so the screen's handling is covered whichever event it acts
        // on.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
