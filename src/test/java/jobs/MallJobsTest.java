/*
 * Tests the mall tab and the screens it leads to against the test server: the daily-ten card
 * stack; the mall home with its banner, icons and category pager; category and search lists; a
 * good's details page with its web content; and the collection list. The static helpers build each
 * activity from the intent the app fired, then call quiet so that requests and posted work finish.
 * They also replace the drawing the host never does: drags become series of touch events, scroll
 * animations are stepped frame by frame, pagers are laid out by hand, and the pull-to-refresh
 * callback is called directly. Assertions read the server's own state (collections, cart) as well
 * as what the screen shows.
 */
package jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.Fragment21;
import com.quavifen.fanxiansheng.fragment2.activity.ClassificationActivity;
import com.quavifen.fanxiansheng.fragment2.activity.ClassificationAllActivity;
import com.quavifen.fanxiansheng.fragment2.activity.DetailedClassificationActivity;
import com.quavifen.fanxiansheng.fragment1.activity.SearchActivity;
import com.quavifen.fanxiansheng.fragment2.activity.GoodsDetailsActivity;
import com.quavifen.fanxiansheng.fragment2.activity.HotSubmissionActivity;
import com.quavifen.fanxiansheng.fragment2.activity.ShareActivity;
import com.quavifen.fanxiansheng.fragment2.activity.ShoppingCarActivity;
import com.quavifen.fanxiansheng.fragment2.activity.SubmissionActivity;
import com.quavifen.fanxiansheng.sideslip.activity.CollectionActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import open.dao.EventBusDao;
import open.tbs.WebCoreJsInterface;

