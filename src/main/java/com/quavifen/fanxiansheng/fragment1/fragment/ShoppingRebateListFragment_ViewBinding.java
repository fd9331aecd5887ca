/*
 * Assigns the fragment's rvMain from the R.id.rv_main view under the given root and clears it on
 * unbind. findRequiredViewAsType throws if that view is absent or is not a RecyclerView.
 */
package com.quavifen.fanxiansheng.fragment1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class ShoppingRebateListFragment_ViewBinding implements Unbinder {
  private ShoppingRebateListFragment target;

  @UiThread
  public ShoppingRebateListFragment_ViewBinding(ShoppingRebateListFragment target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingRebateListFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
  }
}
