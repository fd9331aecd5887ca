/*
 * Looks up the views of an OutGoodsActivity layout by resource id and stores them in the
 * activity's fields. It also sends clicks on six of them (back, upgrade, use, buy, rule and second
 * buy) to the activity's single onViewClicked method. The constructor must run after the
 * activity's content view is set, because each required lookup fails when its id is absent. The
 * six clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind clears the activity fields and those listeners, and it may be called
 * only once.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class OutGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private OutGoodsActivity target;

  /**
   * Each of the six View fields holds a clickable view, so unbind can still reach it to remove its
   * listener after the matching activity field has been nulled.
   */
  private View llBackView;

  private View tvBuy2View;

  private View llRuleView;

  private View tvUpgradeView;

  private View tvUseView;

  private View tvBuyView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the first required lookup throws.
   */
  @UiThread
  public OutGoodsActivity_ViewBinding(OutGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutGoodsActivity_ViewBinding(final OutGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when no view has this id or the view is not of the requested type;
    // the quoted text names the field in that error.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    // Clickable views are first found untyped so the same View reference can be kept for unbind,
    // then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once. All six clickable views share that
    // one handler, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvFanliLfet = Utils.findRequiredViewAsType(source, R.id.tv_fanli_lfet, "field 'tvFanliLfet'", TextView.class);
    target.tvFanliCenter = Utils.findRequiredViewAsType(source, R.id.tv_fanli_center, "field 'tvFanliCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceAfter = Utils.findRequiredViewAsType(source, R.id.tv_price_after, "field 'tvPriceAfter'", TextView.class);
    target.tvPriceBefore = Utils.findRequiredViewAsType(source, R.id.tv_price_before, "field 'tvPriceBefore'", TextView.class);
    target.tvJuan = Utils.findRequiredViewAsType(source, R.id.tv_juan, "field 'tvJuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTishi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'llTishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.llQuan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy2, "field 'tvBuy2' and method 'onViewClicked'");
    target.tvBuy2 = Utils.castView(view, R.id.tv_buy2, "field 'tvBuy2'", TextView.class);
    tvBuy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutGoodsActivity target = this.target;
    // A second call finds target already null and throws, because the reference is cleared just
    // below before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them from the activity
    // fails.
    target.ivGoodsPicture = null;
    target.llBack = null;
    target.rlHead = null;
    target.tvFanliLfet = null;
    target.tvFanliCenter = null;
    target.tvUpgrade = null;
    target.tvPriceAfter = null;
    target.tvPriceBefore = null;
    target.tvJuan = null;
    target.tvUse = null;
    target.llTishi = null;
    target.tvBuy = null;
    target.llRule = null;
    target.tvName = null;
    target.tvTime = null;
    target.rlMain = null;
    target.llQuan = null;
    target.tvAfter = null;
    target.tvBuy2 = null;

    // Clearing each listener removes the reference to the activity that the anonymous listener
    // holds.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llRuleView.setOnClickListener(null);
    llRuleView = null;
    tvBuy2View.setOnClickListener(null);
    tvBuy2View = null;
  }
}
