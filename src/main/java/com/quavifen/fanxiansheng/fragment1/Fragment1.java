/*
 * Home screen fragment that shows a stack of five store cards, fetches per-card link data through
 * RebateOP when a login bean exists, and reads the clipboard for a code marked with ￥. Server
 * replies arrive in initBindingView, which patches card beans or schedules a popup; showPopHelp
 * delays each popup by 200 ms and picks the product popup when data is present, otherwise the
 * one-time guide popup. EventBus events re-run the clipboard check or open a URL through the
 * Kepler web view service, whose status callbacks drive a loading dialog. The EventBus
 * registration made in init is released in onDestroyView.
 */
package com.quavifen.fanxiansheng.fragment1;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseFragment;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.adapter.TestStackAdapter;
import com.quavifen.fanxiansheng.fragment1.bean.CardBean;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.loopeer.cardstack.CardStackView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;
import open.tbs.WebCoreAction;

import operation.RebateOP;
import operation.ResultBean.JosurlBean;
import operation.ResultBean.KaoLaisfoBean;
import operation.ResultBean.TbkTklGetBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

/**
 * 首页
 */
public class Fragment1 extends BaseFragment implements CardStackView.ItemExpendListener {

    /**
     * Injected by ButterKnife in onCreateView and set back to null on unbind, so code that runs
     * after onDestroyView must test it for null before use.
     */
    @BindView(R.id.stackview_main)
    CardStackView stackviewMain;
    private Unbinder unbinder;
    private TestStackAdapter mTestStackAdapter;
    /**
     * Cards in display order; initBindingView writes into index 0 and index 2 by position, so the
     * insertion order in init must stay fixed.
     */
    private List<CardBean> mData;
    /**
     * Stays null when no login bean exists, yet the clipboard path still passes it to TbkTklGet.
     */
    private String mToken;//令牌
    private RebateOP mRebateOP;
    private KaoLaisfoBean mKaoLaisfoBean;//考拉自动返利
    /**
     * Cleared by either popup once it is shown, so the guide popup appears at most once per
     * fragment instance and never after a product popup.
     */
    private boolean isfirst = true;//引导弹窗是否还未显示过

    @Override
    public int setLayout() {
        return R.layout.fragment1_layout;
    }

    /**
     * Created in init on the calling thread's Looper; OpenJDSDK reposts SDK status callbacks onto
     * it before touching the dialog or toasts.
     */
    Handler mHandler;
    /**
     * Task from the latest openAppWebViewPage call; the loading dialog's cancel listener cancels
     * it, and any status other than 1 drops it.
     */
    KelperTask mKelperTask;
    /**
     * Created lazily by dialogShow and reused for every later open.
     */
    LoadingDialog dialog;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("NewApi")
    @Override
    public void init() {

        // Must exist before the KaoLaisfo and Josurl requests below and before any clipboard
        // check, since all of them go through it.
        mRebateOP = new RebateOP(getContext(), this);

        // onEvent is a sticky subscriber, so registering here also delivers the latest sticky
        // EventBusDao already posted; onEvent may therefore run during this call, before mData and
        // the views are set up.
        EventBus.getDefault().register(this);//1 eventbus:注册订阅者

        //1.获取Token
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }

        mHandler = new Handler();

        //2.获取考拉、京东口令值
        if (MainActivity.mLoginBean != null) {
            //2.1考拉自动返利
            mRebateOP.KaoLaisfo(mToken);
            //2.2京东口令值
            mRebateOP.Josurl(mToken);
        }

