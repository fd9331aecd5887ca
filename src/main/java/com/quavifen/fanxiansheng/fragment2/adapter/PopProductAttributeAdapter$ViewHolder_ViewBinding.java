/*
 * Attaches the title TextView and the LabelsView of a PopProductAttributeAdapter.ViewHolder to
 * their views in a row, found by id and cast to those types, and detaches them in unbind. A
 * missing id or a wrong view type fails at construction. Calling unbind twice throws, since the
 * first call clears target.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.quavifen.fanxiansheng.R;

public class PopProductAttributeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopProductAttributeAdapter.ViewHolder target;

  @UiThread
  public PopProductAttributeAdapter$ViewHolder_ViewBinding(
      PopProductAttributeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopProductAttributeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.labels = null;
  }
}
