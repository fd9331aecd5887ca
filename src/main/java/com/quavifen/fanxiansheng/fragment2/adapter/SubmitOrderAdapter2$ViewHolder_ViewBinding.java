/*
 * Fills the view fields of SubmitOrderAdapter2.ViewHolder from a row view, and clears them again
 * when unbind is called. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding", so the two names must stay in step.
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

public class SubmitOrderAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while it is bound. It is null after unbind, and that is how a second unbind
   * is caught.
   */
  private SubmitOrderAdapter2.ViewHolder target;

  @UiThread
  public SubmitOrderAdapter2$ViewHolder_ViewBinding(SubmitOrderAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type, and the quoted field name goes into that message. All six ids, tv_logistics
    // included, must exist in the row layout.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a second call fails at the check above.
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvGoodsTitle = null;
    target.tvSpec = null;
    target.tvGoodsPrice = null;
    target.tvNum = null;
    target.tvLogistics = null;
  }
}
