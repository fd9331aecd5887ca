/*
 * Connects EditMobileActivity's fields to its layout's views. Clicks on four views (back, both
 * code buttons and submit) all go to the activity's onViewClicked, which branches on the view id.
 * Lookups go through ButterKnife's required helpers, which throw when an id is missing or has the
 * wrong type. Each clickable view is also stored here so that unbind can detach its listener after
 * clearing the activity's fields. unbind works only once.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class EditMobileActivity_ViewBinding implements Unbinder {
  private EditMobileActivity target;

  /**
   * The four saved views below exist only so that unbind can remove their click listeners.
   */
  private View llLeftView;

  private View tvOldobtainView;

  private View tvObtainView;

  private View tvClickView;

  @UiThread
  public EditMobileActivity_ViewBinding(EditMobileActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileActivity_ViewBinding(final EditMobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // This debouncing listener ignores a click that comes before the prior click's reset has been
    // posted and run, which prevents double submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etOldphone = Utils.findRequiredViewAsType(source, R.id.et_oldphone, "field 'etOldphone'", EditText.class);
    target.etOldverification = Utils.findRequiredViewAsType(source, R.id.et_oldverification, "field 'etOldverification'", EditText.class);
    // Both code buttons and the submit button share the same handler; the clicked view's id
    // decides what happens.
    view = Utils.findRequiredView(source, R.id.tv_oldobtain, "field 'tvOldobtain' and method 'onViewClicked'");
    target.tvOldobtain = Utils.castView(view, R.id.tv_oldobtain, "field 'tvOldobtain'", TextView.class);
    tvOldobtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNwesphone = Utils.findRequiredViewAsType(source, R.id.et_nwesphone, "field 'etNwesphone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'tvObtain' and method 'onViewClicked'");
    target.tvObtain = Utils.castView(view, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
    tvObtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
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
    EditMobileActivity target = this.target;
    // Clearing target first makes any later unbind call throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.rlTitle = null;
    target.etOldphone = null;
    target.etOldverification = null;
    target.tvOldobtain = null;
    target.etNwesphone = null;
    target.etVerification = null;
    target.tvObtain = null;
    target.tvClick = null;

    // Listeners are removed through the saved references because the activity's fields are already
    // null at this point.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvOldobtainView.setOnClickListener(null);
    tvOldobtainView = null;
    tvObtainView.setOnClickListener(null);
    tvObtainView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}
