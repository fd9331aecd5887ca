/*
 * Binds MySubmissionActivity's eight view fields by id under a root view and routes clicks on the
 * back row to its no-argument onViewClicked. unbind clears target, nulls those fields and removes
 * the listener. It throws if run a second time.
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

public class MySubmissionActivity_ViewBinding implements Unbinder {
  private MySubmissionActivity target;

  /**
   * Held so unbind can still remove the back row's listener after the activity's own field has
   * been nulled.
   */
  private View llBackView;

  @UiThread
  public MySubmissionActivity_ViewBinding(MySubmissionActivity target) {
    // Looks up ids across the whole window through the decor view, so the content view has to be
    // in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubmissionActivity_ViewBinding(final MySubmissionActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Repeat taps are debounced, so the handler, which calls finish, runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // No view is passed because the handler takes no parameters; this back row is its only
        // click source.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubmissionActivity target = this.target;
    // target is also the bound flag: null means unbind has already run, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.rvMain = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
