/*
 * Looks up the eight views of Fragment21 by id in the given root view and writes each into the
 * matching field; unbind() sets them back to null. The constructor must run on the UI thread
 * against the inflated layout, and unbind() may run only once per binder.
 */
package com.quavifen.fanxiansheng.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Fragment21_ViewBinding implements Unbinder {
  private Fragment21 target;

  @UiThread
  public Fragment21_ViewBinding(Fragment21 target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so one missing view stops the whole binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvIcoList = Utils.findRequiredViewAsType(source, R.id.rv_ico_list, "field 'rvIcoList'", RecyclerView.class);
    target.lltop = Utils.findRequiredViewAsType(source, R.id.lltop, "field 'lltop'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment21 target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvIcoList = null;
    target.lltop = null;
    target.magicIndicator = null;
    target.appbar = null;
    target.viewPager = null;
    target.rvMain = null;
    target.clMain = null;
  }
}
