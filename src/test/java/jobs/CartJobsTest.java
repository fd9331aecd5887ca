/*
 * Tests adding goods to the cart through the goods screen's spec popup, and managing lines on the
 * cart screen, against the server's record in the user's cart list. details opens a goods screen
 * and waits for its title. specPopup opens the popup and lets the first spec's stock load. stock
 * asks the server for the live count to compare with what the popup shows. Taps, text reads, rows,
 * toasts, cart lines and dialog answers come from ShopSteps. Members, non-members sent to
 * membership, a good with no specs, and selection, totals and swipe removal each have a test.
 */
package jobs;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.ApplyMembershipActivity;
import com.quavifen.fanxiansheng.fragment2.activity.GoodsDetailsActivity;
import com.quavifen.fanxiansheng.fragment2.activity.ShoppingCarActivity;
import com.quavifen.fanxiansheng.fragment2.activity.SubmitOrderActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 (add a good to the cart) and 19 (manage the cart). */
public class CartJobsTest extends ShopSteps {
    private GoodsDetailsActivity details(int goodsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goods_id", goodsId);
        GoodsDetailsActivity a = open(GoodsDetailsActivity.class, i);
        // A non-empty title means the goods reply has been applied before the test reads any
        // button.
        waitFor(() -> text(a, R.id.tv_goods_title).length() > 0);
        return a;
    }

    /** Opens the spec popup from the details button and waits for the first spec's stock. */
    private View specPopup(GoodsDetailsActivity a) {
        tap(a.findViewById(R.id.tv_add_car_or_extension));
        // Taken right after the tap, so it is the popup this tap opened; the second of settling
        // lets the stock request land.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        settle(1000);
        return p.getContentView();
    }

    /** The stock the server holds now for this spec of goods 1. */
    private static int stock(String specid) {
        // The expected count comes from the server's own answer for goods 1, so the test does not
        // depend on seeded stock numbers.
        return post("/Api/Index/get_spec_goods.html", "goods_id", "1", "specid", specid).getJSONObject("data").getIntValue("store_count");
    }

    @Test
    public void aMemberPicksASpecAndQuantityAndAddsToTheCart() {
        State.User u = signIn();
        makeMember(u);
        GoodsDetailsActivity a = details(1);
        // A member sees the add-to-cart label on this button.
        assertEquals("加入购物车", text(a, R.id.tv_add_car_or_extension));
        View pop = specPopup(a);
        assertEquals("剩余 " + stock("11") + " 件", text(pop, R.id.tv_info));
        // Row 0 holds the first spec group; its label at index 1 is the second choice, spec 12.
        LabelsView labels = row((RecyclerView) pop.findViewById(R.id.rv_mains), 0).findViewById(R.id.labels);
        tap(labels.getChildAt(1));
        // Picking a spec refetches stock; the wait ends when the popup shows spec 12's count from
        // the server.
        waitFor(() -> text(pop, R.id.tv_info).equals("剩余 " + stock("12") + " 件"));
        assertEquals("149.00", text(pop, R.id.tv_price));
        tap(pop.findViewById(R.id.tv_add));
        // Two taps on plus take the quantity from 1 to 3.
        tap(pop.findViewById(R.id.tv_add));
        assertEquals("3", text(pop, R.id.et_number));
        tap(pop.findViewById(R.id.tv_click));
        waitFor(() -> "加入购物车成功".equals(toast()));
        // u.cart is the server's live record of the user's cart, so its one line shows exactly
        // what the app sent: item 1002, quantity 3.
        assertEquals(1, u.cart.size());
        assertEquals(1002, u.cart.get(0).getIntValue("itemid"));
        assertEquals(3, u.cart.get(0).getIntValue("num"));
        // After the add, the details screen's cart badge becomes visible.
        waitFor(() -> a.findViewById(R.id.tv_messages_number).getVisibility() == View.VISIBLE);
    }

