/*
 * Binds SearchResultActivity's annotated view fields and click handlers to the views under a given
 * root, and undoes that in unbind. The constructor looks up every id under the source view, which
 * defaults to the window's decor view, and fails with the field name in the message when a
 * required view is missing. The five clickable layouts are kept in their own fields so that unbind
 * can detach their listeners. The back layout calls the no-argument onViewClicked, and the four
 * tab layouts call onViewClicked(View). unbind works once: it nulls the activity's bound fields
 * and clears the listeners.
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

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private SearchResultActivity target;

    /**
     * Clickable views are kept so unbind can remove the listeners set in the constructor.
     */
    private View llBackView;
    private View llSynthesizeView;
    private View llFirstView;
    private View llThirdView;
    private View llSecondView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in the message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Views that take a click are first found as plain Views, so the same reference can be
        // cast into the field and also receive a listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a
        // later main-thread pass, so a fast double tap runs the handler once.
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
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
        target.ivSynthesize = Utils.findRequiredViewAsType(source, R.id.iv_synthesize, "field 'ivSynthesize'", ImageView.class);
        target.tvSynthesizeLine = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_line, "field 'tvSynthesizeLine'", TextView.class);
        // The four tab layouts share onViewClicked(View), which tells them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.ll_synthesize, "field 'llSynthesize' and method 'onViewClicked'");
        target.llSynthesize = Utils.castView(view, R.id.ll_synthesize, "field 'llSynthesize'", LinearLayout.class);
        llSynthesizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
            public void doClick(View v) {
                target.onViewClicked(v);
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
            public void doClick(View v) {
                target.onViewClicked(v);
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
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the binding already counts as
        // released while they are being cleared.
        this.target = null;

        target.imgBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.ivR = null;
        target.llRight = null;
        target.lTitle = null;
        target.rvMain = null;
        target.srflMain = null;
        target.tvRight = null;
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

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click listeners, which capture target.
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
