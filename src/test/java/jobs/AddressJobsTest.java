/*
 * Drives the address screens as a user would, and checks both the views and the addresses the
 * server stores. Opening activities, tapping, waiting and reading toasts come from the inherited
 * steps. The local helpers follow an activity start, run the region picker from start to end and
 * find a list row by its text. Each test signs in first, so its address requests carry that user's
 * token.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.AddNewAddressActivity;
import com.quavifen.fanxiansheng.sideslip.activity.CityActivity;
import com.quavifen.fanxiansheng.sideslip.activity.ManageAddressActivity;
import com.quavifen.fanxiansheng.sideslip.activity.SystemSettingActivity;
import com.quavifen.fanxiansheng.sideslip.bean.CityBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36 (delivery addresses) and 37 (pick province, city and district). */
public class AddressJobsTest extends ShopSteps {
    private static JSONArray addresses(State.User u) {
        // Reads the stored list straight from the server, whatever any screen shows.
        return post("/Api/Member/addresslist.html", "token", u.token).getJSONArray("data");
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes and consumes the next recorded start, fails if it names another class, and opens
        // that class with the intent so its extras arrive.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    /** Taps the region field and picks the three names in CityActivity; returns what it hands back. */
    private static CityBean pickRegion(AddNewAddressActivity form, String... names) {
        tap(form.findViewById(R.id.tv_region));
        // The region field starts CityActivity for a result, so the request is taken from the
        // form's recorded starts for result.
        ShadowActivity.IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
        CityActivity city = open(CityActivity.class, req.intent);
        RecyclerView list = city.findViewById(R.id.rv_address);
        for (String name : names) {
            // Each tap loads the next level into the same list, so the test waits for the next
            // name to appear before tapping it.
            waitFor(() -> withText(list, name) != null);
            tap(rowOf(list, name));
        }
        // The last choice ends the picker, which must then be finishing with its result set.
        assertTrue(city.isFinishing());
        // Passes the picker's result back to the form as the system would, so the form can fill
        // its region field.
        shadowOf(form).receiveResult(req.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The bean comes from the picker's result intent, under the extra named DataBean.
        return (CityBean) shadowOf(city).getResultIntent().getSerializableExtra("DataBean");
    }

    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the list's direct children are rows; withText searches inside each one.
            if (withText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        // The name that was not found becomes the failure message.
        throw new AssertionError(name);
    }

    @Test
    public void threeTapsPickProvinceCityAndDistrict() {
        signIn();
        AddNewAddressActivity form = open(AddNewAddressActivity.class, null);
        CityBean picked = pickRegion(form, "浙江省", "杭州市", "滨江区");
        assertEquals(2, picked.getProvince());
        assertEquals(201, picked.getCity());
        assertEquals(20102, picked.getDistrict());
        // The form shows the three names joined by single spaces.
        assertEquals("浙江省 杭州市 滨江区", text(form, R.id.tv_region));
    }

    @Test
    public void aTapWhileTheCitiesLoadIsNotTakenForTheCity() {
        signIn();
        AddNewAddressActivity form = open(AddNewAddressActivity.class, null);
        tap(form.findViewById(R.id.tv_region));
        CityActivity city = open(CityActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);
        RecyclerView list = city.findViewById(R.id.rv_address);
        waitFor(() -> withText(list, "浙江省") != null);
        // performClick is used instead of tap, so the second click arrives before the first
        // click's cities come back.
        rowOf(list, "浙江省").performClick();
        rowOf(list, "浙江省").performClick();  // again, before its cities arrive
        waitFor(() -> withText(list, "杭州市") != null);
        tap(rowOf(list, "杭州市"));
        // The picker must still be open after the city tap, waiting for a district.
        assertFalse(city.isFinishing());
        waitFor(() -> withText(list, "滨江区") != null);
        tap(rowOf(list, "滨江区"));
        // The returned address holds exactly the three names chosen.
        assertEquals("浙江省 杭州市 滨江区", ((CityBean) shadowOf(city).getResultIntent().getSerializableExtra("DataBean")).getAddress());
    }

    @Test
    public void aNewAddressIsAddedFromTheSettingsAndListedOnReturn() {
        State.User u = signIn();
        SystemSettingActivity settings = open(SystemSettingActivity.class, null);
        // Reaches the address list from the settings screen, as a user would.
        tap(settings.findViewById(R.id.ll_address));
        Intent i = shadowOf(settings).getNextStartedActivity();
        // A controller is kept so the list screen can be paused and resumed later.
        ActivityController<ManageAddressActivity> manage = Robolectric.buildActivity(ManageAddressActivity.class, i).setup();
        assertEquals("地址管理", text(manage.get(), R.id.tv_title));
        tap(manage.get().findViewById(R.id.tv_submit));
        AddNewAddressActivity form = follow(manage.get(), AddNewAddressActivity.class);
        tap(form.findViewById(R.id.tv_submit));
        // With every field empty, the consignee check comes first.
        assertEquals("请输入收货人", toast());
        ((EditText) form.findViewById(R.id.et_consignee)).setText("王五");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13700002222");
        tap(form.findViewById(R.id.tv_submit));
        // With consignee and mobile filled in, the missing region is reported next.
        assertEquals("请选择所在地区", toast());
        pickRegion(form, "广东省", "广州市", "天河区");
        ((EditText) form.findViewById(R.id.et_address)).setText("体育西路8号");
        tap(form.findViewById(R.id.tv_submit));
        // A successful save finishes the form.
        waitFor(form::isFinishing);
        assertEquals("保存成功", toast());
        JSONObject a = addresses(u).getJSONObject(0);
        assertEquals("广东省 广州市 天河区", a.getString("regionname"));
        // The only address is expected to be the default.
        assertEquals(1, a.getIntValue("is_default"));

        // Pausing and resuming brings the user back to the list, and the list is expected to
        // reload then.
        manage.pause().resume();
        RecyclerView list = manage.get().findViewById(R.id.rv_main);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && withText(list, "王五") != null);
        // The row shows the region and street joined by a space.
        assertEquals("广东省 广州市 天河区 体育西路8号", text(row(list, 0), R.id.tv_address));
    }

    @Test
    public void defaultEditAndDeleteAfterConfirmation() {
        State.User u = signIn();
        // Both addresses exist on the server before the list opens, so its first load shows two
        // rows.
        addAddress(u, "张三");
        addAddress(u, "李四");
        ManageAddressActivity manage = open(ManageAddressActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.rv_main);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Waiting on the server confirms that the tap on the second row's default button was sent.
        tap(row(list, 1).findViewById(R.id.rb_default));
        waitFor(() -> addresses(u).getJSONObject(1).getIntValue("is_default") == 1);

        tap(row(list, 0).findViewById(R.id.tv_edit));
        AddNewAddressActivity form = follow(manage, AddNewAddressActivity.class);
        assertEquals("编辑地址", text(form, R.id.tv_title));
        // The edit form is filled from the chosen row.
        assertEquals("张三", text(form, R.id.et_consignee));
        ((EditText) form.findViewById(R.id.et_address)).setText("科技园2号");
        tap(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        assertEquals("科技园2号", addresses(u).getJSONObject(0).getString("address"));
        // Only the street was edited, so the region is expected unchanged.
        assertEquals("广东省 深圳市 南山区", addresses(u).getJSONObject(0).getString("regionname"));

        tap(row(list, 1).findViewById(R.id.tv_del));
        // Deleting asks for confirmation first.
        assertNotNull(withText(dialogView(), "您确定要删除么？"));
        answer("取消");
        // Cancelling leaves both addresses on the server.
        assertEquals(2, addresses(u).size());
        tap(row(list, 1).findViewById(R.id.tv_del));
        answer("确定");
        // Confirming deletes one address, and both the server and the list drop to one.
        waitFor(() -> addresses(u).size() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The remaining address is expected to be the default.
        assertEquals(1, addresses(u).getJSONObject(0).getIntValue("is_default"));
    }
}
