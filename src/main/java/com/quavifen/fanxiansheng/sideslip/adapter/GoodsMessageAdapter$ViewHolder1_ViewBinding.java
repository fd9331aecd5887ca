/*
 * Looks up the picture and two text views of an order-goods row by id and type, and stores them in
 * the holder. unbind detaches the holder, nulls the three fields, and throws if it is called a
 * second time.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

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

    // If the row layout lacks this id or holds another view type there, the lookup throws and
    // names the quoted field.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMessageAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvBackMoney = null;
    target.tvDescription = null;
  }
}
