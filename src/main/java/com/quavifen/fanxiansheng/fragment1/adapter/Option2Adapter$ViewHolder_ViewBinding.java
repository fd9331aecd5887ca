/*
 * Connects the tv_option view to Option2Adapter.ViewHolder in the constructor. unbind releases it
 * again. unbind may be called only once.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class Option2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a repeat call fail.
   */
  private Option2Adapter.ViewHolder target;

  @UiThread
  public Option2Adapter$ViewHolder_ViewBinding(Option2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming tvOption, if the view is missing or is not a TextView.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Option2Adapter.ViewHolder target = this.target;
    // A repeated unbind raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
