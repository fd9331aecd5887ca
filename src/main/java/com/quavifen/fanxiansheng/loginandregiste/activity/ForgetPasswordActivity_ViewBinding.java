/*
 * Fills thirteen view fields of ForgetPasswordActivity from its view tree. It gives the back row,
 * the get-code text and the submit text one shared click handler, onViewClicked(View). That
 * handler receives the clicked view so it can tell the three apart by id. The three clickable
 * views are also kept privately so unbind can detach their listeners after clearing the fields.
 */
package com.quavifen.fanxiansheng.loginandregiste.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds ForgetPasswordActivity's views and sends the back, get-code and submit clicks to onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Private references to the clickable views. The activity's own fields are nulled first in
   * unbind, so these are what let it still reach the listeners.
   */
  private View llBackView;

  private View tvObtainView;

  private View tvSubmintView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up once for both the field and the listener; castView then checks that it is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // findRequiredViewAsType throws with the quoted description if the id is missing from the
    // layout or its view has another type.
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.etMoblie = Utils.findRequiredViewAsType(source, R.id.et_moblie, "field 'etMoblie'", EditText.class);
    target.etObtain = Utils.findRequiredViewAsType(source, R.id.et_obtain, "field 'etObtain'", EditText.class);
    // Same pattern as the back row: one lookup serves both the tvObtain field and the get-code
    // click.
    view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'tvObtain' and method 'onViewClicked'");
    target.tvObtain = Utils.castView(view, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
    tvObtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAge = Utils.findRequiredViewAsType(source, R.id.et_password_age, "field 'etPasswordAge'", EditText.class);
    // The submit text is bound the same way and also sends its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submint, "field 'tvSubmint' and method 'onViewClicked'");
    target.tvSubmint = Utils.castView(view, R.id.tv_submint, "field 'tvSubmint'", TextView.class);
    tvSubmintView = view;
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
    ForgetPasswordActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.etMoblie = null;
    target.etObtain = null;
    target.tvObtain = null;
    target.etPassword = null;
    target.etPasswordAge = null;
    target.tvSubmint = null;

    // Listeners are detached so the views no longer call into the activity once it is unbound.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvObtainView.setOnClickListener(null);
    tvObtainView = null;
    tvSubmintView.setOnClickListener(null);
    tvSubmintView = null;
  }
}
