/*
 * Walks the register and forgotten-password screens as a user would: typing the mobile, asking for
 * a code, filling the form and submitting. The server's own SMS codes are used for the good path.
 * Table-driven cases check that each screen refuses bad input with its own toast. Server state is
 * then checked, so a refused attempt must leave no account and no changed password behind.
 */
package jobs;

import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.loginandregiste.activity.ForgetPasswordActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.MoblieLoginActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 (register with an SMS code) and 5 (reset a forgotten password). */
public class RegisterJobsTest extends ScreenTest {
    /**
     * Fills all four fields every time, so each case stands on its own and does not rely on what
     * an earlier case left typed.
     */
    private static void fill(android.app.Activity a, String mobile, String code, String pwd, String repwd) {
        type(a, R.id.et_moblie, mobile);
        type(a, R.id.et_obtain, code);
        type(a, R.id.et_password, pwd);
        type(a, R.id.et_password_age, repwd);
    }

    @Test
    public void aNewUserRegistersWithAnSmsCode() {
        String mobile = newMobile();
        LoginFirstActivity chooser = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        click(chooser.findViewById(R.id.tv_register));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next()).setup().get();
        type(reg, R.id.et_moblie, mobile);
        // Once a code is sent, the obtain button is disabled. This differs from the known-mobile
        // refusal below, where it stays enabled.
        click(reg.findViewById(R.id.tv_obtain));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.findViewById(R.id.tv_obtain).isEnabled());
        // The second argument to smsCode matches the scene number the code was requested for: 1
        // here, 3 for the reset, and the same pairing for 2 and 4 in the other tests.
        fill(reg, mobile, server.smsCode(mobile, 1), "abc123", "abc123");
        click(reg.findViewById(R.id.tv_submint));
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", server.state.byMobile(mobile).password);
    }

    @Test
    public void registrationRefusesBadInputAWrongCodeAndAKnownMobile() {
        State.User known = register(newMobile(), "abc123");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = newMobile();
        // Each row holds the mobile, code, password, repeated password and expected toast. The
        // first mobile has ten digits, one short of a full number. The password "abc12" has five
        // characters, one short of six. Only the last row passes every local check and reaches the
        // server with a code that was never sent.
        String[][] cases = {
                {"1390000000", "1", "abc123", "abc123", "手机号有误"},
                {mobile, "", "abc123", "abc123", "请输入验证码"},
                {mobile, "1", "abc12", "abc12", "密码需六位及以上字母或数字"},
                {mobile, "1", "abc123", "abc124", "两次密码输入不同"},
                {mobile, "000000", "abc123", "abc123", "验证码错误"}};
        for (String[] c : cases) {
            fill(reg, c[0], c[1], c[2], c[3]);
            click(reg.findViewById(R.id.tv_submint));
            // Each expected toast differs from the one before it, so waiting for the text proves
            // the new attempt was answered.
            waitFor(() -> c[4].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No case, not even the one that reached the server, may create the account.
        assertNull(server.state.byMobile(mobile));
        type(reg, R.id.et_moblie, known.mobile);
        click(reg.findViewById(R.id.tv_obtain));
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A mobile that is already registered is refused before any code is sent, so the button is
        // not disabled.
        assertTrue(reg.findViewById(R.id.tv_obtain).isEnabled());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        State.User u = register(newMobile(), "abc123");
        MoblieLoginActivity login = Robolectric.buildActivity(MoblieLoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget));
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next()).setup().get();
        type(forget, R.id.et_moblie, u.mobile);
        click(forget.findViewById(R.id.tv_obtain));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        fill(forget, u.mobile, server.smsCode(u.mobile, 3), "xyz789", "xyz789");
        click(forget.findViewById(R.id.tv_submint));
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The registered user object is the server's own record, so the reset shows up on it
        // directly.
        assertEquals("xyz789", u.password);
    }

    @Test
    public void resetRefusesAShortMobileBeforeAskingForACodeAndAWrongCode() {
        State.User u = register(newMobile(), "abc123");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Dropping the first digit leaves ten digits, which the screen must refuse before any
        // request is made.
        type(forget, R.id.et_moblie, u.mobile.substring(1));
        click(forget.findViewById(R.id.tv_obtain));
        settle(300);
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        // Exactly one toast means no code-sent toast followed, so no code was asked for.
        assertEquals(1, ShadowToast.shownToastCount());
        String[][] cases = {
                {u.mobile, "", "xyz789", "xyz789", "请输入验证码"},
                {u.mobile, "1", "xyz78", "xyz78", "密码需六位以上字母或数字"},
                {u.mobile, "1", "xyz789", "xyz780", "两次密码输入不同"},
                {u.mobile, "000000", "xyz789", "xyz789", "验证码错误"}};
        for (String[] c : cases) {
            fill(forget, c[0], c[1], c[2], c[3]);
            click(forget.findViewById(R.id.tv_submint));
            waitFor(() -> c[4].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("abc123", u.password);
        assertFalse(forget.isFinishing());
        // None of the refused attempts may start another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
