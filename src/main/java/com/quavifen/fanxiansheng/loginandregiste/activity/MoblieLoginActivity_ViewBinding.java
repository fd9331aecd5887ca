/*
 * Fills the title, mobile and password fields of MoblieLoginActivity from its view tree. It gives
 * the back, login, register and forgot-password views debounced listeners that all call
 * onViewClicked(View). unbind nulls the three fields, detaches each listener and throws if called
 * a second time.
 */
package com.quavifen.fanxiansheng.loginandregiste.activity;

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
 * Binds MoblieLoginActivity's views and sends its four clickable views to onViewClicked.
 */
public class MoblieLoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it first, so the cleared state is visible before the fields
   * are touched.
   */
  private MoblieLoginActivity target;

  /**
   * Clickable views kept only for detaching listeners in unbind; they have no matching activity
   * fields.
   */
  private View llBackView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvForgetView;

  @UiThread
  public MoblieLoginActivity_ViewBinding(MoblieLoginActivity target) {
    // Searches the activity's decor view, so the ids may sit anywhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoblieLoginActivity_ViewBinding(final MoblieLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both edit texts must be EditText; a different view type under these ids throws at bind time.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    // Debouncing matters most for login: a double tap would otherwise start two login requests.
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
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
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
    MoblieLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMobile = null;
    target.etPassword = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are now
    // null.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
