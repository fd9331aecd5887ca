/*
 * Connects an EditIDcardActivity's fields to the views of its layout and sends clicks on the back
 * and right containers to the activity's single onViewClicked method, which tells them apart by
 * view id. The constructor looks up each id inside a root view through ButterKnife's required
 * lookups, which throw if the id is absent or the view has another type. The two clickable views
 * are also kept here so that unbind can later detach their listeners. unbind may run only once,
 * because it clears the target reference before anything else.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class EditIDcardActivity_ViewBinding implements Unbinder {
  private EditIDcardActivity target;

  /**
   * Kept apart from target.llBack because unbind nulls the activity's fields before it removes the
   * listener from this view.
   */
  private View llBackView;

  private View llRightView;

  @UiThread
  public EditIDcardActivity_ViewBinding(EditIDcardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIDcardActivity_ViewBinding(final EditIDcardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one's
    // posted reset has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIDcardActivity target = this.target;
    // A second unbind throws here instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.llRight = null;
    target.etNickname = null;
    target.imgBack = null;
    target.tvRight = null;
    target.ivR = null;
    target.lTitle = null;

    // The saved views are used here because the target's own fields were nulled just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
