// Stand-in for the app's backend server: the outside stores' rebate catalogues (their affiliate APIs played from the seed), store links and pages, sharing, rebate orders.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.fail;
import static server.StubServer.html;
import static server.StubServer.money;
import static server.StubServer.ok;
import static server.StubServer.reply;

final class RebateApi {
    /** The user's part of a good's commission: normal user, member; and the inviter's part of a fan's rebate. */
    private static final BigDecimal PERSON = new BigDecimal("0.5"), VIP = new BigDecimal("0.8"), INVITER = new BigDecimal("0.2");
    private static final Map<String, String> STORES = Map.of("taobao", "淘宝", "pdd", "拼多多", "vip", "唯品会", "kaola", "网易考拉", "jd", "京东");
    /** The stores with a goods catalogue. */
    private static final List<String> CATALOGUES = List.of("taobao", "pdd", "vip", "kaola");

    private final State st;
    private final JSONObject seed;
    /** Rebate orders by uid, newest first. */
    private final Map<Integer, List<JSONObject>> orders = new HashMap<>();
    /** Incomes by uid + "#" + type (0 rebate, 1 distribution, 2 other): rows {head_pic, nickname, price}, newest first. */
    private final Map<String, List<JSONObject>> incomes = new HashMap<>();
    /** Users who have authorised their Taobao channel. */
    private final Set<Integer> taobaoBound = new HashSet<>();
    private int orderCount;

    RebateApi(StubServer s) {
        st = s.state;
        seed = st.seed.getJSONObject("rebate");
        s.on("/Api/Taobao/tbkGoodsCatsGet.html", r -> ok(seed.getJSONObject("taobao").getJSONArray("categories")));
        s.on("/Api/Taobao/tbkGoodsListsGet_new.html", this::taobaoList);
        s.on("/Api/Taobao/tbkTklGet.html", this::shareCode);
        s.on("/Api/Taobao/getitemgyurl.html", this::taobaoUrl);
        s.on("/Api/Pdd/pddGoodsCatsGet.html", r -> ok(seed.getJSONObject("pdd").getJSONArray("categories")));
        s.on("/Api/Pdd/pdd_goods_list.html", this::pddList);
        s.on("/Api/Vop/vop_goods_list.html", this::vipList);
        s.on("/Api/Kaola/kaola_list.html", this::kaolaList);
        s.on("/Api/Kaola/kaolaisfo.html", this::kaolaDirect);
        s.on("/Api/Jos/josurl.html", this::jdUrl);
        s.on("/Api/User/thirdShare.html", this::share);
        s.on("/Api/Pdd/getThirdOrder.html", this::orderList);
        s.on("/Api/Pdd/delThirdOrder.html", this::delOrder);
        s.on("/Api/member/return_sum.html", this::orderSum);
        // The stores' pages the links lead to, and Taobao's channel authorisation page.
        for (String store : CATALOGUES) {
            for (JSONObject g : goods(store)) s.on("/store/" + store + "/" + g.getString("goods_id") + ".html", r -> page(store, g));
        }
        s.on("/store/kaola/index.html", r -> page("kaola", null));
        s.on("/store/jd/index.html", r -> page("jd", null));
        s.on("/store/taobao/auth.html", this::taobaoAuth);
    }

    // ---- store lists ----

    /** cat_id ("" or "0" = all), keyword, sort: "" or total_sales / tk_rate / price + _asc / _des. */
    private Object taobaoList(Req r) {
        List<JSONObject> list = filter("taobao", "cat_id", r.str("cat_id"), r.str("keyword"));
        String sort = r.str("sort");
        String key = sort.startsWith("total_sales") ? "sales" : sort.startsWith("tk_rate") ? "rate" : sort.startsWith("price") ? "shop" : null;
        if (key != null) sort(list, "taobao", key, sort.endsWith("_asc"));
        return ok(rows("taobao", list, r));
    }

    /** opt_id (category, "" or "0" = all) or keyword with sort: "" / 1,2 rate / 3,4 price / 5,6 sales, odd = ascending. */
    private Object pddList(Req r) {
        List<JSONObject> list = filter("pdd", "opt_id", r.str("opt_id"), r.str("keyword"));
        int sort = r.num("sort", 0);
        if (sort >= 1 && sort <= 6) sort(list, "pdd", sort <= 2 ? "rate" : sort <= 4 ? "shop" : "sales", sort % 2 == 1);
        return ok(rows("pdd", list, r));
    }

