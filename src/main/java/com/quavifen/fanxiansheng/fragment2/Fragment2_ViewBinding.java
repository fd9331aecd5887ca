/*
 * Binds six views of Fragment2 by id from its root view into its fields and clears them in
 * unbind(); unlike Fragment21's binder it takes a CustomViewPager and a MySwipeRefreshLayout, and
 * no lltop, appbar or clMain.
 */
package com.quavifen.fanxiansheng.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import view.CustomViewPager;
import view.MySwipeRefreshLayout;

public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  @UiThread
  public Fragment2_ViewBinding(Fragment2 target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvIcoList = Utils.findRequiredViewAsType(source, R.id.rv_ico_list, "field 'rvIcoList'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Cast to CustomViewPager, so the layout must use that view type at this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", MySwipeRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // Clearing target first makes a second unbind() throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvIcoList = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.srlMain = null;
    target.rvMain = null;
  }
}
