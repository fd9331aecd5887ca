/*
 * Connects the six view fields of ShoppingCarListAdapter.ViewHolder (choice icon, thumbnail,
 * title, spec, price and quantity) to the row's views by id, casting each to ImageView or
 * TextView. unbind nulls all six after clearing target, so later reads of those fields see null,
 * and a repeated unbind throws IllegalStateException. Each lookup fails at construction, naming
 * the field, if the layout lacks that id.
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

public class ShoppingCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarListAdapter.ViewHolder target;

  @UiThread
  public ShoppingCarListAdapter$ViewHolder_ViewBinding(ShoppingCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the null check above rejects a second call.
    this.target = null;

    target.ivChoice = null;
    target.ivThumbnail = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvGoodsPrice = null;
    target.tvNum = null;
  }
}
