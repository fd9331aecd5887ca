/*
 * Binds PDVFullscreensActivity's counter text and pager fields to views found under a source view,
 * which defaults to the window's decor view. Both fields are cleared on unbind. A second unbind
 * throws because target is nulled by the first.
 */
package open.PhotoDraweeView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

import view.ViewPagerFix;

public class PDVFullscreensActivity_ViewBinding implements Unbinder {
  private PDVFullscreensActivity target;

  @UiThread
  public PDVFullscreensActivity_ViewBinding(PDVFullscreensActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDVFullscreensActivity_ViewBinding(PDVFullscreensActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.viewPagerFix = Utils.findRequiredViewAsType(source, R.id.view_pager_fix, "field 'viewPagerFix'", ViewPagerFix.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDVFullscreensActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.viewPagerFix = null;
  }
}
