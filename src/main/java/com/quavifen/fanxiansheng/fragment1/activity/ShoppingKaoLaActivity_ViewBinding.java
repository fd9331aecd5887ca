/*
 * Connects the activity's annotated view fields to views in its layout and sends clicks on six of
 * those views to onViewClicked, using ButterKnife binding classes. The constructor looks up each
 * id under the source view. A required view that is missing or of the wrong type throws during
 * binding. It keeps the six clickable views so their listeners can be removed later. unbind sets
 * every bound field on the activity to null and removes those listeners, and it may run only once
 * per binding.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class ShoppingKaoLaActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind uses this to detect a second call.
   */
  private ShoppingKaoLaActivity target;

  /**
   * Each clickable view is stored in its own field so that unbind can remove its listener after
   * the activity's fields are cleared.
   */
  private View llBackView;

  private View tvSearchView;

  private View llFirstView;

  private View llSecondView;

  private View llThirdView;

  private View llFourthView;

  /**
   * Binds against the window's decor view, so every id is looked up in the whole activity layout.
   */
  @UiThread
  public ShoppingKaoLaActivity_ViewBinding(ShoppingKaoLaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingKaoLaActivity_ViewBinding(final ShoppingKaoLaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id has no view or the view is not an ImageView. The
    // quoted text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are fetched and then cast in two steps, so the same View can also be stored
    // for unbind. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through as is, and onViewClicked tells the views apart by
        // switching on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    // The search label follows the same find, cast, store and listen steps as the back row.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Header background the activity replaces in init. The next three are the first tab's text,
    // icon and underline, which init also styles.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tvFirstLine'", TextView.class);
    // The four tab rows are each wired to onViewClicked in turn, in the same way as the back row.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
    target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    llFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.tvSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_second_line, "field 'tvSecondLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onViewClicked'");
    target.llSecond = Utils.castView(view, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    llSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
    target.tvThirdLine = Utils.findRequiredViewAsType(source, R.id.tv_third_line, "field 'tvThirdLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_third, "field 'llThird' and method 'onViewClicked'");
    target.llThird = Utils.castView(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    llThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tvFourth'", TextView.class);
    target.ivFourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'ivFourth'", ImageView.class);
    target.tvFourthLine = Utils.findRequiredViewAsType(source, R.id.tv_fourth_line, "field 'tvFourthLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'llFourth' and method 'onViewClicked'");
    target.llFourth = Utils.castView(view, R.id.ll_fourth, "field 'llFourth'", LinearLayout.class);
    llFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views only need lookup; rvMain receives the grid and adapter in the activity's
    // initView.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable before the field is cleared, so the activity's
    // fields can still be reached below.
    ShoppingKaoLaActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is set to null, so later code in the activity that touches
    // these views will hit a null.
    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.tvSearch = null;
    target.llBg = null;
    target.tvFirst = null;
    target.ivFirst = null;
    target.tvFirstLine = null;
    target.llFirst = null;
    target.tvSecond = null;
    target.ivSecond = null;
    target.tvSecondLine = null;
    target.llSecond = null;
    target.tvThird = null;
    target.ivThird = null;
    target.tvThirdLine = null;
    target.llThird = null;
    target.tvFourth = null;
    target.ivFourth = null;
    target.tvFourthLine = null;
    target.llFourth = null;
    target.appbar = null;
    target.rvMain = null;
    target.clMain = null;
    target.llMain = null;

    // Removing each listener stops the views from holding the anonymous listeners, which refer
    // back to the activity. Each stored view is then dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llSecondView.setOnClickListener(null);
    llSecondView = null;
    llThirdView.setOnClickListener(null);
    llThirdView = null;
    llFourthView.setOnClickListener(null);
    llFourthView = null;
  }
}
