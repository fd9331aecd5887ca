/*
 * ButterKnife binder: the constructor finds stackview_main and assigns it to
 * Fragment1.stackviewMain, and unbind sets that field back to null.
 */
package com.quavifen.fanxiansheng.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.loopeer.cardstack.CardStackView;

public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  @UiThread
  public Fragment1_ViewBinding(Fragment1 target, View source) {
    this.target = target;

    target.stackviewMain = Utils.findRequiredViewAsType(source, R.id.stackview_main, "field 'stackviewMain'", CardStackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stackviewMain = null;
  }
}