import server.State;
import tool.PUB;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-17: the mall tab, goods by category, search, a good's details, collections. */
public class MallJobsTest extends AppTest {
    /** Lets posted work run until every app request in flight has been answered and its reply handled. */
    static void quiet(long millis) {
        // settle first runs posted work for the given time. The wait then holds until OkGo has no
        // running call and the main looper is idle, because a reply handled on the main thread can
        // post more work.
        settle(millis);
        waitFor(() -> com.lzy.okgo.OkGo.client.dispatcher().runningCallsCount() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    /** MainActivity as the login screen leaves it (MainActivity.mLoginBean set by signIn). */
    static MainActivity main() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The login bean is passed, with flag 1, only when signIn has stored one. Otherwise the
        // main screen opens as it does for a guest.
        if (MainActivity.mLoginBean != null) i.putExtra("flag", 1).putExtra("DataBean", MainActivity.mLoginBean);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        quiet(800);
        return m;
    }

    /** Starts the activity the intent names (as the app asked for it) and lets its replies arrive. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) {
        try {
            // The activity class is taken from the component the intent names. An intent without a
            // component throws at getComponent, and the class name must be loadable.
            T a = (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
            quiet(300);
            return a;
        } catch (ClassNotFoundException e) {
            // Wrapped in an unchecked exception so that tests need no throws clause.
            throw new RuntimeException(e);
        }
    }

    static Intent to(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /** The screen the activity started last. */
    static Intent next(Activity a, Class<?> expected) {
        // Each call takes one intent off the activity's started queue, so the same start cannot be
        // checked twice. With nothing started, the value is null and getComponent throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static void click(View v) {
        v.performClick();
        quiet(300);
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Only shown TextViews are taken, each followed by '|', children in order, depth first.
        // For example, a shown title and price give "title|price|". An empty shown text still adds
        // a lone '|', which is where the "||" seen in some expectations comes from.
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void drag(View v, float fromX, float fromY, float dx, float dy) {
        // All events share the down time t. Ten moves 20 ms apart reach the end point in equal
        // steps: a dx of 800 moves 80 px per step. The up event comes at t + 220 on the final
        // point.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + dx * i / 10, fromY + dy * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, fromX + dx, fromY + dy, 0));
        // The 800 ms let any fling or settle animation and any paging request that the drag
        // started finish.
        quiet(800);
    }

    /** A pull on the list starts the spinner; the widget's call to its listener at the end of its animation (which the host never draws) is played here. */
    static void pull(SwipeRefreshLayout srl) {
        // Drags 900 px straight down from 50 px below the top, at the horizontal middle. The
        // assertion checks that this alone starts the spinner.
        drag(srl, srl.getWidth() / 2f, 50, 0, 900);
        assertTrue(srl.isRefreshing());
        try {
            // mListener is private in SwipeRefreshLayout, so it is read by reflection. If the
            // field cannot be found or read, the failure is rethrown unchecked.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        quiet(500);
        // The refresh request's reply must turn the spinner off within the quiet period that
        // follows.
        assertFalse(srl.isRefreshing());
    }

    /** Runs a view's scroll animation to its end, frame by frame, as drawing the screen would (the host does not draw). */
    static void frames(View v) {
        // Fifteen steps of 50 ms give an animation 750 ms. Each computeScroll moves the view as
        // one drawn frame would.
        for (int i = 0; i < 15; i++) {
            v.computeScroll();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** Turns a pager straight to page k (passing another page first, so a turn still running is ended) and returns that page. */
    static View turn(ViewPager p, int k) {
        // Moving away first means the final move is never to the page already current. For k = 0
        // on a three-page adapter this goes to page 1 and then to page 0, and the modulo keeps the
        // first target in range when k is the last page.
        p.setCurrentItem((k + 1) % p.getAdapter().getCount(), false);
        p.setCurrentItem(k, false);
        return page(p);
    }

    /** The page a ViewPager shows now. */
    static View page(ViewPager p) {
        // Measured and laid out again at its current size, because the host does not lay out after
        // a page change. The page shown is the child whose left edge equals the pager's scroll
        // offset.
        p.measure(View.MeasureSpec.makeMeasureSpec(p.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(p.getHeight(), View.MeasureSpec.EXACTLY));
        p.layout(p.getLeft(), p.getTop(), p.getRight(), p.getBottom());
        for (int i = 0; i < p.getChildCount(); i++) if (p.getChildAt(i).getLeft() == p.getScrollX()) return p.getChildAt(i);
        throw new AssertionError("no page shown");
    }

    /** A page as a browser would fetch it. */
    static String get(String url) throws Exception {
        // Reads the whole body as UTF-8 over a plain connection; try-with-resources closes the
        // stream even when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    static JSONArray collected(State.User u) {
        // Asks the server for the user's collection by token, so the count reflects what the
        // server stored rather than what the screen shows.
        return post("/Api/Member/collect_list.html", "token", u.token).getJSONArray("data");
    }

    private static View mall(MainActivity m) {
        // Returns the view of the first Fragment21 in the activity's fragment manager. The tab
        // must have been opened already, or the assertion fails.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof Fragment21) return f.getView();
        throw new AssertionError("no mall tab");
    }

    @Test
    public void mallTabShowsTheDailyTenThenTheMall() {
        State.User u = signIn();
        MainActivity m = main();
        click(m.findViewById(R.id.ll_tab2));
        // A first visit to the tab shows a greeting dialog and, once that is accepted, a popup.
        // Closing both sets the isFirstLoad and isFirst preferences to "1", as the asserts below
        // check.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hello推手宝宝们", shadowOf(tip).getTitle());
        click(tip.getButton(AlertDialog.BUTTON_POSITIVE));
        PopupWindow name = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(name.getContentView().findViewById(R.id.ll_close));
        assertFalse(name.isShowing());
        assertEquals("1", PUB.SharedPreferences(m, "isFirstLoad", "#read"));
        assertEquals("1", PUB.SharedPreferences(m, "isFirst", "#read"));

        // The card stack is the second child of the tab's root view. Its topmost card is the
        // RecyclerView's last child, which is why that child is read.
        RecyclerView cards = (RecyclerView) ((ViewGroup) mall(m)).getChildAt(1);
        assertEquals(10, cards.getAdapter().getItemCount());
        View top = cards.getChildAt(cards.getChildCount() - 1);
        assertEquals("每日坚果混合果仁 30袋装|79.90|", texts(top));
        // An 800 px drag to the right from the top card's centre swipes that card away, and the
        // next good comes to the top.
        drag(cards, top.getLeft() + top.getWidth() / 2f, top.getTop() + top.getHeight() / 2f, 800, 0);
        top = cards.getChildAt(cards.getChildCount() - 1);
        assertEquals("赣南脐橙 新鲜当季|39.90|", texts(top));
        click(top);
        assertEquals(3, next(m, GoodsDetailsActivity.class).getIntExtra("goods_id", 0));

        View collect = m.findViewById(R.id.iv_r1);
        // Two taps in a row: the assertion below expects one collection on the server, not two,
        // once the first reply is handled.
        collect.performClick();
        collect.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        quiet(500);
        assertEquals(1, collected(u).size());
        // After collecting, the icon must have been set from the liked mipmap resource.
        assertEquals(R.mipmap.ico_sc_like, shadowOf(((android.widget.ImageView) collect).getDrawable()).getCreatedFromResId());

        click(m.findViewById(R.id.ll_shopping_mall));
        View mall = mall(m);
        // Switching to the mall hides the card stack and shows the mall's main layout in the same
        // fragment.
        assertFalse(cards.isShown());
        assertTrue(mall.findViewById(R.id.cl_main).isShown());
        assertEquals("本地生活|每日十荐|新品种草|环球出品|分类|", texts(mall.findViewById(R.id.rv_ico_list)));
        assertEquals("美食生鲜|个护美妆|居家日用|", texts(mall.findViewById(R.id.magic_indicator)));
        ViewPager categories = mall.findViewById(R.id.view_pager);
        // The pager opens on the first category, whose page lists good 1 and then good 2. Its
        // second row opens good 2.
        assertTrue(texts(page(categories)).startsWith("每日坚果混合果仁 30袋装|¥79.90|手撕面包整箱 2kg|"));
        click(((RecyclerView) page(categories).findViewById(R.id.rv_main)).getChildAt(1));
        assertEquals(2, next(m, GoodsDetailsActivity.class).getIntExtra("goods_id", 0));

        ViewPager banner = (ViewPager) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0);
        // Banner page 0 opens good 1 in the details screen, while page 1 opens article 2 in the
        // web screen. turn settles the banner on each page before it is tapped.
        turn(banner, 0).performClick();
        assertEquals(1, next(m, GoodsDetailsActivity.class).getIntExtra("goods_id", 0));
        turn(banner, 1).performClick();
        assertEquals(server.url() + "/api/article/article/id/2.html", next(m, open.tbs.WebCoreActivity.class).getStringExtra("inputurl"));
        RecyclerView icons = mall.findViewById(R.id.rv_ico_list);
        click(icons.getChildAt(2));
        // Icon 2 starts the category screen with position 2. Icon 4 starts the screen listing all
        // categories.
        assertEquals(2, next(m, ClassificationActivity.class).getIntExtra("position", -1));
        click(icons.getChildAt(4));
        next(m, ClassificationAllActivity.class);
    }

    @Test
    public void aSecondLoginNoticeStillSwipesOneCardAtATime() {
        signIn();
        MainActivity m = main();
        // The notice a later main screen posts when it starts reaches this one too.
        EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.登录成功通知, 0));
        quiet(800);
        click(m.findViewById(R.id.ll_tab2));
        RecyclerView cards = (RecyclerView) ((ViewGroup) mall(m)).getChildAt(1);
        View top = cards.getChildAt(cards.getChildCount() - 1);
        drag(cards, top.getLeft() + top.getWidth() / 2f, top.getTop() + top.getHeight() / 2f, 800, 0);
        // Even after the second notice, one drag moves the stack by exactly one card, to the same
        // good as in the first test.
        assertEquals("赣南脐橙 新鲜当季|39.90|", texts(cards.getChildAt(cards.getChildCount() - 1)));
    }

    @Test
    public void goodsByCategoryOpenTheGood() {
        signIn();
        ClassificationActivity c = open(to(ClassificationActivity.class).putExtra("position", 1));
        RecyclerView list = c.findViewById(R.id.rv_main);
        // The category screen shows its title and then goods 1 and 3 in order; its second row
        // opens good 3 below.
        assertTrue(screen(c).startsWith("每日十荐|每日坚果混合果仁 30袋装|¥79.90|赣南脐橙 新鲜当季|¥39.90|"));
        assertEquals(10, list.getAdapter().getItemCount());
        pull((SwipeRefreshLayout) c.findViewById(R.id.srl_refresh));
        // A refresh must replace the ten goods, not add to them.
        assertEquals(10, list.getAdapter().getItemCount());
        click(list.getChildAt(1));
        assertEquals(3, next(c, GoodsDetailsActivity.class).getIntExtra("goods_id", 0));

        ClassificationAllActivity all = open(to(ClassificationAllActivity.class));
        assertEquals("|美食生鲜|个护美妆|居家日用|休闲零食|新鲜水果|粮油调味|", screen(all));
        // Picking left item 1 replaces the right-hand subcategories with that category's own.
        click(((RecyclerView) all.findViewById(R.id.rv_left)).getChildAt(1));
        assertEquals("|美食生鲜|个护美妆|居家日用|面部护肤|洗发护发|", screen(all));
        click(((RecyclerView) all.findViewById(R.id.rv_right)).getChildAt(0));
        Activity detailed = open(next(all, DetailedClassificationActivity.class));
        assertEquals("面部护肤|玻尿酸补水面膜 10片|￥49.00|氨基酸温和洗面奶 120g|￥39.00|", screen(detailed));
        pull((SwipeRefreshLayout) detailed.findViewById(R.id.srl_refresh));
        click(((RecyclerView) detailed.findViewById(R.id.rv_main)).getChildAt(1));
        assertEquals(7, next(detailed, GoodsDetailsActivity.class).getIntExtra("goods_id", 0));
    }

    @Test
    public void searchMallGoodsAndPickFromTheHistory() {
        signIn();
        MainActivity m = main();
        // Both first-run flags are marked as done so that the greeting dialog and popup do not
        // cover the tab.
        PUB.SharedPreferences(m, "isFirst", "1");
        PUB.SharedPreferences(m, "isFirstLoad", "1");
        click(m.findViewById(R.id.ll_tab2));
        click(m.findViewById(R.id.ll_shopping_mall));
        assertTrue(m.findViewById(R.id.ll_search).isShown());
        click(m.findViewById(R.id.ll_search));
        SearchActivity search = open(next(m, SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("洗");
        // Once a keyword is typed, the right-hand button reads as search, and tapping ll_cancel
        // runs the search instead of closing the screen.
        assertEquals("搜索", ((TextView) search.findViewById(R.id.s_or_c)).getText().toString());
        click(search.findViewById(R.id.ll_cancel));
        Activity found = open(next(search, DetailedClassificationActivity.class));
        assertEquals("洗|氨基酸温和洗面奶 120g|￥39.00|无硅油洗发水|￥39.00|", screen(found));
        click(((RecyclerView) found.findViewById(R.id.rv_main)).getChildAt(1));
        assertEquals(8, next(found, GoodsDetailsActivity.class).getIntExtra("goods_id", 0));

        SearchActivity again = open(to(SearchActivity.class).putExtra("type", 1));
        ListView history = again.findViewById(R.id.lv_main);
        assertEquals(2, history.getCount());
        // Item 0 of the history is the keyword just searched, and tapping it searches again with
        // that title.
        shadowOf(history).performItemClick(0);
        assertEquals("洗", next(again, DetailedClassificationActivity.class).getStringExtra("title"));
    }

    @Test
    public void searchWithoutAKeywordClosesAndNoHitShowsTheEmptyList() {
        signIn();
        SearchActivity search = open(to(SearchActivity.class).putExtra("type", 1));
        assertEquals("取消", ((TextView) search.findViewById(R.id.s_or_c)).getText().toString());
        click(search.findViewById(R.id.ll_cancel));
        assertTrue(search.isFinishing());
        assertNull(shadowOf(search).getNextStartedActivity());
        // Type 2 with a title lists goods for that keyword. A keyword with no hit shows only the
        // title and the empty-list text.
        Activity none = open(to(DetailedClassificationActivity.class).putExtra("type", 2).putExtra("title", "冰箱"));
        assertEquals("冰箱|暂无商品|", screen(none));
    }

    @Test
    public void goodsDetailsShowTheGoodItsPageAndTheCartDot() throws Exception {
        State.User u = signIn();
        makeMember(u);
        // A good is put in the cart before the page opens, so the cart count dot must be shown.
        post("/Api/Cart/add_cart.html", "token", u.token, "goods_id", "2", "goods_num", "1", "itemid", "0");
        GoodsDetailsActivity g = open(to(GoodsDetailsActivity.class).putExtra("goods_id", 1));
        assertEquals("每日坚果混合果仁 30袋装|79.90|包邮|说明|正品保障 · 48小时内发货 · 七天无理由退货|说明|热门文案|更多|"
                + "一天一袋坚果，办公室囤货首选，独立包装随手带！|六种果仁一次吃够，老人孩子都爱吃。|购物车||收藏|分享|加入购物车|提交文案|", screen(g));
        assertTrue(g.findViewById(R.id.tv_messages_number).isShown());
        ViewPager banner = (ViewPager) ((ViewGroup) g.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        // The app's web view wraps a platform WebView, and the Robolectric shadow records loads on
        // that inner view.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) g.findViewById(R.id.tbs_content)).getView();
        ShadowWebView page = shadowOf(web);
        String detail = page.getLastLoadedUrl();
        assertEquals(server.url() + "/mall/goods/1.html", detail);
        assertTrue(get(detail).contains("六种坚果果干科学配比"));
        // Page finish is triggered by hand. The client then loads a script asking the page for its
        // height, and the page's answer through the APP interface is played with resize(900).
        page.getWebViewClient().onPageFinished(web, detail);
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:APP.resize("));
        ((WebCoreJsInterface) page.getJavascriptInterface("APP")).resize(900);
        settle(100);
        // The reported height is in dp and is scaled by density: at density 1.5 a value of 900
        // gives a height of 1350 px.
        assertEquals((int) (900 * g.getResources().getDisplayMetrics().density), g.findViewById(R.id.tbs_content).getLayoutParams().height);

        click(g.findViewById(R.id.iv_dian1));
        WebView explain = (WebView) ((com.tencent.smtt.sdk.WebView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tbs_content)).getView();
        // Only the path of the popup's loaded URL is kept, and it is fetched from the test server
        // to check the explanation text.
        String path = android.net.Uri.parse(shadowOf(explain).getLastLoadedUrl()).getPath();
        assertTrue(get(server.url() + path).contains("包邮说明"));

        click(g.findViewById(R.id.iv_share));
        assertEquals(1, next(g, ShareActivity.class).getIntExtra("id", 0));
        click(g.findViewById(R.id.iv_copywriting_list));
        assertEquals(1, next(g, HotSubmissionActivity.class).getIntExtra("id", 0));
        click(g.findViewById(R.id.tv_submission));
        assertEquals(1, next(g, SubmissionActivity.class).getIntExtra("id", 0));
        click(g.findViewById(R.id.iv_r2));
        next(g, ShoppingCarActivity.class);
    }

    @Test
    public void aGoodWithoutCopywritingHasNoShareOrHotList() {
        signIn();
        GoodsDetailsActivity g = open(to(GoodsDetailsActivity.class).putExtra("goods_id", 5));
        // Good 5 has no copywriting, so no dot shows, share only toasts, and the hot list opens
        // nothing.
        assertFalse(g.findViewById(R.id.tv_messages_number).isShown());
        click(g.findViewById(R.id.iv_share));
        assertEquals("暂无热门文案", ShadowToast.getTextOfLatestToast());
        click(g.findViewById(R.id.iv_copywriting_list));
        assertNull(shadowOf(g).getNextStartedActivity());
        // Only the share tap's toast and one more are expected, so the hot list tap also toasts
        // rather than opening a screen.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void collectAGoodThenManageTheCollection() {
        State.User u = signIn();
        makeMember(u);
        GoodsDetailsActivity g = open(to(GoodsDetailsActivity.class).putExtra("goods_id", 7));
        click(g.findViewById(R.id.iv_heart));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(7, collected(u).getJSONObject(0).getIntValue("goods_id"));

        MainActivity m = main();
        // Item 4 of the side menu list opens the collection screen.
        click(((RecyclerView) m.findViewById(R.id.rv_list)).getChildAt(4));
        CollectionActivity c = open(next(m, CollectionActivity.class));
        RecyclerView list = c.findViewById(R.id.rv_main);
        assertEquals("收藏|氨基酸温和洗面奶 120g|39.00|加入购物车|取消收藏|", screen(c));
        click(list.getChildAt(0).findViewById(R.id.tv_add_shopping_car));
        PopupWindow spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_add raises the amount from 1 to 2 before tv_click confirms, which is why the cart
        // line's num is 2.
        click(spec.getContentView().findViewById(R.id.tv_add));
        click(spec.getContentView().findViewById(R.id.tv_click));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, u.cart.get(0).getIntValue("num"));

        View row = list.getChildAt(0);
        // Dragging the row 400 px to the left from near its right edge reveals its swipe menu,
        // whose first button asks to remove the collection.
        drag(row, row.getWidth() - 20, row.getHeight() / 2f, -400, 0);
        click(((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定取消收藏？"));
        click(ask.findViewById(R.id.tv_click));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, collected(u).size());
        // Once the last item is removed, the list shows only its empty text.
        assertEquals("收藏|暂无数据|", screen(c));
    }

    @Test
    public void mallTabNeedsALoginAndGreetsOnlyOnce() {
        MainActivity guest = main();
        click(guest.findViewById(R.id.ll_tab2));
        next(guest, LoginFirstActivity.class);
        // A guest tapping the tab is sent to login, and the main screen finishes.
        assertTrue(guest.isFinishing());

        signIn();
        PUB.SharedPreferences(RuntimeEnvironment.getApplication(), "isFirst", "1");
        PUB.SharedPreferences(RuntimeEnvironment.getApplication(), "isFirstLoad", "1");
        MainActivity m = main();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(m.findViewById(R.id.ll_tab2));
        // With both first-run flags set, the tab opens without a new dialog or popup: the latest
        // ones are the same objects as before the tap.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(screen(m).contains("必推必赚"));
    }

    @Test
    public void unCollectingAsksFirstAndTheCollectionPages() {
        State.User u = signIn();
        GoodsDetailsActivity g = open(to(GoodsDetailsActivity.class).putExtra("goods_id", 3));
        click(g.findViewById(R.id.iv_heart));
        // A second tap on a collected good asks first. In this dialog tv_click keeps the
        // collection, while tv_click_back removes it, as the next steps show.
        click(g.findViewById(R.id.iv_heart));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定取消收藏？|确认|取消|", texts(ask.getWindow().getDecorView()).replace("||", "|"));
        click(ask.findViewById(R.id.tv_click));
        assertEquals(1, collected(u).size());
        click(g.findViewById(R.id.iv_heart));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_click_back));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, collected(u).size());

        // Eleven collects are made straight on the server. The screen's first load shows ten, and
        // five upward drags of 350 px load the eleventh.
        for (int id = 1; id <= 11; id++) post("/Api/Index/collect.html", "token", u.token, "id", String.valueOf(id));
        CollectionActivity c = open(to(CollectionActivity.class));
        RecyclerView list = c.findViewById(R.id.rv_main);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) drag(list, 100, 400, 0, -350);
        assertEquals(11, list.getAdapter().getItemCount());
        // The last row after loading more is good 1, the first one collected, so the list runs
        // from newest to oldest.
        assertTrue(texts(list.getChildAt(list.getChildCount() - 1)).startsWith("每日坚果混合果仁 30袋装|"));
    }
}
