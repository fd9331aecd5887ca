/*
 * Links the seven views of an order row to the fields of MyOrderListAdapter.ViewHolder, and clears
 * them again in unbind. These include the nested goods list rv_main and the two action buttons.
 * Each lookup requires the id to exist in source with the stated class, or construction throws.
 */
package com.quavifen.fanxiansheng.sideslip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderListAdapter.ViewHolder target;

  @UiThread
  public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListAdapter.ViewHolder target = this.target;
    // Nulling target right after this check makes any later unbind call throw here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvState = null;
    target.rvMain = null;
    target.tvTotal = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.tvEmpty = null;
  }
}
