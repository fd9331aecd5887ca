// Stand-in for the app's backend server: its in-memory state (seed catalogue, users, tokens, SMS codes, orders).
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class State {
    /** A user, made by registration or a WeChat binding. */
    public static final class User {
        public int uid;
        public String mobile, password, nickname, pic, cardid = "", invitecode;
        /** Pay password, null until set. */
        public String paypwd;
        /** WeChat ids bound to this user ("" when none). */
        public String oauth = "", openid = "", unionid = "";
        /** 1 = member. */
        public int type;
        /** The inviter whose code this user's paid membership order carried (this user is their fan), 0 = none. */
        public int parent;
        /** How many times the user has logged in. */
        public int logins;
        public String token;
        /** Balance (余额), in yuan. */
        public BigDecimal balance = BigDecimal.ZERO;
        /** The money record (资金明细) rows {desc, change_time, user_money}, oldest first; see money(). */
        public final List<JSONObject> flow = new ArrayList<>();
        public final long created = System.currentTimeMillis();
        /** Cart rows. */
        public final List<JSONObject> cart = new ArrayList<>();
    }

    /** An order: kind "goods" (from the cart) or "member" (a membership purchase). */
    public static final class Order {
        public String id, kind, total;
        public int uid;
        /** 0 unpaid; a paid goods order is 1 (awaiting shipping); the order list's codes go on from there. */
        public int status;
        /** The rest of the order (goods rows, address, ...). */
        public final JSONObject info = new JSONObject(true);
    }

    /** The catalogue from seed.json (URLs already absolute). */
    public final JSONObject seed;
    public final String url;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** SMS codes by mobile + "#" + scene. */
    final Map<String, String> sms = new HashMap<>();
    private final Random random = new SecureRandom();

    State(JSONObject seed, String url) {
        this.seed = seed;
        this.url = url;
    }

    public User user(int uid) {
        return uid >= 1 && uid <= users.size() ? users.get(uid - 1) : null;
    }

    public User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User byInvitecode(String code) {
        for (User u : users) if (u.invitecode.equalsIgnoreCase(code)) return u;
        return null;
    }

    /** The user bound to these WeChat ids: same unionid, or same oauth and openid. */
    public User byOpenid(String oauth, String openid, String unionid) {
        for (User u : users) {
            if (!unionid.isEmpty() ? unionid.equals(u.unionid) : oauth.equals(u.oauth) && openid.equals(u.openid)) return u;
        }
        return null;
    }

    public User addUser(String mobile, String password) {
        User u = new User();
        u.uid = users.size() + 1;
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.pic = url + "/img/head-" + u.uid + ".png";
        do u.invitecode = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 12); while (byInvitecode(u.invitecode) != null);
        users.add(u);
        StubServer.log("user " + u.uid + " registered: " + mobile + ", invitecode " + u.invitecode);
        return u;
    }

    /** A new session token for the user; the previous one ends. */
    public String login(User u) {
        tokens.remove(u.token);
        u.token = code("0123456789abcdef", 32);
        tokens.put(u.token, u);
        u.logins++;
        return u.token;
    }

    /** The SMS gateway: makes a code for this mobile and scene, keeps it and prints it. */
    String sendSms(String mobile, int scene) {
        String c = code("0123456789", 6);
        sms.put(mobile + "#" + scene, c);
        StubServer.log("SMS to " + mobile + " scene " + scene + ": code " + c);
        return c;
    }

    boolean smsOk(String mobile, int scene, String code) {
        return !code.isEmpty() && code.equals(sms.get(mobile + "#" + scene));
    }

    public Order addOrder(User u, String kind, String total) {
        Order o = new Order();
        o.id = String.valueOf(1001 + orders.size());
        o.uid = u.uid;
        o.kind = kind;
        o.total = total;
        o.info.put("sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id);
        o.info.put("time", StubServer.now());
        orders.put(o.id, o);
        return o;
    }

    /** Changes the user's balance by amount (negative = taken) and writes the money-record row. */
    public void money(User u, BigDecimal amount, String desc) {
        u.balance = u.balance.add(amount);
        JSONObject row = new JSONObject(true);
        row.put("desc", desc);
        row.put("change_time", StubServer.now());
        row.put("user_money", (amount.signum() < 0 ? "" : "+") + StubServer.money(amount));
        u.flow.add(row);
        StubServer.log("user " + u.uid + " balance " + row.getString("user_money") + " (" + desc + "): " + u.balance.toPlainString());
    }

    /** A payment notice: the order is paid; a membership order makes its user a member, and a fan of the inviter whose code it carried. */
    void paid(Order o) {
        if (o.status == 0) o.status = 1;
        if (!"member".equals(o.kind)) return;
        User u = user(o.uid);
        u.type = 1;
        if (u.parent == 0) u.parent = o.info.getIntValue("inviter");
    }

    private String code(String chars, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }
}
