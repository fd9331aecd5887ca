/*
 * Fills the view fields of a collection-list row holder from a row view, and clears them again on
 * unbind. ButterKnife.bind finds this class by the holder's name plus the _ViewBinding suffix and
 * calls its constructor. The constructor looks up five views by id and type and stores them in the
 * holder. unbind detaches the holder and nulls those fields, and can run only once per binding.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class CollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionListAdapter.ViewHolder target;

  @UiThread
  public CollectionListAdapter$ViewHolder_ViewBinding(CollectionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the quoted field if the source view lacks the id or
    // holds a view of another type there, so the row layout must contain all five ids.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_add_shopping_car, "field 'tvAddShoppingCar'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvAddShoppingCar = null;
    target.llItem = null;
  }
}
