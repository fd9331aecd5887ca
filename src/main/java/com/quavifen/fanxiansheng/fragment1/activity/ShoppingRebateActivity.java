/*
 * Shows rebate goods in tabs, one tab per category. init starts a category request through
 * RebateOP. The result comes back to initBindingView, and initView builds one
 * ShoppingRebateListFragment per category, passing its opt_id as the "catId" argument, then binds
 * them to the ViewPager and a MagicIndicator tab strip. mOptionData drives the pages, the tab
 * titles and the drop-down category grid alike, so an index means the same category in all three.
 * mType, read from MainActivity.mLoginBean at init and replaced by a sticky EventBus event,
 * decides whether llExtension is shown. mListPopWindow holds whichever popup was opened last so
 * clicks and events can dismiss it.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.adapter.TheFragmentPagerAdapter;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.adapter.OptionAdapter;
import com.quavifen.fanxiansheng.fragment1.fragment.ShoppingRebateListFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.RebateOP;
import operation.ResultBean.PddGoodsCatsGetBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CustomGridLayoutManager;

/**
 * show 购物返利
 */
public class ShoppingRebateActivity extends BaseActivity implements ViewInterface {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Built in initView with one fragment per entry of mOptionData, in the same order, so pager
     * page i shows category i.
     */
    private List<Fragment> fragments;
    //默认跳转到第一个界面
    private int mPosition = 0;

