/*
 * Connects the activity's view fields and click handling to a layout. The constructor looks up
 * each required id under the root view, casts it to the field's type and assigns it. It wires the
 * six clickable views (back, search and the four tabs) to the activity's onViewClicked through
 * debouncing listeners. Those six views are kept in fields so unbind can detach their listeners.
 * unbind nulls every field the constructor set on the activity and may run only once per binding;
 * a second call throws.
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

public class ShoppingWeiPingHuiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ShoppingWeiPingHuiActivity target;

  /**
   * Views that received click listeners, held only so that unbind can remove them.
   */
  private View llBackClickView;
  private View tvSearchClickView;
  private View llFirstClickView;
  private View llSecondClickView;
  private View llThirdClickView;
  private View llFourthClickView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's view tree.
   */
  @UiThread
  public ShoppingWeiPingHuiActivity_ViewBinding(ShoppingWeiPingHuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source. A missing required view, or one of the wrong type, makes the
   * lookup throw, and the description string names the field in the message.
   */
  @UiThread
  public ShoppingWeiPingHuiActivity_ViewBinding(final ShoppingWeiPingHuiActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It stays a plain View so the listener can be attached after
    // the typed cast is stored in the field.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener drops a click that arrives before it re-enables after the previous
    // one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tvFirstLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
    target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    llFirstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.tvSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_second_line, "field 'tvSecondLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onViewClicked'");
    target.llSecond = Utils.castView(view, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    llSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
    target.tvThirdLine = Utils.findRequiredViewAsType(source, R.id.tv_third_line, "field 'tvThirdLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_third, "field 'llThird' and method 'onViewClicked'");
    target.llThird = Utils.castView(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    llThirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tvFourth'", TextView.class);
    target.ivFourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'ivFourth'", ImageView.class);
    target.tvFourthLine = Utils.findRequiredViewAsType(source, R.id.tv_fourth_line, "field 'tvFourthLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'llFourth' and method 'onViewClicked'");
    target.llFourth = Utils.castView(view, R.id.ll_fourth, "field 'llFourth'", LinearLayout.class);
    llFourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list-related views are bound last; rvMain is the one init configures with the grid and
    // adapter.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingWeiPingHuiActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the activity.
    this.target = null;

    // Nulls each field set in the constructor, so the activity sees null in these fields after
    // unbind.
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

    // Detaches each listener before dropping the reference, so the views no longer hold a listener
    // that refers to the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    llFirstClickView.setOnClickListener(null);
    llFirstClickView = null;
    llSecondClickView.setOnClickListener(null);
    llSecondClickView = null;
    llThirdClickView.setOnClickListener(null);
    llThirdClickView = null;
    llFourthClickView.setOnClickListener(null);
    llFourthClickView = null;
  }
}
