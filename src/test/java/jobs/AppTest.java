/*
 * Base for the Robolectric job tests. One StubServer is started and shared by every test class,
 * and its URL is published as the okgo.server system property. Before each test, the static state
 * the app keeps between screens is reset by reflection: the signed-in bean, the default EventBus
 * and ButterKnife's click guard. After each test it waits for the HTTP client's calls to drain.
 * Tests drive screens with waitFor and settle, and prepare data through post, which calls the
 * server directly; register, signIn and makeMember build on post in that order.
 */
package jobs;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavifen.fanxiansheng.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import operation.ResultBean.UserLoginBean;

import server.State;
import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the server stand-in, which serves on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // server is static, so it outlives each test class; the null check makes later subclasses
        // reuse the one instance and the property set below.
        if (server == null) {
            server = StubServer.start(0);
            // Set in class setup, before any activity is built, so the property already holds the
            // server URL when the app first reads it.
            System.setProperty("okgo.server", server.url());
        }
    }

    @Before
    public void freshAppState() throws Exception {
        // Clears the user an earlier test signed in; tests that need one call signIn after this
        // has run.
        MainActivity.mLoginBean = null;
        // With EventBus's private defaultInstance nulled, the next getDefault() builds a fresh
        // bus, so subscribers registered by earlier tests' activities receive nothing.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
        // ButterKnife's click guard is one static flag, re-armed by a posted task that an earlier test may have left unrun.
        f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** Replies still on their way are posted to this test's main looper, which ends with it, not to the next test's. */
    @After
    public void letRepliesLand() throws InterruptedException {
        // Waits at most ten seconds for OkGo's client to report no running calls; calls still
        // running after that are left behind.
        long end = System.currentTimeMillis() + 10000;
        while (com.lzy.okgo.OkGo.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline: passing it fails the test instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each round drains what is queued on the main looper, then sleeps 20 ms of real time
            // so reply threads can post more.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets posted work and pending replies run for a while. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // do-while runs at least once, so settle(0) still advances looper time 50 ms. Each round
        // moves the main looper clock 50 ms, running delayed tasks due in that window, and sleeps
        // 20 ms; settle(300) makes at most about fifteen rounds.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
    }

    /** A form POST straight to the server stand-in (the test's own call, not the app's). */
    protected static JSONObject post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            // fields are name, value pairs; only values are URL-encoded. post(p, "mobile", m,
            // "scene", "1") sends mobile=m&scene=1. An odd count fails on the last name and
            // surfaces wrapped below.
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            // Setting doOutput makes HttpURLConnection send the request as a POST.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws on an HTTP error status, which surfaces as a RuntimeException;
            // a successful body must be JSON for parseObject.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return JSON.parseObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The view under root showing exactly this text (a tab, a grid cell), or null. */
    protected static View withText(View root, String text) {
        // Depth-first in child order, so the first match wins; the text must match exactly, with
        // no trimming.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Added to the clock so that calls within the same microsecond still give different numbers.
     */
    private static int mobiles = 0;

    /** A mobile number no user has yet. */
    protected static String newMobile() {
        // 139 and eight digits: microseconds plus the counter, cut to the last eight digits by %
        // 100000000 and zero-padded by %08d. A sum of 1234567 gives 13901234567.
        return String.format("139%08d", (System.nanoTime() / 1000 + mobiles++) % 100000000);
    }

    /** Registers a user through the server's SMS and registration endpoints; returns the server's record. */
    protected static State.User register(String mobile, String password) {
        // Scene 1 is requested here, and the same scene is passed to smsCode below, so the code
        // read back is the one this request made.
        post("/Api/Currency/send_sms.html", "mobile", mobile, "scene", "1");
        JSONObject r = post("/Api/Member/mobilereg.html", "mobile", mobile, "password", password,
                "repassword", password, "smscode", server.smsCode(mobile, 1));
        // errcode 1 is the only success; any other reply aborts the test and carries the server's
        // JSON.
        if (r.getIntValue("errcode") != 1) throw new IllegalStateException(r.toJSONString());
        return server.state.byMobile(mobile);
    }

    /** Registers and signs in a new user, as the login screen leaves the app: MainActivity.mLoginBean set. */
    protected static State.User signIn() {
        State.User u = register(newMobile(), "123456");
        JSONObject r = post("/Api/Member/login_new.html", "mobile", u.mobile, "password", "123456");
        // The login reply's data object becomes the static bean the app's screens read, with the
        // token that later server calls use.
        MainActivity.mLoginBean = JSON.parseObject(r.getString("data"), UserLoginBean.DataBean.class);
        return u;
    }

    /** Makes the user a member the only way the server allows: a membership order, paid (the payment notice is the test's own call). */
    protected static void makeMember(State.User u) {
        // Asks for a payment with ordertype 2 and paytype 1, which leaves an unpaid member order
        // in server state.
        post("/Api/Payment/paymethods.html", "token", u.token, "ordertype", "2", "paytype", "1");
        String id = null;
        // Scans every order for this user's unpaid member order; if several match, the last in
        // iteration order is kept.
        for (State.Order o : server.state.orders.values()) {
            if (o.uid == u.uid && "member".equals(o.kind) && o.status == 0) id = o.id;
        }
        server.markPaid(id);
        // Copies the user type held in u, after the order is paid, into the app's bean, so screens
        // that check membership locally see the change.
        if (MainActivity.mLoginBean != null) MainActivity.mLoginBean.setType(u.type);
    }
}
