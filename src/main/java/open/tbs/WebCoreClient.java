/*
 * Decides for each navigation where a URL goes: web URLs load in the same WebView, and anything
 * else becomes an ACTION_VIEW intent.
 */
package open.tbs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页跳转：http(s)链接在当前WebView中打开，其他协议（tel:、应用链接等）交给系统处理
 */
public class WebCoreClient extends WebViewClient {
    private Activity mActivity;
    private WebView mWebView;

    public WebCoreClient(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            mWebView.loadUrl(url);
            return true;
        }
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app on the device handles this link; the page stays as it is.
        }
        // Returning true in every case tells the WebView not to load the URL on its own.
        return true;
    }
}
