/*
 * Tests the invitation screen that side menu item 1 opens. For a member it shows the invite code,
 * fan count, earnings and a paged fan list, copies the code to the clipboard and opens the rules
 * article. For a non-member the item starts no screen, and a membership popup leads to the apply
 * screen. Users, fans and earnings are created on the test server before the screen opens, so its
 * first load already sees them.
 */
package jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 31: a member's invitation screen: code, fans, earnings, the rules; a non-member gets the popup. */
public class InvitationJobTest extends MenuTest {
    @Test
    public void aMemberSeesCodeFansAndEarningsAndCopiesTheCode() {
        State.User u = signIn();
        makeMember(u);
        State.User fan = fanOf(u);
        // This second fan earns nothing, so the header counts two fans while all the totals below
        // come from the first fan's single earning.
        fanOf(u);
        earn(fan, 1);
        Activity inv = open(menuItem(main(), 1));
        waitFor(() -> text(inv, R.id.tv_invitecode).endsWith(u.invitecode));
        assertEquals("2.38", text(inv, R.id.tv_price));
        assertEquals("我的共享会员粉丝列表（2人）", text(inv, R.id.tv_number_person));
        assertEquals("1", text(inv, R.id.tv_day));
        RecyclerView fans = inv.findViewById(R.id.rv_share_list);
        waitFor(() -> fans.getAdapter().getItemCount() == 2);
        assertEquals(fan.nickname, row(fans, 1, R.id.tv_name));
        click(inv, R.id.tv_btn_share);
        toast("已复制到粘贴板");
        ClipboardManager clip = (ClipboardManager) inv.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.invitecode, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(inv, R.id.tv_roles);
        Activity rules = open(shadowOf(inv).getNextStartedActivity());
        assertEquals("邀请规则", text(rules, R.id.tv_title));
        assertTrue(((com.tencent.smtt.sdk.WebView) rules.findViewById(R.id.tbs_content)).getUrl().endsWith("/api/article/article/id/1.html"));
    }

    @Test
    public void theFanListPagesAndIsEmptyWithoutFans() {
        State.User u = signIn();
        makeMember(u);
        Activity none = open(menuItem(main(), 1));
        RecyclerView empty = none.findViewById(R.id.rv_share_list);
        waitFor(() -> text(none, R.id.tv_number_person).contains("（0人）"));
        // With no fans the adapter still holds exactly one item, whose view type is not 0; that
        // row is what the screen shows in place of fans.
        assertEquals(1, empty.getAdapter().getItemCount());
        assertNotEquals(0, empty.getAdapter().getItemViewType(0));
        for (int i = 0; i < 12; i++) fanOf(u);
        Activity inv = open(menuItem(main(), 1));
        RecyclerView fans = inv.findViewById(R.id.rv_share_list);
        // There are twelve fans but only ten items after the first load, because the list loads in
        // pages. scrollToEnd is then expected to reach all 12.
        waitFor(() -> fans.getAdapter().getItemCount() == 10);
        scrollToEnd(fans, 12);
    }

    @Test
    public void aNonMemberGetsTheMembershipPopupInstead() {
        signIn();
        MainActivity main = main();
        // For a non-member, tapping the item starts no screen (menuItem gives null), and the
        // membership popup shows instead.
        assertNull(menuItem(main, 1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's image button leads to the membership application screen.
        popup.getContentView().findViewById(R.id.iv_code).performClick();
        assertTrue(next(main).endsWith("ApplyMembershipActivity"));
    }
}
