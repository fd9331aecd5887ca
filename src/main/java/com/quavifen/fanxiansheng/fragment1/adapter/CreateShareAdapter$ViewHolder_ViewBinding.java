/*
 * Binds the two image views of a CreateShareAdapter.ViewHolder from a row view and later clears
 * them. The constructor looks up each view by resource id, and ButterKnife throws if a view is
 * missing or has the wrong type; unbind then nulls both fields.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class CreateShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateShareAdapter.ViewHolder target;

  @UiThread
  public CreateShareAdapter$ViewHolder_ViewBinding(CreateShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShareAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.imgChecked = null;
  }
}
