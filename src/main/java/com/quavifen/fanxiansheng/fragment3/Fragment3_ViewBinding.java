/*
 * Looks up the fragment's banner and list in the inflated view tree and writes them into its
 * fields. unbind later clears those fields, so the fragment holds no views after its view is gone.
 */
package com.quavifen.fanxiansheng.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.youth.banner.Banner;

/**
 * Binds Fragment3's banner and article list.
 */
public class Fragment3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private Fragment3 target;

  @UiThread
  public Fragment3_ViewBinding(Fragment3 target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvMain = null;
  }
}
