/*
 * Fills the five view fields of a PubDialog.ViewHolderBack with views looked up by id under a
 * source view, and unbind later clears them. Each lookup throws if its id is missing or holds
 * another view type, so any layout bound through this holder must contain all five ids.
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

public class PubDialog$ViewHolderBack_ViewBinding implements Unbinder {
  private PubDialog.ViewHolderBack target;

  @UiThread
  public PubDialog$ViewHolderBack_ViewBinding(PubDialog.ViewHolderBack target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCotent = Utils.findRequiredViewAsType(source, R.id.tv_cotent, "field 'tvCotent'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.tvClickBack = Utils.findRequiredViewAsType(source, R.id.tv_click_back, "field 'tvClickBack'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubDialog.ViewHolderBack target = this.target;
    // A second unbind fails here rather than nulling the fields again. Target is cleared first, so
    // this binding cannot be used twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCotent = null;
    target.tvClick = null;
    target.tvClickBack = null;
    target.llMain = null;
  }
}
