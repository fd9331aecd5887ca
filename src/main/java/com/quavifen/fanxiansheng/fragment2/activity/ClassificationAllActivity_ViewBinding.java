/*
 * Connects ClassificationAllActivity's view fields to views looked up by id under a root view, and
 * routes taps on the back icon and the search row to onViewClicked. unbind reverses all of this by
 * clearing the fields and detaching both listeners.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class ClassificationAllActivity_ViewBinding implements Unbinder {
  private ClassificationAllActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View llSearchView;

  @UiThread
  public ClassificationAllActivity_ViewBinding(ClassificationAllActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationAllActivity_ViewBinding(final ClassificationAllActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field and method names in the message if iv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the first one is handled, so a double
    // tap cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Search uses the same debounced routing, so repeated taps do not open SearchActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_title2, "field 'rlTitle2'", RelativeLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationAllActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.rlTitle2 = null;
    target.rvLeft = null;
    target.rvRight = null;

    // Both listeners are removed so the views stop holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
