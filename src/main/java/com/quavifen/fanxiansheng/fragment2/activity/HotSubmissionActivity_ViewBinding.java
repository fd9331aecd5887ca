/*
 * Finds the activity's title and list views under a root view and stores them in its fields. It
 * also wires the back layout to a debouncing listener that calls onViewClicked. unbind reverses
 * this exactly once: it clears the fields and the listener, and a second call throws.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds HotSubmissionActivity's views and sends the back click to onViewClicked.
 */
public class HotSubmissionActivity_ViewBinding implements Unbinder {
  private HotSubmissionActivity target;

  private View llBackView;

  @UiThread
  public HotSubmissionActivity_ViewBinding(HotSubmissionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSubmissionActivity_ViewBinding(final HotSubmissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    // The activity has no field for this view; the reference is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSubmissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvMain = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
