/*
 * Puts the tv_option view into OptionAdapter.ViewHolder when constructed. unbind clears it again.
 * unbind is valid only once for each binding.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class OptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check in unbind relies on that.
   */
  private OptionAdapter.ViewHolder target;

  @UiThread
  public OptionAdapter$ViewHolder_ViewBinding(OptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming tvOption if the row has no TextView with this id.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
