/*
 * Exercises the order list, the order details, cancel and confirm receipt, logistics and
 * after-sale screens through the app. Orders are created and moved through their states directly
 * on the test server. Each test makes a buyer with an address and sets its orders' states with
 * markPaid, ship or a confirm request. It then opens AllOrdersActivity and finds a status tab's
 * list among its fragments. Taps on rows lead to later screens through follow, which opens the
 * screen the last tap started. The server's order status and info are read back to check what each
 * action sent.
 */
package jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.AllOrdersActivity;
import com.quavifen.fanxiansheng.sideslip.activity.ApplyForAfterSaleActivity;
import com.quavifen.fanxiansheng.sideslip.activity.LogisticsLookActivity;
import com.quavifen.fanxiansheng.sideslip.activity.OrderDetailsActivity;
import com.quavifen.fanxiansheng.sideslip.fragment.MyOrderListFragment;

import open.dao.EventBusDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25 to 28: the order list and details, cancel and confirm, logistics, after-sale. */
public class OrdersJobsTest extends ShopSteps {
    /**
     * A signed-in member with one address: the starting point of every test here.
     */
    private static State.User buyer() {
        State.User u = signIn();
        makeMember(u);
        addAddress(u, "张三");
        return u;
    }

    /** The list of the order page with this status tab (0 all ... 4 received). */
    private static RecyclerView tab(AllOrdersActivity a, int type) {
        // Tabs are found by the type argument their fragment was built with, not by position.
        // Running out of fragments is an AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFragment && f.getArguments().getInt("type") == type) return f.getView().findViewById(R.id.rv_main);
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Opens a new order page and waits until its all tab holds exactly count rows.
     */
    private static RecyclerView orders(int count) {
        AllOrdersActivity a = open(AllOrdersActivity.class, null);
        RecyclerView all = tab(a, 0);
        waitFor(() -> all.getAdapter().getItemCount() == count);
        return all;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Consumes the next started intent, so each call follows exactly one tap.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    private static OrderDetailsActivity details(View orderRow) {
        tap(orderRow);
        OrderDetailsActivity d = follow((Activity) orderRow.getContext(), OrderDetailsActivity.class);
        // The details count as loaded once text follows the label.
        waitFor(() -> text(d, R.id.tv_order_state).length() > "状态：".length());  // the layout's own text is "状态："
        return d;
    }

    @Test
    public void theListShowsEachOrderByStatusAndItsDetails() {
        State.User u = buyer();
        String unpaid = order(u), shipped = order(u);
        server.markPaid(shipped);
        server.ship(shipped);
        AllOrdersActivity a = open(AllOrdersActivity.class, null);
        // Tab 1 lists unpaid orders and tab 3 shipped ones. Each list loads on its own, so all
        // three counts are awaited together.
        RecyclerView all = tab(a, 0), toPay = tab(a, 1), toReceive = tab(a, 3);
        waitFor(() -> all.getAdapter().getItemCount() == 2 && toPay.getAdapter().getItemCount() == 1 && toReceive.getAdapter().getItemCount() == 1);
        // The order made later, the shipped one, is at row 0; the unpaid one is at row 1.
        assertEquals("待收货", text(row(all, 0), R.id.tv_state));
        assertEquals("确认收货", text(row(all, 0), R.id.tv_left_btn));
        assertEquals("去付款", text(row(all, 1), R.id.tv_left_btn));
        assertEquals("取消订单", text(row(all, 1), R.id.tv_right_btn));
        assertEquals("支付金额：¥29.90", text(row(toPay, 0), R.id.tv_total));
        // The unpaid row's pay button starts the pay screen with the order id as an int extra.
        tap(row(all, 1).findViewById(R.id.tv_left_btn));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(Integer.parseInt(unpaid), pay.getIntExtra("id", 0));

        OrderDetailsActivity d = details(row(all, 0));
        assertEquals("状态：待收货", text(d, R.id.tv_order_state));
        assertEquals("订单号：" + server.state.orders.get(shipped).info.getString("sn"), text(d, R.id.tv_order_number));
        assertEquals("张三", text(d, R.id.tv_consignee_name));
        assertEquals("广东省 深圳市 南山区 科技园1号", text(d, R.id.tv_location));
        RecyclerView goods = d.findViewById(R.id.rv_main);
        assertEquals("手撕面包整箱 2kg", text(row(goods, 0), R.id.tv_goods_title));
        assertEquals(View.VISIBLE, row(goods, 0).findViewById(R.id.tv_logistics).getVisibility());
        // Tapping the time copies it, so the clipboard must then hold exactly the text shown.
        tap(d.findViewById(R.id.tv_time));
        assertEquals("复制成功，去粘贴吧", toast());
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(d, R.id.tv_time), clip.getText().toString());
    }

    @Test
    public void theListPagesByTenAndAnEmptyListSaysSo() {
        State.User u = buyer();
        RecyclerView none = tab(open(AllOrdersActivity.class, null), 0);
        // With no orders, the list shows an empty-state text instead of rows.
        waitFor(() -> withText(none, "您还没有订单哦，快去逛逛吧") != null);
        // With eleven orders, the first page shows 10. Scrolling to row 9, the last one loaded,
        // fetches the eleventh.
        for (int i = 0; i < 11; i++) order(u);
        RecyclerView all = orders(10);
        all.scrollToPosition(9);
        waitFor(() -> all.getAdapter().getItemCount() == 11);
    }

    /**
     * Last exception thrown by an EventBus subscriber while this test is registered; it stays null
     * otherwise.
     */
    private Throwable thrown;

    @Subscribe
    public void thrown(SubscriberExceptionEvent e) {
        thrown = e.throwable;
    }

    @Test
    public void aRefreshPostedBeforeTheListOpensIsTakenWithoutAnError() {
        order(buyer());
        // Registering before the post lets the test see exceptions. Because the post is sticky,
        // the order list's subscriber receives it as soon as it registers, which is the case
        // checked here.
        EventBus.getDefault().register(this);
        EventBus.getDefault().postSticky(new EventBusDao(EventBusDao.EnumCode.刷新我的订单, null));
        orders(1);
        assertNull(thrown);
    }

    @Test
    public void cancellingAsksFirstAndConfirmingReceiptClosesTheDetails() {
        State.User u = buyer();
        String unpaid = order(u), shipped = order(u);
        server.markPaid(shipped);
        server.ship(shipped);
        RecyclerView all = orders(2);
        // The right button of the unpaid row cancels. Declining the dialog must leave the order at
        // status 0.
        tap(row(all, 1).findViewById(R.id.tv_right_btn));
        assertEquals("您确定要取消么？", text(dialogView(), R.id.tv_cotent));
        answer("取消");
        settle(300);
        assertEquals(0, server.state.orders.get(unpaid).status);
        tap(row(all, 1).findViewById(R.id.tv_right_btn));
        answer("确定");
        waitFor(() -> "订单已取消".equals(toast()));
        // A cancelled order has status 3. Its row then shows the cancelled state with the left
        // button gone.
        assertEquals(3, server.state.orders.get(unpaid).status);
        waitFor(() -> text(row(all, 1), R.id.tv_state).equals("已取消"));
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.tv_left_btn).getVisibility());

