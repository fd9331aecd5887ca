/*
 * Wires the three view fields of OneCategoryListAdapter.ViewHolder to views found by id in the
 * row, and clears them in unbind. The binding keeps the holder as its target so that unbind can
 * run once; a second call throws IllegalStateException because target is already null.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class OneCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneCategoryListAdapter.ViewHolder target;

  @UiThread
  public OneCategoryListAdapter$ViewHolder_ViewBinding(OneCategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // viewLine is fetched as a plain View, so no cast is checked. A missing id fails here, with
    // the quoted field name in the message.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so the null check above catches any
    // repeated call.
    this.target = null;

    target.viewLine = null;
    target.tvName = null;
    target.llMain = null;
  }
}
