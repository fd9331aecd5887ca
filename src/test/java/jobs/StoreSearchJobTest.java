/*
 * Drives each store's search. searchFrom opens a store from its home card and then its
 * SearchActivity; search types a keyword, presses the button labelled 搜索, and checks the result
 * screen's title extra; results waits until the list's first row starts with an expected name. The
 * result screen depends on the store: SearchResultActivity for Pinduoduo, SearchResult1Activity
 * for Vipshop, SearchResult2Activity for Taobao and SearchResult3Activity for Kaola. A
 * SearchActivity opened directly with a type extra of 2 or 4 leads to the Pinduoduo or Taobao
 * result screen. Each search is stored in greenDAO's search table, which the history tests count
 * and read back through a fresh SearchActivity.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.OutGoodsActivity;
import com.quavifen.fanxiansheng.fragment1.activity.SearchActivity;
import com.quavifen.fanxiansheng.fragment1.activity.SearchResult1Activity;
import com.quavifen.fanxiansheng.fragment1.activity.SearchResult2Activity;
import com.quavifen.fanxiansheng.fragment1.activity.SearchResult3Activity;
import com.quavifen.fanxiansheng.fragment1.activity.SearchResultActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingKaoLaActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingRebateActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingTaoBaoActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingWeiPingHuiActivity;

import config.MyApplication;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: search a store's goods, with the search history kept in greenDAO. */
public class StoreSearchJobTest extends StoreJobs {
    /** The store's screen from its home card, then its search page from the search bar. */
    private static SearchActivity searchFrom(int card, Class<? extends Activity> store, int bar) {
        // Each store has its own view id for its search bar, so callers pass it: ll_right for
        // Pinduoduo, tv_search for the others.
        MainActivity main = home();
        shopAt(main, card);
        Activity s = open(store, started(main, store));
        s.findViewById(bar).performClick();
        return open(SearchActivity.class, started(s, SearchActivity.class));
    }

    /** Types the keyword and presses the right-hand button; opens the result screen it starts. */
    private static <T extends Activity> T search(SearchActivity page, String keyword, Class<T> result) {
        ((EditText) page.findViewById(R.id.et_search_content)).setText(keyword);
        // The label reads 搜索 only while the box holds text; with an empty box it reads 取消 and the
        // same button closes the page.
        assertEquals("搜索", ((TextView) page.findViewById(R.id.s_or_c)).getText().toString());
        page.findViewById(R.id.ll_cancel).performClick();
        settle(100);
        // The keyword travels to the result screen as the title extra.
        Intent i = started(page, result);
        assertEquals(keyword, i.getStringExtra("title"));
        return open(result, i);
    }

    private static RecyclerView results(Activity a, String firstName) {
        RecyclerView rv = a.findViewById(R.id.rv_main);
        // Matching the first row's text, not just a count, lets the same helper wait for a new
        // sort order to arrive.
        await(() -> rv.getChildCount() > 0 && rows(rv).get(0).startsWith(firstName));
        return rv;
    }

    /** The pull to refresh: the spinner tells its listener when the pull ends (its animation needs drawing). */
    private static void pullDown(SwipeRefreshLayout v) throws Exception {
        // The listener is read from the support library's private mListener field by reflection,
        // so renaming that field breaks this lookup. setRefreshing(true) first puts the view in
        // the state a real pull leaves it in.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        v.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(100);
    }

    @Test
    public void pinduoduoSearchSortsRefreshesAndKeepsTheKeyword() throws Exception {
        signIn();
        SearchActivity page = searchFrom(3, ShoppingRebateActivity.class, R.id.ll_right);
        SearchResultActivity result = search(page, "5斤", SearchResultActivity.class);
        // Two goods match 5斤. The first ll_third tap puts 四川丑橘5斤 first, and the second brings the
        // mango back to the top.
        RecyclerView rv = results(result, "海南贵妃芒果5斤");
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(result, R.id.ll_third);
        results(result, "四川丑橘5斤");
        tap(result, R.id.ll_third);
        results(result, "海南贵妃芒果5斤");
        rv.getChildAt(1).performClick();
        // Tag 4 marks a Pinduoduo search result for OutGoodsActivity.
        assertEquals(4, started(result, OutGoodsActivity.class).getSerializableExtra("tag"));

        JSONArray goods = server.state.seed.getJSONObject("rebate").getJSONObject("pdd").getJSONArray("goods");
        // Clones the good at index 11 under a new goods_id, name and price, so the refresh finds a
        // third match while keeping every other field of a seeded good.
        JSONObject added = (JSONObject) goods.getJSONObject(11).clone();
        added.put("goods_id", "8100099");
        added.put("name", "陕西红富士苹果5斤");
        added.put("price", "99.00");
        goods.add(added);
        try {
            SwipeRefreshLayout refresh = result.findViewById(R.id.srfl_main);
            pullDown(refresh);
            // The spinner is already off when onRefresh returns, before the reply is handled.
            assertFalse(refresh.isRefreshing());
            results(result, "陕西红富士苹果5斤");
            assertEquals(3, rv.getAdapter().getItemCount());
        } finally {
            goods.remove(added);
        }

        // One row for 5斤: searching, sorting and refreshing the same keyword store it once.
        assertEquals(1, MyApplication.getInstances().getDaoSession().getSearchDao().count());
        SearchActivity again = open(SearchActivity.class, new Intent().putExtra("type", 2));
        ListView history = again.findViewById(R.id.lv_main);
        settle(100);
        assertEquals("5斤", texts(history.getChildAt(0)));
        // Tapping a history row runs its keyword again as a new search.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("5斤", started(again, SearchResultActivity.class).getStringExtra("title"));
    }

