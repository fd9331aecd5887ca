/*
 * Checks the main screen's side menu with a signed-in member and as a guest. The signed-in test
 * reads the header, measures the open drawer's layout and follows each list entry. The guest test
 * expects every entry to lead to the login chooser.
 */
package jobs;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;

import org.junit.Test;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The side menu: opened from the head icon, its header from get_user_info, its list opening each screen. */
public class SideMenuJobTest extends MenuTest {
    @Test
    public void theMenuShowsTheMemberAndOpensEachScreen() {
        State.User u = signIn();
        // The nickname is changed on the server before the screen opens, so the header text must
        // come from the server.
        post("/Api/Member/edituserinfo.html", "token", u.token, "typeid", "2", "nickname", "小明");
        makeMember(u);
        // The saved login bean is set to type 0 before the screen opens, so the member icon
        // checked below cannot come from the bean.
        MainActivity.mLoginBean.setType(0);
        MainActivity main = main();
        waitFor(() -> "小明".equals(text(main, R.id.tv_nickname)));
        assertEquals(R.mipmap.ico_lbj, shadowOf(((ImageView) main.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        headIcon(main);
        // This takes the left edge of the drawer layout's second child after the menu is opened.
        // Each checked control's right edge must lie at or left of it, so no control is covered by
        // the panel.
        int panel = ((android.view.ViewGroup) main.findViewById(R.id.dl)).getChildAt(1).getLeft();
        for (int id : new int[]{R.id.iv_edit, R.id.ll_setting}) {  // the menu's controls are not under the main panel
            int[] at = new int[2];
            main.findViewById(id).getLocationInWindow(at);
            assertTrue(at[0] + main.findViewById(id).getWidth() <= panel);
        }
        assertTrue(shows(main, R.id.img_sdv_head, u.pic));
        // The list positions 0 to 4 must open these screens in this order.
        String[] screens = {"AllOrdersActivity", "MyInvitationActivity", "MyAssetsActivity", "MySubmissionActivity", "CollectionActivity"};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(menuItem(main, i).getComponent().getClassName().endsWith(screens[i]));
        }
        click(main, R.id.ll_setting);
        assertTrue(next(main).endsWith("SystemSettingActivity"));
        click(main, R.id.iv_edit);
        assertTrue(next(main).endsWith("UserInfoActivity"));
    }

    @Test
    public void loggedOutEachLeadsToLogin() {
        MainActivity main = open(MainActivity.class);
        // Any start queued while the screen was created is dropped, so each next() below sees only
        // the start caused by its own tap.
        shadowOf(main).clearNextStartedActivities();
        headIcon(main);
        assertTrue(next(main).endsWith("LoginFirstActivity"));
        click(main, R.id.ll_setting);
        assertTrue(next(main).endsWith("LoginFirstActivity"));
        RecyclerView list = main.findViewById(R.id.rv_list);
        // The third list entry is clicked through its view holder, without the looper being
        // drained.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(next(main).endsWith("LoginFirstActivity"));
        assertTrue(main.isFinishing());
    }
}
