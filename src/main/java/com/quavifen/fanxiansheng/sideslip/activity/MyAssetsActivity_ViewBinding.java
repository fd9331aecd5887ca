/*
 * Wires MyAssetsActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout, and later removes them. The constructor looks up each view by id and stores it in the
 * matching activity field. For the six clickable views it also installs a listener that forwards
 * to onViewClicked, and it keeps each of those views so unbind can detach the listener. unbind
 * reverses all of this: it nulls the seventeen view fields, clears the six listeners and may run
 * only once per instance.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.lijiankun24.shadowlayout.ShadowLayout;

public class MyAssetsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null.
   */
  private MyAssetsActivity target;

  /**
   * The six click views are held only so unbind can remove their listeners.
   */
  private View tvEditView;
  private View llFirstView;
  private View llSecondView;
  private View llThirdView;
  private View ivBackView;
  private View tvMoneyRecordView;

  @UiThread
  public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssetsActivity_ViewBinding(final MyAssetsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view is not a RelativeLayout.
    // A layout change that drops or retypes a view therefore fails here, not later through a null
    // field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are found as plain View first and then cast, so one reference serves both
    // the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // ButterKnife's debouncing listener runs doClick only while its shared enabled flag is set and
    // re-enables it via a posted runnable, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFirstIncome = Utils.findRequiredViewAsType(source, R.id.tv_first_income, "field 'tvFirstIncome'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    // Same pattern for the three tab rows; all of them route to the single onViewClicked switch,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
    target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    llFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSecondIncome = Utils.findRequiredViewAsType(source, R.id.tv_second_income, "field 'tvSecondIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onViewClicked'");
    target.llSecond = Utils.castView(view, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    llSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvThirdIncome = Utils.findRequiredViewAsType(source, R.id.tv_third_income, "field 'tvThirdIncome'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_third, "field 'llThird' and method 'onViewClicked'");
    target.llThird = Utils.castView(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    llThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", LinearLayout.class);
    target.slHead = Utils.findRequiredViewAsType(source, R.id.sl_head, "field 'slHead'", ShadowLayout.class);
    // The list has no click binding; its rows are handled by the adapter set up in the activity.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money_record, "field 'tvMoneyRecord' and method 'onViewClicked'");
    target.tvMoneyRecord = Utils.castView(view, R.id.tv_money_record, "field 'tvMoneyRecord'", TextView.class);
    tvMoneyRecordView = view;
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
    MyAssetsActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this instance is marked unbound even if a later step fails.
    this.target = null;

    // Drops the activity's references to the views.
    target.rlTitle = null;
    target.tvEdit = null;
    target.tvBalance = null;
    target.tvFirstIncome = null;
    target.tvFirst = null;
    target.llFirst = null;
    target.tvSecondIncome = null;
    target.llSecond = null;
    target.tvThirdIncome = null;
    target.tvThird = null;
    target.llThird = null;
    target.cvHead = null;
    target.slHead = null;
    target.rvMain = null;
    target.ivBack = null;
    target.tvSecond = null;
    target.tvMoneyRecord = null;

    // Removing the listeners releases the anonymous listeners, which hold target, so the views no
    // longer keep the activity reachable.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llSecondView.setOnClickListener(null);
    llSecondView = null;
    llThirdView.setOnClickListener(null);
    llThirdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoneyRecordView.setOnClickListener(null);
    tvMoneyRecordView = null;
  }
}
