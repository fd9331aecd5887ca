/*
 * Covers the promote button on a rebate good's page. Depending on membership, on the store and on
 * whether a session exists, it starts the share screen, opens a popup, or does nothing.
 * promoteToPopup notes the newest popup before the tap, so a wait can tell when a different one
 * appears. A member sharing a good from store card 3 reaches the share screen directly, and a
 * non-member gets the invitation popup. A good from ShoppingTaoBaoActivity needs its channel bound
 * first. With the login bean cleared, the tap has no visible effect.
 */
package jobs;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.CreateShareActivity;
import com.quavifen.fanxiansheng.fragment1.activity.OutGoodsActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingRebateActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingTaoBaoActivity;
import com.quavifen.fanxiansheng.sideslip.activity.MyInvitationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.State;

import java.io.InputStream;
import java.net.URL;

import static jobs.RebateGoodJobTest.good;
import static jobs.RebateGoodJobTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: promote a rebate good (thirdShare): the share page, or the invitation or Taobao binding popup. */
public class PromoteGoodJobTest extends StoreJobs {
    /** Taps 分享赚 and waits for the popup it opens. */
    private static PopupWindow promoteToPopup(OutGoodsActivity g) {
        // Comparing against the popup from before the tap keeps a popup already on screen from
        // passing, such as one the page shows when it opens.
        PopupWindow before = latestPopup();
        g.findViewById(R.id.tv_buy2).performClick();
        await(() -> latestPopup() != before);
        assertTrue(latestPopup().isShowing());
        return latestPopup();
    }

    @Test
    public void aMemberSharesAPinduoduoGoodsPicturesAndText() {
        makeMember(signIn());
        OutGoodsActivity g = good(3, ShoppingRebateActivity.class, 0);
        // For a member this tap starts an activity instead of opening a popup, so the wait is on
        // the started intent.
        g.findViewById(R.id.tv_buy2).performClick();
        await(() -> shadowOf(g).peekNextStartedActivity() != null);
        Intent i = started(g, CreateShareActivity.class);
        // The share screen gets type 1 for this good and type 0 for the ShoppingTaoBaoActivity
        // good further down.
        assertEquals(1, i.getIntExtra("type", -1));
        CreateShareActivity share = open(CreateShareActivity.class, i);
        assertEquals("拼多多分享", text(share, R.id.tv_title));
        assertTrue(text(share, R.id.tv_content).startsWith("原味夏威夷果500g\n原价：￥29.90\n券后价：￥24.90"));
        RecyclerView pics = share.findViewById(R.id.rv_main);
        // The picture list fills after a pause, so children are counted only after settling.
        settle(100);
        assertEquals(4, pics.getChildCount());
        pics.getChildAt(2).performClick();
        settle(100);
        // After the tap, picture 2 shows its check mark and picture 0 does not.
        assertEquals(View.VISIBLE, pics.getChildAt(2).findViewById(R.id.img_checked).getVisibility());
        assertEquals(View.GONE, pics.getChildAt(0).findViewById(R.id.img_checked).getVisibility());

        share.findViewById(R.id.tv_copy).performClick();
        settle(100);
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put exactly the shown share text on the clipboard.
        assertEquals(text(share, R.id.tv_content), cm.getPrimaryClip().getItemAt(0).getText().toString());
        share.findViewById(R.id.tv_share).performClick();
        // No app to share to exists in the test environment, so sharing stops at this toast.
        assertEquals("请检查微信是否安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNonMemberIsShownTheInvitation() {
        signIn();
        OutGoodsActivity g = good(3, ShoppingRebateActivity.class, 0);
        // On a non-member's popup, iv_code leads to MyInvitationActivity.
        promoteToPopup(g).getContentView().findViewById(R.id.iv_code).performClick();
        started(g, MyInvitationActivity.class);
    }

    @Test
    public void aMemberBindsTaobaoBeforeSharingATaobaoGood() throws Exception {
        State.User u = signIn();
        makeMember(u);
        OutGoodsActivity g = good(4, ShoppingTaoBaoActivity.class, 0);
        PopupWindow bind = promoteToPopup(g);
        // Closing the binding popup hides it without binding anything.
        bind.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(bind.isShowing());
        // Loading the auth page with the user's token binds the channel on the server, so the next
        // tap goes straight to sharing.
        try (InputStream in = new URL(server.url() + "/store/taobao/auth.html?token=" + u.token).openStream()) {
            in.readAllBytes();
        }
        g.findViewById(R.id.tv_buy2).performClick();
        await(() -> shadowOf(g).peekNextStartedActivity() != null);
        Intent i = started(g, CreateShareActivity.class);
        assertEquals(0, i.getIntExtra("type", -1));
        // Once the channel is bound, the share text includes the token string the server issues
        // for this good.
        assertTrue(text(open(CreateShareActivity.class, i), R.id.tv_content).contains("￥Tb56A1cQ2xV￥"));
    }

    @Test
    public void withTheSessionGoneNothingIsSent() {
        signIn();
        OutGoodsActivity g = good(3, ShoppingRebateActivity.class, 0);
        // With the static login bean cleared, a new page is opened from the same intent, so it
        // starts without a session.
        MainActivity.mLoginBean = null;
        OutGoodsActivity again = open(OutGoodsActivity.class, g.getIntent());
        PopupWindow before = latestPopup();
        again.findViewById(R.id.tv_buy2).performClick();
        // After the reply, there must be neither a new popup nor a started activity.
        replied();
        assertSame(before, latestPopup());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
