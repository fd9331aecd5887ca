/*
 * Shows one web page in an X5 WebView. onCreate binds the views, sets up the toolbar and progress
 * bar, and attaches WebCoreClient for link handling and a chrome client for progress and title. It
 * then loads the inputurl extra. mTitle decides whether the page's title may replace the toolbar
 * title. Back steps through page history before closing the screen, and onDestroy frees the
 * WebView.
 */
package open.tbs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.fanxiansheng.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 应用内网页（X5内核）。extras："inputurl" 网址，"title" 标题，为空时显示网页自己的标题
 */
public class WebCoreActivity extends AppCompatActivity {
    @BindView(R.id.webview_toolbar)
    Toolbar webviewToolbar;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.content_web_core)
    RelativeLayout contentWebCore;

    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_core);
        // Binding must come before any use of the fields below, which are null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        // The toolbar starts blank rather than null when no title was passed, so onReceivedTitle
        // can fill it in later.
        webviewToolbar.setTitle(mTitle == null ? "" : mTitle);
        webviewToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        webviewToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        pbBar.setMax(100);
        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        tbsContent.setWebViewClient(new WebCoreClient(this, tbsContent));
        tbsContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows the load and hides once the page is complete.
                pbBar.setProgress(newProgress);
                pbBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This check runs on every title change, so a passed title always wins; with none,
                // the toolbar follows the page as it navigates.
                if (TextUtils.isEmpty(mTitle)) {
                    webviewToolbar.setTitle(title);
                }
            }
        });
        tbsContent.loadUrl(getIntent().getStringExtra("inputurl"));
    }

    /**
     * Back goes back in the page history first, then closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while page history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && tbsContent.canGoBack()) {
            tbsContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView this activity created; it must not be used after this call.
        tbsContent.destroy();
        super.onDestroy();
    }
}