    @Test
    public void historyShowsTheNewest20OnceEachAndItsFooterClearsIt() {
        signIn();
        SearchActivity page = open(SearchActivity.class, new Intent().putExtra("type", 4));
        // Twenty-one distinct keywords, then 关键词1 again. The repeat adds no row, so the table
        // holds 21.
        for (int i = 1; i <= 21; i++) {
            search(page, "关键词" + i, SearchResult2Activity.class);
            settle(5);
        }
        search(page, "关键词1", SearchResult2Activity.class);
        assertEquals(21, MyApplication.getInstances().getDaoSession().getSearchDao().count());

        SearchActivity again = open(SearchActivity.class, new Intent().putExtra("type", 4));
        ListView history = again.findViewById(R.id.lv_main);
        // Only 20 of the 21 are listed; the footer, which holds the clear button, is not counted.
        assertEquals(20, history.getAdapter().getCount() - history.getFooterViewsCount());
        // The repeated 关键词1 does not move to the top: row 0 is 关键词21.
        assertEquals("关键词21", texts(history.getChildAt(0)));
        // Selecting the last position lays out the footer, so withText can find it among the
        // children.
        history.setSelection(history.getCount() - 1);
        settle(100);
        withText(history, "清除搜索历史").performClick();
        settle(100);
        // Clearing empties the adapter, footer included since the count is 0, and the greenDAO
        // table.
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(0, MyApplication.getInstances().getDaoSession().getSearchDao().count());
    }

    @Test
    public void withAnEmptyBoxTheButtonCancelsAndNothingIsSearched() {
        SearchActivity page = open(SearchActivity.class, new Intent().putExtra("type", 2));
        EditText box = page.findViewById(R.id.et_search_content);
        // Typing and then clearing the box is a real change back to empty, so the label is checked
        // after the text watcher has seen both.
        box.setText("x");
        box.setText("");
        assertEquals("取消", ((TextView) page.findViewById(R.id.s_or_c)).getText().toString());
        page.findViewById(R.id.ll_cancel).performClick();
        // Cancelling finishes the page without starting a result screen or storing a search.
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(0, MyApplication.getInstances().getDaoSession().getSearchDao().count());
    }

    @Test
    public void vipshopSearchSortsByDiscount() {
        signIn();
        SearchActivity page = searchFrom(1, ShoppingWeiPingHuiActivity.class, R.id.tv_search);
        SearchResult1Activity result = search(page, "男士", SearchResult1Activity.class);
        assertEquals(2, results(result, "男士免烫商务衬衫").getAdapter().getItemCount());
        // ll_discount sorts the two 男士 goods so the jacket comes first.
        tap(result, R.id.ll_discount);
        results(result, "男士立领休闲夹克");
    }

    @Test
    public void taobaoSearchSortsBySalesBothWays() {
        signIn();
        SearchActivity page = searchFrom(4, ShoppingTaoBaoActivity.class, R.id.tv_search);
        SearchResult2Activity result = search(page, "女", SearchResult2Activity.class);
        assertEquals(3, results(result, "春季新款雪纺连衣裙女中长款").getAdapter().getItemCount());
        // The first ll_first tap keeps the dress first; the second reverses the sales order.
        tap(result, R.id.ll_first);
        results(result, "春季新款雪纺连衣裙女中长款");
        tap(result, R.id.ll_first);
        results(result, "纯棉短袖T恤女宽松百搭");
    }

    @Test
    public void kaolaSearchSortsByPriceAndShowsTheEmptyViewWithoutMatches() throws Exception {
        signIn();
        SearchActivity page = searchFrom(2, ShoppingKaoLaActivity.class, R.id.tv_search);
        SearchResult3Activity result = search(page, "进口", SearchResult3Activity.class);
        RecyclerView found = results(result, "进口巧克力礼盒");
        assertEquals(5, found.getAdapter().getItemCount());
        // A refresh reloads the same five results in the same order.
        pullDown(result.findViewById(R.id.srfl_main));
        replied();
        assertTrue(rows(found).get(0).startsWith("进口巧克力礼盒"));
        // After two ll_second taps the price order puts the frying pan first.
        tap(result, R.id.ll_second);
        tap(result, R.id.ll_second);
        results(result, "进口不粘煎锅28cm");

        // A keyword with no match leaves one child, the empty view with its message; the title
        // extra alone starts this search.
        SearchResult3Activity none = open(SearchResult3Activity.class, new Intent().putExtra("title", "没有这种东西"));
        RecyclerView rv = none.findViewById(R.id.rv_main);
        await(() -> rv.getChildCount() == 1 && texts(rv).equals("没有找到相关商品"));
    }
}
