/*
 * Fills the three view fields of TwoCategoryListAdapter.ViewHolder from a row view, and nulls them
 * when unbind is called. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding".
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class TwoCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private TwoCategoryListAdapter.ViewHolder target;

  @UiThread
  public TwoCategoryListAdapter$ViewHolder_ViewBinding(TwoCategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when its id is missing or
    // of another view type.
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenu = null;
    target.tvName = null;
    target.llCategory = null;
  }
}
