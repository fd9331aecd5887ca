/*
 * Signs in through each route the app offers: the splash with no network or with saved WeChat ids,
 * mobile and password, and WeChat auth with mobile binding. It also checks what follows when a
 * session ends. WeChat's side is simulated by sending a real SDK auth response to the app and
 * building WXEntryActivity from the intent it starts. Each test reads the started intents, toasts,
 * saved preferences and the static MainActivity.mLoginBean to see where the app went and what it
 * kept.
 */
package jobs;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.WellcomeActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.BindPhoneActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.MoblieLoginActivity;
import com.quavifen.fanxiansheng.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.MyApplication;
import server.State;
import tool.PUB;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 (no network, saved WeChat ids), 2 (mobile login), 3 (WeChat login and binding) and session expiry. */
public class SignInJobsTest extends ScreenTest {
    /** The WeChat app's part: its auth answer, sent to WXEntryActivity through the SDK's own channel. */
    private WXEntryActivity weixinAnswers(int errCode, String code) {
        // The state is "login" and the code is supplied by the caller. The error code chooses the
        // path: ERR_OK leads to binding or login, and ERR_USER_CANCEL is refused.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "login";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the configured app id, so the response looks as if WeChat sent it for
        // this app.
        args.content = "weixin://sendresp?appid=" + MyApplication.WeixinAppID;
        args.bundle = new Bundle();
        args.launchMode = 0;
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // The SDK send queues an activity start on the application. That intent gets the
        // wx_token_key extra before the entry activity is built from it.
        Intent wx = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get();
    }

