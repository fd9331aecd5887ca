// Stand-in for the app's backend server: HTTP on loopback, routes by path, answers in the app's JSON envelope.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {
    /** One endpoint: returns a JSON value (sent as JSON) or a Reply (sent as is). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer. */
    public static final class Reply {
        final String type;
        final byte[] body;

        public Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown anywhere in a handler to answer {errcode: code, message}. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Pattern ARTICLE = Pattern.compile("/api/article/article/id/(\\d+)\\.html");

    public final State state;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final RebateApi rebate;
    private int uploads;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State(load(), url());
        // Each area registers its paths here.
        new AccountApi(this);
        rebate = new RebateApi(this);
        new MemberApi(this, rebate);
        new ContentApi(this);
        new OrderApi(this, new MallApi(this), new AddressApi(this));
        on("/appupdate/version.xml", r -> versionXml());
        on("/appupdate/app.apk", r -> apk());
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on " + s.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Tests only: the last SMS code sent to this mobile for this scene (null if none). */
    public synchronized String smsCode(String mobile, int scene) {
        return state.sms.get(mobile + "#" + scene);
    }

    /** Tests only: a store's order report, an order made through the user's rebate link (store taobao, pdd, vip or kaola); returns its order_sn. */
    public synchronized String storeOrder(int uid, String store, String goodsId, int num) {
        return rebate.storeOrder(uid, store, goodsId, num);
    }

    /** Tests only: the store settles a rebate order: its rebate goes to the user's balance, a part to the inviter's. */
    public synchronized void storeSettle(String orderSn) {
        rebate.settle(orderSn);
    }

    /** Tests only: the payment notice for an order (the server never marks a payment paid itself). */
    public synchronized void markPaid(String orderId) {
        State.Order o = state.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        state.paid(o);
        log("order " + orderId + " paid");
    }

    /** Tests only: the seller ships a paid goods order (status 4, awaiting receipt; its logistics trail starts). */
    public synchronized void ship(String orderId) {
        State.Order o = state.orders.get(orderId);
        if (o == null || o.status != 1 || !"goods".equals(o.kind)) throw new IllegalArgumentException("no paid goods order " + orderId);
        o.status = 4;
        o.info.put("shipped", System.currentTimeMillis());
        log("order " + orderId + " shipped");
    }

    /** Tests only: the version the update file offers (the seed's is the app's own). */
    public synchronized void offerVersion(int code, String name) {
        state.seed.getJSONObject("version").fluentPut("code", code).put("name", name);
    }

    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    public static void log(String s) {
        System.out.println("[server] " + s);
    }

    public static JSONObject ok(String message, Object data) {
        return reply(1, message, data);
    }

    public static JSONObject ok(Object data) {
        return ok("操作成功", data);
    }

    public static JSONObject fail(int code, String message) {
        return reply(code, message, null);
    }

    /** The envelope {errcode, message, data}. */
    public static JSONObject reply(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    /** One page of a list, by the request's p from 1 and psize (default 10). */
    public static JSONArray page(List<?> all, Req r) {
        int size = r.num("psize", 10), p = Math.max(1, r.num("p", 1));
        JSONArray out = new JSONArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) out.add(all.get(i));
        return out;
    }

    /** Yuan with two decimals. */
    public static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String time(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at));
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    /** An HTML page; in the app's web views that offer APP.resize, it reports its height. */
    public static Reply html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body
                + "<script>window.onload=function(){if(window.APP)APP.resize(document.body.getBoundingClientRect().height)}</script>"
                + "</body></html>";
        return new Reply("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    /** Keeps an uploaded file and serves it at the URL returned. */
    public String upload(String kind, byte[] b) {
        boolean png = b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpg = b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        String path = "/upload/" + kind + "-" + ++uploads + (png ? ".png" : jpg ? ".jpg" : "");
        Reply file = new Reply(png ? "image/png" : jpg ? "image/jpeg" : "application/octet-stream", b);
        on(path, r -> file);
        return url() + path;
    }

    private void serve(HttpExchange x) {
        try {
            Req r = new Req(this, x);
            log(x.getRequestMethod() + " " + r.path + " " + r.fields + (r.files.isEmpty() ? "" : " files " + r.files.keySet()));
            Object out;
            synchronized (this) {
                Handler h = routes.get(r.path);
                out = h != null ? call(h, r) : builtin(r.path);
            }
            if (out == null) {
                send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Reply) {
                send(x, 200, ((Reply) out).type, ((Reply) out).body);
            } else {
                String json = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
                send(x, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            x.close();
        }
    }

    private static Object call(Handler h, Req r) throws Exception {
        try {
            return h.handle(r);
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
    }

    /** Images, article pages; null = not found. */
    private Object builtin(String path) throws IOException {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            return new Reply("image/png", image(path.substring(5, path.length() - 4)));
        }
        Matcher m = ARTICLE.matcher(path);
        if (m.matches()) {
            for (Object o : state.seed.getJSONArray("articles")) {
                JSONObject a = (JSONObject) o;
                if (a.getString("id").equals(m.group(1))) return html(a.getString("title"), "<h3>" + a.getString("title") + "</h3>" + a.getString("content"));
            }
        }
        return null;
    }

    /** A solid-colour 200x200 PNG, its colour made from the name. */
    private byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f).getRGB();
            for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(name, b = out.toByteArray());
        }
        return b;
    }

    private Reply versionXml() {
        JSONObject v = state.seed.getJSONObject("version");
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><version>" + v.getIntValue("code") + "</version><name>"
                + v.getString("name") + "</name><url>" + v.getString("url") + "</url></update>\n";
        return new Reply("text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** A stand-in for the offered version's package: its bytes name the version. */
    private Reply apk() {
        JSONObject v = state.seed.getJSONObject("version");
        // The body is one short line of UTF-8 text naming the version. A real Android package is a
        // ZIP archive, so an installer would reject these bytes; only their text tells which
        // version was offered.
        return new Reply("application/vnd.android.package-archive", ("apk " + v.getString("name") + " (" + v.getIntValue("code") + ")").getBytes(StandardCharsets.UTF_8));
    }

    /** The seed, with every string that starts with "/" made an absolute URL on this server. */
    private JSONObject load() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            return (JSONObject) absolute(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField));
        }
    }

    private Object absolute(Object v) {
        if (v instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) e.setValue(absolute(e.getValue()));
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (v instanceof String && ((String) v).startsWith("/")) {
            return url() + v;
        }
        return v;
    }
}
