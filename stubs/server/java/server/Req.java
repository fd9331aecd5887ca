// Stand-in for the app's backend server: one parsed request (query, form-urlencoded or multipart fields and files).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    public final String path;
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Uploaded files by field name (e.g. "img[]"), in the order sent. */
    public final Map<String, List<byte[]>> files = new LinkedHashMap<>();
    private final StubServer server;

    Req(StubServer server, HttpExchange x) throws IOException {
        this.server = server;
        path = x.getRequestURI().getPath();
        form(x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String type = x.getRequestHeaders().getFirst("Content-Type");
        Matcher b = BOUNDARY.matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && b.find()) multipart(body, b.group(1));
        else form(new String(body, StandardCharsets.UTF_8));
    }

    /** A field's value, "" when absent. */
    public String str(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user the token names, or null (browsing works without a login). */
    public State.User who() {
        return server.state.tokens.get(str("token"));
    }

    /** The user the token names; an unknown or missing token ends the session (-100). */
    public State.User user() {
        State.User u = who();
        if (u == null) throw new StubServer.Fail(-100, "登录已失效，请重新登录");
        return u;
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, h).contains("filename=")) files.computeIfAbsent(n.group(1), k -> new ArrayList<>()).add(bytes);
            else fields.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
