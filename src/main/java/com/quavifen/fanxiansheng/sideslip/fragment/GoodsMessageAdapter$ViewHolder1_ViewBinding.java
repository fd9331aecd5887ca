/*
 * Connects the five views of a goods row to the fields of GoodsMessageAdapter.ViewHolder1, and
 * later releases them. The constructor finds each view by id in the given source view, and unbind
 * clears the fields.
 */
package com.quavifen.fanxiansheng.sideslip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class GoodsMessageAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private GoodsMessageAdapter.ViewHolder1 target;

  @UiThread
  public GoodsMessageAdapter$ViewHolder1_ViewBinding(GoodsMessageAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is not in source or the view has another class, so
    // the row layout must contain all five ids with these types.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMessageAdapter.ViewHolder1 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsPrice = null;
    target.ivGoodsPicture = null;
    target.tvGoodsTitle = null;
    target.tvNum = null;
    target.tvSpec = null;
  }
}
