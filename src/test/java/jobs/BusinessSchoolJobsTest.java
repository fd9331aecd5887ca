/*
 * Drives the third tab of MainActivity: the article list and banner, which open WebCoreActivity
 * with a URL and title, the logged-out redirect to LoginFirstActivity, and the messages screen
 * with the badge it clears. openMain builds MainActivity with the signed-in bean in its intent,
 * and tap clicks then runs the main looper. Expected values are read from the server's own replies
 * or its seed data, so the tests follow whatever the seed holds. Paging is checked by scrolling to
 * the end and waiting for the full count.
 */
package jobs;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment3.Fragment3;
import com.quavifen.fanxiansheng.fragment3.activity.MessagesActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;

import open.tbs.WebCoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40 and 41: the business-school tab (banner, articles, their pages) and the messages it badges. */
public class BusinessSchoolJobsTest extends AppTest {
    private static MainActivity openMain() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The bean goes under DataBean only when a test has signed in; without it the screen
        // starts logged out.
        if (MainActivity.mLoginBean != null) i.putExtra("DataBean", MainActivity.mLoginBean);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the storage permission request
        return main;
    }

    /** A user's tap; ButterKnife lets the next tap through only once the main looper has run. */
    static void tap(View v) {
        assertTrue(v.performClick());
        // Idling runs the posted task that re-arms ButterKnife's static click guard; without it a
        // second tap in the same test would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View tab3(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Looked up among the attached fragments, so it works only after the third tab has
            // been shown.
            if (f instanceof Fragment3) return f.getView();
        }
        throw new AssertionError("no Fragment3");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row, as a user flicks to the end, and waits for the list to reach size. */
    private static void scrollToEnd(RecyclerView list, int size) {
        // Scrolling to the last loaded row makes the list ask for the next page; settle lets that
        // request and its rows land before the wait for size.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(300);
        waitFor(() -> list.getAdapter().getItemCount() == size);
    }

    @Test
    public void tab3ShowsBannerAndArticlesPageByPageAndOpensThem() {
        State.User u = signIn();
        MainActivity main = openMain();
        tap(main.findViewById(R.id.ll_tab3));
        assertEquals("商学院", text(main.findViewById(R.id.rl_title), R.id.tv_title));
        RecyclerView list = tab3(main).findViewById(R.id.rv_main);
        // Ten rows is one page; the list holds more only after scrolling.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        settle(200);
        // The test's own request for page 1 supplies the expected title and time of the first row.
        JSONArray page1 = post("/Api/Article/articleList.html", "token", u.token, "p", "1").getJSONObject("data").getJSONArray("article");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(page1.getJSONObject(0).getString("title"), text(row, R.id.tv_title));
        assertEquals(page1.getJSONObject(0).getString("add_time"), text(row, R.id.tv_time));
        tap(row);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), page.getComponent().getClassName());
        // The article page URL is the server base plus the article id.
        assertEquals(server.url() + "/api/article/article/id/" + page1.getJSONObject(0).getIntValue("id") + ".html", page.getStringExtra("inputurl"));
        assertEquals(page1.getJSONObject(0).getString("title"), page.getStringExtra("title"));
        // The whole seeded article count must load by the end, over as many pages as that takes.
        scrollToEnd(list, server.state.seed.getJSONArray("articles").size());

        // The banner's first child is its ViewPager; the seed gives it three pages.
        ViewPager pager = (ViewPager) ((ViewGroup) tab3(main).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to page 2 without animation; the loop taps only the child whose left edge equals
        // the scroll offset, the page on screen, since neighbours stay attached too.
        pager.setCurrentItem(2, false);
        settle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) tap(pager.getChildAt(i));
        }
        page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.state.seed.getJSONArray("abanner").getJSONObject(2).getString("link"), page.getStringExtra("inputurl"));
        // Together the two checks tie the seed's third banner link to article 2's page.
        assertEquals(server.url() + "/api/article/article/id/2.html", page.getStringExtra("inputurl"));
    }

    @Test
    public void tab3LoggedOutLeadsToLogin() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.ll_tab3));
        assertEquals(LoginFirstActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Sending a logged-out user to login also finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void messagesPageByPageFromTheTab3IconAndTheBadgeClears() {
        signIn();
        MainActivity main = openMain();
        View badge = main.findViewById(R.id.tv_messages_number);
        tap(main.findViewById(R.id.ll_tab3));
        // The badge turns visible once the message count arrives after the tab is shown.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.iv_r2));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), next.getComponent().getClassName());

        MessagesActivity msgs = Robolectric.buildActivity(MessagesActivity.class, next).setup().get();
        // Building the messages screen from the intent the icon started hides the main screen's
        // badge.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("系统消息", text(msgs.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = msgs.findViewById(R.id.rv_main);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        settle(200);
        JSONArray all = server.state.seed.getJSONArray("messages");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest message, last in the seed, is shown as the first row.
        assertEquals(all.getJSONObject(all.size() - 1).getString("title"), text(row, R.id.tv_title));
        assertEquals(all.getJSONObject(all.size() - 1).getString("content"), text(row, R.id.tv_content));
        assertEquals(all.getJSONObject(all.size() - 1).getString("addtime"), text(row, R.id.tv_sysmsg_addtime));
        scrollToEnd(list, all.size());
        tap(msgs.findViewById(R.id.ll_back));
        assertTrue(msgs.isFinishing());
    }

    @Test
    public void messagesWithAnEndedSessionLeadToLogin() {
        signIn();
        // A token the server does not know; the screen then toasts, starts LoginFirstActivity,
        // finishes and clears the static bean.
        MainActivity.mLoginBean.setToken("ended");
        MessagesActivity msgs = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        waitFor(msgs::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginFirstActivity.class.getName(), shadowOf(msgs).getNextStartedActivity().getComponent().getClassName());
        assertNull(MainActivity.mLoginBean);
    }
}
