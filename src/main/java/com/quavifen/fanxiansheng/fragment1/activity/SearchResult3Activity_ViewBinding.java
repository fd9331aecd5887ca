/*
 * Wires SearchResult3Activity to its layout. The constructor looks up each view by ID in the
 * source view, casts it and stores it in the activity's fields. It also attaches debouncing click
 * listeners to ll_back and ll_second, which call the two onViewClicked overloads. unbind clears
 * those fields and listeners. It can run only once, because the target is nulled on the first
 * call.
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

public class SearchResult3Activity_ViewBinding implements Unbinder {
  private SearchResult3Activity target;

  private View llBackView;
  private View llSecondView;

  @UiThread
  public SearchResult3Activity_ViewBinding(SearchResult3Activity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResult3Activity_ViewBinding(final SearchResult3Activity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the ID is absent or the view has a different type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // Looked up as a plain View so the same reference can be kept for removing its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    target.llSynthesize = Utils.findRequiredViewAsType(source, R.id.ll_synthesize, "field 'llSynthesize'", LinearLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tvFirstLine'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
    target.tvThirdLine = Utils.findRequiredViewAsType(source, R.id.tv_third_line, "field 'tvThirdLine'", TextView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.tvSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_second_line, "field 'tvSecondLine'", TextView.class);
    // Found like ll_back, so that llSecondView can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onViewClicked'");
    target.llSecond = Utils.castView(view, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    llSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view, so the handler's switch on getId can pick ll_second.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult3Activity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above.
    this.target = null;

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

    // Removing the listeners stops the click handlers from reaching the activity after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSecondView.setOnClickListener(null);
    llSecondView = null;
  }
}
