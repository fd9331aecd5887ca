/*
 * Attaches eleven views of GoodList3Adapter.ViewHolder from a row layout and detaches them later.
 * Each lookup in the constructor throws if its id is missing or the view is of another type.
 * unbind nulls every field and throws when called a second time.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class GoodList3Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private GoodList3Adapter.ViewHolder target;

  @UiThread
  public GoodList3Adapter$ViewHolder_ViewBinding(GoodList3Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Runs on the UI thread, as the annotation requires, since it reads the view hierarchy.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAfterPrice = Utils.findRequiredViewAsType(source, R.id.tv_after_price, "field 'tvAfterPrice'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvDelPrice = Utils.findRequiredViewAsType(source, R.id.tv_del_price, "field 'tvDelPrice'", TextView.class);
    // Bound although GoodList3Adapter's convert never reads it.
    target.llMemberPriceBack = Utils.findRequiredViewAsType(source, R.id.ll_member_price_back, "field 'llMemberPriceBack'", LinearLayout.class);
    target.tvBackMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_back_money1, "field 'tvBackMoney1'", TextView.class);
    target.tvBackMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_back_money2, "field 'tvBackMoney2'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // The order of lookups has no effect on the result; each field is set independently.
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodList3Adapter.ViewHolder target = this.target;
    // Taking target into a local and nulling the field first makes the check above reject any
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.ivGoodsPicture = null;
    target.tvName = null;
    target.tvAfterPrice = null;
    target.tvIcon = null;
    target.tvGoodsPrice = null;
    target.tvDelPrice = null;
    target.llMemberPriceBack = null;
    target.tvBackMoney1 = null;
    target.tvBackMoney2 = null;
    target.tvCoupon = null;
    target.llCoupon = null;
  }
}
