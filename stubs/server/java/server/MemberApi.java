// Stand-in for the app's backend server: the member's assets (balance, incomes, money record, withdrawal), invitation and fans, pay and login passwords, mobile and profile edits.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.money;
import static server.StubServer.ok;

/**
 * Registers the member endpoints in the constructor and answers each one from the State user that
 * the request carries. Income totals add up the "price" of RebateApi's income rows for a type.
 * Fans come from a scan of all users whose parent equals this uid, and the money flow is copied
 * and reversed so that the newest entry comes first. The withdrawal, password, mobile and profile
 * handlers check their inputs in a fixed order and return the first failure before anything
 * changes. Only when every check passes do they change the user; a withdrawal is recorded as a
 * negative amount through State.money.
 */
final class MemberApi {
    private final StubServer s;
    private final State st;
    private final RebateApi rebate;

    MemberApi(StubServer s, RebateApi rebate) {
        this.s = s;
        st = s.state;
        this.rebate = rebate;
        s.on("/Api/Member/account.html", this::account);
        s.on("/Api/Member/accountlist.html", this::accountList);
        s.on("/Api/member/capital_flow.html", this::moneyRecord);
        s.on("/Api/Member/myaccount.html", this::invitation);
        s.on("/Api/Member/myaccountlist.html", this::fans);
        s.on("/Api/User/withdrawals.html", this::withdraw);
        s.on("/Api/Member/setpaypwd.html", this::setPayPwd);
        s.on("/Api/Member/setnewpwd.html", this::setPwd);
        s.on("/Api/Member/editmobile.html", this::editMobile);
        s.on("/Api/Member/edituserinfo.html", this::editInfo);
    }

    /** Balance and the three incomes: rebate, distribution, other. */
    private Object account(Req r) {
        State.User u = r.user();
        JSONObject d = new JSONObject(true);
        d.put("rebate", total(u, 0));
        d.put("distribut_money", total(u, 1));
        d.put("other_money", total(u, 2));
        d.put("user_money", money(u.balance));
        return ok(d);
    }

    /** type 0 rebate, 1 distribution, 2 other; newest first. */
    private Object accountList(Req r) {
        State.User u = r.user();
        int type = r.num("type", 0);
        return ok(StubServer.page(type < 0 || type > 2 ? new ArrayList<>() : rebate.incomes(u.uid, type), r));
    }

    /** 资金明细, newest first, by p and psize. */
    private Object moneyRecord(Req r) {
        List<JSONObject> rows = new ArrayList<>(r.user().flow);
        Collections.reverse(rows);
        return ok(StubServer.page(rows, r));
    }

    /** Invite code, distribution earnings, fan count, days since joining. */
    private Object invitation(Req r) {
        State.User u = r.user();
        JSONObject d = new JSONObject(true);
        d.put("head_pic", u.pic);
        d.put("distribut_money", total(u, 1));
        d.put("invitecode", u.invitecode);
        d.put("underling_number", fanList(u).size());
        d.put("ture_days", (System.currentTimeMillis() - u.created) / 86400000L + 1);
        return ok(d);
    }

