/*
 * Binds the four views of one business-school list item by resource ID into a ViewHolder, and
 * later releases them. The constructor looks up each ID under the given root view and fails when
 * one is missing. unbind clears the holder's fields and may run only once.
 */
package com.quavifen.fanxiansheng.fragment3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class BusinessSchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessSchoolListAdapter.ViewHolder target;

  @UiThread
  public BusinessSchoolListAdapter$ViewHolder_ViewBinding(BusinessSchoolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the exception raised when the ID is absent from the item
    // layout or the view has another type.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
