/*
 * Fills the five view fields of SubmitOrderAdapter.ViewHolder (picture, title, price, quantity and
 * spec) by finding each id in the row and casting it to ImageView or TextView, and empties them
 * again in unbind. The target reference is dropped first, so a second unbind finds it null and
 * throws instead of running twice. Any id missing from the layout fails the lookup at
 * construction, naming the field.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class SubmitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitOrderAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderAdapter$ViewHolder_ViewBinding(SubmitOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvNum = null;
    target.tvSpec = null;
  }
}
