/*
 * Looks up the status icon, content text and time text of a tracking row and stores them in the
 * holder. unbind detaches the holder, nulls the three fields, and throws if it runs again.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class LogisticsLookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsLookAdapter.ViewHolder target;

  @UiThread
  public LogisticsLookAdapter$ViewHolder_ViewBinding(LogisticsLookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, when img_status is missing or is not an ImageView.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsLookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
