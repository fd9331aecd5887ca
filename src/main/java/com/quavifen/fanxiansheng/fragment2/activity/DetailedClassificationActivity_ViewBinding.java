/*
 * Wires DetailedClassificationActivity to its layout: the title, grid and refresh layout are found
 * and cast into its fields, and the back view gets a debounced listener. unbind() clears the
 * fields and that listener. A missing id or a wrong view type throws at bind time.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds DetailedClassificationActivity's views and sends the back click to onViewClicked.
 */
public class DetailedClassificationActivity_ViewBinding implements Unbinder {
  private DetailedClassificationActivity target;

  /**
   * Kept only so unbind() can remove the back listener; the activity has no field for this view.
   */
  private View llBackView;

  @UiThread
  public DetailedClassificationActivity_ViewBinding(DetailedClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedClassificationActivity_ViewBinding(final DetailedClassificationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedClassificationActivity target = this.target;
    // A second unbind() throws; the target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMain = null;
    target.srlRefresh = null;

    // Removing the listener drops its reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
