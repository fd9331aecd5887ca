/*
 * Shows one product's details and lets the user favourite it, add it to the cart or open
 * membership and explanation pop-ups. init fires a details request and a user-info request through
 * GoodsOP and MyOP, and both answers come back through initBindingView, which dispatches on the
 * returned status and fills the views. initView must run only after the details bean is stored,
 * because the banner, header fade, comment list and web page all read mBasicsJsonBean. The cart
 * badge count mCart and the user type mType are shared between the login data, EventBus events and
 * server answers, and each update re-renders the badge or the bottom button text.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogCallback;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.ApplyMembershipActivity;
import com.quavifen.fanxiansheng.fragment2.adapter.CopywritingListAdapter;
import com.quavifen.fanxiansheng.fragment2.popwindow.EnumClick;
import com.quavifen.fanxiansheng.fragment2.popwindow.PopProductAttribute;
import com.example.zhouwei.library.CustomPopWindow;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;
import open.tbs.WebCoreClient;
import open.tbs.WebCoreJsInterface;

import operation.CartOP;
import operation.GoodsOP;
import operation.MyOP;
import operation.ResultBean.GetUserinfoBean;
import operation.ResultBean.GoodsInfoBean;
import operation.ResultBean.PubStatusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PicassoImageLoader;
import tool.Tools;

import view.JudgeNestedScrollView;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r2)
    ImageView ivR2;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rv_copywriting_list)
    RecyclerView rvCopywritingList;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_add_car_or_extension)
    TextView tvAddCarOrExtension;
    @BindView(R.id.tv_submission)
    TextView tvSubmission;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.iv_copywriting_list)
    ImageView ivCopywritingList;
    @BindView(R.id.tv_messages_number)
    TextView tvMessagesNumber;
    @BindView(R.id.iv_dian1)
    ImageView ivDian1;
    @BindView(R.id.iv_dian2)
    ImageView ivDian2;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Each request helper gets this activity twice, as context and as the ViewInterface that
     * receives loading callbacks and results.
     */
    private GoodsOP mGoodsOP;
    private CartOP mCartOP;
    /**
     * Null until the details answer arrives; initCartShowDialog checks it, while initView and the
     * methods it calls assume it is set.
     */
    private GoodsInfoBean mBasicsJsonBean;
    private CopywritingListAdapter adapter;
    /**
     * Shown and hidden by initLoadStart and initLoadEnd; the heart and cart clicks swap in a new
     * instance before their requests, so those requests use it.
     */
    private PubDialogLoading mPubDialogLoading;
    private PubStatusBean mPubStatusBean;
    private MyOP mMyOP;
    private GetUserinfoBean mGetUserinfoBean;
    /**
     * Holds whichever pop-up was opened last, either membership or explanation, so the close
     * button and the user-type refresh event can dismiss it.
     */
    private CustomPopWindow mListPopWindow;
    /**
     * Stays 0 when the starting intent carries no goods_id extra, and that 0 is still sent to the
     * server.
     */
    private int goods_id;//商品id
    private List<GoodsInfoBean.DataBean.CommentBean> mData;
    /**
     * Filled from the details answer in initBanner.
     */
    private List<String> bannerList = null;
    private String InputUrl = "";//详情页地址
    /**
     * Starts at 1 before details load, so a heart tap before then takes the un-favourite branch.
     */
    private int like = 1; //商品收藏状态 0 未收藏 1 已收藏
    private String mToken = null;
    /**
     * Any non-zero count shows the badge; zero hides it.
     */
    private int mCart = 0;//购物车小红点
    private int mType = 0;//用户类型
    /**
     * Header fade progress clamped to 0..h, where 0 is fully transparent and h fully opaque.
     */
    private int mScrollY = 0;//toolbar渐变辅助

    @Override
    public void init() {
        // Runs before any data arrives; the login bean, if present, supplies token, cart count and
        // user type, otherwise the token stays null and both counters stay 0.
        tvTitle.setText("商品详情");
        Intent intent = getIntent();
        goods_id = intent.getIntExtra("goods_id", 0);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
            mCart = MainActivity.mLoginBean.getCart();
            mType = MainActivity.mLoginBean.getType();
        }
        // Type 1 users get the add-to-cart action and everyone else gets the promotion path, which
        // opens the membership pop-up on tap.
        tvAddCarOrExtension.setText(mType == 1 ? "加入购物车" : "推广赚钱");
        mPubDialogLoading = new PubDialogLoading(this);
        mGoodsOP = new GoodsOP(this, this);
        mCartOP = new CartOP(this, this);
        mMyOP = new MyOP(this, this);
        // Both requests are asynchronous; their results reach initBindingView under the 加载基础数据 and
        // 获取用户信息 statuses.
        mGoodsOP.GoodsInfo(mToken, goods_id);
        mMyOP.GetUserinfo(mToken);
        tvMessagesNumber.setVisibility(mCart == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示小红点
     *
     * @param getUserinfoBean
     */
    private void showDian(GetUserinfoBean getUserinfoBean) {
        // A null bean keeps the previous mCart, so the badge is re-rendered from the last known
        // count.
        if (getUserinfoBean != null) {
            mCart = getUserinfoBean.getData().getCart();
        }
        tvMessagesNumber.setVisibility(mCart == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化商品视图
     */
    private void initView() {
        // Requires the details answer to be stored first; each helper below reads its own part of
        // the same data bean.
        GoodsInfoBean.DataBean dataBean = mBasicsJsonBean.getData();
        tvPostage.setText(dataBean.getPostage());
        tvExplain.setText(dataBean.getExplain());
        tvGoodsTitle.setText(dataBean.getName());
        tvPrice.setText(dataBean.getPrice());
        // The server's collect flag replaces the default, and the heart icon follows it: 1 shows
        // the filled icon and anything else the plain one.
        this.like = dataBean.getCollect();
        ivHeart.setImageResource(this.like == 1 ? R.mipmap.ico_sc_like1 : R.mipmap.ico_sc);
        initBanner();
        initHead();
        initRecycleView();
        initWeb();
    }

    /**
     * 页面加载
     */
    private void initWeb() {
        // The detail page address comes from the server and is loaded with caching off, so each
        // visit fetches it again.
        InputUrl = mBasicsJsonBean.getData().getDetail();
        //设置Web视图
        pbBar.setMax(100);
        pbBar.setProgressDrawable(this.getResources()
                .getDrawable(R.drawable.color_progressbar));
        tbsContent.loadUrl(InputUrl);
        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//重新加载
        // The page can call this object under the name APP, and the resize call below relies on
        // that name.
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(this), "APP");//实现交互
        tbsContent.setWebViewClient(new WebCoreClient(this, tbsContent));
        // Keeps WebCoreClient's link handling and adds the resize once the page has loaded.
        tbsContent.setWebViewClient(new WebCoreClient(this, tbsContent) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After the page finishes it reports its rendered body height to the APP bridge's
                // resize method, presumably so the embedded view can be sized to the content
                // inside the scroll view.
                tbsContent.loadUrl("javascript:APP.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }

        });
    }

    /**
     * 热门语录
     */
    private void initRecycleView() {
        // The same list gates the share and hot-copywriting buttons, which only navigate when it
        // is non-null and non-empty.
        mData = mBasicsJsonBean.getData().getComment();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCopywritingList.setLayoutManager(mLayoutManager);//设置布局管理器
        adapter = new CopywritingListAdapter(mData);
        rvCopywritingList.setAdapter(adapter);//给RecyclerView设置适配器
    }

    /**
     * 头部渐变
     */
    private void initHead() {
        // Fades the header in as the page scrolls: title alpha and background alpha both grow
        // linearly with scroll until the threshold h.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            int lastScrollY = 0;
            // h is computed once per listener and is the scroll distance over which the header
            // goes from clear to opaque.
            int h = Tools.dp2px(Tools.px2dp(GoodsDetailsActivity.this, 13f) + 130);
            // Keeps only the RGB bits of white so the computed alpha can be put into the top byte
            // below.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00FFFFFF;

            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                Log.i("dealWithViewPager: ", "" + scrollView.isNeedScroll());
                // The fade is recalculated only when the previous event ended below h; once the
                // header reaches full opacity it stays there until an event lands below h again,
                // and the next event then catches up.
                if (lastScrollY < h) {
                    Log.i("toolbar", "" + scrollY);
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    tvTitle.setAlpha(mScrollY * 1.0f / h);
                    // Maps the clamped scroll to 0..255 and shifts it into the alpha byte; for
                    // example with h = 400 and scrollY = 200, alpha is 200*255/400 = 127 and the
                    // title alpha is 0.5.
                    int top = (mScrollY * 255 / h) << 24;
                    rlHead.setBackgroundColor(top | color);
                    Log.i("toolbar", "onScrollChange: ," + scrollY + "," + mScrollY + "," + h + "," + mScrollY / h);
                }

                // The title is hidden only at the very top, even though its alpha is already 0
                // there.
                if (scrollY == 0) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                }
                // Stores the clamped value when inside the fade zone and the raw value otherwise,
                // and this decides whether the next event recalculates.
                lastScrollY = scrollY;
            }
        });
    }


    /**
     * 滚动图
     */
    private void initBanner() {
        bannerList = mBasicsJsonBean.getData().getImages();
        //设置图片加载器
        banner.setImages(bannerList)
                .setDelayTime(3000)
                .setImageLoader(new PicassoImageLoader())
                .setIndicatorGravity(6)
                .start()
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy; while registered, this activity
        // also receives the events it posts itself.
        EventBus.getDefault().register(this);
    }




    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao eventBusDao) {
        switch (eventBusDao.getmEnumCode()) {
            // A user-type change re-labels the bottom button and closes any open pop-up, for
            // example the membership offer once the user has become type 1.
            case 刷新我的通知:
                if (null != eventBusDao.getMessage()) {
                    // A null message leaves the current type unchanged.
                    mType = (int) eventBusDao.getMessage();
                }
                tvAddCarOrExtension.setText(mType == 1 ? "加入购物车" : "推广赚钱");
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                break;
            case 购物车有无商品:
                // Re-fetching user info refreshes mCart, and showDian then updates the badge.
                mMyOP.GetUserinfo(mToken);//小红点
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting this on every resume makes onEvent re-query user info, so the cart badge is
        // fresh after returning from other screens.
        EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.购物车有无商品, null));//小红点
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_goods_details;
    }

    @OnClick({R.id.iv_r2, R.id.iv_share, R.id.tv_submission, R.id.iv_copywriting_list, R.id.ll_back, R.id.tv_add_car_or_extension, R.id.iv_heart, R.id.iv_dian1, R.id.iv_dian2})
    public void onViewClicked(View view) {
        // Navigation cases only build the intent, and the shared block at the end starts it, so a
        // case that leaves intent null, such as the empty-list toast, starts nothing.
        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_heart:
                mPubDialogLoading = new PubDialogLoading(this, false);
                // Favouriting is optimistic: icon and state flip before the request.
                // Un-favouriting waits for the confirmation dialog and the server reply.
                if (like == 0) {
                    ivHeart.setImageResource(R.mipmap.ico_sc_like1);
                    this.like = 1;
                    mGoodsOP.Collect(mToken, goods_id);
                } else {
                    initDislike();
                }
                break;
            case R.id.iv_dian1:
                explain(1);
                break;
            case R.id.iv_dian2:
                explain(2);
                break;
            case R.id.iv_copywriting_list:
                if (mData != null && mData.size() > 0) {
                    intent = new Intent(this, HotSubmissionActivity.class);
                    intent.putExtra("id", goods_id);
                } else {
                    Toasty.normal(this, "暂无热门文案").show();
                }
                break;
            case R.id.iv_r2: //右上角 购物车
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            case R.id.iv_share:
                if (mData != null && mData.size() > 0) {
                    intent = new Intent(this, ShareActivity.class);
                    intent.putExtra("id", goods_id);
                } else {
                    Toasty.normal(this, "暂无热门文案").show();
                }
                break;
            case R.id.tv_submission://提交文案
                intent = new Intent(this, SubmissionActivity.class);
                intent.putExtra("id", goods_id);
                break;
            case R.id.tv_add_car_or_extension:
                mPubDialogLoading = new PubDialogLoading(this, false);
                if (mType == 1) {
                    initCartShowDialog(EnumClick.加入购物车);
                } else {
                    becomeMember(); //升级成为会员
                }
                break;
        }
        // The bundle is always empty here; the goods id travels as an intent extra instead.
        if (intent != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 升级会员
     */
    private void becomeMember() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_picture, null);
        ImageView iv_code = contentView.findViewById(R.id.iv_code);
        View v = new View(this);
        // Centred over rl1 and closed by an outside touch; tapping the image opens the membership
        // application without closing the pop-up.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT).create().showAtLocation(rl1, Gravity.CENTER, 0, 0).showAsDropDown(v);
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoodsDetailsActivity.this, ApplyMembershipActivity.class));
            }
        });
    }

    /**
     * 从收藏中删除确认 dialog
     */
    private void initDislike() {
        PubDialog mPubDialog = new PubDialog(this);
        // The Collect request is sent from the No callback, which is bound to the dialog's 确认
        // label given last; the Yes callback does nothing.
        mPubDialog.remindBack1(new PubDialogCallback() {
            @Override
            public void CallbackNo() {
                mGoodsOP.Collect(mToken, goods_id);
            }

            @Override
            public void CallbackMoney(float money) {

            }

            @Override
            public void CallbackYes() {
            }
        }, "确定取消收藏？", "取消", "确认");
    }

    /**
     * 说明弹窗，1 和 2 加载不同的说明页
     */
    private void explain(int type) {
        // Type 2 loads one article page and any other value loads the other.
        String loadUrl = type == 2 ? "https://www.shop-app.example/api/article/article/id/4.html" : "https://www.shop-app.example/api/article/article/id/3.html";
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_text, null);
        WebView tbsContent = contentView.findViewById(R.id.tbs_content);
        ProgressBar pbBar = contentView.findViewById(R.id.pb_bar);
        ImageView iv_cha = contentView.findViewById(R.id.iv_cha);
        iv_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, which by then holds the pop-up created at the end
                // of this method.
                mListPopWindow.dissmiss();

            }
        });
        //设置Web视图
        pbBar.setMax(100);
        pbBar.setProgressDrawable(this.getResources()
                .getDrawable(R.drawable.color_progressbar));
        tbsContent.loadUrl(loadUrl);
        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//重新加载
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(this), "APP");//实现交互
        tbsContent.setWebViewClient(new WebCoreClient(this, tbsContent));
        View v = new View(this);
        // A full-width sheet 600 pixels tall, anchored to the bottom of rl1 and replacing any
        // previously stored pop-up reference.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 600)
                .create()
                .showAtLocation(rl1, Gravity.BOTTOM, 0, 0)
                .showAsDropDown(v);

    }

    /**
     * 购物车 pop
     *
     * @param mEnumClick 点击的模式
     */
    private void initCartShowDialog(EnumClick mEnumClick) {
        // Guards against a tap before the details answer has arrived.
        if (mBasicsJsonBean != null) {
            new PopProductAttribute(mBasicsJsonBean, this, mEnumClick, new PopProductAttribute.CallBack() {
                @Override
                public void onClick(EnumClick mEnumClick, int ProductAttributeId, int iNumber) {
                    Logger.i("mEnumClick=" + mEnumClick.toString() + " ProductAttributeId=" + ProductAttributeId + " iNumber=" + iNumber);
                    switch (mEnumClick) {
                        case 加入购物车:
                            // Reads the id from the loaded data rather than the intent value.
                            int goods_id = mBasicsJsonBean.getData().getId();
                            // Only the add-to-cart mode leads to a request; the result returns
                            // under the 加入购物车 status.
                            mCartOP.AddCartAction(mToken, goods_id, iNumber, ProductAttributeId);
                            break;
                    }
                }
            });
        } else {
            Toasty.normal(getApplicationContext(), "数据尚未初始化").show();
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
    public void initBindingView(Object baseView) {
        // Results from all three request helpers arrive here, and each status tells which bean
        // type to cast.
        BindingViewBean mBindingViewBean = (BindingViewBean) baseView;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mBasicsJsonBean = (GoodsInfoBean) mBindingViewBean.getBean();
                // The views are filled before rl1 is animated in, and rl1 is made visible only
                // when the enter animation ends.
                initView();//显示初始化视图

                Animation enterAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_xian);
                rl1.startAnimation(enterAnimation);
                enterAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rl1.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case 收藏:
                mPubStatusBean = (PubStatusBean) mBindingViewBean.getBean();
                // The server's message text is the only signal that separates un-favouriting from
                // favouriting, because both use the same Collect call. Only the un-favourite
                // branch resets local state, since favouriting already set it before the request.
                if (mPubStatusBean.getMessage().equals("已取消收藏")) {
                    ivHeart.setImageResource(R.mipmap.ico_sc);
                    this.like = 0;
                    // Other screens learn the new state through the 是否收藏 event: 0 for removed and
                    // 1 for added.
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.是否收藏, 0));
                } else {
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.是否收藏, 1));
                }
                Toasty.normal(this, mPubStatusBean.getMessage()).show();
                break;
            case 获取用户信息:
                mGetUserinfoBean = (GetUserinfoBean) mBindingViewBean.getBean();
                showDian(mGetUserinfoBean);//小红点
                break;
            case 加入购物车://加入购物车
                Logger.i("加入购物车");
                // Reuses the badge refresh path: onEvent receives this and re-queries user info.
                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.购物车有无商品, null));//小红点
                break;
        }
    }
}
