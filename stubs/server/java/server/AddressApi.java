// Stand-in for the app's backend server: delivery addresses and the province/city/district regions.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.reply;

final class AddressApi {
    private final State st;
    /** Addresses by uid, in the order added (AddressListBean rows plus province, city, district, cardname, cardid). */
    private final Map<Integer, List<JSONObject>> addresses = new HashMap<>();
    private int ids;

    AddressApi(StubServer s) {
        st = s.state;
        s.on("/Api/Member/addresslist.html", this::list);
        s.on("/Api/Member/editaddress.html", this::edit);
        s.on("/Api/Member/deladdress.html", this::delete);
        s.on("/Api/Member/setdefault.html", this::setDefault);
        s.on("/Api/Currency/getregion.html", this::region);
    }

    private List<JSONObject> of(State.User u) {
        return addresses.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    /** The user's address with this id; null if none. */
    JSONObject address(State.User u, int id) {
        for (JSONObject a : of(u)) if (a.getIntValue("addressid") == id) return a;
        return null;
    }

    private Object list(Req r) {
        JSONArray out = new JSONArray();
        out.addAll(of(r.user()));
        return ok(out);
    }

    /** Adds (no or 0 addressid) or edits one; the first address, or one sent with is_default 1, becomes the default. */
    private Object edit(Req r) {
        State.User u = r.user();
        JSONObject a = r.num("addressid", 0) == 0 ? new JSONObject(true) : address(u, r.num("addressid", 0));
        if (a == null) return fail(0, "该地址不存在");
        if (r.str("consignee").isEmpty()) return fail(0, "请输入收货人姓名");
        if (!r.str("mobile").matches("1\\d{10}")) return fail(0, "手机号有误");
        JSONObject p = region(r.num("province", 0), 0), c = region(r.num("city", 0), r.num("province", 0)), d = region(r.num("district", 0), r.num("city", 0));
        if (p == null || c == null || d == null) return fail(0, "请选择所在地区");
        if (r.str("address").isEmpty()) return fail(0, "请输入详细地址");
        if (!a.containsKey("addressid")) {
            a.put("addressid", ++ids);
            a.put("is_default", 0);
            of(u).add(a);
        }
        a.put("consignee", r.str("consignee"));
        a.put("mobile", r.str("mobile"));
        a.put("regionname", p.getString("name") + " " + c.getString("name") + " " + d.getString("name"));
        a.put("address", r.str("address"));
        a.put("province", p.getIntValue("id"));
        a.put("city", c.getIntValue("id"));
        a.put("district", d.getIntValue("id"));
        if (r.fields.containsKey("cardname")) a.put("cardname", r.str("cardname"));
        if (r.fields.containsKey("cardid")) a.put("cardid", r.str("cardid"));
        if (r.num("is_default", 0) == 1 || of(u).size() == 1) makeDefault(u, a);
        return ok("保存成功", null);
    }

    private void makeDefault(State.User u, JSONObject a) {
        for (JSONObject o : of(u)) o.put("is_default", o == a ? 1 : 0);
    }

    /** When the default goes, the oldest remaining address becomes the default. */
    private Object delete(Req r) {
        State.User u = r.user();
        JSONObject a = address(u, r.num("addressid", -1));
        if (a == null) return fail(0, "该地址不存在");
        of(u).remove(a);
        if (a.getIntValue("is_default") == 1 && !of(u).isEmpty()) makeDefault(u, of(u).get(0));
        return ok("删除成功", null);
    }

    private Object setDefault(Req r) {
        State.User u = r.user();
        JSONObject a = address(u, r.num("addressid", -1));
        if (a == null) return fail(0, "该地址不存在");
        makeDefault(u, a);
        return ok("设置成功", null);
    }

    /** The regions under parentid (0 = provinces). */
    private Object region(Req r) {
        int parent = r.num("parentid", -1);
        JSONArray out = new JSONArray();
        for (Object o : st.seed.getJSONArray("regions")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("parentid") != parent) continue;
            JSONObject d = new JSONObject(true);
            d.put("id", g.getIntValue("id"));
            d.put("cityname", g.getString("name"));
            out.add(d);
        }
        return out.isEmpty() ? reply(0, "没有下级地区", out) : ok(out);
    }

    private JSONObject region(int id, int parent) {
        for (Object o : st.seed.getJSONArray("regions")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("id") == id && g.getIntValue("parentid") == parent) return g;
        }
        return null;
    }
}
