/*
 * Fills the five view fields of SubmitOrderAdapter4.ViewHolder from a row view, and clears them
 * again when unbind is called. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding", so renaming either side breaks the lookup.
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

public class SubmitOrderAdapter4$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null after unbind, which makes a repeat unbind throw.
   */
  private SubmitOrderAdapter4.ViewHolder target;

  @UiThread
  public SubmitOrderAdapter4$ViewHolder_ViewBinding(SubmitOrderAdapter4.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name, if its id is absent or
    // is of another view type.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAdapter4.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the state check above guards every later call.
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvNum = null;
    target.tvSpec = null;
  }
}
