/*
 * Drives the membership purchase through the app's screens against the test server, then reads the
 * server state back to see what changed. Each test signs users in, builds the main screen, and
 * reaches the apply screen through apply, which relies on the popup the side menu leaves open. The
 * tests check the price, the invite-code discount and each payment way. They also check that the
 * user's type changes only once the server holds a paid membership order.
 */
package jobs;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: applying for membership from the side menu's popup; a member only by a paid order. */
public class MembershipJobTest extends MenuTest {
    /**
     * The assertion comes first on purpose: a non-member's tap on row 1 starts no screen, and that
     * tap is what puts up the popup read next. The apply screen opened from the popup's code icon
     * counts as loaded once the full price shows.
     */
    private Activity apply(MainActivity main) {
        assertNull(menuItem(main, 1));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_code).performClick();
        Activity apply = open(shadowOf(main).getNextStartedActivity());
        waitFor(() -> text(apply, R.id.tv_price).endsWith("199.00"));
        assertTrue(((WebView) apply.findViewById(R.id.tbs_content)).getUrl().endsWith("/api/article/article/id/2.html"));
        return apply;
    }

    /**
     * Scans every server order and returns the first membership order of u, or null if there is
     * none yet. The first test uses the null case to show that the failed WeChat attempt made no
     * order.
     */
    private static State.Order memberOrder(State.User u) {
        for (State.Order o : server.state.orders.values()) if (o.uid == u.uid && "member".equals(o.kind)) return o;
        return null;
    }

    @Test
    public void anInviteCodeGivesTheDiscountAndOnlyThePaidOrderMakesAMember() {
        State.User inviter = signIn();
        State.User u = signIn();
        MainActivity main = main();
        Activity apply = apply(main);
        type(apply, R.id.et_search_content, "ABC12");
        click(apply, R.id.tv_submit1);
        // A five-character code is refused with the length toast.
        toast("邀请码位数不对");
        type(apply, R.id.et_search_content, inviter.invitecode);
        // 179.10 is the 199.00 price at 90 percent, shown once the inviter's real code is typed.
        waitFor(() -> text(apply, R.id.tv_price).endsWith("179.10"));
        assertEquals("优惠码由您的邀请人提供，可以享受9折优惠", text(apply, R.id.tv_discount));
        type(apply, R.id.et_search_content, "");
        assertTrue(text(apply, R.id.tv_price).endsWith("199.00"));
        type(apply, R.id.et_search_content, inviter.invitecode);
        waitFor(() -> text(apply, R.id.tv_price).endsWith("179.10"));
        click(apply, R.id.tv_submit1);
        // With no way picked, submit takes the WeChat path, which stops at its install check. The
        // next assertion shows that no order was made.
        toast("请检查微信是否安装");
        assertNull(memberOrder(u));
        click(apply, R.id.ll_alipay);
        click(apply, R.id.tv_submit1);
        // Alipay does create the order, unpaid and at the discounted price, before its payment
        // fails.
        waitToast("支付失败");
        State.Order order = memberOrder(u);
        assertEquals("179.10", order.total);
        assertEquals(0, order.status);
        assertEquals(0, u.type);
        assertFalse(apply.isFinishing());

        // Only marking the order paid on the server makes u a member and records the inviter as
        // parent.
        server.markPaid(order.id);
        assertEquals(inviter.uid, u.parent);
        // Pausing and resuming the kept controller makes the main screen read the user again. The
        // idle lets its delayed work run before the member icon is checked.
        mainScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> shadowOf(((ImageView) main.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId() == R.mipmap.ico_lbj);
        assertTrue(menuItem(main, 1).getComponent().getClassName().endsWith("MyInvitationActivity"));
    }

    @Test
    public void theBalanceWayAsksForThePayPasswordAndPaysAtOnce() {
        State.User u = signIn();
        earn(u, 27);
        Activity apply = apply(main());
        click(apply, R.id.ll_yinlian);
        click(apply, R.id.tv_submit1);
        // With no pay password set, the balance way first offers to set one. Confirming starts the
        // screen that setPayPassword then completes.
        assertEquals("您没有设置支付密码，是否前往设置？", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_click).performClick();
        setPayPassword(apply, "246810");
        click(apply, R.id.tv_submit1);
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.piv_payinput)).setText("246810");
        waitFor(apply::isFinishing);
        assertEquals(1, u.type);
        assertEquals(1, memberOrder(u).status);
        // 27 rebates of 7.43 make 200.61, and paying 199.00 leaves 1.61. compareTo is used so the
        // comparison ignores the scale of the balance.
        assertEquals(0, new BigDecimal("1.61").compareTo(u.balance));
    }
}
