/*
 * Opens rebate goods through the home screen's store cards and checks their pages: names and
 * prices, the earnings shown to non-members and to members, the rules link, and where buying
 * leads. good() and text() are shared with the promote tests. good() goes from home to a store,
 * waits until the list has the wanted row and opens that good. A good from ShoppingTaoBaoActivity
 * can be bought only once its channel is bound, which the last test does through the auth page.
 * That test then removes a seeded good to bring up the not-found toast.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.ApplyMembershipActivity;
import com.quavifen.fanxiansheng.fragment1.activity.OutGoodsActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingKaoLaActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingRebateActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingTaoBaoActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingWeiPingHuiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import open.tbs.WebCoreActivity;
import server.State;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: a rebate good's page, and buying it on its store. */
public class RebateGoodJobTest extends StoreJobs {
    /** The good at row i of the store's list (from its home card), opened. */
    static OutGoodsActivity good(int card, Class<? extends Activity> store, int row) {
        // Every call starts again from home, so goods from several stores can be opened one after
        // another within a single test.
        MainActivity main = home();
        shopAt(main, card);
        Activity s = open(store, started(main, store));
        // The list is looked up again on every poll, since a paged store may not have it yet.
        // Waiting for more than row children makes sure getChildAt(row) exists.
        await(() -> list(s) != null && list(s).getChildCount() > row);
        list(s).getChildAt(row).performClick();
        return open(OutGoodsActivity.class, started(s, OutGoodsActivity.class));
    }

    private static RecyclerView list(Activity s) {
        // Stores with a view pager keep their list inside page(s); the others use a single
        // rv_main.
        return s.findViewById(R.id.view_pager) != null ? page(s) : s.findViewById(R.id.rv_main);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String boughtAt(OutGoodsActivity g) {
        g.findViewById(R.id.tv_buy).performClick();
        settle(100);
        Intent web = started(g, WebCoreActivity.class);
        // The result joins title and URL with a space, so a single assert can check both.
        return web.getStringExtra("title") + " " + web.getStringExtra("inputurl");
    }

    @Test
    public void vipshopKaolaAndPinduoduoGoodsOpenOnTheStoresPageInTheApp() {
        signIn();
        OutGoodsActivity vip = good(1, ShoppingWeiPingHuiActivity.class, 0);
        assertEquals("纯棉加厚浴巾两条装", text(vip, R.id.tv_name));
        // The price after the rebate and the price before it, joined with a space, e.g. "64.50
        // ￥129.00".
        assertEquals("64.50 ￥129.00", text(vip, R.id.tv_price_after) + " " + text(vip, R.id.tv_price_before));
        assertEquals("唯品会返利 " + server.url() + "/store/vip/6200009.html", boughtAt(vip));
        assertEquals("网易考拉返利 " + server.url() + "/store/kaola/5300001.html", boughtAt(good(2, ShoppingKaoLaActivity.class, 0)));
        OutGoodsActivity pdd = good(3, ShoppingRebateActivity.class, 1);
        assertEquals("3", text(pdd, R.id.tv_juan));
        assertEquals("拼多多返利 " + server.url() + "/store/pdd/8100002.html", boughtAt(pdd));
    }

    @Test
    public void othersSeeTheUpgradeHintMembersTheMemberEarningAndBothTheRules() {
        signIn();
        OutGoodsActivity g = good(3, ShoppingRebateActivity.class, 0);
        // For a non-member, the left label shows 2.49 while the centre shows 3.98. Once the user
        // is a member, the left label shows that same 3.98.
        assertEquals("收益:￥2.49", text(g, R.id.tv_fanli_lfet));
        assertEquals("￥3.98", text(g, R.id.tv_fanli_center));
        g.findViewById(R.id.tv_upgrade).performClick();
        settle(100);
        latestPopup().getContentView().findViewById(R.id.iv_code).performClick();
        started(g, ApplyMembershipActivity.class);

        // A second signIn, made a member, and the good reopened from home, so the page is built
        // with membership already in place.
        makeMember(signIn());
        OutGoodsActivity m = good(3, ShoppingRebateActivity.class, 0);
        assertEquals("收益:￥3.98", text(m, R.id.tv_fanli_lfet));
        assertEquals(View.GONE, m.findViewById(R.id.ll_tishi).getVisibility());
        m.findViewById(R.id.ll_rule).performClick();
        assertEquals("http://www.shop.example/api/article/article/id/5.html", started(m, WebCoreActivity.class).getStringExtra("inputurl"));
    }

    @Test
    public void taobaoAsksTheLinkAndShowsTheBindingPopupUntilTheChannelIsBound() throws Exception {
        State.User u = signIn();
        OutGoodsActivity g = good(4, ShoppingTaoBaoActivity.class, 0);
        assertEquals("2019-03-01至2019-12-31", text(g, R.id.tv_time));
        // The page opens with a popup of its own; keeping it lets the wait notice the binding
        // popup that follows.
        PopupWindow guide = latestPopup();
        g.findViewById(R.id.tv_use).performClick();
        await(() -> latestPopup() != guide);
        PopupWindow bind = latestPopup();
        assertTrue(bind.isShowing());
        bind.getContentView().findViewById(R.id.iv_code).performClick();
        assertFalse(bind.isShowing());

        try (InputStream in = new URL(server.url() + "/store/taobao/auth.html?token=" + u.token).openStream()) {
            in.readAllBytes(); // the user authorises in the store (its page, as the popup's link leads)
        }
        g.findViewById(R.id.tv_buy).performClick();
        replied();
        // Once the channel is bound, buying shows no new popup, no open dialog and no toast.
        assertSame(bind, latestPopup());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The good is taken out of the server's seed so that the next buy finds nothing. The
        // finally block puts it back in place, so later tests see the full list.
        JSONArray goods = server.state.seed.getJSONObject("rebate").getJSONObject("taobao").getJSONArray("goods");
        JSONObject gone = goods.getJSONObject(0);
        goods.remove(0);
        try {
            g.findViewById(R.id.tv_buy).performClick();
            await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            goods.add(0, gone);
        }
    }
}
