/*
 * Binds one system-message row's views (the add time, title, content and main layout) into a
 * MessagesAdapter ViewHolder, and later clears them. unbind may run only once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.quavifen.fanxiansheng.fragment3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.ViewHolder target;

  @UiThread
  public MessagesAdapter$ViewHolder_ViewBinding(MessagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSysmsgAddtime = Utils.findRequiredViewAsType(source, R.id.tv_sysmsg_addtime, "field 'tvSysmsgAddtime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // llMain is looked up as a LinearLayout, so a row whose ll_main is some other view type fails
    // here with an exception.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSysmsgAddtime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llMain = null;
  }
}
