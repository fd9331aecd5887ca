// Stand-in for the app's backend server: the mall catalogue, goods details and pages, collections, copywriting (comments).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.reply;

final class MallApi {
    private final StubServer s;
    private final State st;
    private final JSONObject mall;
    /** Goods by id (the seed's objects; their stock changes with orders). */
    final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    /** Collections by uid: goods id -> collect id, oldest first. */
    private final Map<Integer, LinkedHashMap<Integer, Integer>> collects = new HashMap<>();
    /** Copywriting of all goods, oldest first: id, gid, uid, content, images, likes, addtime, liked (uids). */
    private final List<JSONObject> comments = new ArrayList<>();
    private int collectIds;

    MallApi(StubServer s) {
        this.s = s;
        st = s.state;
        mall = st.seed.getJSONObject("mall");
        for (Object o : mall.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            goods.put(g.getInteger("id"), g);
            s.on("/mall/goods/" + g.getInteger("id") + ".html", r -> detailPage(g));
            for (Object c : g.getJSONArray("copy")) {
                JSONObject cm = (JSONObject) c;
                addComment(g.getIntValue("id"), 0, cm.getString("content"), cm.getJSONArray("images")).put("likes", cm.getIntValue("likes"));
            }
        }
        s.on("/Api/Index/index_header.html", this::indexHeader);
        s.on("/Api/Index/index_footer.html", this::indexFooter);
        s.on("/Api/Index/index_center.html", this::indexCenter);
        s.on("/Api/Index/get_category.html", this::category);
        s.on("/Api/Index/get_goods.html", this::goodsList);
        s.on("/Api/Index/get_ten_goods.html", this::daily);
        s.on("/Api/Index/goods_info.html", this::goodsInfo);
        s.on("/Api/Index/get_spec_goods.html", this::specGoods);
        s.on("/Api/Index/share.html", this::share);
        s.on("/Api/Index/shareimg.html", this::shareImg);
        s.on("/Api/Index/collect.html", this::collect);
        s.on("/Api/Member/collect_list.html", this::collectList);
        s.on("/Api/Member/cancel_collect.html", this::cancelCollect);
        s.on("/Api/Index/add_comment.html", this::comment);
        s.on("/Api/Index/hot_comment.html", this::hotComment);
        s.on("/Api/Index/click_comment.html", this::like);
        s.on("/Api/Member/comment.html", this::myComments);
    }

    JSONObject goods(int id) {
        JSONObject g = goods.get(id);
        if (g == null) throw new StubServer.Fail(0, "商品不存在或已下架");
        return g;
    }

    /** Stock: the goods' own, or the sum over its spec combinations. */
    static int store(JSONObject g) {
        if (!g.containsKey("items")) return g.getIntValue("store");
        int n = 0;
        for (Object i : g.getJSONArray("items")) n += ((JSONObject) i).getIntValue("store_count");
        return n;
    }

    /** A goods row of the lists (IndexCenterBean, GoodslistBean). */
    private static JSONObject row(JSONObject g) {
        JSONObject d = new JSONObject(true);
        d.put("id", g.getIntValue("id"));
        d.put("name", g.getString("name"));
        d.put("price", g.getString("price"));
        d.put("img", g.getString("thumb"));
        return d;
    }

