/*
 * Fills the close image, the PasswordInputView and the forget-text fields of a
 * PubDialog.ViewHolderPay by id under a source view, and unbind nulls them again. Every id is
 * required, so the pub_pay layout must hold all three with matching types.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

import view.PasswordInputView;

public class PubDialog$ViewHolderPay_ViewBinding implements Unbinder {
  private PubDialog.ViewHolderPay target;

  @UiThread
  public PubDialog$ViewHolderPay_ViewBinding(PubDialog.ViewHolderPay target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.pivPayinput = Utils.findRequiredViewAsType(source, R.id.piv_payinput, "field 'pivPayinput'", PasswordInputView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubDialog.ViewHolderPay target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the sheet's views.
    target.imgClose = null;
    target.pivPayinput = null;
    target.tvForget = null;
  }
}
