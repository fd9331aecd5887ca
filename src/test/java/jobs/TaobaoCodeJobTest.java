/*
 * Tests how a Taobao share code on the clipboard is read. returnWith stops and restarts a
 * logged-in MainActivity with new clipboard text, so the code is read on its return. A code
 * between ￥ marks is looked up on the server: a known one opens the good's popup, an unknown one a
 * toast, and either way the clipboard is emptied. Text without the marks sends nothing and stays
 * on the clipboard, and the Taobao screen reads a code when it shows unless it is left first.
 */
package jobs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingTaoBaoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Job 12: a Taobao share code on the clipboard, read on return to the app. */
public class TaobaoCodeJobTest extends StoreJobs {
    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String clip() {
        // Reads the primary clip's first item as text; the tests call it only after a clip has
        // been set.
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The logged-in user leaves the home tab, copies text elsewhere and comes back. */
    private static MainActivity returnWith(String text) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("DataBean", MainActivity.mLoginBean)).setup();
        // Lets the first start's requests finish, so the lookup after the return is the one
        // observed.
        replied();
        // Pause and stop before the clip changes, then restart and resume, is the lifecycle of
        // leaving the app and coming back.
        c.pause().stop();
        clipboard().setPrimaryClip(ClipData.newPlainText(null, text));
        c.restart().resume();
        return c.get();
    }

    /** The good's popup (pop_tb_show, with a title), once it shows. */
    private static PopupWindow goodPopup() {
        // The guide popup is a PopupWindow too, so the wait also requires tv_title, which only the
        // good's popup has.
        await(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_title) != null);
        assertTrue(latestPopup().isShowing());
        return latestPopup();
    }

    private static String title(PopupWindow p) {
        return ((TextView) p.getContentView().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aCopiedCodeOpensItsGoodInAPopup() {
        signIn();
        returnWith("【春季新款雪纺连衣裙女中长款】复制这条信息￥Tb56A1cQ2xV￥后打开手机淘宝");
        PopupWindow good = goodPopup();
        assertEquals("春季新款雪纺连衣裙女中长款", title(good));
        // The handled code is replaced by empty text on the clipboard.
        assertEquals("", clip());
        good.getContentView().findViewById(R.id.img_go).performClick();
        // img_go closes the popup.
        assertFalse(good.isShowing());
    }

    @Test
    public void anUnknownCodeIsToldItHasNoOffer() {
        signIn();
        returnWith("￥NoSuchCode1￥");
        await(() -> "亲～该宝贝暂时没有优惠呢，试试其它淘口令吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", clip());
    }

    @Test
    public void textWithoutTheMarkSendsNothingAndHomeShowsTheGuide() {
        signIn();
        // Without the ￥ marks, home shows its guide popup (img_show, no tv_title), no toast
        // appears, and the text stays on the clipboard.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "Tb56A1cQ2xV"));
        home();
        await(() -> latestPopup() != null && latestPopup().isShowing());
        assertNotNull(latestPopup().getContentView().findViewById(R.id.img_show));
        assertNull(latestPopup().getContentView().findViewById(R.id.tv_title));
        replied();
        assertEquals("Tb56A1cQ2xV", clip());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTaobaoScreenReadsTheCodeWhenItShows() {
        signIn();
        MainActivity main = home();
        shopAt(main, 4);
        // The code is set before the Taobao screen opens, so that screen reads it itself when
        // shown.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "￥Tb56G7iW8dB￥"));
        open(ShoppingTaoBaoActivity.class, started(main, ShoppingTaoBaoActivity.class));
        assertEquals("蓝牙无线耳机主动降噪", title(goodPopup()));
    }

    @Test
    public void leavingTheTaobaoScreenBeforeItsCodeIsReadShowsNoPopup() {
        signIn();
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "￥Tb56G7iW8dB￥"));
        ShoppingTaoBaoActivity tb = open(ShoppingTaoBaoActivity.class, new Intent());
        // Leaving before the lookup's reply is handled must finish the screen and never show a
        // popup, so latestPopup stays null.
        tb.findViewById(R.id.ll_back).performClick();
        replied();
        settle(300);
        assertTrue(tb.isFinishing());
        assertNull(latestPopup());
    }
}
