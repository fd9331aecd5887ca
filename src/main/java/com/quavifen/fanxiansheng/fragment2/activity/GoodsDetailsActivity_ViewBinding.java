/*
 * Wires GoodsDetailsActivity to its layout: the constructor finds twenty-four views and casts each
 * into the activity's field. Nine of them get a debounced listener that calls onViewClicked with
 * the clicked view, so that method must switch on the view's id. unbind() nulls all the fields and
 * removes the nine listeners. A layout missing an id, or declaring a different view class, makes
 * binding throw IllegalStateException before the activity uses any view.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import view.JudgeNestedScrollView;

/**
 * Binds GoodsDetailsActivity's views and sends its nine clickable views to onViewClicked.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a repeated unbind() is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Each of these nine fields holds a clickable view only until unbind() removes its listener.
   */
  private View ivR2View;

  private View ivHeartView;

  private View ivShareView;

  private View tvAddCarOrExtensionView;

  private View tvSubmissionView;

  private View ivCopywritingListView;

  private View ivDian1View;

  private View ivDian2View;

  private View llBackView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The decor view is the window's root, so every view set by setContentView can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle is found and cast in one step, since it has no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView followed by castView binds a view that is both a field and a click source;
    // the same view object is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_r2, "field 'ivR2' and method 'onViewClicked'");
    target.ivR2 = Utils.castView(view, R.id.iv_r2, "field 'ivR2'", ImageView.class);
    ivR2View = view;
    // Debouncing drops a click that comes before the main thread runs the re-enable posted by the
    // previous one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    // banner is a com.youth.banner.Banner, so the layout must declare that class for the cast to
    // pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.rvCopywritingList = Utils.findRequiredViewAsType(source, R.id.rv_copywriting_list, "field 'rvCopywritingList'", RecyclerView.class);
    // tbsContent must be the com.tencent.smtt.sdk.WebView class, not the platform WebView, or the
    // cast throws.
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'ivHeart' and method 'onViewClicked'");
    target.ivHeart = Utils.castView(view, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    ivHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_add_car_or_extension and tv_submission views share onViewClicked with the icons above
    // and are told apart only by id.
    view = Utils.findRequiredView(source, R.id.tv_add_car_or_extension, "field 'tvAddCarOrExtension' and method 'onViewClicked'");
    target.tvAddCarOrExtension = Utils.castView(view, R.id.tv_add_car_or_extension, "field 'tvAddCarOrExtension'", TextView.class);
    tvAddCarOrExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = Utils.castView(view, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
    tvSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl1 is a plain RelativeLayout field; only views listed with onViewClicked get listeners.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_copywriting_list, "field 'ivCopywritingList' and method 'onViewClicked'");
    target.ivCopywritingList = Utils.castView(view, R.id.iv_copywriting_list, "field 'ivCopywritingList'", ImageView.class);
    ivCopywritingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessagesNumber = Utils.findRequiredViewAsType(source, R.id.tv_messages_number, "field 'tvMessagesNumber'", TextView.class);
    // ivDian1 and ivDian2 are separate views with their own listeners but the same handler.
    view = Utils.findRequiredView(source, R.id.iv_dian1, "field 'ivDian1' and method 'onViewClicked'");
    target.ivDian1 = Utils.castView(view, R.id.iv_dian1, "field 'ivDian1'", ImageView.class);
    ivDian1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dian2, "field 'ivDian2' and method 'onViewClicked'");
    target.ivDian2 = Utils.castView(view, R.id.iv_dian2, "field 'ivDian2'", ImageView.class);
    ivDian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    // scrollView must be the app's view.JudgeNestedScrollView class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    // llBack is bound both as a field and as a click source, unlike the back view in the share
    // screen's binding, which has no field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlHead is bound last; lookup order matters only for which missing id is reported first.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Throws when unbind() runs twice; target is cleared first, so a second call always lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after they are released.
    target.tvTitle = null;
    target.ivR2 = null;
    target.flRight = null;
    target.banner = null;
    target.tvGoodsTitle = null;
    target.tvPrice = null;
    target.tvPostage = null;
    target.tvExplain = null;
    target.rvCopywritingList = null;
    target.tbsContent = null;
    target.ivHeart = null;
    target.ivShare = null;
    target.tvAddCarOrExtension = null;
    target.tvSubmission = null;
    target.rl1 = null;
    target.ivCopywritingList = null;
    target.tvMessagesNumber = null;
    target.ivDian1 = null;
    target.ivDian2 = null;
    target.rlMessage = null;
    target.pbBar = null;
    target.scrollView = null;
    target.llBack = null;
    target.rlHead = null;

    // Each listener is an anonymous class holding the activity, so removing it keeps a surviving
    // view from keeping the activity alive.
    ivR2View.setOnClickListener(null);
    ivR2View = null;
    ivHeartView.setOnClickListener(null);
    ivHeartView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvAddCarOrExtensionView.setOnClickListener(null);
    tvAddCarOrExtensionView = null;
    tvSubmissionView.setOnClickListener(null);
    tvSubmissionView = null;
    ivCopywritingListView.setOnClickListener(null);
    ivCopywritingListView = null;
    ivDian1View.setOnClickListener(null);
    ivDian1View = null;
    ivDian2View.setOnClickListener(null);
    ivDian2View = null;
    // llBack is detached last, in the same order the listeners were set.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
