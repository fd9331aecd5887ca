/*
 * Binds MainActivity's view fields and click handling to a view tree, and later undoes the
 * binding. The constructor looks up each id under a root view, casts it to the field's type and
 * stores it on the activity. Fourteen of those views also get a debouncing click listener that
 * forwards to MainActivity.onViewClicked, and each of those views is kept in a field here. unbind
 * must follow the constructor and run only once: it clears the activity's fields, then removes the
 * listeners through the kept views. All of this work runs on the UI thread.
 */
package com.quavifen.fanxiansheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import view.widget.DragLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * Each ...ClickView field holds the exact view that received a listener, so unbind can detach it
   * without looking the id up again.
   */
  private View iconClickView;

  private View llTab1ClickView;

  private View llTab2ClickView;

  private View llTab3ClickView;

  private View shoppingCarClickView;

  private View r1ClickView;

  private View r2ClickView;

  private View settingClickView;

  private View hotCallClickView;

  private View headClickView;

  private View editClickView;

  private View sdvHeadClickView;

  private View searchClickView;

  private View shoppingMallClickView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window layout can
   * be found. Call it only after the layout has been set, or the required lookups will throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, and every lookup is required. ButterKnife's Utils throws
   * IllegalStateException, naming the field from the description string, when an id is absent
   * under source or the view is not of the expected class. Such a failure stops the constructor
   * partway: earlier fields stay assigned and their listeners stay attached, with no binding
   * returned to unbind them.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // view is reused for each clickable id: it is found once untyped, cast for the activity's
    // field, remembered here for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    iconClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap calls onViewClicked once. Every click target
    // shares this single onViewClicked, which gets the clicked view and must tell the targets
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvIco1 = Utils.findRequiredViewAsType(source, R.id.tv_ico1, "field 'tvIco1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    llTab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIco2 = Utils.findRequiredViewAsType(source, R.id.tv_ico2, "field 'tvIco2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    llTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIco3 = Utils.findRequiredViewAsType(source, R.id.tv_ico3, "field 'tvIco3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = Utils.castView(view, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    llTab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // dl is the app's own DragLayout, so the cast succeeds only if the layout puts that class or a
    // subclass at this id.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DragLayout.class);
    target.mainInfoFragment = Utils.findRequiredViewAsType(source, R.id.main_info_fragment, "field 'mainInfoFragment'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
    target.ivShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    shoppingCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvShoppingMall = Utils.findRequiredViewAsType(source, R.id.tv_shopping_mall, "field 'tvShoppingMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_r1, "field 'ivR1' and method 'onViewClicked'");
    target.ivR1 = Utils.castView(view, R.id.iv_r1, "field 'ivR1'", ImageView.class);
    r1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_r2, "field 'ivR2' and method 'onViewClicked'");
    target.ivR2 = Utils.castView(view, R.id.iv_r2, "field 'ivR2'", ImageView.class);
    r2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMessagesNumber = Utils.findRequiredViewAsType(source, R.id.tv_messages_number, "field 'tvMessagesNumber'", TextView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_call, "field 'tvHotCall' and method 'onViewClicked'");
    target.tvHotCall = Utils.castView(view, R.id.tv_hot_call, "field 'tvHotCall'", TextView.class);
    hotCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sdv_head, "field 'imgSdvHead' and method 'onViewClicked'");
    target.imgSdvHead = Utils.castView(view, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    // headClickView holds img_sdv_head, not sdv_head; the field names do not follow the ids here.
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_head, "field 'sdvHead' and method 'onViewClicked'");
    target.sdvHead = Utils.castView(view, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    // sdv_head is a separate view from img_sdv_head. Both are cast to SimpleDraweeView and both
    // are routed to the same onViewClicked.
    sdvHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_title2, "field 'rlTitle2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shopping_mall, "field 'llShoppingMall' and method 'onViewClicked'");
    target.llShoppingMall = Utils.castView(view, R.id.ll_shopping_mall, "field 'llShoppingMall'", LinearLayout.class);
    shoppingMallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so the guard above rejects any later call.
    this.target = null;

    // Drops the activity's references to all 34 bound views, so the activity no longer holds onto
    // the layout's views.
    target.ll1 = null;
    target.rvList = null;
    target.ivIcon = null;
    target.rlTitle = null;
    target.tvIco1 = null;
    target.tvName1 = null;
    target.llTab1 = null;
    target.tvIco2 = null;
    target.tvName2 = null;
    target.llTab2 = null;
    target.tvIco3 = null;
    target.tvName3 = null;
    target.llTab3 = null;
    target.dl = null;
    target.mainInfoFragment = null;
    target.tvTitle = null;
    target.ivShoppingCar = null;
    target.llBottom = null;
    target.tvShoppingMall = null;
    target.ivR1 = null;
    target.ivR2 = null;
    target.tvMessagesNumber = null;
    target.flRight = null;
    target.llSetting = null;
    target.tvHotCall = null;
    target.imgSdvHead = null;
    target.ivEdit = null;
    target.sdvHead = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.rlTitle2 = null;
    target.llShoppingMall = null;
    target.ivType = null;
    target.tvNickname = null;

    // Each listener is removed from the view it was set on, because the anonymous listener holds
    // the activity. Left attached, it would keep the activity reachable from the view, and a late
    // click would reach onViewClicked on an activity whose fields are now null.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    llTab1ClickView.setOnClickListener(null);
    llTab1ClickView = null;
    llTab2ClickView.setOnClickListener(null);
    llTab2ClickView = null;
    llTab3ClickView.setOnClickListener(null);
    llTab3ClickView = null;
    shoppingCarClickView.setOnClickListener(null);
    shoppingCarClickView = null;
    r1ClickView.setOnClickListener(null);
    r1ClickView = null;
    r2ClickView.setOnClickListener(null);
    r2ClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    hotCallClickView.setOnClickListener(null);
    hotCallClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    sdvHeadClickView.setOnClickListener(null);
    sdvHeadClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    shoppingMallClickView.setOnClickListener(null);
    shoppingMallClickView = null;
  }
}
