/*
 * Butter Knife view binding for AllOrdersActivity. It finds each bound view under a root view,
 * assigns it to the matching activity field, and sends clicks on ll_back, tv_left_order,
 * tv_right_order and tv_noorder to onViewClicked. It keeps its own references to those four
 * clickable views so that unbind can detach their listeners before it nulls every activity field.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllOrdersActivity_ViewBinding implements Unbinder {
  private AllOrdersActivity target;

  private View llBackView;

  private View tvLeftOrderView;

  private View tvRightOrderView;

  private View tvNoorderView;

  @UiThread
  public AllOrdersActivity_ViewBinding(AllOrdersActivity target) {
    // With only the activity given, the window's decor view is the root, so every id must exist in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrdersActivity_ViewBinding(final AllOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // A view with a click binding is fetched once, cast into the field, and kept in llBackView so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick passes the
    // clicked view to onViewClicked, which then switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.tv_left_order, "field 'tvLeftOrder' and method 'onViewClicked'");
    target.tvLeftOrder = Utils.castView(view, R.id.tv_left_order, "field 'tvLeftOrder'", TextView.class);
    tvLeftOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_order, "field 'tvRightOrder' and method 'onViewClicked'");
    target.tvRightOrder = Utils.castView(view, R.id.tv_right_order, "field 'tvRightOrder'", TextView.class);
    tvRightOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llLeftMain = Utils.findRequiredViewAsType(source, R.id.ll_left_main, "field 'llLeftMain'", LinearLayout.class);
    target.rvRightMain = Utils.findRequiredViewAsType(source, R.id.rv_right_main, "field 'rvRightMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_noorder, "field 'tvNoorder' and method 'onViewClicked'");
    target.tvNoorder = Utils.castView(view, R.id.tv_noorder, "field 'tvNoorder'", TextView.class);
    tvNoorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llStatistical = Utils.findRequiredViewAsType(source, R.id.ll_statistical, "field 'llStatistical'", LinearLayout.class);
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager.class);
    target.llRightMain = Utils.findRequiredViewAsType(source, R.id.ll_right_main, "field 'llRightMain'", LinearLayout.class);
    target.tvSum1 = Utils.findRequiredViewAsType(source, R.id.tv_sum1, "field 'tvSum1'", TextView.class);
    target.tvSum2 = Utils.findRequiredViewAsType(source, R.id.tv_sum2, "field 'tvSum2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrdersActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a call that fails partway still
    // counts as unbound.
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.tvLeftOrder = null;
    target.tvRightOrder = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llLeftMain = null;
    target.rvRightMain = null;
    target.tvNoorder = null;
    target.srlRefresh = null;
    target.llStatistical = null;
    target.magicIndicator2 = null;
    target.viewPager2 = null;
    target.llRightMain = null;
    target.tvSum1 = null;
    target.tvSum2 = null;

    // Removing the listeners matters because each anonymous listener captures target. A view that
    // outlives the binding would otherwise keep the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvLeftOrderView.setOnClickListener(null);
    tvLeftOrderView = null;
    tvRightOrderView.setOnClickListener(null);
    tvRightOrderView = null;
    tvNoorderView.setOnClickListener(null);
    tvNoorderView = null;
  }
}
