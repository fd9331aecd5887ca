// Stand-in for the app's backend server: the mall cart, order submission, payment (balance, Alipay, WeChat), membership price, orders, logistics and after-sale.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static server.StubServer.fail;
import static server.StubServer.money;
import static server.StubServer.ok;
import static server.StubServer.reply;

/**
 * Runs the mall cart, checkout, payment and goods-order lifecycle over each user's cart list and
 * the shared order map in State, with goods and spec stock from MallApi and addresses from
 * AddressApi. A cart line keeps only ids, count and a selected flag, so names, images and prices
 * are looked up again for every row. The cartid counter lives in this object and is shared by all
 * users. submitOrder checks stock for every checked line before it deducts any, then builds the
 * order and removes those lines. Paying by balance debits the user and calls State.paid; Alipay
 * and WeChat only return SDK parameters, and a member order is created only at payment time.
 * Cancel works from status 0 or 1, restocks the goods and refunds balance payments; confirm moves
 * status 4 to 2, and after-sale moves status 2 to the closed status 3.
 */
final class OrderApi {
    private final StubServer s;
    private final State st;
    private final MallApi mall;
    private final AddressApi addresses;
    private final JSONObject seed;
    private int cartIds;

    OrderApi(StubServer s, MallApi mall, AddressApi addresses) {
        this.s = s;
        st = s.state;
        this.mall = mall;
        this.addresses = addresses;
        seed = st.seed.getJSONObject("mall");
        s.on("/Api/Cart/add_cart.html", this::addCart);
        s.on("/Api/Cart/cart_list.html", this::cartList);
        s.on("/Api/Cart/update_cart.html", this::updateCart);
        s.on("/Api/Cart/del_cart.html", this::delCart);
        s.on("/Api/Cart/submit_cart.html", this::submitCart);
        s.on("/Api/Cart/submit_order.html", this::submitOrder);
        s.on("/Api/Member/invitevip.html", this::inviteVip);
        s.on("/Api/Payment/paymethods.html", this::pay);
        s.on("/Api/Order/order_list.html", this::orderList);
        s.on("/Api/Order/order_detail.html", this::orderDetail);
        s.on("/Api/Order/cancel_order.html", this::cancel);
        s.on("/Api/Order/confirm_order.html", this::confirm);
        s.on("/Api/Order/order_delivery.html", this::delivery);
        s.on("/Api/Order/reason.html", this::reasons);
        s.on("/Api/Order/return_goods.html", this::returnGoods);
    }

    /** Mall purchase is for members; the same goods and spec add up in one line. */
    private Object addCart(Req r) {
        State.User u = r.user();
        if (u.type != 1) return fail(0, "开通会员后才能购买商城商品");
        JSONObject g = mall.goods(r.num("goods_id", 0));
        JSONObject item = mall.item(g, r.num("itemid", 0));
        int num = r.num("goods_num", 0);
        if (num < 1) return fail(0, "最小数量不能小于1");
        JSONObject line = null;
        for (JSONObject c : u.cart) if (c.getIntValue("gid") == g.getIntValue("id") && c.getIntValue("itemid") == r.num("itemid", 0)) line = c;
        int total = num + (line == null ? 0 : line.getIntValue("num"));
        if (total > (item == null ? g.getIntValue("store") : item.getIntValue("store_count"))) return fail(0, "库存不足");
        if (line == null) {
            line = new JSONObject(true);
            line.put("cartid", ++cartIds);
            line.put("gid", g.getIntValue("id"));
            line.put("itemid", r.num("itemid", 0));
            line.put("selected", true);
            u.cart.add(line);
        }
        line.put("num", total);
        return ok("加入购物车成功", null);
    }