    private RebateOP mRebateOP;
    private PubDialogLoading mPubDialogLoading;
    private PddGoodsCatsGetBean mPddGoodsCatsGetBean;
    /**
     * Stays null until the category response reaches initBindingView; while it is null the tab
     * adapter's getCount reports zero tabs.
     */
    List<PddGoodsCatsGetBean.DataBean> mOptionData;
    /**
     * Holds only the most recent popup, either the category grid or the membership picture;
     * opening another one overwrites the reference.
     */
    private CustomPopWindow mListPopWindow;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.ll_main)
    LinearLayout llMain;


    private int mType = 0; //0  普通   1  VIP


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册通知
        EventBus.getDefault().register(this);
    }

    /**
     * Only 刷新我的通知 is handled. The message is cast to int, so it must be an Integer; a null message
     * keeps the current mType. A value of 1 hides llExtension, any other value such as 0 shows it,
     * and any open popup is closed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao dao) {
        switch (dao.getmEnumCode()) {
            case 刷新我的通知:
                if (dao.getMessage() != null) {
                    mType = (int) dao.getMessage();
                }
                if (mType == 1) {
                    llExtension.setVisibility(View.GONE);
                } else {
                    llExtension.setVisibility(View.VISIBLE);
                }
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销通知
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shopping_rebate;
    }

    @Override
    public void init() {
        // RebateOP receives this activity as its ViewInterface and reports back through
        // initLoadStart, initLoadEnd and initBindingView, so the loading dialog must exist before
        // the request starts.
        mPubDialogLoading = new PubDialogLoading(this);
        tvTitle.setText("拼多多返利");
        llRight.setVisibility(View.VISIBLE);
        ivR.setVisibility(View.VISIBLE);
        mRebateOP = new RebateOP(this, this);
        mRebateOP.PddGoodsCatsGet();
        // With no login bean, mType keeps its current value (0 by default), and the extension
        // entry is shown.
        if (MainActivity.mLoginBean != null) {
            mType = MainActivity.mLoginBean.getType();
        }
        if (mType == 1) {
            llExtension.setVisibility(View.GONE);
        } else {
            llExtension.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }


    @Override
    public void initBindingView(Object mData) {
        // Assumes every payload is a BindingViewBean; statuses other than 加载基础数据 are ignored.
        BindingViewBean mBindingViewBean = (BindingViewBean) mData;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mPddGoodsCatsGetBean = (PddGoodsCatsGetBean) mBindingViewBean.getBean();
                mOptionData = mPddGoodsCatsGetBean.getData();
                // Runs every time base data arrives, rebuilding the fragments, the pager adapter
                // and the navigator from the new list.
                initView();
                break;
        }
    }

    private void initView() {
        Logger.i("加载了我的订单");
        fragments = new ArrayList<>();
        // For three categories this creates three fragments whose catId arguments are the opt_id
        // values at indices 0, 1 and 2.
        for (int i = 0; i < mOptionData.size(); i++) {
            String opt_id = mOptionData.get(i).getOpt_id();
            ShoppingRebateListFragment mShoppingRebateFragment = new ShoppingRebateListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("catId", opt_id);
            mShoppingRebateFragment.setArguments(bundle);
            fragments.add(mShoppingRebateFragment);
        }

        //适配器
        TheFragmentPagerAdapter pagerAdapter = new TheFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setEnablePivotScroll(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mOptionData == null ? 0 : mOptionData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#cfaf76"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_text_color_true));
                simplePagerTitleView.setTextSize(13);
                // The title at position uses the same index as the fragment, so tapping it selects
                // the matching page.
                simplePagerTitleView.setText(mOptionData.get(position).getOpt_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.tab_text_color_true));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Forwards page scroll and selection events to the indicator so the line and the title
        // colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // mPosition is 0 and is not changed here, so the first category opens; false skips the
        // page animation.
        viewPager.setCurrentItem(mPosition, false);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
    }

    private void initOptionData() {

    }


    private void showPopListView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        //handle list view
        handleListView(contentView);
        // Anchored under magicIndicator at full width, so the category grid drops down just below
        // the tabs.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .size(MATCH_PARENT, WRAP_CONTENT)
                .create()
                .showAsDropDown(magicIndicator, 0, 0);
    }

    private void becomeMember() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_picture, null);
        ImageView mImageView = contentView.findViewById(R.id.iv_code);
        View view = new View(this);
        // Shown centered over llMain with the background dimmed to alpha 0.3, and it closes on a
        // touch outside.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f)
                //控制亮度
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.mypopwindow_anim_style) // 设置动画
                .size(WRAP_CONTENT, WRAP_CONTENT)
                .create()
                .showAtLocation(llMain, Gravity.CENTER, 0, 0)
                .showAsDropDown(view);
        // Tapping the picture opens ApplyMembershipActivity.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShoppingRebateActivity.this, ApplyMembershipActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds a three-column grid with spacing 15 that includes the edges, and turns scrolling off
     * on the custom layout manager. OptionAdapter gets the same mOptionData list, so a grid
     * position is also a pager index.
     */
    private void handleListView(View view) {
        //1、绑定控件
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        //设置布局管理器，有 listView 和 gridView 两种
        RecyclerView.LayoutManager mLayoutManager = new CustomGridLayoutManager(this, 3);

        //创建间隔
        GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(3, 15, true);

        ((CustomGridLayoutManager) mLayoutManager).setScrollEnabled(false);
        //绑定布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        //添加间隔
        mRecyclerView.addItemDecoration(mGridSpacingItemDecoration);
        //设置适配器
        OptionAdapter mOptionAdapter = new OptionAdapter(mOptionData);
        mRecyclerView.setAdapter(mOptionAdapter);
        mOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the fifth cell (position 4) smooth-scrolls to page 4, then closes the
                // popup.
                viewPager.setCurrentItem(position, true);
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
            }
        });
    }


    /**
     * Every click first dismisses any open popup, so tapping ll_down while the grid is open closes
     * the old popup before a new one is built.
     */
    @OnClick({R.id.ll_back, R.id.ll_right, R.id.ll_down, R.id.ll_extension})
    public void onViewClicked(View view) {
        if (mListPopWindow != null) {
            mListPopWindow.dissmiss();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_down:
                showPopListView();
                break;
            case R.id.ll_extension:
                becomeMember();
                break;
            case R.id.ll_right:
                Intent intent = new Intent(this, SearchActivity.class);
                // Passes type 2 as an int extra to SearchActivity.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }


}
