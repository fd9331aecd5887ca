/*
 * Links PDVFullscreenActivity's annotated zoom-view field to its view, and clears it again, in the
 * Butter Knife binding pattern. The one-argument constructor searches the window's decor view.
 * unbind nulls the field and can run just once.
 */
package open.PhotoDraweeView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class PDVFullscreenActivity_ViewBinding implements Unbinder {
  private PDVFullscreenActivity target;

  @UiThread
  public PDVFullscreenActivity_ViewBinding(PDVFullscreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDVFullscreenActivity_ViewBinding(PDVFullscreenActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type, naming the field in the
    // message.
    target.PhotoDraweeViewMax = Utils.findRequiredViewAsType(source, R.id.PhotoDraweeView_Max, "field 'PhotoDraweeViewMax'", PhotoDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDVFullscreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PhotoDraweeViewMax = null;
  }
}
