/*
 * Fills each view field of a PopProductAttribute.ViewHolder by looking its id up in a source view,
 * and clears them all again on unbind. The constructor checks each view's type, and a missing id
 * stops binding with an error that names the field. unbind() may run only once per binding object.
 */
package com.quavifen.fanxiansheng.fragment2.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.quavifen.fanxiansheng.R;

/**
 * Holds the one holder it bound, so that unbind() can reach the same fields later; the reference
 * is null once the bindings are cleared.
 */
public class PopProductAttribute$ViewHolder_ViewBinding implements Unbinder {
  private PopProductAttribute.ViewHolder target;

  @UiThread
  public PopProductAttribute$ViewHolder_ViewBinding(PopProductAttribute.ViewHolder target,
      View source) {
    this.target = target;

    // llTop is bound without a type check because the holder declares it as a plain View, while
    // the other fields are cast to their declared widget classes.
    target.llTop = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.cvPic = Utils.findRequiredViewAsType(source, R.id.cv_pic, "field 'cvPic'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvMains = Utils.findRequiredViewAsType(source, R.id.rv_mains, "field 'rvMains'", RecyclerView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    // et_number is bound as a TextView to match the holder field, even though the popup treats it
    // as the quantity input.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llBuyTool = Utils.findRequiredViewAsType(source, R.id.ll_buy_tool, "field 'llBuyTool'", LinearLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopProductAttribute.ViewHolder target = this.target;
    // A second call to unbind() finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later line failed, a repeat call
    // would still hit the check above.
    this.target = null;

    // Each field is set back to null so the holder no longer points at views of a layout that is
    // going away.
    target.llTop = null;
    target.imgPic = null;
    target.cvPic = null;
    target.tvName = null;
    target.imgPrice = null;
    target.tvPrice = null;
    target.rvMains = null;
    target.labels = null;
    target.llMain = null;
    target.tvInfo = null;
    target.tvMinus = null;
    target.etNumber = null;
    target.tvAdd = null;
    target.llBuyTool = null;
    target.tvClick = null;
    target.llBottom = null;
  }
}
