/*
 * Wires ApplyMembershipActivity to its layout: the constructor looks up each view by id and casts
 * it into the activity's field. Seven of those views get a debounced listener that calls
 * onViewClicked with the clicked view, and unbind() reverses all of it. ButterKnife.bind(activity)
 * reaches the one-argument constructor, which searches the window's decor view. Each view with a
 * listener is also kept in a private field so unbind() can detach the listener later.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds ApplyMembershipActivity's views and sends its seven clickable views to onViewClicked.
 */
public class ApplyMembershipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null marks the bindings as already released.
   */
  private ApplyMembershipActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the same holds for the six fields
   * below.
   */
  private View mFlContainerView;

  private View llWeixinView;

  private View llAlipayView;

  private View llYinlianView;

  private View tvSubmitView;

  private View llBackView;

  private View tbsContentView;

  @UiThread
  public ApplyMembershipActivity_ViewBinding(ApplyMembershipActivity target) {
    // The decor view is the root of the whole window, so every view in setContentView's layout is
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMembershipActivity_ViewBinding(final ApplyMembershipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout has
    // no such id. A missing view therefore fails at bind time, not later as a null.
    view = Utils.findRequiredView(source, R.id.main_fl_container, "field 'mFlContainer' and method 'onViewClicked'");
    // castView throws if the view is not a FrameLayout, so the layout's view type must match the
    // field.
    target.mFlContainer = Utils.castView(view, R.id.main_fl_container, "field 'mFlContainer'", FrameLayout.class);
    mFlContainerView = view;
    // Debouncing drops clicks that arrive before the main thread runs the re-enable posted after a
    // click, so a double tap reaches onViewClicked once. p0 is the clicked view, which
    // onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.mFlCardFront = Utils.findRequiredViewAsType(source, R.id.main_fl_card_front, "field 'mFlCardFront'", FrameLayout.class);
    target.mFlCardBack = Utils.findRequiredViewAsType(source, R.id.main_fl_card_back, "field 'mFlCardBack'", FrameLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.imgWeixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    // ll_weixin, ll_alipay, ll_yinlian, tv_submit1, ll_back and tbs_content all route to the
    // single onViewClicked, so it must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgYinlian = Utils.findRequiredViewAsType(source, R.id.img_yinlian, "field 'imgYinlian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yinlian, "field 'llYinlian' and method 'onViewClicked'");
    target.llYinlian = Utils.castView(view, R.id.ll_yinlian, "field 'llYinlian'", LinearLayout.class);
    llYinlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is tv_submit1 while the field is tvSubmit; the layout must keep that id.
    view = Utils.findRequiredView(source, R.id.tv_submit1, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit1, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle through lTitle are found without listeners; only llBack among the nearby views is
    // clickable.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    // tbsContent is cast to the imported com.tencent.smtt.sdk.WebView, not the platform WebView,
    // so the layout must declare that class.
    view = Utils.findRequiredView(source, R.id.tbs_content, "field 'tbsContent' and method 'onViewClicked'");
    target.tbsContent = Utils.castView(view, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    tbsContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMembershipActivity target = this.target;
    // A second unbind() throws here instead of nulling fields twice; clearing target first marks
    // the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps the released views from being reached through it
    // afterwards.
    target.mFlContainer = null;
    target.mFlCardFront = null;
    target.mFlCardBack = null;
    target.etSearchContent = null;
    target.imgWeixin = null;
    target.llWeixin = null;
    target.imgAlipay = null;
    target.llAlipay = null;
    target.imgYinlian = null;
    target.llYinlian = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.llBack = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.tbsContent = null;
    target.pbBar = null;
    target.tvPrice = null;
    target.rvMain = null;
    target.tvBlack = null;
    target.tvDiscount = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives it does not keep it alive.
    mFlContainerView.setOnClickListener(null);
    mFlContainerView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llYinlianView.setOnClickListener(null);
    llYinlianView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tbsContentView.setOnClickListener(null);
    tbsContentView = null;
  }
}
