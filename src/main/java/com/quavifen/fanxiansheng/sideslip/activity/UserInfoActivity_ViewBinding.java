/*
 * Connects UserInfoActivity to its layout. The constructor fills the five view fields the activity
 * reads in init and onResume, then finds the seven clickable rows and sends each row's clicks to
 * onViewClicked, failing at once if any id is missing. unbind reverses both halves, and the row
 * fields are kept only so their listeners can be removed there.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavifen.fanxiansheng.R;

/**
 * Binds UserInfoActivity's views and sends its seven clickable rows to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View llBackView;

  private View llHeadView;

  private View llNicknameView;

  private View llMobileView;

  private View llPwdView;

  private View llIdcardView;

  private View llAddressView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searching from the window's decor view means the content view must already be set, or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The five fields are filled here before any click can arrive, so onViewClicked and onResume
    // can use them without checks. A missing id throws IllegalStateException with the quoted field
    // name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view found under sdv_head must really be a Fresco SimpleDraweeView, because
    // findRequiredViewAsType casts it and fails on a different type.
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    // All seven rows share one target method; onViewClicked tells them apart by view id, so a row
    // added to the layout also needs a case there.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing matters most on this row: taps that land before the main thread re-enables the
    // listener are dropped, which keeps a double tap from asking the presenter for the picker
    // twice.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard, "method 'onViewClicked'");
    llIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the destroyed view tree be collected even while the
    // activity object is still referenced.
    target.tvTitle = null;
    target.sdvHead = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.tvIdcard = null;

    // Each listener is removed before its field is cleared, since the anonymous listener holds
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llIdcardView.setOnClickListener(null);
    llIdcardView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
