/*
 * Binds the amount EditText, the confirm text and the main container of a
 * PubDialog.ViewHolderinputMoney from ids under a source view. PubDialog.inputMoney reads edtMoney
 * through these fields, and unbind nulls all three.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class PubDialog$ViewHolderinputMoney_ViewBinding implements Unbinder {
  private PubDialog.ViewHolderinputMoney target;

  @UiThread
  public PubDialog$ViewHolderinputMoney_ViewBinding(PubDialog.ViewHolderinputMoney target,
      View source) {
    this.target = target;

    // edt_money must be an EditText in the layout, or the lookup throws.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubDialog.ViewHolderinputMoney target = this.target;
    // Calling unbind again after this point throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.tvClick = null;
    target.llMain = null;
  }
}
