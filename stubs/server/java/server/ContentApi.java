// Stand-in for the app's backend server: business-school articles and banner, system messages.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.StubServer.ok;

final class ContentApi {
    private final State st;

    ContentApi(StubServer s) {
        st = s.state;
        s.on("/Api/Article/articleList.html", this::articles);
        s.on("/Api/Article/abanner.html", r -> ok(st.seed.getJSONArray("abanner")));
        s.on("/Api/User/message.html", this::messages);
    }

    /** The system messages, newest first. */
    private Object messages(Req r) {
        r.user();
        List<JSONObject> all = st.seed.getJSONArray("messages").toJavaList(JSONObject.class);
        Collections.reverse(all);
        return ok(StubServer.page(all, r));
    }

    /** The seed's articles, newest first, one page in data.article; each links to its page on this server. */
    private Object articles(Req r) {
        r.user();
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject a : st.seed.getJSONArray("articles").toJavaList(JSONObject.class)) {
            JSONObject d = new JSONObject(true);
            d.put("id", a.getIntValue("id"));
            d.put("title", a.getString("title"));
            d.put("description", a.getString("description"));
            d.put("add_time", a.getString("add_time"));
            d.put("img", a.getString("img"));
            d.put("link", st.url + "/api/article/article/id/" + a.getIntValue("id") + ".html");
            all.add(d);
        }
        all.sort(Comparator.comparing((JSONObject d) -> d.getString("add_time")).thenComparing(d -> d.getIntValue("id")).reversed());
        JSONObject data = new JSONObject(true);
        data.put("article", StubServer.page(all, r));
        return ok(data);
    }
}
