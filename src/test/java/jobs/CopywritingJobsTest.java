/*
 * Covers sharing a goods copywriting to QQ zone and WeChat, submitting copywriting with gallery
 * pictures, and liking hot copywriting. It also drives the full-screen photo viewers: paging,
 * pinch zoom, saving and tap to close. Pictures are fetched from the server's /img/ path and
 * written into the app's picture folder, so uploads and saves can be compared byte for byte.
 * Gestures are built from raw MotionEvents here or with helpers imported from MallJobsTest. Blocks
 * synchronized on server let a test act between a screen's requests and their replies. Results on
 * the server are checked with the test's own post calls.
 */
package jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.chrisbanes.photoview.PhotoView;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.activity.GoodsDetailsActivity;
import com.quavifen.fanxiansheng.fragment2.activity.HotSubmissionActivity;
import com.quavifen.fanxiansheng.fragment2.activity.ShareActivity;
import com.quavifen.fanxiansheng.fragment2.activity.SubmissionActivity;
import com.quavifen.fanxiansheng.fragment2.adapter.ImgAdapter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import me.relex.photodraweeview.PhotoDraweeView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import open.PhotoDraweeView.PDVFullscreenActivity;
import open.PhotoDraweeView.PDVFullscreensActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static jobs.MallJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21-23 and 42: share, submit and like copywriting; photos full screen. */
public class CopywritingJobsTest extends AppTest {
    private static byte[] bytes(String url) throws Exception {
        // Reads the whole body at the URL; used for server pictures and uploaded images alike.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Pictures in the phone's gallery. */
    private static File picture(String name) throws Exception {
        // Saved under the app's external Pictures folder with the server's bytes for that name, so
        // the test keeps the original to compare with later.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Files.write(f.toPath(), bytes(server.url() + "/img/" + name));
        return f;
    }

    /** Two fingers moving apart over the view's centre. */
    static void pinch(View v, float spread) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // Two pointers with ids 0 and 1; the first keeps the default id 0.
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        p[1].id = 1;
        for (int i = 0; i <= 10; i++) {
            // Half the finger gap grows from 20 px to 20 + spread over ten steps; with spread 150
            // the fingers end 340 px apart.
            float d = 20 + spread * i / 10;
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            a.x = x - d;
            a.y = y;
            b.x = x + d;
            b.y = y;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Step 0 sends a one-finger DOWN, then POINTER_DOWN with pointer index 1 in the
            // action's index bits; later steps are two-pointer MOVEs 20 ms apart.
            if (i == 0) v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, new MotionEvent.PointerProperties[]{p[0]}, new MotionEvent.PointerCoords[]{a}, 0, 0, 1, 1, 0, 0, 0, 0));
            action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 2, p, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        settle(300);
    }

    @Test
    public void shareACopywritingsTextAndPicture() {
        signIn();
        GoodsDetailsActivity g = open(to(GoodsDetailsActivity.class).putExtra("goods_id", 1));
        click(g.findViewById(R.id.iv_share));
        ShareActivity share = open(next(g, ShareActivity.class));
        NumberPicker wheel = share.findViewById(R.id.wheel_main);
        assertEquals(Arrays.asList("一天一袋坚果，办公室囤货首选，独立包装随手带！", "六种果仁一次吃够，老人孩子都爱吃。"), Arrays.asList(wheel.getDisplayedValues()));
        // The second text is picked at first, and the pictures open with its copy-1-2 followed by
        // the goods' three pictures.
        assertEquals(1, wheel.getValue());
        RecyclerView pictures = share.findViewById(R.id.rv_img);
        ImgAdapter shown = (ImgAdapter) pictures.getAdapter();
        assertEquals(Arrays.asList("copy-1-2", "goods-1-1", "goods-1-2", "goods-1-3"), names(shown));
        // Dragging the wheel 200 px down picks the first text, which swaps the leading picture to
        // copy-1-1.
        drag(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0, 200);
        assertEquals(0, wheel.getValue());
        assertEquals("copy-1-1", names(shown).get(0));
        // Checking the third picture takes the mark off the first one.
        click(pictures.getChildAt(2));
        assertTrue(pictures.getChildAt(2).findViewById(R.id.img_checked).isShown());
        assertFalse(pictures.getChildAt(0).findViewById(R.id.img_checked).isShown());

        click(share.findViewById(R.id.ll_share1));
        // Sharing to QQ zone ends in its failure toast.
        assertEquals("QQ空间分享失败", ShadowToast.getTextOfLatestToast());
        click(share.findViewById(R.id.ll_share2));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // WeChat sharing first saves the chosen picture as fanxiansheng/img/wxfx.png on external
        // storage, then starts WeChat with the chosen text as title and the goods page URL.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "fanxiansheng/img/wxfx.png").length() > 0);
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals(1, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", 0));
        assertEquals("一天一袋坚果，办公室囤货首选，独立包装随手带！", wx.getStringExtra("_wxobject_title"));
        assertEquals(server.url() + "/mall/goods/1.html", wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        // By the time WeChat starts, the dialog shown while sharing is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(share.findViewById(R.id.ll_share3));
        // The third target ends in the failure toast once its work is done.
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static java.util.List<String> names(ImgAdapter a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Keeps the file name without its path and last four characters: .../img/copy-1-2.png
        // gives copy-1-2.
        for (String url : a.getData()) out.add(url.substring(url.lastIndexOf('/') + 1, url.length() - 4));
        return out;
    }

    /** The share screen of goods 6 once its texts have arrived and before its pictures have. */
    private static ShareActivity beforeThePictures() {
        ShareActivity share;
        // The server answers only after the screen is up; then the replies run one by one: the
        // texts arrive; the pictures, asked for then, have not yet.
        synchronized (server) {
            // Setup runs while this thread holds the server's monitor, so both requests go out
            // before either is answered.
            share = Robolectric.buildActivity(ShareActivity.class, to(ShareActivity.class).putExtra("id", 6)).setup().get();
        }
        NumberPicker wheel = share.findViewById(R.id.wheel_main);
        // Runs main-looper tasks one at a time, sleeping 5 ms when none are queued, and stops as
        // soon as the texts fill the wheel; the picture reply has not run yet, so the grid is
        // empty.
        while (wheel.getDisplayedValues() == null) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) SystemClock.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(0, ((RecyclerView) share.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        return share;
    }

    @Test
    public void qzoneBeforeThePicturesArriveAsksForOne() {
        signIn();
        click(beforeThePictures().findViewById(R.id.ll_share1));
        // With no picture to share, the app asks for one instead of sharing.
        assertEquals("请选择分享的图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatBeforeThePicturesArriveAsksForOne() {
        signIn();
        ShareActivity share = beforeThePictures();
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(share.findViewById(R.id.ll_share2));
        assertEquals("请选择分享的图片", ShadowToast.getTextOfLatestToast());
        // No dialog is added: the check comes before any sharing dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aPictureThatCannotBeSavedIsReported() throws Exception {
        signIn();
        ShareActivity share = open(to(ShareActivity.class).putExtra("id", 1));
        // A file where the app's picture folder would go: the folder can't be made, nor the picture saved.
        File blocked = new File(Environment.getExternalStorageDirectory(), "fanxiansheng");
        // createNewFile returns false if the path exists, so this also checks that nothing made
        // the folder earlier.
        assertTrue(blocked.createNewFile());
        click(share.findViewById(R.id.ll_share2));
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        // The share fails with its toast and leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void submitCopywritingWithTwoPictures() throws Exception {
        signIn();
        GoodsDetailsActivity g = open(to(GoodsDetailsActivity.class).putExtra("goods_id", 2));
        click(g.findViewById(R.id.tv_submission));
        SubmissionActivity s = open(next(g, SubmissionActivity.class));
        ((EditText) s.findViewById(R.id.et_body)).setText("早餐来两片，松软香甜");
        RecyclerView grid = s.findViewById(R.id.rv_main);
        // The first grid cell is the add cell; tapping it asks for pictures through
        // startActivityForResult.
        click(grid.getChildAt(0).findViewById(R.id.img_sel));
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        File a = picture("pic-a.png"), b = picture("pic-b.png");
        // Two files come back in ClipData, as from a multi-select gallery: the first as the
        // initial item, the second added after it.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(a));
        picked.addItem(new ClipData.Item(Uri.fromFile(b)));
        Intent data = new Intent();
        data.setClipData(picked);
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, data);
        settle(300);
        // Two pictures plus the add cell make three, and only picture cells show a delete mark.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(1).findViewById(R.id.img_del).isShown());
        assertFalse(grid.getChildAt(2).findViewById(R.id.img_del).isShown());
        click(s.findViewById(R.id.tv_submit));
        waitFor(() -> "投稿成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.isFinishing());
        JSONObject mine = null;
        // The submitted text is found among goods 2's hot copywriting; its second image must match
        // pic-b's bytes, so picture order is kept.
        for (Object c : post("/Api/Index/hot_comment.html", "id", "2").getJSONArray("data")) {
            if ("早餐来两片，松软香甜".equals(((JSONObject) c).getString("content"))) mine = (JSONObject) c;
        }
        JSONArray images = mine.getJSONArray("images");
        assertEquals(2, images.size());
        assertArrayEquals(Files.readAllBytes(b.toPath()), bytes(images.getString(1)));
    }

    @Test
    public void submissionNeedsTextAndAPicture() {
        signIn();
        SubmissionActivity s = open(to(SubmissionActivity.class).putExtra("id", 2));
        click(s.findViewById(R.id.tv_submit));
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.et_body)).setText("   ");
        click(s.findViewById(R.id.tv_submit));
        // Blank text counts as empty: the same prompt is shown again, making two toasts.
        assertEquals(2, ShadowToast.shownToastCount());
        ((EditText) s.findViewById(R.id.et_body)).setText("好吃");
        click(s.findViewById(R.id.tv_submit));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }

    @Test
    public void readAndLikeHotCopywriting() {
        signIn();
        GoodsDetailsActivity g = open(to(GoodsDetailsActivity.class).putExtra("goods_id", 6));
        click(g.findViewById(R.id.iv_copywriting_list));
        HotSubmissionActivity h = open(next(g, HotSubmissionActivity.class));
        // screen(h) joins the visible texts with |, in order: the title, then each copywriting and
        // its like button.
        assertEquals("热门文案|熬夜党必备，一片面膜救回干燥肌。|点赞|十片一盒，每周两次，皮肤水润透亮。|点赞|", screen(h));
        // Likes are read from the server before and after, at row index 1, the same row that is
        // tapped.
        int likes = post("/Api/Index/hot_comment.html", "id", "6").getJSONArray("data").getJSONObject(1).getIntValue("likes");
        View second = ((RecyclerView) h.findViewById(R.id.rv_main)).getChildAt(1);
        click(second.findViewById(R.id.tv_like));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(likes + 1, post("/Api/Index/hot_comment.html", "id", "6").getJSONArray("data").getJSONObject(1).getIntValue("likes"));
        // A second like from the same user is refused with its own toast.
        click(second.findViewById(R.id.tv_like));
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // DOWN then UP 50 ms later at the view's centre, dispatched as touch events rather than
        // performClick, so touch-driven tap handling sees them; settle lets it fire.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        settle(500);
    }

    @Test
    public void photosFullScreenPageZoomAndSave() throws Exception {
        State.User u = signIn();
        File a = picture("pan-a.png"), b = picture("pan-b.png");
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", u.token).addFormDataPart("id", "9").addFormDataPart("content", "炒菜不粘，一擦就净");
        for (File f : new File[]{a, b}) form.addFormDataPart("img[]", f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
        // Adds copywriting with two pictures to goods 9 through a multipart form sent with OkHttp,
        // so the viewer has two photos to page through.
        new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/Api/Index/add_comment.html").post(form.build()).build()).execute().close();

        HotSubmissionActivity h = open(to(HotSubmissionActivity.class).putExtra("id", 9));
        RecyclerView rows = h.findViewById(R.id.rv_main);
        // The last row is the one just added; tapping it starts the multi-photo viewer.
        click(rows.getChildAt(rows.getChildCount() - 1));
        // The controller is kept so the viewer can be destroyed later in the test.
        ActivityController<PDVFullscreensActivity> viewer = Robolectric.buildActivity(PDVFullscreensActivity.class, next(h, PDVFullscreensActivity.class)).setup();
        quiet(300);
        PDVFullscreensActivity photos = viewer.get();
        TextView num = photos.findViewById(R.id.tv_num);
        assertEquals("1/2", num.getText().toString());
        ViewPager pager = photos.findViewById(R.id.view_pager_fix);
        // Drags from 20 px inside the right edge to 20 px from the left edge, one full page; once
        // frames has run, the counter reads 2/2.
        drag(pager, pager.getWidth() - 20, pager.getHeight() / 2f, 40 - pager.getWidth(), 0);
        frames(pager);
        assertEquals("2/2", num.getText().toString());
        PhotoView photo = page(pager).findViewById(R.id.photo_view);
        pinch(photo, 150);
        // A 150 px spread zooms past 1.5 without turning the pager back a page.
        assertTrue(photo.getScale() > 1.5f);
        assertEquals(1, pager.getCurrentItem());

        // A long press opens a menu whose first item saves the photo.
        photo.performLongClick();
        AlertDialog menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
        // After its four-character prefix, the toast names the saved file; it sits in DCIM, holds
        // pan-b's bytes, and is named by the last media-scanner broadcast.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring(4));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM"), saved.getParentFile());
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(saved.toPath()));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        // A single tap on the photo closes the viewer.
        tap(photo);
        assertTrue(photos.isFinishing());
        // A save still under way when the viewer is gone ends as well.
        photo.performLongClick();
        int toasts = ShadowToast.shownToastCount();
        // While the server's monitor is held, the save is started and the viewer destroyed before
        // the picture can arrive; the save must still finish and toast.
        synchronized (server) {
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            viewer.pause().stop().destroy();
        }
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
    }

    @Test
    public void onePhotoZoomsUpToTwiceAndATapCloses() {
        PDVFullscreenActivity one = Robolectric.buildActivity(PDVFullscreenActivity.class,
                to(PDVFullscreenActivity.class).putExtra("url", server.url() + "/img/copy-1-1.png")).setup().get();
        settle(500);
        PhotoDraweeView photo = one.findViewById(R.id.PhotoDraweeView_Max);
        pinch(photo, 600);
        // Even a 600 px spread stops at scale 2.
        assertEquals(2f, photo.getScale(), 0.01f);
        tap(photo);
        assertTrue(one.isFinishing());
    }
}
