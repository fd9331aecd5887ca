/*
 * Fills SubmissionActivity's view fields from a root view. It routes both the back and the submit
 * taps to a single onViewClicked(View), which has to branch on the tapped view. Each lookup throws
 * an exception naming the field if the id is missing or has the wrong type, so the layout must
 * contain every id listed here. The two clickable views are also kept in this object so that
 * unbind can detach their listeners. unbind may run only once.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

/**
 * Binds SubmissionActivity's views and sends the back and submit clicks to onViewClicked.
 */
public class SubmissionActivity_ViewBinding implements Unbinder {
  private SubmissionActivity target;

  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public SubmissionActivity_ViewBinding(SubmissionActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionActivity_ViewBinding(final SubmissionActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    // ll_back is both a field and a click target. The view is looked up once, cast into llBack and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
    // finished with the first, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Same pattern as ll_back. The tapped view is what gets passed to onViewClicked, which is how
    // the activity tells submit from back.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionActivity target = this.target;
    // The first unbind sets target to null just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once the binding ends.
    target.imgBack = null;
    target.ivR = null;
    target.lTitle = null;
    target.llBack = null;
    target.llRight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSubmit = null;
    target.rvMain = null;
    target.etBody = null;

    // The listeners are removed from the views as well, because those views still hold callbacks
    // that reference the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
