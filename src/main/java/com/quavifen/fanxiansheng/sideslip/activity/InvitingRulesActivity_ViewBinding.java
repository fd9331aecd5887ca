/*
 * Binds InvitingRulesActivity's title and web view from a root view into its fields and routes
 * back-layout clicks to onViewClicked; unbind undoes both and throws if called again.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds InvitingRulesActivity's views and sends the back click to onViewClicked.
 */
public class InvitingRulesActivity_ViewBinding implements Unbinder {
  private InvitingRulesActivity target;

  private View llBackView;

  @UiThread
  public InvitingRulesActivity_ViewBinding(InvitingRulesActivity target) {
    // The decor view covers the whole window, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitingRulesActivity_ViewBinding(final InvitingRulesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup type is the Tencent SDK WebView, so the layout must declare that class or this
    // line throws.
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitingRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbsContent = null;

    // The back layout has no activity field, so this stored View is the only way to remove its
    // listener.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
