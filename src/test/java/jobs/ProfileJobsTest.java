/*
 * Exercises the profile screen opened from the side menu and the edit screens it starts, checking
 * both the server's user record and what the profile shows afterwards. The profile's controller is
 * kept in a field so that an edit screen's result can be handed back and the profile paused and
 * resumed in the order a device would use. The avatar test feeds a generated picture back as the
 * picker's result. The other tests type into each edit screen, see bad input refused, and then
 * confirm the saved values.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import server.State;
import tool.PUB;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 35: the profile screen from the side menu, and its edit screens. */
public class ProfileJobsTest extends MenuTest {
    /**
     * Set by profile(), and read by back() and the mobile test, so each test must call profile()
     * before either of these.
     */
    private ActivityController<UserInfoActivity> profile;

    /** The profile, reached from the side menu's edit icon. */
    private UserInfoActivity profile() {
        MainActivity main = main();
        click(main, R.id.iv_edit);
        // The intent the menu started is built into a real activity and taken through setup, so
        // the profile is created with the menu's own extras.
        profile = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return profile.get();
    }

    /** Hands the finished screen's result to the profile, which then resumes. */
    private void back(Activity from) {
        // Taking the profile's next started intent pairs the result with the request that opened
        // the edit screen. The edit screens are therefore opened with peekNextStartedActivity,
        // which leaves that intent in place for this call.
        Intent asked = shadowOf(profile.get()).getNextStartedActivity();
        // Pausing before the result and resuming after it follows the order in which a waiting
        // activity gets a result.
        profile.pause();
        shadowOf(profile.get()).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        profile.resume();
    }

    @Test
    public void theAvatarIsPickedAndUploaded() throws Exception {
        State.User u = signIn();
        String before = u.pic;
        UserInfoActivity info = profile();
        click(info, R.id.ll_head);
        Intent picker = shadowOf(info).getNextStartedActivity();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // A 300 by 400 picture is written so that resizing can be seen: the uploaded copy is
        // checked below to be 200 by 200.
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // The picker never runs; its result is handed straight back with a file URI.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitToast("头像修改成功");
        assertNotEquals(before, u.pic);
        // u.pic is opened as a URL, so the server must hold an address the uploaded picture can be
        // read from.
        BufferedImage sent = ImageIO.read(new URL(u.pic));
        assertEquals(200, sent.getWidth());
        assertEquals(200, sent.getHeight());
    }

    @Test
    public void nicknameAndIdCardAreSaved() {
        State.User u = signIn();
        UserInfoActivity info = profile();
        click(info, R.id.ll_nickname);
        Activity edit = open(shadowOf(info).peekNextStartedActivity());
        // Saving with the field left empty, and then with two spaces, must both leave the screen
        // open.
        click(edit, R.id.ll_right);
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_nickname, "  ");
        click(edit, R.id.ll_right);
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_nickname, "新名字");
        click(edit, R.id.ll_right);
        waitFor(edit::isFinishing);
        assertEquals("新名字", u.nickname);
        back(edit);
        assertEquals("新名字", text(info, R.id.tv_nickname));

        click(info, R.id.ll_idcard);
        Activity card = open(shadowOf(info).peekNextStartedActivity());
        type(card, R.id.et_nickname, "12345");
        click(card, R.id.ll_right);
        waitToast("身份证号有误");
        // The ID is typed with a lowercase final letter. The server keeps it upper-cased, while
        // the profile shows it as it was typed.
        type(card, R.id.et_nickname, "11010519491231002x");
        click(card, R.id.ll_right);
        waitFor(card::isFinishing);
        assertEquals("11010519491231002X", u.cardid);
        back(card);
        assertEquals("11010519491231002x", text(info, R.id.tv_idcard));
        click(info, R.id.ll_address);
        // Only where the address row leads is checked; the address screen is not opened.
        assertTrue(next(info).endsWith("ManageAddressActivity"));
    }

    @Test
    public void theMobileIsChangedWithCodesForBothNumbers() {
        State.User u = signIn();
        String old = u.mobile, neu = newMobile();
        UserInfoActivity info = profile();
        click(info, R.id.ll_mobile);
        Activity edit = open(shadowOf(info).getNextStartedActivity());
        assertEquals(old, text(edit, R.id.et_oldphone));
        click(edit, R.id.tv_click);
        toast("请输入旧手机号验证码");
        click(edit, R.id.tv_oldobtain);
        waitFor(() -> server.smsCode(old, 5) != null);
        type(edit, R.id.et_oldverification, server.smsCode(old, 5));
        // Dropping the first digit makes the new number too short, so it is refused before the new
        // number's code is asked for.
        type(edit, R.id.et_nwesphone, neu.substring(1));
        click(edit, R.id.tv_click);
        toast("新手机号有误");
        type(edit, R.id.et_nwesphone, neu);
        click(edit, R.id.tv_click);
        toast("请输入新手机号验证码");
        click(edit, R.id.tv_obtain);
        waitFor(() -> server.smsCode(neu, 5) != null);
        type(edit, R.id.et_verification, server.smsCode(neu, 5));
        click(edit, R.id.tv_click);
        waitFor(edit::isFinishing);
        assertEquals(neu, u.mobile);
        assertEquals(neu, MainActivity.mLoginBean.getMobile());
        // The new number has to reach three places: the server record, the in-memory login bean
        // and the stored preference.
        assertEquals(neu, PUB.SharedPreferences(edit, "mobile", "#read"));
        // A pause and resume with no result lets the profile read the number again when it comes
        // back.
        profile.pause().resume();
        assertEquals(neu, text(info, R.id.tv_mobile));
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOneAndACode() {
        State.User u = signIn();
        UserInfoActivity info = profile();
        click(info, R.id.ll_pwd);
        Activity edit = open(shadowOf(info).getNextStartedActivity());
        click(edit, R.id.tv_click);
        toast("请输入老密码");
        // "654321" passes every local check; only the server rejects it, after the code step,
        // because the current password is "123456".
        type(edit, R.id.et_old_pwd, "654321");
        click(edit, R.id.tv_click);
        toast("请输入新密码");
        type(edit, R.id.et_new_pwd, "abc12345");
        type(edit, R.id.et_new_pwd2, "abc1234");
        click(edit, R.id.tv_click);
        toast("两次密码不一致");
        type(edit, R.id.et_new_pwd2, "abc12345");
        click(edit, R.id.tv_click);
        toast("请输入验证码");
        click(edit, R.id.tv_code_click);
        waitFor(() -> server.smsCode(u.mobile, 4) != null);
        type(edit, R.id.et_code, server.smsCode(u.mobile, 4));
        click(edit, R.id.tv_click);
        waitToast("原密码错误");
        type(edit, R.id.et_old_pwd, "123456");
        click(edit, R.id.tv_click);
        waitFor(edit::isFinishing);
        // The change is confirmed by posting a fresh login with the new password straight to the
        // API.
        assertEquals(1, post("/Api/Member/login_new.html", "mobile", u.mobile, "password", "abc12345").getIntValue("errcode"));
    }
}