        OrderDetailsActivity d = details(row(all, 0));
        assertEquals("确认收货", text(d, R.id.tv_right_submit));
        tap(d.findViewById(R.id.tv_right_submit));
        assertEquals("您确认收货么？", text(dialogView(), R.id.tv_cotent));
        answer("确定");
        waitFor(d::isFinishing);
        // Confirming receipt sets status 2 and finishes the details. The list still open behind
        // them then updates its row.
        assertEquals(2, server.state.orders.get(shipped).status);
        waitFor(() -> text(row(all, 0), R.id.tv_state).equals("已完成"));
    }

    @Test
    public void aShippedGoodShowsItsTrail() {
        State.User u = buyer();
        // The paid but unshipped order is made second, so it shows at row 0. Only the details of
        // row 1 therefore have a logistics link.
        String shipped = order(u), paid = order(u);
        server.markPaid(shipped);
        server.ship(shipped);
        server.markPaid(paid);
        RecyclerView all = orders(2);
        OrderDetailsActivity notYet = details(row(all, 0));
        assertNotEquals(View.VISIBLE, row((RecyclerView) notYet.findViewById(R.id.rv_main), 0).findViewById(R.id.tv_logistics).getVisibility());
        OrderDetailsActivity d = details(row(all, 1));
        tap(row((RecyclerView) d.findViewById(R.id.rv_main), 0).findViewById(R.id.tv_logistics));
        LogisticsLookActivity look = follow(d, LogisticsLookActivity.class);
        RecyclerView trail = look.findViewById(R.id.rv_main);
        waitFor(() -> trail.getAdapter().getItemCount() > 0);
        assertEquals("【深圳市】商家已发货，顺丰速运已揽收", text(row(trail, 0), R.id.tv_content));
    }

    /** Plays the system picker: answers the request the app is waiting for with one picture. */
    private static void pickPicture(Activity a) throws Exception {
        // Consumes the picker request the app started for a result, so this must follow the tap on
        // the picture slot.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // A real 40 by 40 PNG is written to the cache, so the returned file URI points at a
        // readable image.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers with RESULT_OK and the file URI as the intent's data.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** A received order of a new buyer. */
    private static String received() {
        State.User u = buyer();
        String id = order(u);
        server.markPaid(id);
        server.ship(id);
        // Paid, shipped, then confirmed through the app's own endpoint, the order reaches the
        // received state, status 2.
        post("/Api/Order/confirm_order.html", "token", u.token, "id", id);
        return id;
    }

    /** Picks a reason in the action sheet. */
    private static void reason(String r) {
        // The reason is found by its text and clicked through its ListView, so the list's item
        // click listener runs.
        View item = withText(dialogView(), r);
        ListView list = (ListView) item.getParent();
        list.performItemClick(item, list.indexOfChild(item), 0);
    }

    @Test
    public void afterSaleFromTheDetailsSendsTheReasonAndPicture() throws Exception {
        String id = received();
        OrderDetailsActivity d = details(row(orders(1), 0));
        // A received order offers after-sale from its details.
        assertEquals("申请售后", text(d, R.id.tv_right_submit));
        tap(d.findViewById(R.id.tv_right_submit));
        ApplyForAfterSaleActivity s = follow(d, ApplyForAfterSaleActivity.class);
        assertEquals("29.90", text(s, R.id.tv_total_price));
        settle(300);
        tap(s.findViewById(R.id.ll_return_reason));
        assertNotNull(withText(dialogView(), "请选择退款原因"));
        reason("收到商品破损");
        assertEquals("收到商品破损", text(s, R.id.tv_return_reason));
        // The first slot of the picture grid starts the picker that pickPicture answers.
        tap(row((RecyclerView) s.findViewById(R.id.rv_picture), 0).findViewById(R.id.img_sel));
        pickPicture(s);
        tap(s.findViewById(R.id.tv_submit));
        waitFor(s::isFinishing);
        assertEquals("申请已提交，请等待商家处理", toast());
        State.Order o = server.state.orders.get(id);
        // The server records the after-sale state in the closed field and keeps the chosen reason.
        assertEquals("售后处理中", o.info.getString("closed"));
        assertEquals("收到商品破损", o.info.getString("reason"));
    }

    @Test
    public void aGoodWithoutAPictureShowsInTheListTheDetailsAndTheAfterSale() {
        String id = received();
        // The good's picture URL is emptied on the server before any screen loads it. The list,
        // the details and the after-sale screen must then all show the good without an image.
        server.state.orders.get(id).info.getJSONArray("goods").getJSONObject(0).put("img", "");
        RecyclerView all = orders(1);
        assertEquals("手撕面包整箱 2kg", text(row(all, 0), R.id.tv_goods_title));
        OrderDetailsActivity d = details(row(all, 0));
        assertEquals("手撕面包整箱 2kg", text(row((RecyclerView) d.findViewById(R.id.rv_main), 0), R.id.tv_goods_title));
        // From the list, a received order's left button leads to the after-sale screen.
        tap(row(all, 0).findViewById(R.id.tv_left_btn));
        ApplyForAfterSaleActivity s = follow((Activity) all.getContext(), ApplyForAfterSaleActivity.class);
        assertEquals("手撕面包整箱 2kg", text(row((RecyclerView) s.findViewById(R.id.rv_main), 0), R.id.tv_goods_title));
    }

    @Test
    public void afterSaleNeedsAReasonAndAPicture() throws Exception {
        String id = received();
        RecyclerView all = orders(1);
        tap(row(all, 0).findViewById(R.id.tv_left_btn));
        ApplyForAfterSaleActivity s = follow((Activity) all.getContext(), ApplyForAfterSaleActivity.class);
        settle(300);
        // Submitting with nothing picked asks for the reason first. With only a reason, it asks
        // for a picture. Throughout, the order stays at status 2 and the screen stays open.
        tap(s.findViewById(R.id.tv_submit));
        assertEquals("请选择退货原因", toast());
        tap(s.findViewById(R.id.ll_return_reason));
        reason("发错货");
        tap(s.findViewById(R.id.tv_submit));
        assertEquals("请选择图片", toast());
        assertEquals(2, server.state.orders.get(id).status);
        assertFalse(s.isFinishing());
    }
}
