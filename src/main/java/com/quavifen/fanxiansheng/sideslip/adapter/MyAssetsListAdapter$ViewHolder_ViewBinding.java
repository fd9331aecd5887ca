/*
 * Looks up the head picture, name and income views of an account row and stores them in the
 * holder. unbind detaches the holder, nulls the three fields, and throws if it is called again.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyAssetsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAssetsListAdapter.ViewHolder target;

  @UiThread
  public MyAssetsListAdapter$ViewHolder_ViewBinding(MyAssetsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view at img_sdv_head must be a Fresco SimpleDraweeView, otherwise this lookup throws and
    // names the quoted field.
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSdvHead = null;
    target.tvName = null;
    target.tvIncome = null;
  }
}
