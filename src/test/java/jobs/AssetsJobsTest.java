/*
 * Checks the assets screen reached from the side menu. It covers the balance, the three income
 * totals, the income list switched by the second and third tabs, and the money-record screen
 * behind it. These are tested with earnings from the user and a fan, with more rows than one page,
 * and with none. Data and navigation come from helpers inherited from MenuTest, and every
 * assertion first waits for the server's replies.
 */
package jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;

import org.junit.Test;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: assets (balance, incomes, the income lists) and the money record, from the side menu. */
public class AssetsJobsTest extends MenuTest {
    @Test
    public void assetsShowTheBalanceTheIncomesAndTheirLists() {
        State.User me = signIn();
        State.User fan = fanOf(me);
        earn(me, 1);
        earn(fan, 1);
        Activity assets = open(menuItem(main(), 2));
        // 9.81 is the first income 7.43 plus the second income 2.38 shown below.
        waitFor(() -> "9.81".equals(text(assets, R.id.tv_balance)));
        assertEquals("￥7.43", text(assets, R.id.tv_first_income));
        assertEquals("￥2.38", text(assets, R.id.tv_second_income));
        assertEquals("￥0.00", text(assets, R.id.tv_third_income));
        RecyclerView list = assets.findViewById(R.id.rv_main);
        assertEquals("+￥7.43", row(list, 0, R.id.tv_income));
        click(assets, R.id.ll_second);
        waitFor(() -> fan.nickname.equals(row(list, 0, R.id.tv_name)));
        assertEquals("+￥2.38", row(list, 0, R.id.tv_income));
        click(assets, R.id.ll_third);
        // The third list has nothing for this user, so the wait is for a non-zero view type at
        // position 0, which is then expected to hold tv_content.
        waitFor(() -> list.getAdapter().getItemViewType(0) != 0);
        assertNotNull(list.findViewById(R.id.tv_content));

        click(assets, R.id.tv_money_record);
        Activity record = open(shadowOf(assets).getNextStartedActivity());
        RecyclerView rows = record.findViewById(R.id.rv_main);
        // Two records, the user's own earning and the fan's, with the fan's listed first.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("分销收益：" + fan.nickname, row(rows, 0, R.id.tv_info));
        assertEquals("+2.38", row(rows, 0, R.id.tv_money));
    }

    @Test
    public void theListsPageOnScrolling() {
        State.User me = signIn();
        earn(me, 12);
        Activity assets = open(menuItem(main(), 2));
        RecyclerView list = assets.findViewById(R.id.rv_main);
        // Twelve earnings but ten rows: the first page holds ten, and scrolling to the end must
        // bring in the other two.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list, 12);
        click(assets, R.id.tv_money_record);
        Activity record = open(shadowOf(assets).getNextStartedActivity());
        RecyclerView rows = record.findViewById(R.id.rv_main);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows, 12);
    }

    @Test
    public void aNewUserSeesEmptyLists() {
        signIn();
        Activity assets = open(menuItem(main(), 2));
        RecyclerView list = assets.findViewById(R.id.rv_main);
        waitFor(() -> "0.00".equals(text(assets, R.id.tv_balance)));
        // A new user's income list shows the tv_content view straight away, with no rows.
        assertNotNull(list.findViewById(R.id.tv_content));
        click(assets, R.id.tv_money_record);
        Activity record = open(shadowOf(assets).getNextStartedActivity());
        RecyclerView rows = record.findViewById(R.id.rv_main);
        waitFor(() -> rows.getChildCount() == 1 && rows.getAdapter().getItemViewType(0) != 0);
    }
}