    @Test
    public void withoutNetworkTheSplashOffersTheSettingsAndCloses() {
        // A null active network makes the splash treat the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("世界上最遥远的距离就是没网。检查设置", ((TextView) d.findViewById(R.id.tv_cotent)).getText().toString());
        click(d.findViewById(R.id.tv_click));
        // The confirm button starts the system settings action and closes the splash.
        assertEquals("android.settings.SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());

        WellcomeActivity again = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // The back button only closes the splash, so nothing is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_click_back));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withSavedWeixinIdsItLogsInThroughThirdlogin() {
        String mobile = newMobile();
        // A scene-2 code is requested, then an account is registered through thirdreg with openid
        // "o-" and unionid "u-" built from the mobile.
        post("/Api/Currency/send_sms.html", "mobile", mobile, "scene", "2");
        post("/Api/Member/thirdreg.html", "oauth", "weixin", "openid", "o-" + mobile, "unionid", "u-" + mobile,
                "mobile", mobile, "password", "123456", "repassword", "123456", "smscode", server.smsCode(mobile, 2));
        PUB.SharedPreferences(app, "oauth", "weixin");
        PUB.SharedPreferences(app, "openid", "o-" + mobile);
        PUB.SharedPreferences(app, "unionid", "u-" + mobile);
        // The splash finds the three saved ids and logs in with them.
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building MainActivity from the splash's intent fills the static bean with that account's
        // token.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals(server.state.byMobile(mobile).token, MainActivity.mLoginBean.getToken());
        assertTrue(splash.isFinishing());

        PUB.SharedPreferences(app, "openid", "nobody");
        PUB.SharedPreferences(app, "unionid", "nobody");
        // With ids the server does not know, the splash falls back to the login chooser and stays
        // open.
        WellcomeActivity unknown = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        assertEquals(LoginFirstActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void aFailedAutoLoginShowsTheServerMessageForgetsThePasswordAndOpensTheLoginPage() {
        State.User u = register(newMobile(), "abc123");
        PUB.SharedPreferences(app, "mobile", u.mobile);
        PUB.SharedPreferences(app, "password", "wrong1");
        // The static field is cleared, so no value from an earlier test is left in it when the
        // splash runs.
        MoblieLoginActivity.main = null;
        Robolectric.buildActivity(WellcomeActivity.class).setup();
        // A wrong saved password empties the saved password but keeps the mobile, which then
        // prefills the login screen.
        waitFor(() -> pref("password").isEmpty());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(u.mobile, pref("mobile"));
        MoblieLoginActivity login = Robolectric.buildActivity(MoblieLoginActivity.class, next()).setup().get();
        assertEquals(u.mobile, ((TextView) login.findViewById(R.id.et_mobile)).getText().toString());
    }

    @Test
    public void aGuestLogsInWithMobileAndPassword() {
        State.User u = register(newMobile(), "abc123");
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As a guest, the second tab finishes the main screen and opens the login chooser.
        click(guest.findViewById(R.id.ll_tab2));
        assertTrue(guest.isFinishing());
        LoginFirstActivity chooser = Robolectric.buildActivity(LoginFirstActivity.class, next()).setup().get();
        click(chooser.findViewById(R.id.tv_mobile_login));
        MoblieLoginActivity login = Robolectric.buildActivity(MoblieLoginActivity.class, next()).setup().get();
        type(login, R.id.et_mobile, u.mobile);
        type(login, R.id.et_password, "abc123");
        click(login.findViewById(R.id.tv_login));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A successful login closes both the chooser and the login screen and saves the mobile and
        // password for the next automatic login.
        assertTrue(chooser.isFinishing() && login.isFinishing());
        assertEquals(u.mobile, pref("mobile"));
        assertEquals("abc123", pref("password"));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals(u.token, MainActivity.mLoginBean.getToken());
    }

    @Test
    public void mobileLoginRefusesBadInputAndAWrongPassword() {
        State.User u = register(newMobile(), "abc123");
        MoblieLoginActivity login = Robolectric.buildActivity(MoblieLoginActivity.class).setup().get();
        // The ten-digit mobile is refused locally, the missing password is refused next, and only
        // the wrong password reaches the server.
        type(login, R.id.et_mobile, "1390000000");
        click(login.findViewById(R.id.tv_login));
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, u.mobile);
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "abc124");
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting 200 ms longer shows that the refusal is not followed by a late screen start.
        settle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutTheWeixinAppTheChooserSaysSo() {
        LoginFirstActivity chooser = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        click(chooser.findViewById(R.id.tv_weixin_login));
        // WeChat is not installed here, so the chooser only shows a toast.
        assertEquals("请检查微信是否安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewWeixinUserBindsAMobileAndNextTimeLogsInDirectly() {
        // A nanoTime-based code keeps each run's WeChat user new; the openid is expected to be
        // "openid_" plus that code.
        String code = "c" + System.nanoTime(), mobile = newMobile();
        LoginFirstActivity chooser = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
        WXEntryActivity entry = weixinAnswers(BaseResp.ErrCode.ERR_OK, code);
        Intent bindIntent = next();
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // An unknown WeChat user is sent to binding, and both the chooser and the entry screen
        // close.
        assertTrue(chooser.isFinishing() && entry.isFinishing());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();
        type(bind, R.id.et_moblie, mobile);
        click(bind.findViewById(R.id.tv_obtain));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_obtain, server.smsCode(mobile, 2));
        type(bind, R.id.et_password, "abc123");
        type(bind, R.id.et_password_age, "abc123");
        click(bind.findViewById(R.id.tv_submint));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        State.User u = server.state.byMobile(mobile);
        assertEquals("openid_" + code, u.openid);
        // A WeChat login saves no password but does save the openid, so the next splash logs in
        // through the saved ids.
        assertEquals("", pref("password"));
        assertEquals("openid_" + code, pref("openid"));
        Robolectric.buildActivity(WellcomeActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class, next()).setup();
        assertEquals(u.token, MainActivity.mLoginBean.getToken());

        Robolectric.buildActivity(LoginFirstActivity.class).setup();
        // The same code now belongs to a bound account, so the response leads straight to the main
        // screen, with no binding.
        weixinAnswers(BaseResp.ErrCode.ERR_OK, code);
        Robolectric.buildActivity(MainActivity.class, next()).setup();
        assertEquals(u.token, MainActivity.mLoginBean.getToken());
        assertEquals("weixin", pref("oauth"));
        assertEquals("openid_" + code, pref("openid"));
    }

    @Test
    public void weixinCancelAndBadBindingInputAreRefused() {
        Robolectric.buildActivity(LoginFirstActivity.class).setup();
        // A cancelled response gets a toast and closes the entry screen without starting anything.
        WXEntryActivity entry = weixinAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消操作", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // The binding screen is built directly with the type, oauth, openid and unionid extras it
        // would get from the entry screen.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent(app, BindPhoneActivity.class).putExtra("type", 1).putExtra("oauth", "weixin")
                        .putExtra("openid", "o1").putExtra("unionid", "u1")).setup().get();
        // Each row calls newMobile, so every case uses a fresh number. The mobiles, codes and
        // passwords follow the same limits as the register table.
        String[][] cases = {
                {"1390000000", "", "", "", "手机号有误"},
                {newMobile(), "", "", "", "请输入验证码"},
                {newMobile(), "123456", "abc12", "abc12", "密码需六位及以上字母或数字"},
                {newMobile(), "123456", "abc123", "abc124", "两次密码输入不同"}};
        for (String[] c : cases) {
            type(bind, R.id.et_moblie, c[0]);
            type(bind, R.id.et_obtain, c[1]);
            type(bind, R.id.et_password, c[2]);
            type(bind, R.id.et_password_age, c[3]);
            click(bind.findViewById(R.id.tv_submint));
            waitFor(() -> c[4].equals(ShadowToast.getTextOfLatestToast()));
        }
        // Correcting the repeated password lets the last case pass the local checks with code
        // 123456, for which no SMS was requested. Neither an account nor a screen may follow.
        type(bind, R.id.et_password_age, "abc123");
        click(bind.findViewById(R.id.tv_submint));
        settle(500);
        assertNull(server.state.byMobile(cases[3][0]));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void anEndedSessionLeadsToTheLoginScreenAndForgetsThePassword() {
        State.User u = signIn();
        PUB.SharedPreferences(app, "mobile", u.mobile);
        PUB.SharedPreferences(app, "password", "123456");
        // A second login through the API, outside the app, ends the session held by the app's
        // saved bean.
        post("/Api/Member/login_new.html", "mobile", u.mobile, "password", "123456");
        // Flag 1 and the saved bean make MainActivity start as a logged-in screen that uses the
        // stale session.
        Intent intent = new Intent(app, MainActivity.class).putExtra("flag", 1).putExtra("DataBean", MainActivity.mLoginBean);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The looper is advanced 600 ms so the screen's delayed work runs, before waiting for it
        // to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> c.get().isFinishing());
        LoginFirstActivity chooser = Robolectric.buildActivity(LoginFirstActivity.class, next()).setup().get();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The ended session clears both the static bean and the saved password, so no automatic
        // login can use them.
        assertNull(MainActivity.mLoginBean);
        assertEquals("", pref("password"));
        chooser.onBackPressed();
        Intent guest = next();
        // Backing out of the chooser restarts the main screen in a fresh task. The flags must be
        // exactly these two, and the screen it starts has no login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, guest.getFlags());
        Robolectric.buildActivity(MainActivity.class, guest).setup();
        assertNull(MainActivity.mLoginBean);
    }
}
