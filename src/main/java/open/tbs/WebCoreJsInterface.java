/*
 * Lets page script resize the WebView. resize is called on the JavaScript bridge thread, so it
 * posts to the UI thread before setting the tbs_content view's layout height from the given CSS
 * height.
 */
package open.tbs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.quavifen.fanxiansheng.R;

/**
 * 网页调用的JS对象（注册名"APP"）。resize把页面内的tbs_content高度设为网页内容的高度
 */
public class WebCoreJsInterface {
    private Activity mActivity;

    public WebCoreJsInterface(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param height 网页内容高度，CSS像素
     */
    @JavascriptInterface
    public void resize(final float height) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View webView = mActivity.findViewById(R.id.tbs_content);
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                // CSS pixels times density gives device pixels, truncated; for example, 500 at
                // density 2.75 gives 1375.
                params.height = (int) (height * mActivity.getResources().getDisplayMetrics().density);
                webView.setLayoutParams(params);
            }
        });
    }
}
