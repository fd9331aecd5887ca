/*
 * Fills LoginFirstActivity's title field and attaches one debounced listener to each of the back
 * row, WeChat login, mobile login and register views. All four call onViewClicked(View) with the
 * clicked view. unbind clears the field, detaches the four listeners and marks the binding
 * cleared.
 */
package com.quavifen.fanxiansheng.loginandregiste.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds LoginFirstActivity's title and sends its four clickable views to onViewClicked.
 */
public class LoginFirstActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private LoginFirstActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; the activity has
   * no fields for them.
   */
  private View llBackView;

  private View tvWeixinLoginView;

  private View tvMobileLoginView;

  private View tvRegisterView;

  @UiThread
  public LoginFirstActivity_ViewBinding(LoginFirstActivity target) {
    // Binds against the whole window, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFirstActivity_ViewBinding(final LoginFirstActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id throws here with a message naming onViewClicked, since these views back no
    // field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin_login, "method 'onViewClicked'");
    tvWeixinLoginView = view;
    // Debouncing keeps a fast double tap from sending two WeChat authorization requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_login, "method 'onViewClicked'");
    tvMobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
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
    LoginFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above.
    this.target = null;

    target.tvTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvWeixinLoginView.setOnClickListener(null);
    tvWeixinLoginView = null;
    tvMobileLoginView.setOnClickListener(null);
    tvMobileLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
