/*
 * Connects one goods-list row to GoodListAdapter.ViewHolder and later disconnects it. The
 * constructor looks up each row view by its id in the source view and stores it in the matching
 * holder field. unbind drops the holder reference and sets the same fields back to null. The
 * constructor must run before unbind, and unbind works only once for each binding.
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

public class GoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private GoodListAdapter.ViewHolder target;

  @UiThread
  public GoodListAdapter$ViewHolder_ViewBinding(GoodListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name goes into that error, so a broken layout fails here
    // rather than later with a null field.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAfterPrice = Utils.findRequiredViewAsType(source, R.id.tv_after_price, "field 'tvAfterPrice'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvDelPrice = Utils.findRequiredViewAsType(source, R.id.tv_del_price, "field 'tvDelPrice'", TextView.class);
    target.llMemberPriceBack = Utils.findRequiredViewAsType(source, R.id.ll_member_price_back, "field 'llMemberPriceBack'", LinearLayout.class);
    target.tvBackMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_back_money1, "field 'tvBackMoney1'", TextView.class);
    target.tvBackMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_back_money2, "field 'tvBackMoney2'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so double cleanup shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer reaches the holder
    // even while it is nulling its views.
    this.target = null;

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
