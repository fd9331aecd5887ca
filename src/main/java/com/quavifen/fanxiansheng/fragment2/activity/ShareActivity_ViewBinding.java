/*
 * Connects ShareActivity's annotated fields to views found by id and sends clicks on the back
 * container and the three share containers to onViewClicked. The constructor fills every field and
 * throws through Utils if a required id is absent. It keeps the four clickable views so that
 * unbind can remove their listeners, and unbind then nulls everything and may run only once per
 * binding.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.tzg.wheelrecyclerView.WRView;
import com.wx.wheelview.widget.WheelView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null to detect a second call.
   */
  private ShareActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the three share views
   * below.
   */
  private View llBackView;

  private View llShare1View;

  private View llShare2View;

  private View llShare3View;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no root given, views are looked up in the window's decor view, so the content view has
    // to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error thrown when the view is missing or has
    // the wrong type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Click targets are looked up as plain views and cast afterwards, because the same view also
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps do not
    // start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share1, "field 'llShare1' and method 'onViewClicked'");
    target.llShare1 = Utils.castView(view, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    llShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share2, "field 'llShare2' and method 'onViewClicked'");
    target.llShare2 = Utils.castView(view, R.id.ll_share2, "field 'llShare2'", LinearLayout.class);
    llShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share3, "field 'llShare3' and method 'onViewClicked'");
    target.llShare3 = Utils.castView(view, R.id.ll_share3, "field 'llShare3'", LinearLayout.class);
    llShare3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    target.wheelMain = Utils.findRequiredViewAsType(source, R.id.wheel_main, "field 'wheelMain'", WRView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.ivPicture = null;
    target.llShare1 = null;
    target.llShare2 = null;
    target.llShare3 = null;
    target.wheelview = null;
    target.wheelMain = null;
    target.rvImg = null;

    // Detaching each listener drops the reference from the view back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llShare1View.setOnClickListener(null);
    llShare1View = null;
    llShare2View.setOnClickListener(null);
    llShare2View = null;
    llShare3View.setOnClickListener(null);
    llShare3View = null;
  }
}
