// Stand-in for the app's backend server: sign-in, WeChat sign-in, registration, password reset, SMS, user info; WeChat's OAuth token service.
package server;

import com.alibaba.fastjson.JSONObject;

import static server.StubServer.fail;
import static server.StubServer.ok;

final class AccountApi {
    private final State st;

    AccountApi(StubServer s) {
        st = s.state;
        s.on("/Api/Member/login_new.html", this::login);
        s.on("/Api/User/thirdloginnew_new.html", this::thirdLogin);
        s.on("/Api/Member/thirdreg.html", this::thirdReg);
        s.on("/Api/Member/mobilereg.html", this::register);
        s.on("/Api/Member/forgetpwd.html", this::forgetPwd);
        s.on("/Api/Currency/send_sms.html", this::sendSms);
        s.on("/Api/Currency/get_user_info.html", this::userInfo);
        s.on("/sns/oauth2/access_token", this::weixinToken);
    }

    /** Mobile + password; with WeChat ids sent as well, they are bound to the user. */
    private Object login(Req r) {
        State.User u = st.byMobile(r.str("mobile"));
        if (u == null || !u.password.equals(r.str("password"))) return fail(0, "手机号或密码错误");
        if (!r.str("openid").isEmpty()) bind(u, r);
        return ok("登录成功", session(u));
    }

    /** errcode 2 = no user has these WeChat ids yet: the app goes on to bind a mobile. */
    private Object thirdLogin(Req r) {
        if (r.str("openid").isEmpty()) return fail(0, "授权信息有误");
        State.User u = st.byOpenid(r.str("oauth"), r.str("openid"), r.str("unionid"));
        return u == null ? fail(2, "请先绑定手机号") : ok("登录成功", session(u));
    }

    /** Binds the WeChat ids to a mobile (SMS scene 2); a new mobile makes a new user, a known one needs its password. */
    private Object thirdReg(Req r) {
        if (r.str("openid").isEmpty()) return fail(0, "授权信息有误");
        String bad = badForm(r);
        if (bad != null) return fail(0, bad);
        State.User u = st.byMobile(r.str("mobile"));
        if (u != null && !u.password.equals(r.str("password"))) return fail(0, "该手机号已注册，请输入它的登录密码");
        if (!st.smsOk(r.str("mobile"), 2, r.str("smscode"))) return fail(0, "验证码错误");
        if (u == null) u = st.addUser(r.str("mobile"), r.str("password"));
        bind(u, r);
        return ok("绑定成功", session(u));
    }

    /** SMS scene 1. */
    private Object register(Req r) {
        String bad = badForm(r);
        if (bad != null) return fail(0, bad);
        if (st.byMobile(r.str("mobile")) != null) return fail(0, "该手机号已注册");
        if (!st.smsOk(r.str("mobile"), 1, r.str("smscode"))) return fail(0, "验证码错误");
        st.addUser(r.str("mobile"), r.str("password"));
        return ok("注册成功", null);
    }

    /** SMS scene 3. */
    private Object forgetPwd(Req r) {
        String bad = badForm(r);
        if (bad != null) return fail(0, bad);
        State.User u = st.byMobile(r.str("mobile"));
        if (u == null) return fail(0, "该手机号未注册");
        if (!st.smsOk(r.str("mobile"), 3, r.str("smscode"))) return fail(0, "验证码错误");
        u.password = r.str("password");
        return ok("密码重置成功", null);
    }

    /** Scenes: 1 register, 2 bind phone, 3 forgot password, 4 change password, 5 change mobile. */
    private Object sendSms(Req r) {
        String mobile = r.str("mobile");
        int scene = r.num("scene", 0);
        if (!mobile.matches("1\\d{10}")) return fail(0, "手机号有误");
        if (scene < 1 || scene > 5) return fail(0, "参数错误");
        if (scene == 1 && st.byMobile(mobile) != null) return fail(0, "该手机号已注册");
        if (scene == 3 && st.byMobile(mobile) == null) return fail(0, "该手机号未注册");
        st.sendSms(mobile, scene);
        return ok("验证码已发送", null);
    }

    private Object userInfo(Req r) {
        return ok(profile(r.user()));
    }

    /** GetUserinfoBean.DataBean. */
    private static JSONObject profile(State.User u) {
        JSONObject d = new JSONObject(true);
        d.put("mobile", u.mobile);
        d.put("nickname", u.nickname);
        d.put("pic", u.pic);
        d.put("cardid", u.cardid);
        d.put("paypwd", u.paypwd != null);
        d.put("type", u.type);
        d.put("cart", u.cart.size());
        return d;
    }

    /** WeChat's token service: the openid and unionid are made from the code, so one code is always one WeChat user. */
    private Object weixinToken(Req r) {
        String code = r.str("code");
        JSONObject d = new JSONObject(true);
        if (code.isEmpty()) {
            d.put("errmsg", "invalid code");
            return d;
        }
        // WeChat's own service also returns access_token, refresh_token and scope, and on failure
        // an errcode with the errmsg; this stub sends none of these and ignores appid, secret and
        // grant_type.
        d.put("expires_in", 7200);
        d.put("openid", "openid_" + code);
        d.put("unionid", "unionid_" + code);
        return d;
    }

    /** The client's own checks on mobile, code and passwords, with its messages. */
    private static String badForm(Req r) {
        if (!r.str("mobile").matches("1\\d{10}")) return "手机号有误";
        if (r.str("smscode").isEmpty()) return "请输入验证码";
        if (r.str("password").length() < 6) return "密码需六位及以上字母或数字";
        if (!r.str("password").equals(r.str("repassword"))) return "两次密码输入不同";
        return null;
    }

    private static void bind(State.User u, Req r) {
        u.oauth = r.str("oauth");
        u.openid = r.str("openid");
        u.unionid = r.str("unionid");
    }

    /** A new session: UserLoginBean.DataBean (login 1 = has logged in before). */
    private JSONObject session(State.User u) {
        JSONObject config = st.seed.getJSONObject("config");
        JSONObject d = profile(u);
        d.put("token", st.login(u));
        d.put("uid", u.uid);
        d.put("login", u.logins > 1 ? 1 : 0);
        d.put("csphone", config.getString("csphone"));
        d.put("guideimg", config.getString("guideimg"));
        d.put("guide", config.getString("guide"));
        return d;
    }
}
