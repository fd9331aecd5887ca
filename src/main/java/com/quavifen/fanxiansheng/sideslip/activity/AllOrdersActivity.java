/*
 * Shows a user's orders in two switchable views: a five-tab pager of MyOrderListFragment pages,
 * and a rebate view with a three-tab pager of RebateOrderListFragment pages plus two total labels.
 * init builds both pagers, starts on the order view, reads the login token from MainActivity and
 * asks OrderOP for the order sums. The sums reach the screen in initBindingView, which fills
 * tvSum1 and tvSum2. The two header buttons swap visibility between the views, and the can1 and
 * can2 flags decide whether a click actually switches.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.adapter.TheFragmentPagerAdapter;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.fragment.MyOrderListFragment;
import com.quavifen.fanxiansheng.sideslip.fragment.RebateOrderListFragment;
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
import open.tbs.WebCoreAction;

import operation.OrderOP;
import operation.RebateOP;
import operation.ResultBean.DelThirdOrderBean;
import operation.ResultBean.GetOrderSumBean;
import operation.ResultBean.GetPddOrderBean;

import tool.PUB;

/**
 * 全部订单
 */
public class AllOrdersActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.tv_left_order)
    TextView tvLeftOrder;
    @BindView(R.id.tv_right_order)
    TextView tvRightOrder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_left_main)
    LinearLayout llLeftMain;
    @BindView(R.id.rv_right_main)
    RecyclerView rvRightMain;
    @BindView(R.id.tv_noorder)
    TextView tvNoorder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_statistical)
    LinearLayout llStatistical;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;
    @BindView(R.id.view_pager2)
    ViewPager viewPager2;
    @BindView(R.id.ll_right_main)
    LinearLayout llRightMain;
    @BindView(R.id.tv_sum1)
    TextView tvSum1;
    @BindView(R.id.tv_sum2)
    TextView tvSum2;

    private List<Fragment> fragments;
    private List<Fragment> fragments2;

    /**
     * Tab i opens page i, and getCount returns titles.length, so this array must have as many
     * entries as the five fragments built in initView.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * The trailing comma adds no element, so this array has three titles, one for each of the
     * three RebateOrderListFragment pages built in initRightView.
     */
    private String[] titles2 = new String[]{"全部", "待返佣", "已到账",};

    /**
     * Starting pages, read only once when each pager is built.
     */
    private int mPosition = 0;
    private int mPosition2 = 0;
    private List<GetPddOrderBean.DataBean> mData;
    private boolean isOnlyOnce = true;
    /**
     * can1 is true while the rebate view is showing, so the left button may switch back; can2 is
     * true while the order view is showing. They start as false and true because init shows the
     * order view, and each switch flips both.
     */
    private boolean can1 = false;
    private boolean can2 = true;
    private String mToken;
    /**
     * Set to 1 by the left button and 2 by the right button on every click, even when the view
     * does not switch.
     */
    private int type = 1;
    private OrderOP mOrderOP;

    String url = "http://www.orders.example/api/article/article/id/11.html";//返利订单说明
    private GetPddOrderBean mGetPddOrderBean;
    private RebateOP mRebateOP;
    private DelThirdOrderBean mDelThirdOrderBean;

    @Override
    public int setLayout() {
        return R.layout.activity_all_orders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {

        tvTitle.setText("全部订单");
        // Created before initView, so mRebateOP already exists when the fragments and pagers are
        // set up.
        mRebateOP = new RebateOP(this, this);
        initView();
        llLeftMain.setVisibility(View.VISIBLE);
        rvRightMain.setVisibility(View.GONE);
        setResource(tvLeftOrder, tvRightOrder);
        // With no login bean, mToken stays null and GetOrderSum is still called with null.
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }

        // The rebate pager is built here even though its container stays hidden until the right
        // button is pressed. Switching only toggles visibility and never rebuilds it.
        initRightView();
        initGetOrderSum();
    }

    /**
     * 返利数据统计
     */
    private void initGetOrderSum() {
        // This activity is passed as both the context and the ViewInterface. initBindingView is
        // where a 加载基础数据 result is read back as a GetOrderSumBean.
        mOrderOP = new OrderOP(this, this);
        mOrderOP.GetOrderSum(mToken);
    }

    private void initRightView() {

        fragments2 = new ArrayList<>();
        // Each page gets its tab index as the "type" argument: 0 全部, 1 待返佣, 2 已到账, which matches
        // titles2.
        for (int i = 0; i < 3; i++) {
            RebateOrderListFragment rebateOrderListFragment = new RebateOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            rebateOrderListFragment.setArguments(bundle);
            fragments2.add(rebateOrderListFragment);
        }

        //创建ViewPager适配器
        TheFragmentPagerAdapter adapter = new TheFragmentPagerAdapter(getSupportFragmentManager(), fragments2);
        viewPager2.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles2.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_text_color_true));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(titles2[i]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager2.setCurrentItem(i);

                    }
                });
                return simplePagerTitleView;


            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_text_color_true));
                linePagerIndicator.setMode(2);
                // The 2dp height and 40dp width are converted to pixels with PUB.dip2Px before
                // they are passed to the indicator.
                linePagerIndicator.setLineHeight(PUB.dip2Px(getApplicationContext(), 2));
                linePagerIndicator.setLineWidth(PUB.dip2Px(getApplicationContext(), 40));
                return linePagerIndicator;
            }

        });
        magicIndicator2.setNavigator(commonNavigator);
        // The bind call keeps the tab strip in step with swipes. A title click moves the pager
        // itself, and the strip follows through the same binding.
        ViewPagerHelper.bind(magicIndicator2, viewPager2);
        // Passing false jumps to the page without the scroll animation.
        viewPager2.setCurrentItem(mPosition2, false);
        // A limit of 2 on either side of any page covers pages 0 to 2, so all three rebate pages
        // stay alive when the user changes tabs.
        viewPager2.setOffscreenPageLimit(2);

    }

    /**
     * 初始化界面
     */
    private void initView() {

        Logger.i("加载了我的订单");
        fragments = new ArrayList<>();
        // Pages 0 to 4 each get their index as "type", in the same order as titles, from 全部 to
        // 已完成.
        for (int i = 0; i < 5; i++) {
            MyOrderListFragment myOrderListFragment = new MyOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            myOrderListFragment.setArguments(bundle);
            fragments.add(myOrderListFragment);
        }

        //创建ViewPager适配器
        TheFragmentPagerAdapter adapter = new TheFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_text_color_true));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);

                    }
                });
                return simplePagerTitleView;


            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_text_color_true));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(PUB.dip2Px(getApplicationContext(), 2));
                linePagerIndicator.setLineWidth(PUB.dip2Px(getApplicationContext(), 40));
                return linePagerIndicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(mPosition, false);
        // A limit of 4 keeps all five order pages alive, because from any page the other four are
        // at most four away.
        viewPager.setOffscreenPageLimit(4);

    }

    /**
     * The four ids here are the views whose clicks AllOrdersActivity_ViewBinding forwards to this
     * method.
     */
    @OnClick({R.id.ll_back, R.id.tv_left_order, R.id.tv_right_order, R.id.tv_noorder})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_back://关闭订单页
                finish();
                break;

            case R.id.tv_left_order:
                // The button colours are updated on every click, but the views change only when
                // the flag allows it. Pressing the button that is already active restyles it and
                // changes nothing else.
                setResource(tvLeftOrder, tvRightOrder);
                type = 1;
                // can1 is true only while the rebate view is showing. In that case this hides the
                // rebate parts, shows the order pager and flips the flags.
                if (can1) {
                    llLeftMain.setVisibility(View.VISIBLE);
                    rvRightMain.setVisibility(View.GONE);
                    tvNoorder.setVisibility(View.GONE);
                    can2 = true;
                    can1 = false;
                    srlRefresh.setVisibility(View.GONE);
                    llStatistical.setVisibility(View.GONE);
                    llRightMain.setVisibility(View.GONE);
                }

                break;

            case R.id.tv_right_order:
                setResource(tvRightOrder, tvLeftOrder);
                type = 2;

                // Mirrors the left branch. From the order view it reveals the explanation link,
                // the refresh list, the statistics bar and the rebate pager.
                if (can2) {
                    tvNoorder.setVisibility(View.VISIBLE);
                    llLeftMain.setVisibility(View.GONE);
                    rvRightMain.setVisibility(View.VISIBLE);
                    can1 = true;
                    can2 = false;
                    srlRefresh.setVisibility(View.VISIBLE);
                    llStatistical.setVisibility(View.VISIBLE);
                    llRightMain.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_noorder:
                // The WebCoreAction is created with the explanation URL and page title and is not
                // kept.
                new WebCoreAction(this, url, "返利订单说明");
                break;
        }
    }

    /**
     * 第一个按钮设为选中样式,第二个恢复为未选中样式
     */
    private void setResource(TextView order, TextView order2) {
        order.setTextColor(Color.parseColor("#ffffff"));
        order.setBackgroundColor(Color.parseColor("#cfaf76"));
        order2.setTextColor(Color.parseColor("#cfaf76"));
        order2.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initBindingView(Object object) {
        // Only the 加载基础数据 status is handled, and any other status falls through without touching
        // the views. Its payload is cast to GetOrderSumBean: add_money goes into tvSum1 and
        // today_money into tvSum2.
        BindingViewBean bean = (BindingViewBean) object;
        switch (bean.getmEnumStatus()) {
            case 加载基础数据:
                GetOrderSumBean getOrderSumBean = (GetOrderSumBean) bean.getBean();
                tvSum1.setText(getOrderSumBean.getData().getAdd_money());
                tvSum2.setText(getOrderSumBean.getData().getToday_money());
                break;
        }
    }
}
