/*
 * Wires ApplyForAfterSaleActivity's views to its fields and click handler, and undoes that wiring
 * in unbind. The constructor looks up each field's view by id under the given root. For the back
 * row, reason row, call text and submit text, it also installs a click listener that forwards to
 * onViewClicked. Those four views are kept in fields so unbind can detach their listeners after it
 * clears the activity's view fields.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class ApplyForAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyForAfterSaleActivity target;

  private View boundLlBackView;

  private View boundLlReturnReasonView;

  private View boundTvCallView;

  private View boundTvSubmitView;

  @UiThread
  public ApplyForAfterSaleActivity_ViewBinding(ApplyForAfterSaleActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForAfterSaleActivity_ViewBinding(final ApplyForAfterSaleActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type, instead of leaving the field null.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    boundLlBackView = view;
    // The debouncing listener drops a click that comes before the main thread has run again after
    // the previous one, so a fast double tap reaches onViewClicked once.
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
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return_reason, "field 'llReturnReason' and method 'onViewClicked'");
    target.llReturnReason = Utils.castView(view, R.id.ll_return_reason, "field 'llReturnReason'", LinearLayout.class);
    boundLlReturnReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    boundTvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    boundTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForAfterSaleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.rvMain = null;
    target.tvReturnReason = null;
    target.llReturnReason = null;
    target.tvTotalPrice = null;
    target.rvPicture = null;
    target.tvCall = null;
    target.tvSubmit = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through target.
    boundLlBackView.setOnClickListener(null);
    boundLlBackView = null;
    boundLlReturnReasonView.setOnClickListener(null);
    boundLlReturnReasonView = null;
    boundTvCallView.setOnClickListener(null);
    boundTvCallView = null;
    boundTvSubmitView.setOnClickListener(null);
    boundTvSubmitView = null;
  }
}
