/*
 * Binds MyInvitationActivity's view fields to views found by id under a root view, and wires three
 * of them to the activity's single onViewClicked(View) handler: the back row, the roles text and
 * the share button. The constructor fills the fields and attaches the listeners, and unbind later
 * nulls every field and removes those listeners. The three views that carry listeners are also
 * held here, so unbind can still reach them after it has cleared the activity's fields. A binding
 * can be unbound only once; a second unbind throws.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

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
import com.facebook.drawee.view.SimpleDraweeView;

public class MyInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so it also serves as the flag that
   * the bindings are still live.
   */
  private MyInvitationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The two view fields below are kept
   * for the same reason.
   */
  private View llBackView;

  private View tvRolesView;

  private View tvBtnShareView;

  @UiThread
  public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationActivity_ViewBinding(final MyInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The description string is the text ButterKnife puts in its error if this id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // re-enable, so a burst of taps fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the one activity handler can tell the three views
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    // SimpleDraweeView is Fresco's image view, so the activity can load the picture for this slot
    // from a URI.
    target.ivHeadpit = Utils.findRequiredViewAsType(source, R.id.iv_headpit, "field 'ivHeadpit'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_roles, "field 'tvRoles' and method 'onViewClicked'");
    target.tvRoles = Utils.castView(view, R.id.tv_roles, "field 'tvRoles'", TextView.class);
    tvRolesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "field 'tvBtnShare' and method 'onViewClicked'");
    target.tvBtnShare = Utils.castView(view, R.id.tv_btn_share, "field 'tvBtnShare'", TextView.class);
    tvBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvShareList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'rvShareList'", RecyclerView.class);
    target.tvInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tvInvitecode'", TextView.class);
    target.tvNumberPerson = Utils.findRequiredViewAsType(source, R.id.tv_number_person, "field 'tvNumberPerson'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitationActivity target = this.target;
    // A second unbind fails here instead of going on to null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivR = null;
    target.llRight = null;
    target.lTitle = null;
    target.ivHeadpit = null;
    target.tvPrice = null;
    target.tvRoles = null;
    target.tvBtnShare = null;
    target.rvShareList = null;
    target.tvInvitecode = null;
    target.tvNumberPerson = null;
    target.tvDay = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRolesView.setOnClickListener(null);
    tvRolesView = null;
    tvBtnShareView.setOnClickListener(null);
    tvBtnShareView = null;
  }
}
