/*
 * Shared steps for the shop tests. Screens are built from intents and tapped with a short settle.
 * List rows are read once they are bound, and dialog buttons are found by their text.
 * Preconditions such as carts, orders, addresses and pay passwords are set up straight through the
 * server API, each asserting errcode 1.
 */
package jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static org.junit.Assert.assertEquals;

/** Steps shared by the cart, order, rebate-order and address job tests. */
public abstract class ShopSteps extends AppTest {
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // With no intent given, an explicit intent for the class is built, so the screen starts
        // with no extras.
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    /** Taps a view and lets the app answer. */
    protected static void tap(View v) {
        v.performClick();
        // Settles for 150 ms after the click, giving the app time to answer before the caller
        // checks.
        settle(150);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        // Searches the whole window's decor view, not only the content view.
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The item view at position i of a list, once laid out. */
    protected static View row(RecyclerView rv, int i) {
        // A row that is not bound yet is scrolled to first. The method then waits until a holder
        // exists at that position, so it works for rows off screen.
        if (rv.findViewHolderForAdapterPosition(i) == null) rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static View dialogView() {
        // Always uses the most recent dialog, so a call made while no dialog has been shown fails.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Taps a button of the dialog shown last. */
    protected static void answer(String button) {
        // Finds the button inside the dialog by its visible text and taps it, settling like any
        // other tap.
        tap(withText(dialogView(), button));
    }

    /** Sets a pay password through the server's own SMS and pay-password endpoints. */
    protected static void setPayPwd(State.User u, String pwd) {
        // Requests the scene-4 code first, so that smsCode can return the code to send with
        // setpaypwd.
        post("/Api/Currency/send_sms.html", "token", u.token, "mobile", u.mobile, "scene", "4");
        JSONObject r = post("/Api/Member/setpaypwd.html", "token", u.token, "password", pwd, "repassword", pwd,
                "smscode", server.smsCode(u.mobile, 4));
        assertEquals(1, r.getIntValue("errcode"));
    }

    protected static void addCart(State.User u, int goods, int num, int itemid) {
        JSONObject r = post("/Api/Cart/add_cart.html", "token", u.token, "goods_id", "" + goods, "goods_num", "" + num, "itemid", "" + itemid);
        // The raw JSON is the failure message, so a refused request shows the server's answer.
        assertEquals(r.toJSONString(), 1, r.getIntValue("errcode"));
    }

    /** An unpaid order of one 手撕面包 (29.90) to the user's first address, made as the confirmation screen makes it. */
    protected static String order(State.User u) {
        addCart(u, 2, 1, 0);
        // Takes the first address on the list, so the user must already have at least one address.
        String a = post("/Api/Member/addresslist.html", "token", u.token).getJSONArray("data").getJSONObject(0).getString("addressid");
        JSONObject r = post("/Api/Cart/submit_order.html", "token", u.token, "addressid", a);
        // Returns the order id from the server's answer, which the order tests then look up.
        return r.getJSONObject("data").getString("order_id");
    }

    protected static void addAddress(State.User u, String consignee) {
        // The address always uses the same contact mobile and region codes; only the consignee
        // varies.
        JSONObject r = post("/Api/Member/editaddress.html", "token", u.token, "consignee", consignee, "mobile", "13800001111",
                "province", "1", "city", "102", "district", "10201", "address", "科技园1号");
        assertEquals(r.toJSONString(), 1, r.getIntValue("errcode"));
    }
}
