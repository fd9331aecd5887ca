/*
 * Walks one withdrawal from the assets screen to the server's books. It signs in, earns a balance
 * and opens assets from the menu. It then sends bad amounts and checks each toast before sending
 * 10.5, and fills the Alipay account and name. It sets a pay password when asked, tries a wrong
 * one, then the right one, and checks the balance and the last flow entry in the server State. The
 * helpers used come from MenuTest.
 */
package jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.quavifen.fanxiansheng.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 33: withdrawing part of the balance to an Alipay account, from the assets screen. */
public class WithdrawJobTest extends MenuTest {
    @Test
    public void theMoneyGoesOutWithThePayPassword() {
        State.User u = signIn();
        earn(u, 2);
        Activity assets = open(menuItem(main(), 2));
        // The balance arrives from the server, so the test waits for it instead of reading it
        // once.
        waitFor(() -> "14.86".equals(text(assets, R.id.tv_balance)));
        click(assets, R.id.tv_edit);
        Activity withdraw = open(shadowOf(assets).getNextStartedActivity());
        assertEquals("可提现余额：14.86", text(withdraw, R.id.tv_balance));
        click(withdraw, R.id.tv_submit);
        // The dialog that tv_submit just opened.
        Dialog amount = ShadowDialog.getLatestDialog();
        amount.findViewById(R.id.tv_click).performClick();
        // An empty amount, then "." which is not a number, then 20, which is more than the 14.86
        // balance; each is rejected with its own toast.
        toast("金额不能为空");
        ((EditText) amount.findViewById(R.id.edt_money)).setText(".");
        amount.findViewById(R.id.tv_click).performClick();
        toast("请输入正确的金额");
        ((EditText) amount.findViewById(R.id.edt_money)).setText("20");
        amount.findViewById(R.id.tv_click).performClick();
        toast("提现金额有误");
        // A fresh dialog is opened and fetched for the valid amount.
        click(withdraw, R.id.tv_submit);
        amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.edt_money)).setText("10.5");
        amount.findViewById(R.id.tv_click).performClick();
        Intent toAli = shadowOf(withdraw).getNextStartedActivity();
        // The amount travels as a double extra, so 10.5 must arrive exactly.
        assertEquals(10.5, toAli.getDoubleExtra("money", 0), 0);
        Activity ali = open(toAli);
        assertEquals("支付宝账号", text(ali, R.id.tv_title));
        click(ali, R.id.tv_submit);
        toast("请输入支付宝账户");
        type(ali, R.id.et_account, "me@alipay.example");
        click(ali, R.id.tv_submit);
        toast("请输入支付宝账户相同的姓名");
        // The account holder's name goes into the field with id et_password.
        type(ali, R.id.et_password, "张三");

        click(ali, R.id.tv_submit);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您没有设置支付密码，是否前往设置？", text(ask, R.id.tv_title));
        // Confirming leads to the setup, where setPayPassword sets 135790.
        ask.findViewById(R.id.tv_click).performClick();
        setPayPassword(ali, "135790");

        // A wrong password, 000000, is answered by the server, so the test waits for its toast.
        click(ali, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.piv_payinput)).setText("000000");
        waitToast("支付密码错误");
        click(ali, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget).performClick();
        // After the forget link, the password dialog is still the latest one and takes the right
        // password.
        assertTrue(next(ali).endsWith("EditDealPwdActivity"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.piv_payinput)).setText("135790");
        // Waits for the result dialog, the first dialog shown after this point that has a
        // tv_title.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提现申请已提交，预计1-3个工作日到账", text(done, R.id.tv_title));
        // 14.86 − 10.5 = 4.36; compareTo ignores scale, so 4.360 would pass too.
        assertEquals(0, new BigDecimal("4.36").compareTo(u.balance));
        done.findViewById(R.id.tv_click).performClick();
        // Lets posted work run before checking that both screens have finished.
        settle(300);
        assertTrue(ali.isFinishing());
        assertTrue(withdraw.isFinishing());
        assertEquals("提现到支付宝（me@alipay.example，张三）", u.flow.get(u.flow.size() - 1).getString("desc"));
    }
}