    /** code: 2 price, 4 discount, 5 all, 6 sales; sort 1 ascending, 0 descending; optional keyword. */
    private Object vipList(Req r) {
        List<JSONObject> list = filter("vip", null, "", r.str("keyword"));
        int code = r.num("code", 5);
        String key = code == 2 ? "shop" : code == 4 ? "coupon" : code == 6 ? "sales" : null;
        if (key != null) sort(list, "vip", key, r.num("sort", 1) == 1);
        return ok(rows("vip", list, r));
    }

    /** Optional keyword; code 1 sorts by price, sort "1" ascending, "0" descending. */
    private Object kaolaList(Req r) {
        List<JSONObject> list = filter("kaola", null, "", r.str("keyword"));
        if (r.num("code", 0) == 1) sort(list, "kaola", "shop", !r.str("sort").equals("0"));
        return ok(rows("kaola", list, r));
    }

    /** whether 1: the Kaola card opens kaolaurl instead of the Kaola list. */
    private Object kaolaDirect(Req r) {
        JSONObject k = seed.getJSONObject("kaola"), d = new JSONObject(true);
        d.put("whether", k.getIntValue("whether"));
        d.put("kaolaurl", k.getString("kaolaurl"));
        return ok(d);
    }

    /** The JD link; none seeded: errcode 0 and the card says 暂未开放. */
    private Object jdUrl(Req r) {
        String url = seed.getJSONObject("jd").getString("url");
        return url == null || url.isEmpty() ? reply(0, "暂未开放", "") : ok(url);
    }

    // ---- Taobao ----

    /** A Taobao share code (淘口令) of a catalogue good: its name, picture and link. */
    private Object shareCode(Req r) {
        for (JSONObject g : goods("taobao")) {
            if (g.getString("tkl").equals(r.str("tpwdcode"))) {
                JSONObject d = new JSONObject(true);
                d.put("name", g.getString("name"));
                d.put("thumb", g.getString("thumb"));
                d.put("h5_url", link("taobao", g));
                return ok(d);
            }
        }
        return fail(0, "该淘口令暂无优惠");
    }

    /** The good's rebate link; errcode 3 with the authorisation link while the user's Taobao channel is not bound. */
    private Object taobaoUrl(Req r) {
        State.User u = r.user();
        JSONObject g = find("taobao", r.str("goods_id"));
        if (g == null) return fail(0, "商品不存在");
        if (!taobaoBound.contains(u.uid)) return reply(3, "请先授权绑定淘宝渠道", h5(authUrl(u)));
        return ok(h5(link("taobao", g)));
    }

    /** Taobao's authorisation page (opened from the binding popup): binds the user's Taobao channel. */
    private Object taobaoAuth(Req r) {
        State.User u = r.who();
        // Any request carrying a known token binds the channel at once and shows success. Taobao's
        // own authorisation page first has the user sign in to Taobao and confirm the grant.
        if (u != null) {
            taobaoBound.add(u.uid);
            StubServer.log("user " + u.uid + " bound the Taobao channel");
        }
        return html("淘宝授权", u != null ? "<p>授权成功，请返回应用继续购买。</p>" : "<p>授权失败，请重新登录后再试。</p>");
    }

    // ---- sharing ----

    /** type 0 Pinduoduo, 1 Taobao. 2 = not a member (invitation popup), 3 = Taobao channel not bound, 1 = pictures and text. */
    private Object share(Req r) {
        State.User u = r.user();
        String store = r.num("type", 0) == 1 ? "taobao" : "pdd";
        JSONObject g = find(store, r.str("goods_id"));
        if (g == null) return fail(0, "商品不存在");
        if (u.type != 1) {
            JSONObject o = reply(2, "开通会员即可分享赚佣金", seed.getString("invite_img"));
            o.put("invitecode", u.invitecode);
            return o;
        }
        if (store.equals("taobao") && !taobaoBound.contains(u.uid)) return reply(3, "请先授权绑定淘宝渠道", h5(authUrl(u)));
        JSONArray images = new JSONArray();
        images.add(g.getString("thumb"));
        for (int i = 2; i <= 4; i++) images.add(st.url + "/img/" + store + "-" + g.getString("goods_id") + "-" + i + ".png");
        String text = g.getString("name") + "\n原价：￥" + g.getString("price") + "\n券后价：￥" + money(shop(store, g))
                + (store.equals("taobao") ? "\n复制这条信息￥" + g.getString("tkl") + "￥，打开手机淘宝即可领券购买" : "\n领券购买：" + link(store, g));
        JSONObject d = new JSONObject(true);
        d.put("images", images);
        d.put("content", text);
        return ok(d);
    }

