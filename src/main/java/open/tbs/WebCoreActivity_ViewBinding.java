/*
 * Looks up a toolbar, a progress bar, a TBS WebView and a content layout by resource id and
 * assigns them to WebCoreActivity's fields. unbind nulls those same fields and detaches the
 * activity, so it can run only once.
 */
package open.tbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.tencent.smtt.sdk.WebView;

public class WebCoreActivity_ViewBinding implements Unbinder {
  private WebCoreActivity target;

  @UiThread
  public WebCoreActivity_ViewBinding(WebCoreActivity target) {
    // Searches the window's decor view, so any view in the activity's whole layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCoreActivity_ViewBinding(WebCoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.webviewToolbar = Utils.findRequiredViewAsType(source, R.id.webview_toolbar, "field 'webviewToolbar'", Toolbar.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    target.contentWebCore = Utils.findRequiredViewAsType(source, R.id.content_web_core, "field 'contentWebCore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCoreActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so a failure partway through still
    // leaves this binding marked as cleared.
    this.target = null;

    target.webviewToolbar = null;
    target.pbBar = null;
    target.tbsContent = null;
    target.contentWebCore = null;
  }
}