        //初始化数据源
        mData = new ArrayList<>();
        // Resulting indices: 0 is img_1 (gets jdurl from the Josurl reply), 1 is img_2, 2 is img_3
        // (gets the KaoLaisfo fields), 3 is img_5 and 4 is img_4, because cardBean5 is added
        // before cardBean4.
        CardBean cardBean1 = new CardBean(R.mipmap.img_1,
                "京东JD.COM-专业综合网上购物商城，销售超数万品牌，4020万种商品，囊括家电、手机、电脑、服装、居家、母婴、美妆、个护、食品、旅游等13大品类。京东PLUS会员，免费体验30天！京东秉承客户为先， 100％正品行货保障，提供全国联保，机打发票，专业配送，售后服务！");
        mData.add(cardBean1);
        CardBean cardBean2 = new CardBean(R.mipmap.img_2,
                "「唯品会」,每天100个品牌授权特卖,10点准时上新,确保低价,限时限量抢购!唯品会,全球精选,正品特卖,100%正品,七天无理由退货,可货到付款!");
        mData.add(cardBean2);
        CardBean cardBean3 = new CardBean(R.mipmap.img_3,
                "买进口,上考拉！网易考拉，网易自营正品保障，承诺国内退货售后无忧。每日10:00限时特卖底价抢购。轻松购遍进口母婴、进口美妆、进口服饰箱包、进口家居日用、进口美食、进口营养保健，更多产品正陆续推出。海外大牌入驻、优质产地直采，为您提供愉快的海淘购物体验。");
        mData.add(cardBean3);
        CardBean cardBean5 = new CardBean(R.mipmap.img_5,
                "拼多多-3亿人都在拼的购物APP！盛夏折扣，精选品质好物1折火拼，大牌爆款1元秒杀，热卖单品惊爆底价抢不停！商品涵盖服饰鞋包，美妆护肤，家电数码，母婴玩具，食品饮料等各品类，好货随心抢，品质有保障，省钱又省心，“惠”聚亿万消费者！");
        mData.add(cardBean5);

        CardBean cardBean4 = new CardBean(R.mipmap.img_4,
                "淘宝网,网络购物综合站.百万商家,8亿优质特价商品.足不出户,轻松一站式购物!货真价实,物美价廉,海量选择,时尚网购新体验.支付安全交易!");
        mData.add(cardBean4);

        // initView must come first because initData's delayed update goes through the adapter
        // created there; the clipboard check with state 1 follows, so the guide popup can appear
        // at start-up when no code is found.
        initView();
        initData();

