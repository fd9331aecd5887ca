/*
 * Exercises the stores' rebate lists against the seeded test server: each test signs in, opens a
 * store from its home card and reads rows through the StoreJobs helpers. Taobao and Pinduoduo keep
 * their lists in a ViewPager of category pages, switched by the magic_indicator titles or a
 * dropdown popup; Vipshop and Kaola have a single list. All lists load further pages on scroll.
 * Row strings are compared with the seed's names and rebates, and item taps are checked by the tag
 * extra passed to the goods screen. The Pinduoduo test adds a category to the shared seed and
 * removes it in finally, so other tests see the original data.
 */
package jobs;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import static org.junit.Assert.*;

/** Job 7: the stores' rebate lists, by category, sort and page. */
public class StoreListsJobTest extends StoreJobs {
    private static <T extends android.app.Activity> T fromCard(int card, Class<T> cls) {
        // Starts from the home screen, so the store screen gets the same intent a user's tap
        // produces.
        MainActivity main = home();
        shopAt(main, card);
        return open(cls, started(main, cls));
    }

    private static RecyclerView filled(RecyclerView rv) {
        // An adapter with zero items means the first page's reply has not been handled yet.
        await(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** Taps a category's title; its pager's scroll ends as the next frames would end it (Robolectric draws none). */
    private static RecyclerView category(android.app.Activity a, String name) {
        // The 600 ms settle covers the pager's posted scroll steps after the title tap.
        withText(a.findViewById(R.id.magic_indicator), name).performClick();
        settle(600);
        ViewPager vp = a.findViewById(R.id.view_pager);
        // Two computeScroll calls stand in for the frames that would end the scroll, so the
        // current item is final before page(a) reads it.
        vp.computeScroll();
        vp.computeScroll();
        settle(50);
        return page(a);
    }

    @Test
    public void taobaoListsEachCategoryAndPagesToTheEnd() {
        signIn();
        ShoppingTaoBaoActivity tb = fromCard(4, ShoppingTaoBaoActivity.class);
        // The pager gets its adapter only later, so page(tb) is null at first.
        await(() -> page(tb) != null);
        RecyclerView all = filled(page(tb));
        // The loading dialog must be gone once the first rows show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The whole first row is compared in view order, so a layout change that moves or hides
        // one of its texts fails this line.
        assertEquals("春季新款雪纺连衣裙女中长款|券后|￥|99.00|￥129.00|收益：7.43元|会员收益：11.88元|￥30", rows(all).get(0));
        scrollToEnd(all);
        // Twelve rows after scrolling, against ten on a fresh load at the end of this test, shows
        // the list pages in tens.
        assertEquals(12, all.getAdapter().getItemCount());

        withText(tb.findViewById(R.id.magic_indicator), "数码").performClick();
        // A new category page brings a different RecyclerView, so inequality signals the switch.
        await(() -> page(tb) != all);
        RecyclerView digital = filled(page(tb));
        assertEquals(3, digital.getAdapter().getItemCount());
        scrollToEnd(digital);
        assertTrue(rows(digital).get(rows(digital).size() - 1).startsWith("机械键盘青轴104键"));

        // ll_down opens the category popup; choosing 美食 there must close it and move the pager to
        // index 2.
        tb.findViewById(R.id.ll_down).performClick();
        settle(200);
        withText(latestPopup().getContentView(), "美食").performClick();
        assertFalse(latestPopup().isShowing());
        assertEquals(2, ((ViewPager) tb.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView food = filled(page(tb));
        food.getChildAt(1).performClick();
        Intent good = started(tb, OutGoodsActivity.class);
        // Tag 5 is what a Taobao good passes to OutGoodsActivity; Kaola passes 3.
        assertEquals(5, good.getSerializableExtra("tag"));

        // Switching to another category and back to 精选 reloads it from its first page, so the
        // count is 10 again, not the 12 loaded earlier.
        category(tb, "家居");
        RecyclerView again = category(tb, "精选");
        await(() -> again.getChildCount() > 0);
        replied();
        assertEquals(10, again.getAdapter().getItemCount());
    }

    @Test
    public void pinduoduoShowsTheMemberBarToNonMembersAndAnEmptyCategoryAsEmpty() {
        // The added 家电 category, opt_id 9, has no goods in the seed, so its page must show the
        // empty view. The seed is shared by the server, hence the removal in finally.
        JSONArray cats = server.state.seed.getJSONObject("rebate").getJSONObject("pdd").getJSONArray("categories");
        JSONObject none = new JSONObject();
        none.put("opt_id", "9");
        none.put("opt_name", "家电");
        cats.add(none);
        try {
            signIn();
            ShoppingRebateActivity pdd = fromCard(3, ShoppingRebateActivity.class);
            await(() -> page(pdd) != null);
            RecyclerView all = filled(page(pdd));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(rows(all).get(0).startsWith("原味夏威夷果500g"));
            // Pinduoduo rows label the rebate 返利, where Taobao rows say 收益.
            assertTrue(rows(all).get(0).contains("返利：2.49元|会员返利：3.98元"));
            scrollToEnd(all);

            withText(pdd.findViewById(R.id.magic_indicator), "家电").performClick();
            await(() -> page(pdd) != all);
            replied();
            RecyclerView empty = page(pdd);
            // Exactly one child: the empty view stands in for rows.
            assertEquals(1, empty.getChildCount());
            assertNotNull(withText(empty, "暂无数据"));
            category(pdd, "水果");
            RecyclerView again = category(pdd, "精选");
            await(() -> again.getChildCount() > 0);
            replied();
            assertEquals(10, again.getAdapter().getItemCount());

            // Non-members see ll_extension; its popup's iv_code image leads to
            // ApplyMembershipActivity.
            View bar = pdd.findViewById(R.id.ll_extension);
            assertEquals(View.VISIBLE, bar.getVisibility());
            bar.performClick();
            latestPopup().getContentView().findViewById(R.id.iv_code).performClick();
            started(pdd, ApplyMembershipActivity.class);
        } finally {
            cats.remove(none);
        }
    }

    @Test
    public void aMemberSeesNoMemberBar() {
        // The signed-in user is made a member before the store opens, so the bar is gone from the
        // start.
        makeMember(signIn());
        ShoppingRebateActivity pdd = fromCard(3, ShoppingRebateActivity.class);
        assertEquals(View.GONE, pdd.findViewById(R.id.ll_extension).getVisibility());
    }

    @Test
    public void vipshopSortsByItsTabsBothWays() {
        signIn();
        ShoppingWeiPingHuiActivity vip = fromCard(1, ShoppingWeiPingHuiActivity.class);
        RecyclerView rv = filled(vip.findViewById(R.id.rv_main));
        assertTrue(rows(rv).get(0).startsWith("纯棉加厚浴巾两条装"));
        // a grid cell: the texts under the picture, as wide as it
        View picture = rv.getChildAt(0).findViewById(R.id.iv_goods_picture), name = rv.getChildAt(0).findViewById(R.id.tv_name);
        // Window coordinates of the first cell: the name shares the picture's left edge, sits at
        // or below its bottom and has its width, as a grid cell lays them out.
        int[] p = new int[2], n = new int[2];
        picture.getLocationInWindow(p);
        name.getLocationInWindow(n);
        assertTrue(n[0] == p[0] && n[1] >= p[1] + picture.getHeight() && name.getWidth() == picture.getWidth());
        // ll_second toggles its sort: the first tap puts a good ending in 2折 first, the second
        // reverses the order so a 一口价 good leads.
        vip.findViewById(R.id.ll_second).performClick();
        await(() -> rows(rv).get(0).endsWith("|2折"));
        vip.findViewById(R.id.ll_second).performClick();
        await(() -> rows(rv).get(0).endsWith("|一口价"));
        // ll_third holds the 综合 tab; tapping it reorders the list, now led by 运动休闲跑步鞋.
        assertNotNull(withText(vip.findViewById(R.id.ll_third), "综合"));
        vip.findViewById(R.id.ll_third).performClick();
        await(() -> rows(rv).get(0).startsWith("运动休闲跑步鞋"));
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void kaolaListsItsGoodsPageByPage() {
        signIn();
        ShoppingKaoLaActivity kaola = fromCard(2, ShoppingKaoLaActivity.class);
        RecyclerView rv = filled(kaola.findViewById(R.id.rv_main));
        assertTrue(rows(rv).get(0).startsWith("进口婴幼儿奶粉3段800g"));
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        // Tag 3 marks a Kaola good for OutGoodsActivity.
        assertEquals(3, started(kaola, OutGoodsActivity.class).getSerializableExtra("tag"));
    }
}
