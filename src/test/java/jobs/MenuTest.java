/*
 * Shared steps for tests that start from the logged-in main screen. main builds that screen from
 * the login data, headIcon and menuItem work its side menu, and open starts whatever screen an
 * intent names. Small helpers type, click, read text and check toasts. mainScreen keeps the
 * controller of the last main screen built, so a test can pause and resume it. Server-side helpers
 * make users who paid through an invite code, or give a balance through settled rebates, since
 * those are the states the screens read. Most actions are followed by settle before the next
 * check.
 */
package jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the side menu's jobs: the logged-in main screen, its menu, and the screens it starts. */
abstract class MenuTest extends AppTest {
    /**
     * Overwritten by every call to main, so it always refers to the most recently built main
     * screen.
     */
    static ActivityController<MainActivity> mainScreen;

    /** MainActivity as the login screen leaves it: the user's login data in the intent. */
    static MainActivity main() {
        Intent i = new Intent().putExtra("DataBean", MainActivity.mLoginBean);
        mainScreen = Robolectric.buildActivity(MainActivity.class, i).setup();
        MainActivity main = mainScreen.get();
        // After idling and settling, the list of started activities is cleared. Otherwise a screen
        // the main screen launched on its own would be read as the result of a later tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle(500);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Opens the menu from the head icon and taps the list row at position. */
    static Intent menuItem(MainActivity main, int position) {
        headIcon(main);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // The row is tapped through its view holder, so position must already be laid out; a
        // missing holder throws a NullPointerException. The result is null when the tap starts no
        // screen, which apply relies on.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The head icon of the title bar (the menu's rows have views of that id too). */
    static void headIcon(MainActivity main) {
        // Looking inside rl_title first picks the title bar's icon rather than a menu row's view
        // with the same id.
        main.findViewById(R.id.rl_title).findViewById(R.id.iv_icon).performClick();
        settle(500);
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class is loaded from the intent's component name, so the intent must be
            // explicit. A class that cannot be found is rethrown as a RuntimeException.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(c, intent).setup().get();
            settle(300);
            return a;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds c with an empty intent, for screens that need no extras.
     */
    static <T extends Activity> T open(Class<T> c) {
        T a = Robolectric.buildActivity(c, new Intent()).setup().get();
        settle(300);
        return a;
    }

    /** The caller offered the pay-password screen: set pwd there with an SMS code, and hand the result back. */
    static void setPayPassword(Activity caller, String pwd) {
        // Consumes the intent the caller started last, so this must run right after the tap that
        // offered the pay-password screen.
        Intent asked = shadowOf(caller).getNextStartedActivity();
        Activity edit = open(asked);
        String mobile = MainActivity.mLoginBean.getMobile();
        click(edit, R.id.tv_code_click);
        // Polls until the server has recorded a code for this mobile, then types that same code.
        waitFor(() -> server.smsCode(mobile, 4) != null);
        type(edit, R.id.et_code, server.smsCode(mobile, 4));
        type(edit, R.id.et_pwd, pwd);
        type(edit, R.id.et_pwd2, pwd);
        click(edit, R.id.tv_click);
        waitFor(edit::isFinishing);
        // The edit screen was built separately from the caller, so its result code and intent are
        // handed to the caller by hand.
        shadowOf(caller).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(300);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The image URL a Fresco view was last given (its controller names its request). */
    static boolean shows(Activity a, int id, String url) {
        // Matches on the controller's string form: "uri=", the URL, then a comma. The trailing
        // comma stops a URL from matching a longer one that starts with it.
        return String.valueOf(((SimpleDraweeView) a.findViewById(id)).getController()).contains("uri=" + url + ",");
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Falls back to starts made through the application context, which do not show on the
        // activity's own shadow.
        if (i == null) i = shadowOf(a.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void toast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** A user whose paid membership order carried u's invite code. */
    static State.User fanOf(State.User u) {
        State.User f = register(newMobile(), "123456");
        // Logs f in to get a token, then asks for a membership payment (ordertype 2) carrying u's
        // invite code. Every order of f is marked paid, so f becomes a member whose inviter is u.
        post("/Api/Member/login_new.html", "mobile", f.mobile, "password", "123456");
        post("/Api/Payment/paymethods.html", "token", f.token, "ordertype", "2", "paytype", "1", "invitecode", u.invitecode);
        for (State.Order o : server.state.orders.values()) if (o.uid == f.uid) server.markPaid(o.id);
        return f;
    }

    /** n settled Taobao rebates (7.43 each for a non-member): the only way money reaches a balance. */
    static void earn(State.User u, int n) {
        // Each store order of quantity 1 is settled at once. The balance grows by 7.43 per call,
        // so n = 27 gives 200.61.
        for (int i = 0; i < n; i++) server.storeSettle(server.storeOrder(u.uid, "taobao", "560001", 1));
    }

    static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // A row that is off screen has no holder yet. The list is scrolled to it once and asked
        // again; null is returned if it is still absent.
        if (h == null) {
            list.scrollToPosition(position);
            settle(100);
            h = list.findViewHolderForAdapterPosition(position);
        }
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row and waits for the next page to make the list n rows long. */
    static void scrollToEnd(RecyclerView list, int n) {
        // n is the expected total row count once the next page has loaded, not the page size.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == n);
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Waits for the toast (the app's server replies arrive later). */
    static void waitToast(String expected) {
        // Unlike toast, this polls, because the toast appears only after a server reply.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

}