        //第一次访问一次粘贴板
        getClipboardContent(1);
    }

    private void initView() {
        // The adapter starts empty; mData reaches it only through the delayed update in initData.
        stackviewMain.setItemExpendListener(this);
        mTestStackAdapter = new TestStackAdapter(getContext());

        stackviewMain.setAdapter(mTestStackAdapter);
    }

    private void initData() {
        // Hands mData to the adapter 200 ms after init, on a Handler bound to the calling thread's
        // Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTestStackAdapter.updateData(mData);
            }
        }, 200);

    }


    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }


    @Override
    public void onItemExpend(boolean expend) {
    }


    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bindingViewBean = (BindingViewBean) obj;
        // Each reply is chosen by its status. 加载基础数据 copies kaolaurl and whether onto card 2 only
        // when whether is 1, so whether 0 leaves the card untouched. 京东接口 stores data as card 0's
        // jdurl only when errcode is 1. 淘口令转链api opens the product popup on errcode 1 and falls
        // back to the guide popup otherwise.
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载列表分页数据");
                mKaoLaisfoBean = (KaoLaisfoBean) bindingViewBean.getBean();
                if (mKaoLaisfoBean.getData().getWhether() == 1) {
                    mData.get(2).setKaolaurl(mKaoLaisfoBean.getData().getKaolaurl());
                    mData.get(2).setWhether(mKaoLaisfoBean.getData().getWhether());
                }
                break;
            case 京东接口:
                JosurlBean mJosurlBean = (JosurlBean) bindingViewBean.getBean();
                if (mJosurlBean.getErrcode() == 1) {
                    mData.get(0).setJdurl(mJosurlBean.getData());
                }
                break;
            case 淘口令转链api:
                TbkTklGetBean mTbkTklGetBean = (TbkTklGetBean) bindingViewBean.getBean();
                if (mTbkTklGetBean.getErrcode() == 1) {
                    //有数据显示
                    showPopHelp(mTbkTklGetBean.getData());
                } else {
                    //没数据显示
                    showPopHelp(null);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds stackviewMain inside the view built by BaseFragment; the Unbinder is kept so
        // onDestroyView can clear the binding.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets stackviewMain to null, which both delayed showPop variants test before showing
        // anything.
        unbinder.unbind();

        //解除订阅
        EventBus.getDefault().unregister(this);

    }

    /**
     * Guide popup: it returns early unless isfirst is still true, a login bean exists and its
     * guide image URL is non-empty. It then fills the whole screen with the guide image and opens
     * the guide URL in WebCoreAction when the image is tapped.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void showPop() {

        if (!isfirst) {
            return;
        }

        if (MainActivity.mLoginBean == null) {
            return;
        }

        if (MainActivity.mLoginBean.getGuideimg() == null || MainActivity.mLoginBean.getGuideimg().equals("")) {

            return;
        }

        // Runs 200 ms after showPopHelp, by which time the fragment or its view may be gone.
        if (getActivity() == null || stackviewMain == null) {
            return;
        }

        View contentView = View.inflate(getActivity(), R.layout.pop_main_img, null);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置背景灰色  关闭显示关闭背景
        PUB.lightoff(getActivity());

        //当PopupWindow消失的时候监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                PUB.lighton(getActivity());
            }
        });

        /**
         * 设置 Popupwindow 背景
         * 一是点back键时使PopupWindow消失，二是PopupWindow获得焦点
         */
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With a background drawable set, back presses and outside taps both dismiss the window,
        // and each dismissal runs the listener above that calls PUB.lighton.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ImageView img_close = contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PUB.lighton(getActivity());
                popupWindow.dismiss();
            }
        });
        ImageView img_show = contentView.findViewById(R.id.img_show);

        Picasso.with(getActivity())
                .load(MainActivity.mLoginBean.getGuideimg().equals("") ? "1" : MainActivity.mLoginBean.getGuideimg())
                .into(img_show);

        img_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads MainActivity.mLoginBean at tap time, so it uses whatever login bean is
                // current when the user taps, not the one seen when the popup was built.
                if (!MainActivity.mLoginBean.getGuide().equals("")) {
                    new WebCoreAction(getActivity(), MainActivity.mLoginBean.getGuide());
                }

            }
        });

        //动画
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        // fromY is one parent height and toY is 0, so the content slides up from below into place
        // over 200 ms, speeding up as it goes.
        ta.setInterpolator(new AccelerateInterpolator());
        ta.setDuration(200);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            PUB.lighton(getActivity());
        }

        //在指定位置显示
        popupWindow.showAtLocation(stackviewMain, Gravity.CENTER, 0, 0);

        // The animation starts only after showAtLocation has attached contentView to the window.
        contentView.startAnimation(ta);

        // Cleared only after a successful show; the early returns above leave isfirst true, so a
        // later call can still display the guide.
        isfirst = false;
    }

    /**
     * Takes the first clipboard item and looks for a ￥-marked code. state 1 (from init) falls back
     * to the guide popup when the clipboard is empty, the text is empty or the code can't be
     * extracted; state 0 (the 检测剪贴板 event) shows nothing in those cases.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void getClipboardContent(int state) {


        //得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData == null) {
            //在首页执行的需要再次判断是否需要更新
            if (state == 1) {
                showPopHelp(null);
            }
            return;
        }
        ClipData.Item item = clipData.getItemAt(0);
        // A null item returns without the fallback popup, even when state is 1.
        if (item == null)
            return;
        String content = item.getText() == null ? "" : item.getText().toString();

        Logger.i("剪贴板文字>>> " + content);
        //1.首先 判断长度是否大于0
        if (content.length() > 0) {
            // Example: "share ￥AbC123￥ open" splits into ["share ", "AbC123", " open"], so the
            // code is AbC123. Text with no ￥ gives a single element, and parts[1] then throws
            // ArrayIndexOutOfBoundsException into the catch. Blanking the clipboard afterwards
            // means a later check finds empty text and does nothing.
            try {
                //2.再判断是否可以截取
                String[] parts = content.split("￥");

                //3.取第二个元素作为淘口令
                String tklStr = parts[1];
                //4.请求淘口令弹窗
                mRebateOP.TbkTklGet(mToken, tklStr);

                //5.清空粘贴板
                cmb.setText("");
            } catch (Exception e) {

                // Any exception inside the try ends up here, not just the missing-second-part
                // case.
                Logger.i("剪贴板文字Exception>>>" + e.toString());
                //在首页执行的需要再次判断是否需要更新
                if (state == 1) {
                    showPopHelp(null);
                }

            }

        } else {
            //在首页执行的需要再次判断是否需要更新
            if (state == 1) {
                showPopHelp(null);
            }
        }

    }

    /**
     * Product popup for a TbkTklGet reply: a fixed 265×415 dp window titled with data.getName(),
     * showing the thumbnail and a go button.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void showPop(final TbkTklGetBean.DataBean data) {
        // Runs 200 ms after showPopHelp, by which time the fragment or its view may be gone.
        if (getActivity() == null || stackviewMain == null) {
            return;
        }
        View contentView = View.inflate(getActivity(), R.layout.pop_tb_show, null);

        // dip2Px converts the dp sizes to pixels for the current screen density.
        final PopupWindow popupWindow = new PopupWindow(contentView, PUB.dip2Px(getActivity(), 265), PUB.dip2Px(getActivity(), 415));

        //设置背景灰色  关闭显示关闭背景
        PUB.lightoff(getActivity());

        //当PopupWindow消失的时候监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                PUB.lighton(getActivity());
            }
        });

        /**
         * 设置 Popupwindow 背景
         * 一是点back键时使PopupWindow消失，二是PopupWindow获得焦点
         */
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        TextView tv_title = contentView.findViewById(R.id.tv_title);

        tv_title.setText(data.getName());

        ImageView img_close = contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PUB.lighton(getActivity());
                popupWindow.dismiss();
            }
        });
        ImageView img_show = contentView.findViewById(R.id.img_show);

        ImageView img_go = contentView.findViewById(R.id.img_go);
        Picasso.with(getActivity())
                .load(data.getThumb().equals("") ? "1" : data.getThumb())
                .into(img_show);

        // With a non-empty h5_url, the go button opens the page through AlibcTrade.show using
        // OpenType.Native and an empty extra-parameter map, and both trade callbacks do nothing.
        // The popup is dismissed whether or not a page was opened.
        img_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!data.getH5_url().equals("")) {

                    //唤起淘宝
                    AlibcTrade.show(getActivity(), new AlibcPage(data.getH5_url()), new AlibcShowParams(OpenType.Native, false), null, new HashMap<String, String>(), new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(TradeResult tradeResult) {

                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    });

                }

                popupWindow.dismiss();
            }
        });

        //动画
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        ta.setInterpolator(new AccelerateInterpolator());
        ta.setDuration(200);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            PUB.lighton(getActivity());
        }

        //在指定位置显示
        popupWindow.showAtLocation(stackviewMain, Gravity.CENTER, 0, 0);

        contentView.startAnimation(ta);

        // Clearing isfirst here as well means the guide popup won't appear after a product popup.
        isfirst = false;
    }


    /**
     * Defers the popup by 200 ms on a Handler bound to the caller's Looper. A null data shows the
     * guide popup; anything else shows the product popup.
     */
    void showPopHelp(final TbkTklGetBean.DataBean data) {
        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void run() {

                if (data == null) {
                    showPop();
                } else {
                    showPop(data);
                }
            }
        }, 200);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    ///2EventBus：接收发布者消息 属性一：Thread_MODEL
    //MAIN:事件的处理会在UI线程中执行。事件处理时间不能太长，长了会ANR的。
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusDao eventBusDao) {
        // Runs on the main thread. 检测剪贴板 re-checks the clipboard with state 0, so a failed check
        // stays silent. 打开京东 casts the message to a String URL and opens it through OpenJDSDK.
        switch (eventBusDao.getmEnumCode()) {
            case 检测剪贴板:
                getClipboardContent(0);
                break;
            case 打开京东:
                url = (String) eventBusDao.getMessage();
                OpenJDSDK();
                break;
        }
    }


    /**
     * Set by onEvent immediately before OpenJDSDK reads it.
     */
    String url;
    /**
     * One attach-parameter object is reused for every open.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    private void dialogShow() {

        if (dialog == null) {
            dialog = new LoadingDialog(getActivity());
            // Cancelling the dialog marks the current task as cancelled; a null task, for example
            // after a non-1 status, is skipped.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
        }
        dialog.show();
    }

    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens url through the Kepler web view service and keeps the returned task so it can be
     * cancelled. Status 1 shows the loading dialog; any other status drops the task and hides the
     * dialog. Status 3 also opens s in WebCoreAction, -1100 shows a 网络异常 toast, and 4, 2 and 0 do
     * nothing more.
     */
    void OpenJDSDK() {
        OpenAppAction mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int i, final String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (i == 1) {
                            dialogShow();
                        } else {
                            mKelperTask = null;
                            dialogDiss();
                        }

                        if (i == 3) {
                            new WebCoreAction(getActivity(), s);//打开旧版H5外联
                        } else if (i == 4) {
                        } else if (i == 2) {
                        } else if (i == 0) {
                        } else if (i == -1100) {
                            Toasty.normal(getActivity(), "网络异常").show();
                        }
                    }
                });

            }
        };
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(getActivity(), url, mKeplerAttachParameter, mOpenAppAction);
    }


}
