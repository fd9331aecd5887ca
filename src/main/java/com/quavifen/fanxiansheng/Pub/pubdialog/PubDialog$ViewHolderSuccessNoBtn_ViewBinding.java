/*
 * Binds only the content text and main container of a PubDialog.ViewHolderSuccessNoBtn by id under
 * a source view, throwing if either is absent or of another type; unbind sets both back to null.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class PubDialog$ViewHolderSuccessNoBtn_ViewBinding implements Unbinder {
  private PubDialog.ViewHolderSuccessNoBtn target;

  @UiThread
  public PubDialog$ViewHolderSuccessNoBtn_ViewBinding(PubDialog.ViewHolderSuccessNoBtn target,
      View source) {
    this.target = target;

    target.tvCotent = Utils.findRequiredViewAsType(source, R.id.tv_cotent, "field 'tvCotent'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubDialog.ViewHolderSuccessNoBtn target = this.target;
    // Only the first unbind succeeds; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCotent = null;
    target.llMain = null;
  }
}