    private List<JSONObject> rows(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : list) out.add(row(g));
        return out;
    }

    private int collected(State.User u, int gid) {
        return u != null && collects.getOrDefault(u.uid, new LinkedHashMap<>()).containsKey(gid) ? 1 : 0;
    }

    private Object indexHeader(Req r) {
        JSONArray category = new JSONArray();
        for (Object o : mall.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o, d = new JSONObject(true);
            d.put("id", c.getIntValue("id"));
            d.put("name", c.getString("name"));
            category.add(d);
        }
        JSONObject d = new JSONObject(true);
        d.put("category", category);
        d.put("banner", st.seed.getJSONArray("banners"));
        return ok(d);
    }

    /** The goods of one subcategory, or of all subcategories of a top category. */
    private List<JSONObject> inCategory(int id) {
        List<Integer> ids = new ArrayList<>(List.of(id));
        for (Object o : mall.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("id") == id) for (Object c2 : c.getJSONArray("children")) ids.add(((JSONObject) c2).getInteger("id"));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : goods.values()) if (ids.contains(g.getIntValue("cid"))) out.add(g);
        return out;
    }

    private Object indexFooter(Req r) {
        return ok(StubServer.page(rows(inCategory(r.num("id", 0))), r));
    }

    /** The home icons' lists by position (1 本地生活, 2 每日十荐, 3 新品种草, 4 环球出品). */
    private Object indexCenter(Req r) {
        JSONArray ids = mall.getJSONObject("center").getJSONArray(String.valueOf(r.num("id", 0)));
        if (ids == null) return reply(0, "参数错误", new JSONArray());
        return ok(StubServer.page(rows(byIds(ids)), r));
    }

    private List<JSONObject> byIds(JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) out.add(goods.get((Integer) id));
        return out;
    }

    private Object category(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : mall.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o, d = new JSONObject(true);
            d.put("id", c.getIntValue("id"));
            d.put("title", c.getString("name"));
            d.put("checked", false);
            JSONArray tlist2 = new JSONArray();
            for (Object o2 : c.getJSONArray("children")) {
                JSONObject c2 = (JSONObject) o2, d2 = new JSONObject(true);
                d2.put("id", c2.getIntValue("id"));
                d2.put("title", c2.getString("name"));
                d2.put("image", c2.getString("image"));
                tlist2.add(d2);
            }
            d.put("tlist2", tlist2);
            out.add(d);
        }
        return ok(out);
    }

    /** By category id or search key; sort 1 sales, 2 price up, 3 price down, else the catalogue order. */
    private Object goodsList(Req r) {
        List<JSONObject> list;
        if (r.fields.containsKey("id")) {
            list = inCategory(r.num("id", 0));
        } else {
            list = new ArrayList<>();
            String key = r.str("key").toLowerCase();
            for (JSONObject g : goods.values()) if (g.getString("name").toLowerCase().contains(key)) list.add(g);
        }
        Comparator<JSONObject> price = Comparator.comparing(g -> new BigDecimal(g.getString("price")));
        switch (r.num("sort", 0)) {
            case 1: list.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed()); break;
            case 2: list.sort(price); break;
            case 3: list.sort(price.reversed()); break;
            default: break;
        }
        return ok(StubServer.page(rows(list), r));
    }

    private Object daily(Req r) {
        State.User u = r.who();
        JSONArray out = new JSONArray();
        for (JSONObject g : byIds(mall.getJSONArray("daily"))) {
            JSONObject d = row(g);
            d.put("collect", collected(u, g.getIntValue("id")));
            out.add(d);
        }
        return ok(out);
    }

    private Object goodsInfo(Req r) {
        JSONObject g = goods(r.num("id", 0));
        int postage = g.getIntValue("postage");
        JSONObject d = row(g);
        d.put("postage", postage == 0 ? "包邮" : "运费 ¥" + postage);
        d.put("explain", mall.getString("explain"));
        d.put("detail", st.url + "/mall/goods/" + g.getIntValue("id") + ".html");
        d.put("thumb", g.getString("thumb"));
        d.put("store", store(g));
        d.put("collect", collected(r.who(), g.getIntValue("id")));
        d.put("images", g.getJSONArray("images"));
        d.put("comment", hot(g.getIntValue("id")));
        if (g.containsKey("specs")) d.put("specgoods", g.getJSONArray("specs"));
        return ok(d);
    }

    /** The detail page the goods screen loads in its web view. */
    private StubServer.Reply detailPage(JSONObject g) {
        StringBuilder b = new StringBuilder("<h3>" + g.getString("name") + "</h3><p>" + g.getString("content") + "</p>");
        for (Object img : g.getJSONArray("images")) b.append("<img style=\"width:100%\" src=\"").append(img).append("\">");
        return StubServer.html(g.getString("name"), b.toString());
    }

    /** specid: the chosen item_id of each spec group, ascending, joined by "_". */
    private Object specGoods(Req r) {
        JSONObject g = goods(r.num("goods_id", 0));
        if (g.containsKey("items")) {
            for (Object o : g.getJSONArray("items")) {
                JSONObject i = (JSONObject) o;
                if (!i.getString("key").equals(r.str("specid"))) continue;
                JSONObject d = new JSONObject(true);
                d.put("item_id", i.getIntValue("item_id"));
                d.put("price", i.getString("price"));
                d.put("store_count", i.getIntValue("store_count"));
                d.put("specimg", i.getString("specimg"));
                return ok(d);
            }
        }
        return fail(0, "该规格不存在");
    }

    /** The spec combination of a cart line (null for goods without specs); an unknown one fails. */
    JSONObject item(JSONObject g, int itemid) {
        if (!g.containsKey("items")) {
            if (itemid != 0) throw new StubServer.Fail(0, "该规格不存在");
            return null;
        }
        for (Object o : g.getJSONArray("items")) if (((JSONObject) o).getIntValue("item_id") == itemid) return (JSONObject) o;
        throw new StubServer.Fail(0, "请选择产品属性");
    }

    /** The goods' copywriting, most liked first (GoodsInfoBean.CommentBean, HotCommentBean). */
    private List<JSONObject> hot(int gid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : comments) if (c.getIntValue("gid") == gid) list.add(c);
        list.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("likes")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list) out.add(shown(c));
        return out;
    }

    private static JSONObject shown(JSONObject c) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"id", "content", "images", "likes", "addtime"}) d.put(k, c.get(k));
        return d;
    }

    private Object share(Req r) {
        JSONObject g = goods(r.num("id", 0));
        List<JSONObject> hot = hot(g.getIntValue("id"));
        if (hot.isEmpty()) return fail(0, "暂无热门文案");
        JSONArray content = new JSONArray();
        for (JSONObject c : hot) {
            JSONObject d = new JSONObject(true);
            d.put("comment_id", c.getIntValue("id"));
            d.put("content", c.getString("content"));
            content.add(d);
        }
        JSONObject d = new JSONObject(true);
        d.put("url", st.url + "/mall/goods/" + g.getIntValue("id") + ".html");
        d.put("content", content);
        return ok(d);
    }

    /** The pictures to share with one copywriting text: its own, then the goods' pictures. */
    private Object shareImg(Req r) {
        JSONObject g = goods.get(r.num("id", 0));
        if (g == null) return reply(0, "商品不存在或已下架", new JSONArray());
        JSONArray out = new JSONArray();
        for (JSONObject c : comments) {
            if (c.getIntValue("id") == r.num("comment_id", 0) && c.getIntValue("gid") == g.getIntValue("id")) out.addAll(c.getJSONArray("images"));
        }
        out.addAll(g.getJSONArray("images"));
        return ok(out);
    }

    /** A toggle: "已取消收藏" tells the app the goods are no longer collected. */
    private Object collect(Req r) {
        State.User u = r.user();
        int gid = goods(r.num("id", 0)).getIntValue("id");
        LinkedHashMap<Integer, Integer> mine = collects.computeIfAbsent(u.uid, k -> new LinkedHashMap<>());
        if (mine.remove(gid) != null) return ok("已取消收藏", null);
        mine.put(gid, ++collectIds);
        return ok("收藏成功", null);
    }

    /** Newest first; id is the collect_id that cancel_collect takes. */
    private Object collectList(Req r) {
        State.User u = r.user();
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : collects.getOrDefault(u.uid, new LinkedHashMap<>()).entrySet()) {
            JSONObject g = goods.get(e.getKey()), d = new JSONObject(true);
            d.put("id", e.getValue());
            d.put("goods_id", e.getKey());
            d.put("goods_name", g.getString("name"));
            d.put("shop_price", g.getString("price"));
            d.put("image", g.getString("thumb"));
            list.add(0, d);
        }
        return ok(StubServer.page(list, r));
    }

    private Object cancelCollect(Req r) {
        State.User u = r.user();
        boolean removed = collects.getOrDefault(u.uid, new LinkedHashMap<>()).values().remove(r.num("collect_id", 0));
        return removed ? ok("已取消收藏", null) : fail(0, "该收藏不存在");
    }

    private JSONObject addComment(int gid, int uid, String content, JSONArray images) {
        JSONObject c = new JSONObject(true);
        c.put("id", comments.size() + 1);
        c.put("gid", gid);
        c.put("uid", uid);
        c.put("content", content);
        c.put("images", images);
        c.put("likes", 0);
        c.put("addtime", StubServer.now());
        c.put("liked", new ArrayList<Integer>());
        comments.add(c);
        return c;
    }

    /** 投稿: text and 1-9 pictures (multipart img[]). */
    private Object comment(Req r) {
        State.User u = r.user();
        int gid = goods(r.num("id", 0)).getIntValue("id");
        List<byte[]> files = r.files.getOrDefault("img[]", new ArrayList<>());
        if (r.str("content").isEmpty()) return fail(0, "请输入文案");
        if (files.isEmpty()) return fail(0, "请选择图片");
        if (files.size() > 9) return fail(0, "最多上传9张图片");
        JSONArray images = new JSONArray();
        for (byte[] f : files) images.add(s.upload("comment", f));
        addComment(gid, u.uid, r.str("content"), images);
        return ok("投稿成功", null);
    }

    private Object hotComment(Req r) {
        JSONObject g = goods.get(r.num("id", 0));
        if (g == null) return reply(0, "商品不存在或已下架", new JSONArray());
        return ok(hot(g.getIntValue("id")));
    }

    /** One like per user and text. */
    @SuppressWarnings("unchecked")
    private Object like(Req r) {
        State.User u = r.user();
        int cid = r.num("cid", 0);
        if (cid < 1 || cid > comments.size()) return fail(0, "该文案不存在");
        JSONObject c = comments.get(cid - 1);
        List<Integer> liked = (List<Integer>) c.get("liked");
        if (liked.contains(u.uid)) return fail(0, "您已经点过赞了");
        liked.add(u.uid);
        c.put("likes", c.getIntValue("likes") + 1);
        return ok("点赞成功", null);
    }

    /** 我的投稿, newest first. */
    private Object myComments(Req r) {
        State.User u = r.user();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : comments) {
            if (c.getIntValue("uid") != u.uid) continue;
            list.add(0, shown(c));
        }
        return ok(StubServer.page(list, r));
    }
}
