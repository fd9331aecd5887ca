/*
 * Checks the 我的投稿 screen opened from the side menu's fourth item. submit posts copywriting
 * straight to the test server with its own OkHttp client, outside the app, so the list holds known
 * data. The first test shows that only the signed-in user's texts appear, newest first and in
 * pages; the second shows the encouragement row when there are none.
 */
package jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavifen.fanxiansheng.R;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import server.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: my submissions (the copywriting this user sent), from the side menu. */
public class SubmissionsJobTest extends MenuTest {
    @Test
    public void myTextsAreListedNewestFirstAndPage() throws Exception {
        // Another user's text goes in first; the second signIn makes the user whose list is
        // checked, and that text must not be among its rows.
        submit(signIn(), "别人的文案");
        State.User u = signIn();
        for (int i = 1; i <= 12; i++) submit(u, "好物推荐第" + i + "篇");
        Activity mine = open(menuItem(main(), 3));
        assertEquals("我的投稿", text(mine, R.id.tv_title));
        RecyclerView list = mine.findViewById(R.id.rv_main);
        // Ten is the first page of the twelve texts.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("好物推荐第12篇", row(list, 0, R.id.tv_content));
        // Each submission carries one picture, so the row's image view shows.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture).getVisibility());
        // Scrolling must load the remaining two, so the oldest text ends up at position 11.
        scrollToEnd(list, 12);
        assertEquals("好物推荐第1篇", row(list, 11, R.id.tv_content));
    }

    @Test
    public void withoutSubmissionsTheEncouragementShows() {
        signIn();
        Activity mine = open(menuItem(main(), 3));
        RecyclerView list = mine.findViewById(R.id.rv_main);
        // An empty list still holds one row, of a view type other than 0, which carries the
        // message.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) != 0);
        assertTrue(((android.widget.TextView) list.findViewById(R.id.tv_content)).getText().toString().startsWith("听说你文案写的很好"));
    }

    /** The user's own copywriting with one picture, sent to a mall goods (the test's own request). */
    private static void submit(State.User u, String content) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", u.token).addFormDataPart("id", "11").addFormDataPart("content", content)
                .addFormDataPart("img[]", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}))
                .build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/Api/Index/add_comment.html").post(body).build()).execute()) {
            // errcode 1 in the JSON reply means the server accepted the text; anything else fails
            // the test here.
            assertTrue(r.body().string().contains("\"errcode\":1"));
        }
    }
}
