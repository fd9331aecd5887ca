/*
 * Binds OrderDetails2Activity's fourteen view fields by id under a root view and sends clicks on
 * the back row to the activity's onViewClicked(View). The constructor must run once the layout
 * exists. unbind reverses it by clearing target, nulling each field and removing the listener, and
 * a second unbind throws. The back row's view is also kept here, so its listener can still be
 * removed after the activity's copy is nulled.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class OrderDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private OrderDetails2Activity target;

  /**
   * Kept only so unbind can remove the back row's listener.
   */
  private View llBackView;

  @UiThread
  public OrderDetails2Activity_ViewBinding(OrderDetails2Activity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetails2Activity_ViewBinding(final OrderDetails2Activity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Found as a plain View first, so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced, so a quick run of taps reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view so the handler can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderZt = Utils.findRequiredViewAsType(source, R.id.tv_order_zt, "field 'tvOrderZt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetails2Activity target = this.target;
    // Throws on a second call instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderState = null;
    target.rvMain = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvTime = null;
    target.tvOrderZt = null;

    // Removes the listener, which holds the activity, so the view no longer keeps the activity
    // reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
