/*
 * Drives the payment-password screen through its local checks and then a real exchange with the
 * test server. The first test meets each check in turn (no code, a five-digit password, two
 * entries that differ) before a valid submission finishes the screen with a result. The second
 * shows that a code the server refuses leaves the screen open and the user's stored password
 * unset.
 */
package jobs;

import android.app.Activity;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.EditDealPwdActivity;

import org.junit.Test;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: setting the payment password with an SMS code; the screen answers isPass 10. */
public class PayPasswordJobTest extends MenuTest {
    @Test
    public void thePayPasswordIsSetWithACode() {
        // The record is read again at the end, so the server's write of paypwd must show up on
        // this same object.
        State.User u = signIn();
        Activity edit = open(EditDealPwdActivity.class);
        assertEquals(u.mobile, text(edit, R.id.tv_mobile));
        click(edit, R.id.tv_click);
        toast("请输入验证码");
        click(edit, R.id.tv_code_click);
        // The code exists only after the request the tap sends, so the test polls with the same
        // arguments it later reads with.
        waitFor(() -> server.smsCode(u.mobile, 4) != null);
        type(edit, R.id.et_code, server.smsCode(u.mobile, 4));
        type(edit, R.id.et_pwd, "12345");
        click(edit, R.id.tv_click);
        // "12345" has five digits, so it is refused on the device before any request is sent.
        toast("支付密码需六位数字");
        type(edit, R.id.et_pwd, "123456");
        type(edit, R.id.et_pwd2, "123465");
        click(edit, R.id.tv_click);
        toast("两次密码不一致");
        type(edit, R.id.et_pwd2, "123456");
        click(edit, R.id.tv_click);
        waitFor(edit::isFinishing);
        assertEquals("123456", u.paypwd);
        assertTrue(MainActivity.mLoginBean.isPaypwd());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(10, shadowOf(edit).getResultIntent().getIntExtra("isPass", 0));
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        State.User u = signIn();
        Activity edit = open(EditDealPwdActivity.class);
        type(edit, R.id.et_code, "000000");
        type(edit, R.id.et_pwd, "123456");
        type(edit, R.id.et_pwd2, "123456");
        click(edit, R.id.tv_click);
        waitToast("验证码错误");
        assertFalse(edit.isFinishing());
        assertNull(u.paypwd);
    }
}