    /** CartListBean row: name, spec, image and price come from the goods as they are now. */
    private JSONObject cartRow(JSONObject c) {
        JSONObject g = mall.goods(c.getIntValue("gid")), item = mall.item(g, c.getIntValue("itemid")), d = new JSONObject(true);
        d.put("cartid", c.getIntValue("cartid"));
        d.put("gid", g.getIntValue("id"));
        d.put("name", g.getString("name"));
        d.put("spec", item == null ? "" : item.getString("name"));
        d.put("image", item == null ? g.getString("thumb") : item.getString("specimg"));
        d.put("price", item == null ? g.getString("price") : item.getString("price"));
        d.put("num", c.getIntValue("num"));
        d.put("selected", c.getBooleanValue("selected"));
        d.put("itemid", c.getIntValue("itemid"));
        return d;
    }

    private Object cartList(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject c : r.user().cart) out.add(cartRow(c));
        return ok(out);
    }

    /** check: 2 checks line id, 3 unchecks it, 1 checks all, 0 unchecks all. */
    private Object updateCart(Req r) {
        State.User u = r.user();
        int check = r.num("check", -1);
        if (check == 0 || check == 1) {
            for (JSONObject c : u.cart) c.put("selected", check == 1);
            return ok(null);
        }
        if (check != 2 && check != 3) return fail(0, "参数错误");
        for (JSONObject c : u.cart) {
            if (c.getIntValue("cartid") != r.num("id", 0)) continue;
            c.put("selected", check == 2);
            return ok(null);
        }
        return fail(0, "购物车中没有该商品");
    }

    private Object delCart(Req r) {
        State.User u = r.user();
        return u.cart.removeIf(c -> c.getIntValue("cartid") == r.num("id", 0)) ? ok("删除成功", null) : fail(0, "购物车中没有该商品");
    }

    private List<JSONObject> checked(State.User u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : u.cart) if (c.getBooleanValue("selected")) out.add(c);
        if (out.isEmpty()) throw new StubServer.Fail(0, "请选择要结算的商品");
        return out;
    }

    /** Postage: the highest of the goods' postage. */
    private BigDecimal postage(List<JSONObject> lines) {
        int p = 0;
        for (JSONObject c : lines) p = Math.max(p, mall.goods(c.getIntValue("gid")).getIntValue("postage"));
        return BigDecimal.valueOf(p);
    }

    private BigDecimal sum(List<JSONObject> rows) {
        BigDecimal t = BigDecimal.ZERO;
        for (JSONObject d : rows) t = t.add(new BigDecimal(d.getString("price")).multiply(BigDecimal.valueOf(d.getIntValue("num"))));
        return t;
    }

    /** The order to confirm: the checked lines and the total with postage (the screen gets the address from the address list). */
    private Object submitCart(Req r) {
        List<JSONObject> lines = checked(r.user()), rows = new ArrayList<>();
        JSONArray cart = new JSONArray();
        for (JSONObject c : lines) {
            JSONObject row = cartRow(c), d = new JSONObject(true);
            rows.add(row);
            d.put("name", row.getString("name"));
            d.put("image", row.getString("image"));
            d.put("price", row.getString("price"));
            d.put("goods_num", row.getIntValue("num"));
            cart.add(d);
        }
        JSONObject d = new JSONObject(true);
        d.put("cart", cart);
        d.put("total", money(sum(rows).add(postage(lines))));
        return ok(d);
    }

    /** Makes an unpaid goods order from the checked lines, takes their stock and empties those lines. */
    private Object submitOrder(Req r) {
        State.User u = r.user();
        List<JSONObject> lines = checked(u), rows = new ArrayList<>();
        JSONObject a = addresses.address(u, r.num("addressid", -1));
        if (a == null) return fail(0, "请选择收货地址");
        for (JSONObject c : lines) {
            JSONObject g = mall.goods(c.getIntValue("gid")), item = mall.item(g, c.getIntValue("itemid"));
            if (c.getIntValue("num") > (item == null ? g.getIntValue("store") : item.getIntValue("store_count"))) {
                return fail(0, g.getString("name") + " 库存不足");
            }
            rows.add(cartRow(c));
        }
        for (JSONObject c : lines) stock(c.getIntValue("gid"), c.getIntValue("itemid"), -c.getIntValue("num"));
        BigDecimal shipping = postage(lines);
        State.Order o = st.addOrder(u, "goods", money(sum(rows).add(shipping)));
        JSONArray goods = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject g = new JSONObject(true);
            g.put("gid", row.getIntValue("gid"));
            g.put("itemid", row.getIntValue("itemid"));
            g.put("name", row.getString("name"));
            g.put("price", row.getString("price"));
            g.put("num", row.getIntValue("num"));
            g.put("spec", row.getString("spec"));
            g.put("img", row.getString("image"));
            goods.add(g);
        }
        o.info.put("goods", goods);
        o.info.put("shipping_price", money(shipping));
        o.info.put("consignee", a.getString("consignee"));
        o.info.put("mobile", a.getString("mobile"));
        o.info.put("address", a.getString("regionname") + " " + a.getString("address"));
        o.info.put("city", a.getString("regionname").split(" ")[1]);
        u.cart.removeAll(lines);
        JSONObject d = new JSONObject(true);
        d.put("order_id", o.id);
        d.put("total", o.total);
        return ok("订单提交成功", d);
    }

    private void stock(int gid, int itemid, int n) {
        JSONObject g = mall.goods(gid), item = mall.item(g, itemid), at = item == null ? g : item;
        String key = item == null ? "store" : "store_count";
        at.put(key, at.getIntValue(key) + n);
    }

    /** The membership price: full, or with the discount of another user's 12-character invite code ("10" = none). */
    private JSONObject vipPrice(State.User u, String code) {
        JSONObject vip = seed.getJSONObject("vip"), d = new JSONObject(true);
        String discount = "10";
        if (!code.isEmpty()) {
            State.User inviter = code.length() == 12 ? st.byInvitecode(code) : null;
            if (inviter == null) throw new StubServer.Fail(0, "邀请码不存在");
            if (inviter == u) throw new StubServer.Fail(0, "不能使用自己的邀请码");
            discount = vip.getString("invite_discount");
        }
        d.put("preferential", discount);
        d.put("price", money(new BigDecimal(vip.getString("price")).multiply(new BigDecimal(discount)).divide(BigDecimal.TEN)));
        return d;
    }

    private Object inviteVip(Req r) {
        State.User u = r.user();
        if (u.type == 1) return fail(0, "您已经是会员了");
        return ok(vipPrice(u, r.str("invitecode")));
    }

    /**
     * ordertype 1 pays goods order id, 2 buys membership (a new member order at the invitevip price, carrying the inviter).
     * paytype 3 (balance) checks the pay password and balance and pays at once; 1 (Alipay) and 2 (WeChat)
     * answer what the app hands to the payment SDK and leave the order unpaid until the payment notice.
     */
    private Object pay(Req r) {
        State.User u = r.user();
        int paytype = r.num("paytype", 0);
        if (paytype < 1 || paytype > 3) return fail(0, "请选择支付方式");
        State.Order o = null;
        String total;
        if (r.num("ordertype", 0) == 1) {
            o = order(r);
            if (o.status != 0) return fail(0, "该订单不是待付款状态");
            total = o.total;
        } else if (r.num("ordertype", 0) == 2) {
            if (u.type == 1) return fail(0, "您已经是会员了");
            total = vipPrice(u, r.str("invitecode")).getString("price");
        } else {
            return fail(0, "参数错误");
        }
        if (paytype == 3) {
            if (u.paypwd == null) return fail(0, "您没有设置支付密码，请先设置支付密码");
            if (!u.paypwd.equals(r.str("paypwd"))) return fail(0, "支付密码错误");
            if (u.balance.compareTo(new BigDecimal(total)) < 0) return fail(0, "余额不足");
        }
        if (o == null) {
            o = st.addOrder(u, "member", total);
            State.User inviter = st.byInvitecode(r.str("invitecode"));
            if (inviter != null) o.info.put("inviter", inviter.uid);
        }
        o.info.put("paytype", paytype);
        StubServer.log("order " + o.id + " (" + o.kind + ", " + o.total + ") to pay by " + (paytype == 1 ? "Alipay" : paytype == 2 ? "WeChat" : "balance"));
        if (paytype == 3) {
            st.money(u, new BigDecimal(total).negate(), "member".equals(o.kind) ? "开通会员" : "商城订单支付");
            st.paid(o);
            StubServer.log("order " + o.id + " paid by balance");
            return ok("支付成功", null);
        }
        return paytype == 1 ? ok(alipay(o)) : ok(weixin(o));
    }

    /** The order string the Alipay SDK takes (its signature is a placeholder: nothing verifies it here). */
    private String alipay(State.Order o) {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", o.info.getString("sn"));
        biz.put("total_amount", o.total);
        biz.put("subject", "member".equals(o.kind) ? "开通会员" : "商城订单" + o.info.getString("sn"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String[][] kv = {{"app_id", seed.getJSONObject("pay").getString("alipay_appid")}, {"biz_content", biz.toJSONString()}, {"charset", "utf-8"},
                {"method", "alipay.trade.app.pay"}, {"sign_type", "RSA2"},
                {"timestamp", StubServer.now()}, {"version", "1.0"}, {"sign", UUID.randomUUID().toString().replace("-", "")}};
        StringBuilder b = new StringBuilder();
        for (String[] p : kv) b.append(b.length() == 0 ? "" : "&").append(p[0]).append('=').append(URLEncoder.encode(p[1], StandardCharsets.UTF_8));
        return b.toString();
    }

    /** The PayReq fields for WeChat (prepay id and signature are placeholders). */
    private JSONObject weixin(State.Order o) {
        JSONObject pay = seed.getJSONObject("pay"), d = new JSONObject(true);
        d.put("appid", pay.getString("wx_appid"));
        d.put("partnerid", pay.getString("wx_partnerid"));
        d.put("prepayid", "wx" + o.info.getString("sn"));
        d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("package", "Sign=WXPay");
        d.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return d;
    }

    /** Status: 0 unpaid, 1 paid (awaiting shipping), 4 shipped (awaiting receipt), 2 received, 3 closed (cancelled or after-sale). */
    private static String desc(State.Order o) {
        switch (o.status) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "已完成";
            case 4: return "待收货";
            default: return o.info.getString("closed");
        }
    }

    private State.Order order(Req r) {
        State.Order o = st.orders.get(r.str("id"));
        if (o == null || o.uid != r.user().uid || !"goods".equals(o.kind)) throw new StubServer.Fail(0, "订单不存在");
        return o;
    }

    /** type: 0 all, 1 unpaid, 2 awaiting shipping, 3 awaiting receipt, 4 received; newest first. */
    private Object orderList(Req r) {
        State.User u = r.user();
        int[] status = {-1, 0, 1, 4, 2};
        int type = r.num("type", 0);
        if (type < 0 || type > 4) return reply(0, "参数错误", new JSONArray());
        List<JSONObject> list = new ArrayList<>();
        for (State.Order o : st.orders.values()) {
            if (o.uid != u.uid || !"goods".equals(o.kind) || type > 0 && o.status != status[type]) continue;
            JSONObject d = new JSONObject(true);
            d.put("id", Integer.parseInt(o.id));
            d.put("sn", o.info.getString("sn"));
            d.put("status", o.status);
            d.put("desc", desc(o));
            d.put("total", o.total);
            JSONArray goods = new JSONArray();
            for (Object g : o.info.getJSONArray("goods")) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"name", "price", "num", "spec", "img"}) row.put(k, ((JSONObject) g).get(k));
                goods.add(row);
            }
            d.put("goods", goods);
            list.add(0, d);
        }
        return ok(StubServer.page(list, r));
    }

    private Object orderDetail(Req r) {
        State.Order o = order(r);
        JSONObject d = new JSONObject(true);
        int num = 0;
        for (Object g : o.info.getJSONArray("goods")) num += ((JSONObject) g).getIntValue("num");
        d.put("sn", o.info.getString("sn"));
        d.put("status", o.status);
        d.put("desc", desc(o));
        d.put("shipping_price", o.info.getString("shipping_price"));
        d.put("total_amount", o.total);
        d.put("total_num", num);
        d.put("consignee", o.info.getString("consignee"));
        d.put("mobile", o.info.getString("mobile"));
        d.put("address", o.info.getString("address"));
        d.put("time", o.info.getString("time"));
        d.put("delivery", o.info.containsKey("shipped"));
        d.put("goods", o.info.getJSONArray("goods"));
        return ok(d);
    }

    /** Unpaid: closed and the stock returned. Paid, not shipped: also refunded (to the balance when paid from it). */
    private Object cancel(Req r) {
        State.Order o = order(r);
        if (o.status != 0 && o.status != 1) return fail(0, "该订单当前不能取消");
        for (Object g : o.info.getJSONArray("goods")) stock(((JSONObject) g).getIntValue("gid"), ((JSONObject) g).getIntValue("itemid"), ((JSONObject) g).getIntValue("num"));
        String message = "订单已取消";
        if (o.status == 1) {
            if (o.info.getIntValue("paytype") == 3) {
                st.money(st.user(o.uid), new BigDecimal(o.total), "订单取消退款");
                message = "订单已取消，货款已退回余额";
            } else {
                message = "订单已取消，货款将原路退回";
            }
        }
        o.status = 3;
        o.info.put("closed", "已取消");
        return ok(message, null);
    }

    private Object confirm(Req r) {
        State.Order o = order(r);
        if (o.status != 4) return fail(0, "该订单当前不能确认收货");
        o.status = 2;
        o.info.put("received", System.currentTimeMillis());
        return ok("已确认收货", null);
    }

    /** The trail of a shipped order, newest first: steps from the shipping time up to now, and the receipt. */
    private Object delivery(Req r) {
        State.Order o = order(r);
        boolean has = false;
        for (Object g : o.info.getJSONArray("goods")) has |= ((JSONObject) g).getIntValue("gid") == r.num("gid", 0);
        if (!has) return fail(0, "订单中没有该商品");
        if (!o.info.containsKey("shipped")) return fail(0, "该商品尚未发货");
        JSONObject shipper = seed.getJSONObject("shipper");
        long t = o.info.getLongValue("shipped"), h = 3600_000L;
        String[][] steps = {
                {"0", "【" + shipper.getString("city") + "】商家已发货，" + shipper.getString("company") + "已揽收"},
                {"6", "快件已从【" + shipper.getString("city") + "转运中心】发出"},
                {"20", "快件已到达【" + o.info.getString("city") + "转运中心】"},
                {"26", "【" + o.info.getString("city") + "】快递员正在派件"}};
        JSONArray list = new JSONArray();
        for (String[] s : steps) {
            long at = t + Long.parseLong(s[0]) * h;
            if (at <= System.currentTimeMillis() || s[0].equals("0")) list.add(0, step(at, s[1]));
        }
        if (o.info.containsKey("received")) list.add(0, step(o.info.getLongValue("received"), "快件已签收，签收人：" + o.info.getString("consignee")));
        JSONObject d = new JSONObject(true);
        d.put("list", list);
        return ok(d);
    }

    private static JSONObject step(long at, String context) {
        JSONObject d = new JSONObject(true);
        d.put("context", context);
        d.put("ftime", StubServer.time(at));
        return d;
    }

    private Object reasons(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("reason", seed.getJSONArray("after_sale_reasons"));
        return ok(d);
    }

    /** After-sale for a received order: a listed reason and 1-3 pictures (multipart return_img[]), kept on the order; it closes as 售后处理中. */
    private Object returnGoods(Req r) {
        State.Order o = order(r);
        List<byte[]> files = r.files.getOrDefault("return_img[]", new ArrayList<>());
        if (o.status != 2) return fail(0, "该订单当前不能申请售后");
        if (!seed.getJSONArray("after_sale_reasons").contains(r.str("reason"))) return fail(0, "请选择退货原因");
        if (files.isEmpty()) return fail(0, "请选择图片");
        if (files.size() > 3) return fail(0, "最多上传3张图片");
        JSONArray images = new JSONArray();
        for (byte[] f : files) images.add(s.upload("return", f));
        o.info.put("reason", r.str("reason"));
        o.info.put("return_img", images);
        o.status = 3;
        o.info.put("closed", "售后处理中");
        return ok("申请已提交，请等待商家处理", null);
    }
}
