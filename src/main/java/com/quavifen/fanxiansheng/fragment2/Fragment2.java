/*
 * Home screen fragment that builds its content after a login notice arrives as a sticky EventBus
 * event. On that notice it takes the login flag and token from MainActivity.mLoginBean, asks a new
 * HomeOP for the daily recommendations and the index header, and builds the icon row at once. The
 * results come back through initBindingView: recommendations become a swipeable card stack, and
 * the header becomes the banner plus the category tabs, each tab backed by a child
 * ClassificationFragment. Views and the EventBus subscription start together in onCreateView and
 * end together in onDestroyView.
 */
package com.quavifen.fanxiansheng.fragment2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import operation.HomeOP;
import operation.ResultBean.IndexHeaderBean;
import operation.ResultBean.TenCommendationDailyBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CustomGridLayoutManager;
import tool.PicassoImageLoader;

import view.CustomViewPager;
import view.MySwipeRefreshLayout;

public class Fragment2 extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_ico_list)
    RecyclerView rvIcoList;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_main)
    MySwipeRefreshLayout srlMain;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Kept between card loads so the next initNewCard can detach the previous helper before
     * attaching a new one.
     */
    private ItemTouchHelper itemTouchHelper;
    private List<String> bannerList = null;
    private List<IcoBean> icoList = null;
    private List<Fragment> fragments;
    private IcoListAdapter mIcoListAdapter;
    /**
     * Filled by the 加载基础数据 result and read by initNewCard, which needs it to be non-null.
     */
    private TenCommendationDailyBean mBasicsJsonBean;
    /**
     * Filled by the 加载首页header result; initbanner reads its banner list and initClassification
     * reads its category list.
     */
    private IndexHeaderBean mIndexHeaderBean;

    /**
     * Tab titles in category order, so title i, fragment i and the category id given to fragment i
     * all share one index.
     */
    List<String> mOptionData;
    private HomeOP mHomeOP;
    /**
     * Keeps its earlier value, null at first, when a login notice arrives while
     * MainActivity.mLoginBean is null; it is passed as is to TenCommendationDaily.
     */
    private String mToken;
    private int login;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    /**
     * Page selected when the tabs are built; nothing shown assigns it, so the first tab opens.
     */
    private int mPosition = 0;

    @Override
    public int setLayout() {
        return R.layout.fragment2_layout;
    }

    CommonAdapter<TenCommendationDailyBean.DataBean> mAdapter;
    /**
     * The same list object as mBasicsJsonBean.getData(), shared by the adapter and TanTanCallback
     * so both work on one list.
     */
    List<TenCommendationDailyBean.DataBean> mDatas;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

        // A pull closes the spinner at once and only posts 刷新列表; nothing here fetches data again,
        // so the reload is left to whichever subscribers handle that event.
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载数据 VP重新加载页面

                if (srlMain.isRefreshing()) {
                    srlMain.setRefreshing(false);//关掉加载
                }


                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.刷新列表, null));


            }
        });



    }

    /**
     * Called once per daily-recommendation result, so each call replaces the adapter and the
     * shared list with new ones.
     */
    private void initNewCard() {
        //布局管理器
        rvMain.setLayoutManager(new OverLayCardLayoutManager());
        //Adapter
        mAdapter = new CommonAdapter<TenCommendationDailyBean.DataBean>(getContext(),
                mDatas = mBasicsJsonBean.getData(), R.layout.item_swipe_card) {
            // Used only as the log tag of the two overrides below.
            public static final String TAG = "zxt/Adapter";

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Log.d(TAG, "onCreateViewHolder() called with: parent = [" + parent + "], viewType = [" + viewType + "]");
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Log.d(TAG, "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");
                super.onBindViewHolder(holder, position);
            }

            @Override
            public void convert(ViewHolder holder, TenCommendationDailyBean.DataBean Bean) {
                holder.setText(R.id.tv_title, Bean.getName());
                holder.setText(R.id.tv_price, Bean.getPrice());

                // Every bind posts the collect flag, 1 or 0, and then the item id, so subscribers
                // are left with the values of the card bound last.
                if (Bean.getCollect() == 1) {
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.是否收藏, 1));
                } else {
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.是否收藏, 0));
                }

                //传id
                int id = Bean.getId();
                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.传商品id, id));
                Picasso.with(getContext()).load(Bean.getImg()).into((ImageView) holder.getView(R.id.iv));
                holder.setOnClickListener(R.id.cv_main
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                                intent.putExtra("goods_id", id);
                                mContext.startActivity(intent);

                            }
                        });

            }
        };
        rvMain.setAdapter(mAdapter);
        //初始化卡片配置
        CardConfig.initConfig(getContext());
        //设置回调
        // The helper of an earlier load is taken off first, so a swipe is handled once, with the
        // current list.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        // The callback gets the same adapter and list that the card stack displays.
        ItemTouchHelper.Callback callback = new TanTanCallback(rvMain, mAdapter, mDatas);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvMain);

    }

    /**
     * Builds only the icon row; the cards and the header parts wait for their results.
     */
    private void initMain() {

        initIco();

    }

    /**
     * Needs mIndexHeaderBean. Example: categories [A id 7, B id 9] give titles [A, B], fragment 0
     * with "type" 7 and fragment 1 with "type" 9.
     */
    private void initClassification() {
        mOptionData = new ArrayList<>();
        for (int i = 0; i < mIndexHeaderBean.getData().getCategory().size(); i++) {
            mOptionData.add(mIndexHeaderBean.getData().getCategory().get(i).getName());
        }

        fragments = new ArrayList<>();
        Bundle bundle;
        for (int i = 0; i < mOptionData.size(); i++) {
            ClassificationFragment f = new ClassificationFragment();
            bundle = new Bundle();
            bundle.putInt("type", mIndexHeaderBean.getData().getCategory().get(i).getId());
            f.setArguments(bundle);
            fragments.add(f);
        }
        // The pages are this fragment's children, so they live and go with its view.
        TheFragmentPagerAdapter adapter = new TheFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs while no titles have been collected.
                return mOptionData == null ? 0 : mOptionData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                // The selected title uses the color resource, and unselected titles use the gray
                // set above.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color_4d4d4d));
                //设置titleView字体大小
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setText(mOptionData.get(i));//title数据
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //titleView设置点击事件 的目的---》当点击title的时候滚动viewPager
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow swipes of the pager, while the title click listener
        // covers taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Jumps without animation to page mPosition, which is 0.
        viewPager.setCurrentItem(mPosition, false);
        // Keeps up to four pages on each side of the current one alive instead of destroying them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each time a page is selected, its index is passed to
                // CustomViewPager.resetHeight.
                viewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Five columns with five icons make one row, and scrolling of that grid is turned off.
     */
    private void initIco() {
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 5);
        // Uses 30 px spacing with edge spacing included, matching the 5 columns; added once, though
        // the row is rebuilt on every login notice.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(5, 30, true);
        layoutManager.setScrollEnabled(false);
        if (rvIcoList.getItemDecorationCount() == 0) {
            rvIcoList.addItemDecoration(itemDecoration);
        }
        rvIcoList.setLayoutManager(layoutManager);
        icoList = new ArrayList<>();
        icoList.add(new IcoBean(R.mipmap.ico_1, "本地生活"));
        icoList.add(new IcoBean(R.mipmap.ico_2, "每日十荐"));
        icoList.add(new IcoBean(R.mipmap.ico_3, "新品种草"));
        icoList.add(new IcoBean(R.mipmap.ico_4, "环球出品"));
        icoList.add(new IcoBean(R.mipmap.ico_5, "分类"));
        mIcoListAdapter = new IcoListAdapter(icoList);
        rvIcoList.setAdapter(mIcoListAdapter);
        mIcoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 4 is the last icon, "分类", which opens the all-categories screen; indices 0
                // to 3 are passed as "position" to ClassificationActivity.
                if (position == 4) {
                    startActivity(new Intent(getContext(), ClassificationAllActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), ClassificationActivity.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Needs mIndexHeaderBean; image addresses are collected in the header's banner order.
     */
    private void initbanner() {
        bannerList = new ArrayList<>();
        for (int i = 0; i < mIndexHeaderBean.getData().getBanner().size(); i++) {
            bannerList.add(mIndexHeaderBean.getData().getBanner().get(i).getImage());

        }
        // Slides advance every 3000 ms; the settings are applied before start, and the click
        // listener is attached after it.
        banner.setImages(bannerList)
                .setDelayTime(3000)
                //设置图片加载器
                .setImageLoader(new PicassoImageLoader())
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(6)
                //必须最后调用的方法，启动轮播图。
                .start().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @Override
    public void initLoadStart() {

    }

    //接收登录成功的通知
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao dao) {
        switch (dao.getmEnumCode()) {
            case 登录成功通知:
                if (MainActivity.mLoginBean != null) {
                    // Read only when a login bean exists; otherwise login and mToken keep their
                    // earlier values.
                    login = MainActivity.mLoginBean.getLogin();
                    mToken = MainActivity.mLoginBean.getToken();
                }

                //加载基础数据接口及控件
                mHomeOP = new HomeOP(getContext(), this);
                mHomeOP.TenCommendationDaily(false, mToken);
                mHomeOP.IndexHeader();
                // The icon row is built right away, while the card stack and the header are built
                // later in initBindingView.
                initMain();

                // The message has to be an Integer, or the cast throws; 1 hides the card stack and
                // shows the refresh layout, while any other value leaves visibility unchanged.
                if ((int) dao.getMessage() == 1) {

                    rvMain.setVisibility(View.GONE);
                    srlMain.setVisibility(View.VISIBLE);

                }
                break;
            // Makes the same visibility switch as a login message of 1, without loading anything.
            case 进入商场:
                rvMain.setVisibility(View.GONE);
                srlMain.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound in onCreateView are released here, and the EventBus subscription with them;
        // onCreateView takes it up again with new views.
        unbinder.unbind();
        // Pairs with the register in onCreateView, so a recreated view does not subscribe twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initBindingView(Object object) {
        BindingViewBean bindingViewBean = (BindingViewBean) object;
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mBasicsJsonBean = (TenCommendationDailyBean) bindingViewBean.getBean();
                //刷新基础数据
                initNewCard();

                break;
            case 加载首页header:
                Logger.i("加载首页header");
                mIndexHeaderBean = (IndexHeaderBean) bindingViewBean.getBean();
                // The banner and the tabs both read the same header bean, so both are rebuilt on
                // each header result.
                initbanner();
                /**
                 * 处理fragment的
                 */
                initClassification();
                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout that setLayout names.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, which inflates the layout named by setLayout.
        // The fields annotated with @BindView are only usable after this call, so events are
        // taken from then on: a sticky login notice posted earlier finds the views bound.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }
}
