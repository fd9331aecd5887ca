/*
 * Binds EditDealPwdActivity's title, mobile, code and two password views from a root view. Clicks
 * on the get-code button, the back layout and the confirm view all go to one onViewClicked, which
 * tells them apart by view id. Each clickable view is kept in a field so unbind can remove its
 * listener, and unbind may run only once.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds EditDealPwdActivity's views and sends the back, get-code and confirm clicks to onViewClicked.
 */
public class EditDealPwdActivity_ViewBinding implements Unbinder {
  private EditDealPwdActivity target;

  /**
   * Kept so unbind can clear the listener; the back and confirm views have no activity field, so
   * these are the only references to them here.
   */
  private View tvCodeClickView;

  private View llBackView;

  private View tvClickView;

  @UiThread
  public EditDealPwdActivity_ViewBinding(EditDealPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDealPwdActivity_ViewBinding(final EditDealPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code_click is both a field and a click source, so it is found as a plain View, cast for
    // the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_code_click, "field 'tvCodeClick' and method 'onViewClicked'");
    target.tvCodeClick = Utils.castView(view, R.id.tv_code_click, "field 'tvCodeClick'", TextView.class);
    tvCodeClickView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click, "method 'onViewClicked'");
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
    EditDealPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMobile = null;
    target.etCode = null;
    target.tvCodeClick = null;
    target.etPwd = null;
    target.etPwd2 = null;

    // The listeners are removed because each one holds the activity captured as the final target.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}
