/*
 * Shows a home screen made of a banner, a fixed grid of five shortcut icons, category tabs over a
 * pager of ClassificationFragment pages, and a swipeable card stack of daily picks. After
 * onCreateView binds the views it registers for EventBus. A login notice then reads the token from
 * MainActivity.mLoginBean, creates a HomeOP with this fragment, starts the daily-picks and header
 * requests, and builds the icon grid. initBindingView takes loaded beans: a daily-picks bean
 * builds the card stack, and a header bean builds the banner and the tabs. Other events swap the
 * card stack for the mall layout, show a tip dialog or show a centred popup.
 */
package com.quavifen.fanxiansheng.fragment2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseFragment;
import com.quavifen.fanxiansheng.Pub.TanTanCallback;
import com.quavifen.fanxiansheng.Pub.adapter.TheFragmentPagerAdapter;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.activity.ClassificationActivity;
import com.quavifen.fanxiansheng.fragment2.activity.ClassificationAllActivity;
import com.quavifen.fanxiansheng.fragment2.activity.GoodsDetailsActivity;
import com.quavifen.fanxiansheng.fragment2.adapter.IcoListAdapter;
import com.quavifen.fanxiansheng.fragment2.bean.IcoBean;
import com.quavifen.fanxiansheng.fragment2.fragment.ClassificationFragment;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.mcxtzhang.layoutmanager.swipecard.CardConfig;
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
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
import open.tbs.WebCoreAction;

import operation.HomeOP;
import operation.ResultBean.IndexHeaderBean;
import operation.ResultBean.TenCommendationDailyBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CustomGridLayoutManager;
import tool.PUB;
import tool.PicassoImageLoader;

public class Fragment21 extends BaseFragment {

    /***
     * banner
     */
    @BindView(R.id.banner)
    Banner banner;

    /**
     * 图标list
     */
    @BindView(R.id.rv_ico_list)
    RecyclerView rvIcoList;
    //轮播图图片
    private List<String> bannerList = null;
    //图标列表集合
    private List<IcoBean> icoList = null;
    //图标适配器
    private IcoListAdapter mIcoListAdapter;

    //轮播图页布局
    @BindView(R.id.lltop)
    LinearLayout lltop;

    /**
     * Tab strip whose titles are the category names; ViewPagerHelper keeps it in step with
     * viewPager.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    //分类列表显示项
    private List<String> mOptionData;
    /**
     * One ClassificationFragment per category, in the same order as mOptionData, so tab i and page
     * i always describe the same category.
     */
    private List<Fragment> fragments;
    /**
     * Last header bean passed to initBindingView; banner clicks read it at click time, so they
     * follow the newest header rather than the one the banner was built from.
     */
    private IndexHeaderBean mIndexHeaderBean;
    /**
     * Page selected first, without animation, after the tabs are built; nothing in this class
     * changes it from 0.
     */
    private int mPosition = 0;

    /**
     * Card stack of daily picks; the mall event, or a login notice whose message is 1, hides it
     * and shows clMain instead.
     */
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * Mall layout (banner, icons, tabs and pager) shown in place of rvMain; nothing in this class
     * switches back.
     */
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;

    /**
     * Built anew on every daily-picks load, over mDatas.
     */
    private CommonAdapter<TenCommendationDailyBean.DataBean> mAdapter;
    /**
     * The same list object is drawn by the adapter and handed to TanTanCallback, after being
     * reversed in place.
     */
    private List<TenCommendationDailyBean.DataBean> mDatas;

