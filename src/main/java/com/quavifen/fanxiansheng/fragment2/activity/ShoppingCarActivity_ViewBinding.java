/*
 * Wires each view from the shopping-cart layout into its matching ShoppingCarActivity field by
 * resource id and connects the three clickable views to onViewClicked. Lookups are required, so a
 * missing or wrongly typed view fails during binding, not later on use. The constructor stores the
 * clickable views so unbind can remove their listeners. unbind nulls every field; the activity's
 * null checks on llBottom depend on this for results that arrive late.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShoppingCarActivity target;

  private View llBackView;

  private View llAllView;

  private View tvSettlementSubmitView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name in its message if the id is absent or the view is not an
    // ImageView.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind can detach the listener from the same view.
    llBackView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rvShoppingcart = Utils.findRequiredViewAsType(source, R.id.rv_shoppingcart, "field 'rvShoppingcart'", SwipeMenuRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // The description names both the field and the method, since this one view feeds both.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement_submit, "field 'tvSettlementSubmit' and method 'onViewClicked'");
    target.tvSettlementSubmit = Utils.castView(view, R.id.tv_settlement_submit, "field 'tvSettlementSubmit'", TextView.class);
    tvSettlementSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.rlTop = null;
    target.rvShoppingcart = null;
    target.srlRefresh = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvTotalprice = null;
    target.tvSettlement = null;
    target.tvSettlementSubmit = null;
    target.llBottom = null;
    target.rlMain = null;
    target.tvName = null;
    target.llEmpty = null;

    // Listeners are detached after the fields are cleared, which works because the views are held
    // here, not read back from the target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvSettlementSubmitView.setOnClickListener(null);
    tvSettlementSubmitView = null;
  }
}