    // ---- rebate orders ----

    /** typeid 0 all, 1 待返佣, 2 已到账. */
    private Object orderList(Req r) {
        int type = r.num("typeid", 0);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders(r.user().uid)) {
            if (type == 0 || o.getString("order_status").equals(type == 1 ? "待返佣" : "已到账")) list.add(o);
        }
        return ok(StubServer.page(list, r));
    }

    private Object delOrder(Req r) {
        boolean gone = orders(r.user().uid).removeIf(o -> o.getString("order_sn").equals(r.str("order_sn")));
        return gone ? ok("删除成功", null) : fail(0, "订单不存在");
    }

    /** add_money: the rebate of all the user's rebate orders; today_money: of today's. */
    private Object orderSum(Req r) {
        BigDecimal all = BigDecimal.ZERO, today = BigDecimal.ZERO;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JSONObject o : orders(r.user().uid)) {
            BigDecimal p = new BigDecimal(o.getString("promotion_amount"));
            all = all.add(p);
            if (o.getString("order_create_time").startsWith(day)) today = today.add(p);
        }
        JSONObject d = new JSONObject(true);
        d.put("add_money", money(all));
        d.put("today_money", money(today));
        return ok(d);
    }

    /** The store's order report: an order placed through the user's rebate link (status 待返佣). Returns its order_sn. */
    String storeOrder(int uid, String store, String goodsId, int num) {
        State.User u = st.user(uid);
        JSONObject g = CATALOGUES.contains(store) ? find(store, goodsId) : null;
        if (u == null || g == null || num < 1) throw new IllegalArgumentException("no user " + uid + " or goods " + store + "/" + goodsId);
        BigDecimal n = new BigDecimal(num);
        JSONObject line = new JSONObject(true);
        line.put("goods_name", g.getString("name"));
        line.put("goods_thumbnail_url", g.getString("thumb"));
        line.put("goods_price", money(shop(store, g)));
        line.put("goods_quantity", num);
        JSONObject o = new JSONObject(true);
        o.put("order_sn", store.toUpperCase() + new SimpleDateFormat("yyMMdd").format(new Date()) + (100001 + orderCount++));
        o.put("shop_type", STORES.get(store));
        o.put("order_status", "待返佣");
        o.put("order_amount", money(shop(store, g).multiply(n)));
        o.put("promotion_amount", money(earning(store, g, u.type == 1 ? VIP : PERSON).multiply(n)));
        o.put("order_create_time", StubServer.now());
        JSONArray lines = new JSONArray();
        lines.add(line);
        o.put("get_order_goods", lines);
        orders(uid).add(0, o);
        StubServer.log(STORES.get(store) + " order " + o.getString("order_sn") + " for user " + uid + ", rebate " + o.getString("promotion_amount"));
        return o.getString("order_sn");
    }

    /** The store settles the order: the rebate goes to the user's balance, the inviter's part to the inviter's. */
    void settle(String sn) {
        for (Map.Entry<Integer, List<JSONObject>> e : orders.entrySet()) {
            for (JSONObject o : e.getValue()) {
                if (!o.getString("order_sn").equals(sn) || !o.getString("order_status").equals("待返佣")) continue;
                o.put("order_status", "已到账");
                State.User u = st.user(e.getKey());
                JSONObject line = o.getJSONArray("get_order_goods").getJSONObject(0);
                BigDecimal p = new BigDecimal(o.getString("promotion_amount"));
                income(u, 0, line.getString("goods_thumbnail_url"), line.getString("goods_name"), p, "返利到账：" + line.getString("goods_name"));
                State.User inviter = st.user(u.parent);
                if (inviter != null) income(inviter, 1, u.pic, u.nickname, p.multiply(INVITER), "分销收益：" + u.nickname);
                return;
            }
        }
        throw new IllegalArgumentException("no unsettled rebate order " + sn);
    }

    List<JSONObject> incomes(int uid, int type) {
        return incomes.computeIfAbsent(uid + "#" + type, k -> new ArrayList<>());
    }

    private void income(State.User u, int type, String pic, String name, BigDecimal amount, String desc) {
        BigDecimal a = amount.setScale(2, RoundingMode.HALF_UP);
        JSONObject row = new JSONObject(true);
        row.put("head_pic", pic);
        row.put("nickname", name);
        row.put("price", money(a));
        incomes(u.uid, type).add(0, row);
        st.money(u, a, desc);
    }

    private List<JSONObject> orders(int uid) {
        return orders.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    // ---- catalogue ----

    private List<JSONObject> goods(String store) {
        return seed.getJSONObject(store).getJSONArray("goods").toJavaList(JSONObject.class);
    }

    private JSONObject find(String store, String id) {
        for (JSONObject g : goods(store)) if (g.getString("goods_id").equals(id)) return g;
        return null;
    }

    /** The store's goods in seed order, of the category (field catKey; "" or "0" = all) and with the keyword in the name. */
    private List<JSONObject> filter(String store, String catKey, String cat, String keyword) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : goods(store)) {
            if (catKey != null && !cat.isEmpty() && !cat.equals("0") && !cat.equals(g.getString(catKey))) continue;
            if (!g.getString("name").toLowerCase().contains(keyword.toLowerCase())) continue;
            out.add(g);
        }
        return out;
    }

    /** Sorts by sales, rate, coupon or shop (the price paid). */
    private void sort(List<JSONObject> list, String store, String key, boolean asc) {
        Comparator<JSONObject> c = Comparator.comparing(g -> key.equals("shop") ? shop(store, g) : new BigDecimal(g.getString(key)));
        list.sort(asc ? c : c.reversed());
    }

    /** One page of list rows, each with the fields of the store's list bean. */
    private JSONArray rows(String store, List<JSONObject> list, Req r) {
        JSONArray out = new JSONArray();
        for (Object o : StubServer.page(list, r)) {
            JSONObject g = (JSONObject) o, d = new JSONObject(true);
            if (!store.equals("vip") && !store.equals("kaola")) d.put("goods_id", g.getString("goods_id"));
            d.put("name", g.getString("name"));
            d.put("thumb", g.getString("thumb"));
            d.put("shop", money(shop(store, g)));
            d.put("price", g.getString("price"));
            d.put("person", money(earning(store, g, PERSON)));
            d.put("vip", money(earning(store, g, VIP)));
            if (!store.equals("kaola")) d.put("coupon", g.getIntValue("coupon"));
            if (store.equals("taobao") || store.equals("pdd")) {
                d.put("coupon_start_time", g.getString("coupon_start_time"));
                d.put("coupon_end_time", g.getString("coupon_end_time"));
            }
            if (store.equals("taobao")) d.put("user_type", g.getIntValue("user_type"));
            if (store.equals("pdd")) {
                d.put("app_url", "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" + g.getString("goods_id"));
                d.put("h5_url", link(store, g));
            }
            if (store.equals("vip") || store.equals("kaola")) d.put("url", link(store, g));
            out.add(d);
        }
        return out;
    }

    /** The price paid: less the coupon (Taobao, Pinduoduo), times the discount in tenths (Vipshop), the sale price (Kaola). */
    private static BigDecimal shop(String store, JSONObject g) {
        BigDecimal price = new BigDecimal(g.getString("price"));
        int coupon = g.getIntValue("coupon");
        switch (store) {
            case "kaola":
                return new BigDecimal(g.getString("shop"));
            case "vip":
                return coupon > 0 && coupon < 10 ? price.multiply(new BigDecimal(coupon)).divide(BigDecimal.TEN) : price;
            default:
                return price.subtract(new BigDecimal(coupon)).max(new BigDecimal("0.01"));
        }
    }

    /** The user's part of the commission (price paid x rate). */
    private static BigDecimal earning(String store, JSONObject g, BigDecimal part) {
        return shop(store, g).multiply(new BigDecimal(g.getIntValue("rate"))).divide(new BigDecimal(100)).multiply(part).setScale(2, RoundingMode.HALF_UP);
    }

    private String link(String store, JSONObject g) {
        return st.url + "/store/" + store + "/" + g.getString("goods_id") + ".html";
    }

    private String authUrl(State.User u) {
        return st.url + "/store/taobao/auth.html?token=" + u.token;
    }

    private static JSONObject h5(String url) {
        JSONObject d = new JSONObject(true);
        d.put("h5_url", url);
        return d;
    }

    /** A store's page: the good (price paid and list price), or the store's front page when g is null. */
    private StubServer.Reply page(String store, JSONObject g) {
        String name = STORES.get(store);
        if (g == null) return html(name, "<h3>" + name + "</h3><p>欢迎光临" + name + "。</p>");
        return html(g.getString("name"), "<p>" + name + "</p><img src=\"" + g.getString("thumb") + "\" width=\"200\"><h3>" + g.getString("name")
                + "</h3><p>￥" + money(shop(store, g)) + " <del>￥" + g.getString("price") + "</del></p>");
    }
}
