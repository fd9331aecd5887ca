/*
 * Finds EditPwdActivity's title, mobile, password and code inputs and its three clickable views in
 * a root view, and assigns them to the activity's fields. Clicks on the back image, the get-code
 * button and the submit view all go to onViewClicked(View), which must tell them apart by id.
 * unbind nulls every field it set, then removes the three listeners, and refuses to run twice.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds EditPwdActivity's views and sends the back, get-code and submit clicks to onViewClicked.
 */
public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View imgBackView;

  private View tvCodeClickView;

  private View tvClickView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // When only the activity is given, its window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found as a plain View, cast to the field's
    // type and then given the listener; a missing id or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so a click that follows another too quickly is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs are bound only as fields and get no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_click, "field 'tvCodeClick' and method 'onViewClicked'");
    target.tvCodeClick = Utils.castView(view, R.id.tv_code_click, "field 'tvCodeClick'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit uses the same shared handler as back and get-code.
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
    EditPwdActivity target = this.target;
    // A non-null target marks the bindings as live; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlTitle = null;
    target.etMobile = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwd2 = null;
    target.etCode = null;
    target.tvCodeClick = null;
    target.tvClick = null;

    // The View references held here are used to remove the listeners, because the activity's
    // fields were nulled just above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}
