/*
 * Drives MainActivity's home tab against the test server. A signed-in user's store cards each
 * start their own screen or web page, and the one-time guide popup links to an article and then
 * closes. A guest tapping a card is sent to login, and card 0 answers an offline network or an
 * empty link with a toast instead of starting anything. Two tests edit the server's rebate seed in
 * place and restore it in finally, because later tests read the same seed object.
 */
package jobs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingKaoLaActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingRebateActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingTaoBaoActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingWeiPingHuiActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import open.tbs.WebCoreActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the home tab's store cards and guide image; job 8: JD through the Kepler stand-in. */
public class HomeTabJobTest extends StoreJobs {
    /**
     * Callers change fields on the object this returns and expect the server's answers to follow,
     * so each edit must be undone in a finally block.
     */
    private static JSONObject rebateSeed() {
        return server.state.seed.getJSONObject("rebate");
    }

    @Test
    public void eachCardOpensItsStoreAndTheGuideShowsOnce() {
        signIn();
        MainActivity main = home();
        // The guide shows only after the home screen has loaded, so the test waits for a showing
        // popup before taking a reference to it.
        await(() -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow guide = latestPopup();
        guide.getContentView().findViewById(R.id.img_show).performClick();
        Intent web = started(main, WebCoreActivity.class);
        assertEquals(server.url() + "/api/article/article/id/2.html", web.getStringExtra("inputurl"));
        guide.getContentView().findViewById(R.id.img_close).performClick();
        assertFalse(guide.isShowing());

        shopAt(main, 1);
        started(main, ShoppingWeiPingHuiActivity.class);
        shopAt(main, 2);
        started(main, ShoppingKaoLaActivity.class);
        shopAt(main, 3);
        started(main, ShoppingRebateActivity.class);
        shopAt(main, 4);
        started(main, ShoppingTaoBaoActivity.class);
        // After four more cards the latest popup is still the guide itself, which proves no second
        // guide was shown.
        assertSame(guide, latestPopup());
    }

    @Test
    public void withKaolaDirectTheKaolaCardOpensItsLink() {
        JSONObject kaola = rebateSeed().getJSONObject("kaola");
        // With whether at 0, card 2 starts its native screen, as the first test shows. Setting it
        // to 1 makes the same card open its link in the web screen instead.
        kaola.put("whether", 1);
        try {
            signIn();
            MainActivity main = home();
            shopAt(main, 2);
            assertEquals(server.url() + "/store/kaola/index.html", started(main, WebCoreActivity.class).getStringExtra("inputurl"));
        } finally {
            // Set back to 0 so that later tests see card 2 open its native screen again.
            kaola.put("whether", 0);
        }
    }

    @Test
    public void aGuestTappingACardIsSentToLoginAndSeesNoGuide() {
        MainActivity main = home();
        // A guest gets no guide. The 300 ms give a guide time to appear before the test asserts
        // that none did.
        settle(300);
        assertNull(latestPopup());
        shopAt(main, 4);
        started(main, LoginFirstActivity.class);
        // Sending a guest to login also finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void theJdCardOpensTheJdLinkInTheWebPageWithoutTheJdApp() {
        signIn();
        MainActivity main = home();
        shopAt(main, 0);
        assertEquals(server.url() + "/store/jd/index.html", started(main, WebCoreActivity.class).getStringExtra("inputurl"));
    }

    @Test
    public void offlineTheJdCardSaysTheNetworkFailed() {
        signIn();
        MainActivity main = home();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app's connectivity check fail before any link is
        // opened, so only the toast follows.
        shadowOf(cm).setActiveNetworkInfo(null);
        shopAt(main, 0);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutAJdLinkTheCardSaysNotOpenYet() {
        JSONObject jd = rebateSeed().getJSONObject("jd");
        String url = jd.getString("url");
        // An empty url is the case the card treats as not yet open. The old value is kept in url
        // so that finally can put it back.
        jd.put("url", "");
        try {
            signIn();
            MainActivity main = home();
            shopAt(main, 0);
            assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            jd.put("url", url);
        }
    }
}
