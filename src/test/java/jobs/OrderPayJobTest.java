/*
 * Checks buying goods from the cart through to payment, reading the server state back to confirm
 * each change. One test walks the cart, order submission, address choice and balance payment end
 * to end. The others open PayActivity directly on an order made by order(u). They check the
 * balance way's refusals, and that Alipay and WeChat leave the order unpaid until a WeChat pay
 * response arrives. Screens started for a result get their result handed back by hand.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.activity.PayActivity;
import com.quavifen.fanxiansheng.fragment2.activity.ShoppingCarActivity;
import com.quavifen.fanxiansheng.fragment2.activity.SubmitOrderActivity;
import com.quavifen.fanxiansheng.sideslip.activity.AllOrdersActivity;
import com.quavifen.fanxiansheng.sideslip.activity.EditDealPwdActivity;
import com.quavifen.fanxiansheng.sideslip.activity.ManageAddressActivity;
import com.quavifen.fanxiansheng.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: place an order from the cart and pay it (balance, Alipay, WeChat). */
public class OrderPayJobTest extends ShopSteps {
    /** A member whose balance holds a settled rebate of 59.40. */
    private static State.User member() {
        State.User u = signIn();
        makeMember(u);
        // One settled store order of quantity 5 gives the member a balance of 59.40.
        server.storeSettle(server.storeOrder(u.uid, "taobao", "560001", 5));
        return u;
    }

    private static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Asserts that the next started screen is cls. If nothing was started, this throws a
        // NullPointerException.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static PayActivity pay(String orderId) {
        // Builds the intent PayActivity expects: the order id as an int extra, so orderId must be
        // numeric. The price is fixed at 29.90 whatever the order holds.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("id", Integer.parseInt(orderId)).putExtra("price", "29.90");
        PayActivity p = open(PayActivity.class, i);
        settle(500);
        return p;
    }

    @Test
    public void theCheckedLinesBecomeAnOrderToTheChosenAddressPaidFromTheBalance() {
        State.User u = member();
        setPayPwd(u, "123456");
        addAddress(u, "张三");
        addAddress(u, "李四");
        addCart(u, 2, 1, 0);
        addCart(u, 5, 1, 0);
        ShoppingCarActivity cart = open(ShoppingCarActivity.class, null);
        RecyclerView lines = cart.findViewById(R.id.rv_shoppingcart);
        // After this tap the total reads 29.90, and one cart line still remains after ordering. So
        // exactly one of the two lines is settled.
        tap(row(lines, 1).findViewById(R.id.iv_choice));
        tap(cart.findViewById(R.id.tv_settlement_submit));
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, next(cart, SubmitOrderActivity.class));
        // The first address added shows until another is picked.
        waitFor(() -> text(submit, R.id.tv_name).equals("张三"));
        assertEquals("合计：￥29.90", text(submit, R.id.tv_total_price));

        tap(submit.findViewById(R.id.ll_address));
        // The address screen is started for a result, so its choice reaches submit only through
        // the receiveResult below.
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        ManageAddressActivity manage = open(ManageAddressActivity.class, pick);
        assertEquals("选择收货地址", text(manage, R.id.tv_title));
        RecyclerView addresses = manage.findViewById(R.id.rv_main);
        waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        tap(row(addresses, 1));
        shadowOf(submit).receiveResult(pick, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("李四", text(submit, R.id.tv_name));

        tap(submit.findViewById(R.id.tv_submit));
        // The server holds the order by the time submit starts the pay screen.
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        // findFirst().get() throws if submit made no goods order for u.
        State.Order o = server.state.orders.values().stream().filter(x -> x.uid == u.uid && "goods".equals(x.kind)).findFirst().get();
        assertEquals("李四", o.info.getString("consignee"));
        assertEquals(1, u.cart.size());
        PayActivity pay = open(PayActivity.class, next(submit, PayActivity.class));
        assertEquals("29.90", text(pay, R.id.tv_pay_money));
        settle(500);
        tap(pay.findViewById(R.id.ll_yue));
        tap(pay.findViewById(R.id.tv_submit));
        ((EditText) dialogView().findViewById(R.id.piv_payinput)).setText("123456");
        // Filling the six-digit input completes the payment without another tap. Success finishes
        // the pay screen and starts the order list.
        waitFor(() -> pay.isFinishing());
        next(pay, AllOrdersActivity.class);
        assertEquals(1, o.status);
        // 59.40 minus 29.90 leaves 29.50. BigDecimal.equals also compares scale, so the balance
        // must carry two decimals for this to pass.
        assertEquals(new BigDecimal("29.50"), u.balance);
        // Paying also finishes the cart and submit screens left behind it.
        assertTrue(submit.isFinishing() && cart.isFinishing());
    }

    @Test
    public void balancePaymentNeedsAPayPasswordTheRightOneAndEnoughMoney() {
        State.User u = signIn();
        makeMember(u);
        addAddress(u, "张三");
        // Here makeMember adds no rebate, so the balance cannot cover the order.
        String id = order(u);
        PayActivity pay = pay(id);
        assertNotNull(withText(pay.findViewById(R.id.ll_weixin), "微信支付"));
        assertNotNull(withText(pay.findViewById(R.id.ll_alipay), "支付宝支付"));
        assertNotNull(withText(pay.findViewById(R.id.ll_yue), "余额支付"));
        tap(pay.findViewById(R.id.ll_yue));
        tap(pay.findViewById(R.id.tv_submit));
        assertEquals("您没有设置支付密码，是否前往设置？", text(dialogView(), R.id.tv_title));
        answer("确定");
        // Confirming the dialog starts the pay-password screen for a result.
        assertEquals(EditDealPwdActivity.class.getName(), shadowOf(pay).getNextStartedActivityForResult().intent.getComponent().getClassName());

        setPayPwd(u, "123456");
        // A new pay screen is opened after the password is set on the server.
        pay = pay(id);
        tap(pay.findViewById(R.id.ll_yue));
        tap(pay.findViewById(R.id.tv_submit));
        ((EditText) dialogView().findViewById(R.id.piv_payinput)).setText("654321");
        // The wrong password is refused first. The right one then fails only because the balance
        // is too low, and the order stays at status 0.
        waitFor(() -> "支付密码错误".equals(toast()));
        tap(pay.findViewById(R.id.tv_submit));
        ((EditText) dialogView().findViewById(R.id.piv_payinput)).setText("123456");
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals(0, server.state.orders.get(id).status);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidUntilThePaymentSays() {
        State.User u = signIn();
        makeMember(u);
        addAddress(u, "张三");
        String id = order(u);
        PayActivity pay = pay(id);
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.tv_submit));
        // The Alipay attempt ends in the failure toast. WeChat stops earlier, at its install
        // check.
        waitFor(() -> "支付失败".equals(toast()));
        tap(pay.findViewById(R.id.ll_weixin));
        tap(pay.findViewById(R.id.tv_submit));
        waitFor(() -> "请检查微信是否安装".equals(toast()));
        assertEquals(0, server.state.orders.get(id).status);

        // The WeChat callback screen is opened on its own and fed PayResp objects directly.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        // errCode -2 gives the cancel toast. errCode 0 below brings up the success dialog.
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("支付取消", toast());
        entry = open(WXPayEntryActivity.class, null);
        resp.errCode = 0;
        entry.onResp(resp);
        settle(200);
        assertEquals("微信支付成功", text(dialogView(), R.id.tv_title));
        answer("知道了");
        // Acknowledging the success dialog finishes the pay screen opened earlier.
        assertTrue(pay.isFinishing());
    }
}