    /** The users who registered with this user's invite code, newest first. */
    private Object fans(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (State.User f : fanList(r.user())) {
            JSONObject d = new JSONObject(true);
            d.put("head_pic", f.pic);
            d.put("nickname", f.nickname);
            d.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(f.created)));
            rows.add(0, d);
        }
        return ok(StubServer.page(rows, r));
    }

    /** To an Alipay account (bank_card) and name (realname): checks the pay password and the balance, then takes the money. */
    private Object withdraw(Req r) {
        State.User u = r.user();
        if (r.str("bank_card").isEmpty()) return fail(0, "请输入支付宝账户");
        if (r.str("realname").isEmpty()) return fail(0, "请输入支付宝账户相同的姓名");
        if (u.paypwd == null) return fail(0, "请先设置支付密码");
        if (!u.paypwd.equals(r.str("paypwd"))) return fail(0, "支付密码错误");
        BigDecimal m;
        try {
            m = new BigDecimal(r.str("money"));
        } catch (NumberFormatException e) {
            return fail(0, "提现金额有误");
        }
        if (m.signum() <= 0 || m.stripTrailingZeros().scale() > 2) return fail(0, "提现金额有误");
        if (m.compareTo(u.balance) > 0) return fail(0, "余额不足");
        st.money(u, m.negate(), "提现到支付宝（" + r.str("bank_card") + "，" + r.str("realname") + "）");
        return ok("提现申请已提交，预计1-3个工作日到账", null);
    }

    /** Six digits, twice, with the SMS code (scene 4) sent to the user's mobile. */
    private Object setPayPwd(Req r) {
        State.User u = r.user();
        if (!r.str("password").matches("\\d{6}")) return fail(0, "支付密码需六位数字");
        if (!r.str("password").equals(r.str("repassword"))) return fail(0, "两次密码不一致");
        if (!st.smsOk(u.mobile, 4, r.str("smscode"))) return fail(0, "验证码错误");
        u.paypwd = r.str("password");
        return ok("支付密码设置成功", null);
    }

    /** Login password: the old one, the new one twice, the SMS code (scene 4) sent to the user's mobile. */
    private Object setPwd(Req r) {
        State.User u = r.user();
        if (!u.password.equals(r.str("oldpassword"))) return fail(0, "原密码错误");
        if (r.str("password").length() < 6) return fail(0, "密码需六位及以上字母或数字");
        if (!r.str("password").equals(r.str("repassword"))) return fail(0, "两次密码不一致");
        if (!st.smsOk(u.mobile, 4, r.str("smscode"))) return fail(0, "验证码错误");
        u.password = r.str("password");
        return ok("密码修改成功", null);
    }

    /** smscode: sent to the present mobile, smscode1: to newmobile (both scene 5). */
    private Object editMobile(Req r) {
        State.User u = r.user();
        String mobile = r.str("newmobile");
        if (!st.smsOk(u.mobile, 5, r.str("smscode"))) return fail(0, "旧手机号验证码错误");
        if (!mobile.matches("1\\d{10}")) return fail(0, "新手机号有误");
        if (st.byMobile(mobile) != null) return fail(0, "该手机号已注册");
        if (!st.smsOk(mobile, 5, r.str("smscode1"))) return fail(0, "新手机号验证码错误");
        StubServer.log("user " + u.uid + " mobile " + u.mobile + " -> " + mobile);
        u.mobile = mobile;
        return ok("手机号修改成功", null);
    }

    /** typeid 1 avatar (multipart "photo", served at a new URL), 2 nickname, 3 ID-card number. */
    private Object editInfo(Req r) {
        State.User u = r.user();
        switch (r.num("typeid", 0)) {
            case 1:
                List<byte[]> photo = r.files.get("photo");
                if (photo == null || photo.isEmpty() || photo.get(0).length == 0) return fail(0, "请选择头像");
                u.pic = s.upload("avatar", photo.get(0));
                return ok("头像修改成功", null);
            case 2:
                if (r.str("nickname").isEmpty()) return fail(0, "请输入昵称");
                u.nickname = r.str("nickname");
                return ok("昵称修改成功", null);
            case 3:
                if (!r.str("cardid").matches("\\d{17}[\\dXx]")) return fail(0, "身份证号有误");
                u.cardid = r.str("cardid").toUpperCase();
                return ok("身份证号设置成功", null);
            default:
                return fail(0, "参数错误");
        }
    }

    private String total(State.User u, int type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject row : rebate.incomes(u.uid, type)) sum = sum.add(new BigDecimal(row.getString("price")));
        return money(sum);
    }

    private List<State.User> fanList(State.User u) {
        List<State.User> out = new ArrayList<>();
        for (State.User f : st.users) if (f.parent == u.uid) out.add(f);
        return out;
    }
}
