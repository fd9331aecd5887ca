/*
 * Drives the all-orders screen's rebate panel against the test server. Orders are seeded through
 * server calls and the panel is opened from the right-hand switch. The tests then read the totals,
 * the three status tabs, the details screen, the explanation page and the delete dialog. Every
 * list check first waits for the adapter counts, because rows are only read once they exist.
 */
package jobs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.AllOrdersActivity;
import com.quavifen.fanxiansheng.sideslip.activity.OrderDetails2Activity;
import com.quavifen.fanxiansheng.sideslip.fragment.RebateOrderListFragment;

import org.junit.Test;

import open.tbs.WebCoreActivity;
import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: the outside stores' rebate orders, their totals, details and deletion. */
public class RebateOrdersJobTest extends ShopSteps {
    /**
     * Finds the list of the rebate tab whose fragment was created with the given "type" argument.
     * The tests use 0 for the full list, 1 for pending and 2 for paid. If no such fragment is
     * attached, it fails the test with an AssertionError naming the type.
     */
    private static RecyclerView tab(AllOrdersActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RebateOrderListFragment && f.getArguments().getInt("type") == type) return f.getView().findViewById(R.id.rv_main);
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void rebateOrdersShowByStatusWithTotalsAndDetails() {
        State.User u = signIn();
        String pdd = server.storeOrder(u.uid, "pdd", "8100001", 2), taobao = server.storeOrder(u.uid, "taobao", "560002", 1);
        // Only the pdd order is settled, so it moves to the paid tab while the taobao order stays
        // pending.
        server.storeSettle(pdd);
        AllOrdersActivity a = open(AllOrdersActivity.class, null);
        tap(a.findViewById(R.id.tv_right_order));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_right_main).getVisibility());
        // Both totals come from the server, so the first is waited for and the second is read once
        // the first has arrived.
        waitFor(() -> text(a, R.id.tv_sum1).equals("9.72"));
        assertEquals("9.72", text(a, R.id.tv_sum2));
        assertNotNull(withText((View) a.findViewById(R.id.tv_sum1).getParent(), "累计返利(元)"));
        assertNotNull(withText((View) a.findViewById(R.id.tv_sum2).getParent(), "今日返利(元)"));
        RecyclerView all = tab(a, 0), pending = tab(a, 1), paid = tab(a, 2);
        // There are two orders in all and one in each status tab. The three counts fill
        // separately, so all are awaited together before any row is read.
        waitFor(() -> all.getAdapter().getItemCount() == 2 && pending.getAdapter().getItemCount() == 1 && paid.getAdapter().getItemCount() == 1);
        // Row 0 of the full list is the taobao order, the one created second.
        assertEquals("订单号:" + taobao, text(row(all, 0), R.id.tv_order_number));
        assertEquals("待返佣", text(row(pending, 0), R.id.tv_state));
        assertEquals("订单金额：¥49.80  返利金额：¥4.98", text(row(paid, 0), R.id.tv_total));

        // Each paid row holds its own nested list. Tapping that list's first item queues the
        // details screen, which is then built from that exact intent.
        tap(row((RecyclerView) row(paid, 0).findViewById(R.id.rv_main), 0));
        Intent i = shadowOf(a).getNextStartedActivity();
        OrderDetails2Activity d = open(OrderDetails2Activity.class, i);
        assertEquals("订单号:" + pdd, text(d, R.id.tv_order_number));
        assertEquals("拼多多", text(d, R.id.tv_order_state));

        // This opens the explanation page in the web screen, which is identified by its class and
        // its title extra.
        tap(a.findViewById(R.id.tv_noorder));
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("返利订单说明", i.getStringExtra("title"));
    }

    @Test
    public void deletingAsksFirstAndRemovesTheOrder() {
        State.User u = signIn();
        String sn = server.storeOrder(u.uid, "vip", "6200001", 1);
        AllOrdersActivity a = open(AllOrdersActivity.class, null);
        tap(a.findViewById(R.id.tv_right_order));
        RecyclerView all = tab(a, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        // The delete control asks first. Cancelling leaves the order on the server, as the direct
        // getThirdOrder request confirms, and only the confirmed second attempt removes it from
        // both the list and the server.
        tap(row(all, 0).findViewById(R.id.tv_del));
        assertNotNull(withText(dialogView(), "您确定要删除么？"));
        answer("取消");
        assertEquals(1, post("/Api/Pdd/getThirdOrder.html", "token", u.token).getJSONArray("data").size());
        tap(row(all, 0).findViewById(R.id.tv_del));
        answer("确定");
        waitFor(() -> withText(all, "订单号:" + sn) == null);
        assertEquals(0, post("/Api/Pdd/getThirdOrder.html", "token", u.token).getJSONArray("data").size());
    }
}