    //是否登录
    private int login;
    //网络登录密钥
    private String mToken;
    /**
     * Replaced by a new HomeOP, built with this fragment, on every login notice.
     */
    private HomeOP mHomeOP;
    /**
     * Daily-picks bean whose data list feeds the card stack.
     */
    private TenCommendationDailyBean mBasicsJsonBean;
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Kept between loads so initNewCard can detach the previous helper before attaching a new one.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    public int setLayout() {
        // Layout id for BaseFragment; each of the eight @BindView ids must be found in the view it
        // yields, or binding in onCreateView fails.
        return R.layout.fragment21_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * zxt/Cards   adapter 和条目
     */
    private void initNewCard() {
        //设置布局管理器
        rvMain.setLayoutManager(new OverLayCardLayoutManager());
        //设置Adapter
        mDatas = mBasicsJsonBean.getData();
        //翻转
        Collections.reverse(mDatas);

        // Bean data [A, B, C] becomes [C, B, A] before the adapter sees it; Collections.reverse
        // changes the list itself, so mDatas, the adapter and the swipe callback all share the
        // reversed order.
        mAdapter = new CommonAdapter<TenCommendationDailyBean.DataBean>(getContext(), mDatas, R.layout.item_swipe_card) {
            // Log tag used only by the two logging overrides below.
            public static final String TAG = "zxt/Adapter";

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Logs and defers to CommonAdapter; creation and binding are unchanged by these
                // overrides.
                Log.d(TAG, "onCreateViewHolder() called with: parent = [" + parent + "], viewType = [" + viewType + "]");
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Log.d(TAG, "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");
                super.onBindViewHolder(holder, position);
            }

            @Override
            public void convert(ViewHolder viewHolder, final TenCommendationDailyBean.DataBean t) {
                // Title and price are put straight into the text views, so a null name or price
                // shows as an empty field.
                viewHolder.setText(R.id.tv_title, t.getName());
                viewHolder.setText(R.id.tv_price, t.getPrice());

                //判断是否已经收藏
                if (t.getCollect() == 1) {
                    // Posted on every bind, 1 when getCollect() is 1 and 0 otherwise; since
                    // binding happens for each card, subscribers end up with the value and goods
                    // id of whichever card was bound last.
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.是否收藏, 1));
                } else {
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.是否收藏, 0));
                }
                //从数据获取商品id 
                final int id = t.getId();
                //发送商品id
                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.传商品id, id));

                // Picasso loads the image URL asynchronously into this card's ImageView.
                Picasso.with(getContext()).load(t.getImg()).into((ImageView) viewHolder.getView(R.id.iv));
                //点击事件
                viewHolder.setOnClickListener(R.id.cv_main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // id is captured final per card, so each card's click opens its own goods
                        // page under the extra "goods_id".
                        Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                        intent.putExtra("goods_id", id);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        rvMain.setAdapter(mAdapter);

        CardConfig.initConfig(getContext());

        // Gets the same list and adapter that the cards are drawn from. The helper of an earlier
        // load is taken off first, so a swipe is handled once, with the current list.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper.Callback callback = new TanTanCallback(rvMain, mAdapter, mDatas);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvMain);
    }

    private void initMain() {
        initIco();
    }

    //分类
    private void initClassification() {

        // Titles follow the header's category order; categories {id 7, "A"} and {id 9, "B"} give
        // ["A", "B"].
        mOptionData = new ArrayList<>();
        for (IndexHeaderBean.DataBean.CategoryBean i : mIndexHeaderBean.getData().getCategory()) {
            mOptionData.add(i.getName());
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < mOptionData.size(); i++) {
            ClassificationFragment fragment = new ClassificationFragment();

            Bundle bundle = new Bundle();
            // Page i gets the id of category i under "type"; in that example page 1 gets type 9.
            bundle.putInt("type", mIndexHeaderBean.getData().getCategory().get(i).getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The pages are this fragment's children, so they live and go with its view.
        TheFragmentPagerAdapter mCommodityPagerAdapter = new TheFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mCommodityPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Sized from the same list as the pages, so the tab count equals the page count.
                return mOptionData == null ? 0 : mOptionData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#666666"));
                // Unselected titles are grey and the selected one takes text_color_4d4d4d; the
                // size is 13.
                titleView.setSelectedColor(getResources().getColor(R.color.text_color_4d4d4d));
                titleView.setTextSize(13);
                titleView.setText(mOptionData.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on title index jumps to page index, which holds the same category.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // One black underline marks the selected tab.
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding forwards the pager's scroll and page changes to the indicator, so the underline
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // false skips the scroll animation; mPosition is 0 here, so the first category opens.
        viewPager.setCurrentItem(mPosition, false);
        // Up to four pages on each side of the current one are kept alive instead of being
        // rebuilt.
        viewPager.setOffscreenPageLimit(4);
    }

    //图标列表
    private void initIco() {
        // Five columns for five icons give a single row, and scrolling is switched off so the grid
        // never scrolls inside the page.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 5);
        // 5 columns with 30px gaps, outer edges included; added once, though the grid is rebuilt on
        // every login notice.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(5, 30, true);
        //禁止滑动
        layoutManager.setScrollEnabled(false);
        if (rvIcoList.getItemDecorationCount() == 0) {
            rvIcoList.addItemDecoration(gridSpacingItemDecoration);
        }
        rvIcoList.setLayoutManager(layoutManager);
        // The order of these adds fixes the click positions: 0 to 3 open ClassificationActivity
        // and 4, the last, opens ClassificationAllActivity.
        icoList = new ArrayList<>();
        icoList.add(new IcoBean(R.mipmap.ico_1, "本地生活"));
        icoList.add(new IcoBean(R.mipmap.ico_2, "每日十荐"));
        icoList.add(new IcoBean(R.mipmap.ico_3, "新品种草"));
        icoList.add(new IcoBean(R.mipmap.ico_4, "环球出品"));
        icoList.add(new IcoBean(R.mipmap.ico_5, "分类"));

        mIcoListAdapter = new IcoListAdapter(icoList);
        rvIcoList.setAdapter(mIcoListAdapter);
        //图标点击事件
        mIcoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 4 is the fifth icon; the list is rebuilt with the same five entries on
                // every call.
                if (position == 4) {
                    startActivity(new Intent(getContext(), ClassificationAllActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), ClassificationActivity.class);
                    // Icons 0 to 3 pass their index as "position"; the second icon sends 1.
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });

    }

    private void initbanner() {
        // Image URLs are collected in the header's banner order, so banner position p matches
        // getBanner().get(p) in the click handler.
        bannerList = new ArrayList<>();
        for (IndexHeaderBean.DataBean.BannerBean i : mIndexHeaderBean.getData().getBanner()) {
            bannerList.add(i.getImage());
        }

        // Slides change every 3000 ms; start() runs before the click listener is set.
        banner.setImages(bannerList).setDelayTime(3000).setImageLoader(new PicassoImageLoader()).setIndicatorGravity(6).start()
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A goods value of 0 opens the banner's link through WebCoreAction; any
                        // other value is the goods id, so 42 opens GoodsDetailsActivity with
                        // goods_id 42.
                        if (mIndexHeaderBean.getData().getBanner().get(position).getGoods() == 0) {
                            new WebCoreAction(getActivity(), mIndexHeaderBean.getData().getBanner().get(position).getLink());
                        } else {
                            Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                            intent.putExtra("goods_id", mIndexHeaderBean.getData().getBanner().get(position).getGoods());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Sticky, so an event posted before register() in onCreateView is delivered on registration;
     * MAIN delivers on the UI thread, where views are touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao dao) {
        switch (dao.getmEnumCode()) {

            //加载登录
            case 登录成功通知:
                // Each notice repeats the whole load: a new HomeOP, both requests and a new icon
                // grid. Without a login bean, login and mToken keep their previous values, which
                // start as 0 and null.
                Logger.i("收到-登录成功通知");
                //如果登录信息不为空
                if (MainActivity.mLoginBean != null) {
                    //是否登录
                    login = MainActivity.mLoginBean.getLogin();
                    //网络请求token,登录密钥
                    mToken = MainActivity.mLoginBean.getToken();
                }
                //网络请求业务层
                mHomeOP = new HomeOP(getContext(), this);
                //网络请求每日十荐
                mHomeOP.TenCommendationDaily(false, mToken);
                //网络请求首页
                mHomeOP.IndexHeader();
                //主界面初始化加载
                initMain();
                // Message 1 shows the mall layout at once; any other value leaves the visibility
                // as it was.
                if ((int) dao.getMessage() == 1) {
                    rvMain.setVisibility(View.GONE);
                    clMain.setVisibility(View.VISIBLE);
                }

                break;
            case 温馨提示:
                // The dialog appears only when the helper returns an empty string for
                // "isFirstLoad"; its confirm button passes "1" under the same key, while cancel
                // stores nothing.
                final String isFirstLoad = PUB.SharedPreferences(getActivity(), "isFirstLoad", "#read");
                Logger.i("isFirstLoad=" + isFirstLoad);
                if (isFirstLoad.equals("") || TextUtils.isEmpty(isFirstLoad)) {
                    if (getActivity() != null) {
                        // The subscriber already runs on the main thread, so runOnUiThread runs
                        // the builder straight away.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Hello推手宝宝们")
                                        .setMessage("我们终于见面了，此专区是由优选家官方团队根据每日推手反馈，销量等综合因素从海量供应商中甄选出来的必推必赚款，货不在多，以品服人！开启你的第一桶金吧~")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                PUB.SharedPreferences(getActivity(), "isFirstLoad", "1");
                                            }

                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            }
                        });
                    }

                }
                break;
            // Same swap as a login notice with message 1.
            case 进入商场:
                //隐藏列表界面
                rvMain.setVisibility(View.GONE);
                //显示商场精选界面
                clMain.setVisibility(View.VISIBLE);

                break;
            //显示名字提示弹窗
            case 显示弹窗:
                // Builds and shows a new popup each time the event arrives.
                showPop();
                break;
        }
    }

    private void showPop() {
        // Sizes are 265 by 345 dp, turned into pixels by PUB.dip2Px.
        View contentView = View.inflate(getActivity(), R.layout.pop_name_center, null);
        int width = PUB.dip2Px(getActivity(), 265);
        int height = PUB.dip2Px(getActivity(), 345);
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        //变暗
        PUB.lightoff(getActivity());
        //设置关闭时回调函数
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs on every dismissal, whether by outside touch, back key or the close button, so
            // "isFirst" is written and the screen lit again however the popup closes.
            @Override
            public void onDismiss() {
                PUB.SharedPreferences(getActivity(), "isFirst", "1");
                //变亮
                PUB.lighton(getActivity());
            }

        });
        // A background, focus and outside touch together let a touch outside the popup or the back
        // key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //关闭按钮
        LinearLayout ll_close = contentView.findViewById(R.id.ll_close);

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes "isFirst" and relights before dismiss(), which then fires the dismiss
                // listener and repeats both.
                if (getActivity() != null) {
                    PUB.SharedPreferences(getActivity(), "isFirst", "1");

                    //变亮
                    PUB.lighton(getActivity());
                }
                popupWindow.dismiss();
            }
        });

        // Slides the content from one parent height below its place up to it, speeding up over 200
        // ms.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        ta.setInterpolator(new AccelerateInterpolator());//加速,常用于移出效果
        ta.setDuration(200);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            PUB.lighton(getActivity());
        }
        // Centred in the window that holds banner; the slide starts once the content is showing.
        popupWindow.showAtLocation(banner, Gravity.CENTER, 0, 0);
        contentView.startAnimation(ta);
    }

    @Override
    public void init() {
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null. Calling it a second time throws. Events stop
        // with the views and start again when they are made anew.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initBindingView(Object o) {
        //绑定数据图
        BindingViewBean bindingViewBean = (BindingViewBean) o;
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                // Each daily-picks load builds a new adapter and touch helper in initNewCard.
                mBasicsJsonBean = (TenCommendationDailyBean) bindingViewBean.getBean();
                initNewCard();
                break;
            case 加载首页header:
                Logger.i("加载首页header");
                // Assigned before both builders run, because banner and tabs read
                // mIndexHeaderBean.
                mIndexHeaderBean = (IndexHeaderBean) bindingViewBean.getBean();
                initbanner();
                initClassification();
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views can be bound only after the base class has inflated the layout. Events are taken
        // from then on, so a sticky one finds the views bound.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        Logger.i("载入了共享供应商界面");
        return view;
    }
}
