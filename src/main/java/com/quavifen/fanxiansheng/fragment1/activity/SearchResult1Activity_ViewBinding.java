/*
 * Wires SearchResult1Activity's views and click handlers. The constructor looks up each required
 * view by id under source, casts it, stores it in the activity's field, and attaches debouncing
 * click listeners to ll_back and the four tab containers. ll_back calls the no-argument
 * onViewClicked, which finishes the activity. The tabs call onViewClicked(View), which switches on
 * the clicked id. unbind undoes this by clearing the fields and listeners, and it can run only
 * once.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SearchResult1Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchResult1Activity target;

  /**
   * The five clickable views are kept only so unbind can detach their listeners. Of these, only
   * ll_back is also stored in an activity field.
   */
  private View llBackView;

  private View llPriceView;

  private View llDiscountView;

  private View llAllView;

  private View llSalesView;

  @UiThread
  public SearchResult1Activity_ViewBinding(SearchResult1Activity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResult1Activity_ViewBinding(final SearchResult1Activity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception Utils throws when the id is missing or the
    // view has another type, so every bound view must exist in the layout.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // ll_back is looked up once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.srflMain = Utils.findRequiredViewAsType(source, R.id.srfl_main, "field 'srflMain'", SwipeRefreshLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_price_line, "field 'tvPriceLine'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.tvDiscountLine = Utils.findRequiredViewAsType(source, R.id.tv_discount_line, "field 'tvDiscountLine'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.tvAllLine = Utils.findRequiredViewAsType(source, R.id.tv_all_line, "field 'tvAllLine'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    target.tvSalesLine = Utils.findRequiredViewAsType(source, R.id.tv_sales_line, "field 'tvSalesLine'", TextView.class);
    // The tab containers have no fields. Their listeners pass the clicked view so the activity can
    // tell the tabs apart by id.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onViewClicked'");
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
    llSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult1Activity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.rvMain = null;
    target.srflMain = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvPriceLine = null;
    target.tvDiscount = null;
    target.ivDiscount = null;
    target.tvDiscountLine = null;
    target.tvAll = null;
    target.ivAll = null;
    target.tvAllLine = null;
    target.tvSales = null;
    target.ivSales = null;
    target.tvSalesLine = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llSalesView.setOnClickListener(null);
    llSalesView = null;
  }
}