    @Test
    public void quantityAndStockRulesHoldTheConfirmButton() {
        State.User u = signIn();
        makeMember(u);
        GoodsDetailsActivity a = details(4);
        View pop = specPopup(a);
        TextView number = pop.findViewById(R.id.et_number), confirm = pop.findViewById(R.id.tv_click);
        // Setting the text runs the popup's check: 0 is below the minimum, 31 exceeds the first
        // spec's stock, and 2 is within both.
        number.setText("0");
        assertEquals("最小数量不能小于1", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        number.setText("31");
        assertEquals("库存不足", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        number.setText("2");
        assertTrue(confirm.isEnabled());
        LabelsView labels = row((RecyclerView) pop.findViewById(R.id.rv_mains), 0).findViewById(R.id.labels);
        // Goods 4's second spec lacks stock for quantity 2, so switching to it toasts, puts the
        // stock message back on the button and adds nothing.
        tap(labels.getChildAt(1));
        waitFor(() -> "当前商品库存不足".equals(toast()));
        assertEquals("库存不足", confirm.getText().toString());
        assertTrue(u.cart.isEmpty());
    }

    @Test
    public void aNonMemberIsOfferedMembershipAndTheServerRefusesTheCart() {
        State.User u = signIn();
        GoodsDetailsActivity a = details(2);
        // A non-member sees the promote label on the same button, and its popup leads to
        // ApplyMembershipActivity.
        assertEquals("推广赚钱", text(a, R.id.tv_add_car_or_extension));
        tap(a.findViewById(R.id.tv_add_car_or_extension));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.iv_code));
        assertEquals(ApplyMembershipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The server refuses the add for a non-member even when the app's screens are bypassed.
        assertEquals("开通会员后才能购买商城商品", post("/Api/Cart/add_cart.html", "token", u.token, "goods_id", "2",
                "goods_num", "1", "itemid", "0").getString("message"));
    }

    @Test
    public void aGoodWhoseSpecListIsEmptyGoesIntoTheCart() {
        State.User u = signIn();
        makeMember(u);
        // The seed's second mall good, opened below as goods 2, gets an empty spec list; the seed
        // is shared, so finally restores it for later tests.
        JSONObject bread = server.state.seed.getJSONObject("mall").getJSONArray("goods").getJSONObject(1);
        bread.put("specs", new JSONArray());
        try {
            View pop = specPopup(details(2));
            tap(pop.findViewById(R.id.tv_click));
            waitFor(() -> "加入购物车成功".equals(toast()));
            // With no spec chosen, the line is recorded under the goods id.
            assertEquals(2, u.cart.get(0).getIntValue("gid"));
        } finally {
            bread.remove("specs");
        }
    }

    private ShoppingCarActivity cart() {
        ShoppingCarActivity c = open(ShoppingCarActivity.class, null);
        // Waits for at least one line so rows exist to read.
        waitFor(() -> ((RecyclerView) c.findViewById(R.id.rv_shoppingcart)).getAdapter().getItemCount() > 0);
        return c;
    }

    @Test
    public void checkingLinesAndSelectAllSetTheTotalAndTheServersChoice() {
        State.User u = signIn();
        makeMember(u);
        addCart(u, 2, 2, 0);
        addCart(u, 5, 1, 0);
        ShoppingCarActivity c = cart();
        RecyclerView rv = c.findViewById(R.id.rv_shoppingcart);
        assertEquals("手撕面包整箱 2kg", text(row(rv, 0), R.id.tv_goods_title));
        // Every line starts selected: 2 × 29.90 for the bread plus 59.90 for goods 5 gives 119.70;
        // unchecking the first line leaves 59.90.
        assertEquals("119.70", text(c, R.id.tv_totalprice));
        tap(row(rv, 0).findViewById(R.id.iv_choice));
        assertEquals("59.90", text(c, R.id.tv_totalprice));
        // Each check change is sent to the server too, which keeps a selected flag per line.
        assertFalse(u.cart.get(0).getBooleanValue("selected"));
        tap(row(rv, 1).findViewById(R.id.iv_choice));
        assertEquals("0.00", text(c, R.id.tv_totalprice));
        // With nothing selected the total is 0.00 and settlement is disabled; select-all then
        // reselects both lines here and on the server.
        assertFalse(c.findViewById(R.id.tv_settlement_submit).isEnabled());
        tap(c.findViewById(R.id.ll_all));
        assertEquals("119.70", text(c, R.id.tv_totalprice));
        assertTrue(u.cart.get(0).getBooleanValue("selected") && u.cart.get(1).getBooleanValue("selected"));
        tap(c.findViewById(R.id.tv_settlement_submit));
        assertEquals(SubmitOrderActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCartEmptyAtFirstShowsTheLinesAddedMeanwhile() {
        State.User u = signIn();
        makeMember(u);
        ActivityController<ShoppingCarActivity> screen = Robolectric.buildActivity(ShoppingCarActivity.class).setup();
        ShoppingCarActivity c = screen.get();
        waitFor(() -> c.findViewById(R.id.ll_empty).isShown());
        addCart(u, 2, 1, 0);
        // The cart reloads on resume, so a pause and resume after a server-side add swaps the
        // empty view for the list.
        screen.pause().resume();
        waitFor(() -> ((RecyclerView) c.findViewById(R.id.rv_shoppingcart)).getAdapter().getItemCount() == 1);
        assertTrue(c.findViewById(R.id.rv_shoppingcart).isShown());
        assertFalse(c.findViewById(R.id.ll_empty).isShown());
    }

    /** A finger drawn right to left across the row. */
    private static void swipeLeft(RecyclerView rv, View row) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px inside the list's right edge, at the row's vertical centre.
        float y = row.getTop() + row.getHeight() / 2f, x = rv.getWidth() - 10;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 30 px every 20 ms, then the finger lifts 300 px left of the start at
            // 220 ms; settle lets the menu finish opening.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - 30 * i, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - 300, y, 0));
        settle(500);
    }

    @Test
    public void theSwipeMenuRemovesALineOnlyAfterConfirmation() {
        State.User u = signIn();
        makeMember(u);
        addCart(u, 2, 1, 0);
        ShoppingCarActivity c = cart();
        SwipeMenuRecyclerView rv = c.findViewById(R.id.rv_shoppingcart);
        swipeLeft(rv, row(rv, 0));
        // The remove label sits inside the clickable menu item, so its parent is tapped;
        // cancelling the first time leaves the line in place.
        tap((View) withText(row(rv, 0), "移除").getParent());
        answer("取消");
        assertEquals(1, u.cart.size());
        tap((View) withText(row(rv, 0), "移除").getParent());
        assertEquals("确认删除？", text(dialogView(), R.id.tv_title));
        answer("确定");
        // Only after confirmation does the server lose the line, and the screen then shows its
        // empty view.
        waitFor(() -> u.cart.isEmpty());
        waitFor(() -> c.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }
}
