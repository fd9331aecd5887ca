/*
 * ButterKnife binder that looks up every view field of SearchResult2Activity in its layout and
 * attaches debounced click listeners to the five clickable rows. The constructor does all lookups
 * at once, so a missing or wrongly typed view fails at bind time. unbind() reverses this by
 * nulling the activity's fields and removing the listeners, and can run only once.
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

public class SearchResult2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already released.
   */
  private SearchResult2Activity target;

  /**
   * The clickable rows are kept here so unbind() can still remove their listeners after the
   * activity's own fields are nulled.
   */
  private View llBackView;
  private View llSynthesizeView;
  private View llFirstView;
  private View llThirdView;
  private View llSecondView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  @UiThread
  public SearchResult2Activity_ViewBinding(SearchResult2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResult2Activity_ViewBinding(final SearchResult2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // ll_back is both a field and a click target, so it is fetched as a View, cast for the field,
    // then kept in llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. This one calls the
    // no-argument onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.srflMain = Utils.findRequiredViewAsType(source, R.id.srfl_main, "field 'srflMain'", SwipeRefreshLayout.class);
    target.tvSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    target.ivSynthesize = Utils.findRequiredViewAsType(source, R.id.iv_synthesize, "field 'ivSynthesize'", ImageView.class);
    target.tvSynthesizeLine = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_line, "field 'tvSynthesizeLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_synthesize, "field 'llSynthesize' and method 'onViewClicked'");
    target.llSynthesize = Utils.castView(view, R.id.ll_synthesize, "field 'llSynthesize'", LinearLayout.class);
    llSynthesizeView = view;
    // Each of the four sort rows calls onViewClicked(View), which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tvFirstLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
    target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    llFirstView = view;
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
  }

  /**
   * Calling it a second time finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail before it touches any field.
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout's views.
    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.rvMain = null;
    target.srflMain = null;
    target.tvSynthesize = null;
    target.ivSynthesize = null;
    target.tvSynthesizeLine = null;
    target.llSynthesize = null;
    target.tvFirst = null;
    target.ivFirst = null;
    target.tvFirstLine = null;
    target.llFirst = null;
    target.tvThird = null;
    target.ivThird = null;
    target.tvThirdLine = null;
    target.llThird = null;
    target.tvSecond = null;
    target.ivSecond = null;
    target.tvSecondLine = null;
    target.llSecond = null;

    // Removing the listeners stops later clicks from reaching the activity through the captured
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSynthesizeView.setOnClickListener(null);
    llSynthesizeView = null;
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llThirdView.setOnClickListener(null);
    llThirdView = null;
    llSecondView.setOnClickListener(null);
    llSecondView = null;
  }
}
