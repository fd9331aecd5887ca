/*
 * Connects WithdrawDepositActivity to its layout. The constructor looks up tvTitle, tvBalance and
 * the two clickable views, throwing if one is missing, and sends both clicks to onViewClicked.
 * unbind reverses all of it.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds WithdrawDepositActivity's views and sends the back and submit clicks to onViewClicked.
 */
public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // The search starts from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit gets its own debouncing listener. Taps landing before the main thread re-enables it
    // are dropped, which keeps a fast double tap from opening a second amount dialog.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBalance = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
