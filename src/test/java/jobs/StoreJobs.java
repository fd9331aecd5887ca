/*
 * Shared steps for the store tests. home() builds MainActivity as the launcher would and waits for
 * its five cards and for every reply; the other helpers tap a card, take the next started intent,
 * open that screen and read its lists. All waiting goes through await and replied, which poll with
 * settle so the main looper's delayed posts run while OkGo's calls drain. The ten-second deadline
 * fails a test instead of hanging it. rows and texts flatten each visible row into one string
 * joined by '|', which tests compare with the seeded data.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the store jobs (6-12): the home tab's cards, started screens, lists and texts. */
public abstract class StoreJobs extends AppTest {
    /** MainActivity as the launcher leaves it (logged in when mLoginBean is set), its cards fed. */
    protected static MainActivity home() {
        Intent i = new Intent();
        // Only a logged-in user gets the DataBean extra; with mLoginBean null, MainActivity opens
        // as a guest.
        if (MainActivity.mLoginBean != null) i.putExtra("DataBean", MainActivity.mLoginBean);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        // The column gets its five cards (indices 0 to 4, as shopAt uses them) only after its data
        // arrives, so nothing may be tapped before this.
        await(() -> column(main).getChildCount() == 5);
        while (shadowOf(main).getNextStartedActivity() != null) ; // the permission request
        // Drains the requests home itself sent, so later waits and assertions see only the calls a
        // test causes.
        replied();
        return main;
    }

    /** Waits until the app's requests sent so far are answered and their replies handled. */
    protected static void replied() {
        // runningCallsCount counts calls in flight on OkGo's shared client. Zero means every reply
        // is back; settle then lets the callbacks posted to the main thread run.
        await(() -> OkGo.client.dispatcher().runningCallsCount() == 0);
        settle(50);
    }

    /** Like waitFor, but lets the main looper's clock run too (for the screens' delayed posts). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time, checked once per 50 ms settle round.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" when the condition never holds, instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle(50);
        }
    }

    private static ViewGroup column(Activity main) {
        // The stack view's first child is the column that holds the cards. Both casts assume
        // ViewGroups.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.stackview_main)).getChildAt(0);
    }

    /** Taps card i (0 JD, 1 Vipshop, 2 Kaola, 3 Pinduoduo, 4 Taobao), then its shopping button. */
    protected static void shopAt(Activity main, int i) {
        View card = column(main).getChildAt(i);
        // The card is clicked first, and its shopping button is then looked up inside that same
        // card view. The 300 ms settle lets the store screen's start be recorded.
        card.performClick();
        card.findViewById(R.id.tv_init_shpping).performClick();
        settle(300);
    }

    /** The next screen the activity started, checked to be of the class. */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null intent compares as null against the class name, so a missing start fails this
        // assertion with a readable message instead of a NullPointerException.
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The list of the pager's current page. */
    protected static RecyclerView page(Activity a) {
        ViewPager vp = a.findViewById(R.id.view_pager);
        // Null until the pager has an adapter; the list tests await a non-null page before using
        // it.
        if (vp.getAdapter() == null) return null;
        // The fragment for the current index must already have its view, or getView returns null
        // here.
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return f.getView().findViewById(R.id.rv_main);
    }

    /** Scrolls the list to its end as a user would, until no more rows come. */
    protected static void scrollToEnd(RecyclerView rv) {
        int n;
        do {
            // Each round scrolls to the last row, which can start the next page's load, then waits
            // for its reply. The loop ends when a round adds no rows: for example, 10 rows grow to
            // 12, the next round adds none, and the loop stops.
            n = rv.getAdapter().getItemCount();
            rv.scrollToPosition(n - 1);
            settle(100);
            replied();
        } while (rv.getAdapter().getItemCount() > n);
    }

    /** The texts of the list's rows (each row's texts joined by |). */
    protected static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only attached child views are read, so indices are of laid-out children, not adapter
        // positions, and rows scrolled away are missing.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(texts(rv.getChildAt(i)));
        return out;
    }

    protected static String texts(View v) {
        // A TextView gives its text even when hidden; visibility is checked only on groups.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        // Hidden groups add nothing, and empty texts are skipped so no doubled '|' appears. A row
        // holding "A", "" and "B" gives "A|B".
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) b.append(b.length() == 0 ? "" : "|").append(t);
            }
        }
        return b.toString();
    }
}
