/*
 * Looks up the picture ImageView and the delete ImageView of a ProposalAdapter.ViewHolder in the
 * row by id and assigns them. unbind clears both fields along with its own target, so a second
 * unbind throws.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class ProposalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProposalAdapter.ViewHolder target;

  @UiThread
  public ProposalAdapter$ViewHolder_ViewBinding(ProposalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgSel = Utils.findRequiredViewAsType(source, R.id.img_sel, "field 'imgSel'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSel = null;
    target.imgDel = null;
  }
}
