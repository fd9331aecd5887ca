/*
 * Runs a membership purchase screen: a card that flips between two faces on tap, a price loaded
 * from the server, an optional invite code that can change that price, and three payment choices.
 * init creates the loading dialog and the two OP helpers, asks for user info when a login exists
 * and for the invite price with no code, then builds the flip animators and the web page. Server
 * replies come back through initBindingView, which stores the price and the pay-password flag or
 * starts the Alipay or Weixin flow. Submit checks the code, then calls GetPay with mPrice and
 * mType. Balance and Alipay successes post 刷新我的通知 on EventBus and close the screen. The flip state
 * is shared by the touch listener and the click handler through mIsShowBack and the container's
 * clickable flag.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.quavifen.fanxiansheng.Pub.pubdialog.PubPayCallback;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.EditDealPwdActivity;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;
import open.pay.GetAlipayParameter;
import open.pay.GetWeixinParameter;
import open.pay.paydao.PayAlipayDao;
import open.pay.paydao.PayWeixinDao;
import open.tbs.WebCoreClient;
import open.tbs.WebCoreJsInterface;

import operation.CurrencyOP;
import operation.MyOP;
import operation.ResultBean.GetUserinfoBean;
import operation.ResultBean.InviteVipBean;
import operation.ResultBean.PubStatusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ViewInterface for MyOP and CurrencyOP, so their loading callbacks and replies land
 * in initLoadStart, initLoadEnd and initBindingView.
 */
public class ApplyMembershipActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.main_fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.main_fl_card_front)
    FrameLayout mFlCardFront;
    @BindView(R.id.main_fl_card_back)
    FrameLayout mFlCardBack;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.img_yinlian)
    ImageView imgYinlian;
    @BindView(R.id.ll_yinlian)
    LinearLayout llYinlian;
    @BindView(R.id.tv_submit1)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * The two sets serve both flip directions. Before each start they are retargeted: the out set
     * gets the face that is showing and the in set gets the hidden one.
     */
    private AnimatorSet mLeftInSet;
    private AnimatorSet mRightOutSet;
    /**
     * False while the front face shows. Every flip reads it to pick targets and then inverts it.
     */
    private boolean mIsShowBack;
    private MyOP mMyOP;
    /**
     * The amount sent to GetPay. It is only filled by an InviteVip reply, so it stays null until
     * the first one arrives.
     */
    private String mPrice;
    private GetUserinfoBean mGetUserinfoBean;
    private PubStatusBean mPubStatusBean;
    private PayWeixinDao mPayWeixinDao;
    private PayAlipayDao mPayAlipayDao;
    private InviteVipBean mInviteVipBean;
    private CurrencyOP mCurrencyOP;
    /**
     * Set by any ACTION_MOVE on the WebView and cleared on ACTION_UP, so a drag is never taken as
     * a tap.
     */
    boolean isMove = false;

    private PubDialogLoading mPubDialogLoading;

    @Override
    public void init() {
        tvTitle.setText("申请会员");
        mPubDialogLoading = new PubDialogLoading(this, false);
        mMyOP = new MyOP(this, this);
        mCurrencyOP =new CurrencyOP(this,this);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
            // User info is fetched only with a login bean. Without one, mToken stays null and
            // isPaypwd stays false.
            mMyOP.GetUserinfo(mToken);
        }
        // The first InviteVip call carries no code. Its reply, under 加载基础数据, fills mPrice and,
        // when preferential is "10", also fills oldPrice.
        mMyOP.InviteVip(mToken, null);

        // The animators must exist before any touch can start a flip. The camera distance is set
        // here too, before the first flip runs.
        setAnimators();
        setCameraDistance();
        initView();
    }

    private String mToken;

    /**
     * The selected payment method. It starts at 2, the value the Weixin row sets; the Alipay row
     * sets 1 and the third row sets 3.
     */
    private int mType = 2;
    /**
     * Comes from user info and from the result of EditDealPwdActivity. For mType 3 it decides
     * between asking for a password and offering to set one.
     */
    private boolean isPaypwd = false;
    /**
     * Saved only from a reply whose preferential is "10". While it is null, editing the code away
     * from 12 characters leaves the price as it is.
     */
    private String oldPrice;

    private void initView() {
        initWeb();
        action();
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code is only checked with the server at exactly 12 characters. Any other
                // length hides the discount label and puts back the full price, without asking
                // again.
                if (s.length() == 12) {
                    // Example: typing the twelfth character sends the code. A reply whose
                    // preferential is not "10" shows the discount label and replaces mPrice;
                    // typing a thirteenth character then restores oldPrice.
                    mMyOP.InviteVip(mToken, s.toString());
                } else {
                    tvDiscount.setVisibility(View.GONE);
                    if (oldPrice != null) {
                        mPrice = oldPrice;
                        tvPrice.setText("共计：  ¥ " + mPrice);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void action() {
        tbsContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMove && mFlContainer.isClickable()) {
                            if (!mIsShowBack) {
                                // The front turns out while the back turns in. The else branch
                                // does the same with the faces swapped.
                                mRightOutSet.setTarget(mFlCardFront);
                                mLeftInSet.setTarget(mFlCardBack);
                                mRightOutSet.start();
                                mLeftInSet.start();
                                mIsShowBack = true;
                            } else {
                                mRightOutSet.setTarget(mFlCardBack);
                                mLeftInSet.setTarget(mFlCardFront);
                                mRightOutSet.start();
                                mLeftInSet.start();
                                mIsShowBack = false;
                            }
                        }
                        isMove = false;
                        break;
                }
                // Returning false leaves the event to the WebView, so scrolling still works. A tap
                // counts only when no ACTION_MOVE came between down and up, and no flip is running
                // (the container's clickable guard). isMove is cleared on every up, so each gesture
                // starts fresh.
                return false;
            }
        });
    }

    /**
     * 处理网页内内容
     */
    private void initWeb() {
        // The page loads with caching off and scripts on, because the settings below are applied
        // on the same WebView before it can finish loading.
        tbsContent.loadUrl("https://www.app.example/api/article/article/id/2.html");
        WebSettings mWebSettings = tbsContent.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach this object as APP, and the resize call in onPageFinished depends on
        // that name.
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(this), "APP");
        tbsContent.setWebViewClient(new WebCoreClient(this, tbsContent));
        tbsContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs once the page has finished, when the body height is known. The script
                // passes that height to APP.resize.
                tbsContent.loadUrl("javascript:APP.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });
    }

    @SuppressLint("ResourceType")
    private void setAnimators() {
        // The casts need both animator resources to have a set as their root, or a
        // ClassCastException is thrown here.
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.anim_out1);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.anim_in1);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The container is unclickable from the start of the out set until the in set
                // ends. An unclickable container gets no click, and the touch listener checks the
                // same flag, so taps during a flip are ignored.
                mFlContainer.setClickable(false);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFlContainer.setClickable(true);
            }
        });
    }

    /**
     * 修改视角距离
     */
    private void setCameraDistance() {
        int distance = 16000;
        // Example: a density of 3.0 gives 48000. Both faces get the same value so they rotate with
        // matching perspective.
        float scale = getResources().getDisplayMetrics().density * distance;
        mFlCardFront.setCameraDistance(scale);
        mFlCardBack.setCameraDistance(scale);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must happen before any bound view is used. init reads these views, so it depends
        // on this binding.
        ButterKnife.bind(this);
        // Registration here means sticky events are delivered right away. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, EventBus hands over the most recent sticky EventBusDao as
     * soon as this activity registers, so a stale 刷新我的通知 closes the screen at once. The payment
     * branches below post 刷新我的通知 and then call finish(); this activity receives that event too, so
     * finish() runs twice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao eventBusDao) {
        switch (eventBusDao.getmEnumCode()) {
            case 购物车有无商品:
                // Asks again for user info, which refreshes isPaypwd through the 获取用户信息 branch.
                mMyOP.GetUserinfo(mToken);
                break;
            case 刷新我的通知:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLoadStart() {
        // Shown at the start of a request and hidden in initLoadEnd.
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initBindingView(Object o) {
        // Every reply arrives as a BindingViewBean, and its status chooses which bean type the
        // cast in each branch expects.
        BindingViewBean bindingViewBean = (BindingViewBean) o;
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mInviteVipBean = (InviteVipBean) bindingViewBean.getBean();
                String preferential = mInviteVipBean.getData().getPreferential();
                // Only a preferential of "10" hides the label and records the price as oldPrice.
                // Any other value shows the label with that number in the text.
                if(preferential.equals("10")){
                    tvDiscount.setVisibility(View.GONE);
                    oldPrice = mInviteVipBean.getData().getPrice();
                }else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("优惠码由您的邀请人提供，可以享受"+preferential+"折优惠");
                }

                // mPrice always takes the price from the latest InviteVip response, and that is
                // the amount sent to GetPay. Changing the code to any other length afterwards puts
                // oldPrice back.
                mPrice =mInviteVipBean.getData().getPrice();
                tvPrice.setText("共计：  ¥ " + mPrice);
                break;
            case 获取用户信息:
                mGetUserinfoBean = (GetUserinfoBean) bindingViewBean.getBean();
                // Decides later, when mType is 3, whether submit opens the password dialog.
                isPaypwd = mGetUserinfoBean.getData().isPaypwd();
                break;
            case 支付宝支付结果: {
                mPayAlipayDao = (PayAlipayDao) bindingViewBean.getBean();
                // Only errcode 1 starts the Alipay flow. Any other value stores the bean and does
                // nothing more.
                if (mPayAlipayDao.getErrcode() == 1) {
                    // onSuccess posts 刷新我的通知 and closes the screen. onError leaves the screen open
                    // so the user can try again.
                    new GetAlipayParameter(this, mPayAlipayDao.getData(), new GetAlipayParameter.CallBack() {
                        @Override
                        public void onSuccess() {
                            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.刷新我的通知, 1));
                            finish();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
                break;
            }

            case 微信支付结果: {
                mPayWeixinDao = (PayWeixinDao) bindingViewBean.getBean();
                if (mPayWeixinDao.getErrcode() == 1) {
                    // Starts the Weixin flow. This branch neither posts an event nor closes the
                    // screen.
                    new GetWeixinParameter(this, mPayWeixinDao.getData());
                }
                break;
            }
            case 余额支付结果:
                mPubStatusBean=(PubStatusBean)bindingViewBean.getBean();
                // errcode 1 ends the purchase the same way as Alipay success: it posts 刷新我的通知 and
                // finishes.
                if(mPubStatusBean.getErrcode()==1){
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.刷新我的通知, 1));
                    finish();
                }
                break;
        }
    }

    private void initData() {

    }

    /**
     * Taps on the WebView and on the container both flip the card. The rows set mType, and submit
     * starts payment.
     */
    @OnClick({R.id.tbs_content, R.id.main_fl_container, R.id.ll_weixin, R.id.ll_alipay, R.id.ll_yinlian, R.id.tv_submit1, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tbs_content:
                if (!mIsShowBack) {
                    mRightOutSet.setTarget(mFlCardFront);
                    mLeftInSet.setTarget(mFlCardBack);
                    mRightOutSet.start();
                    mLeftInSet.start();
                    mIsShowBack = true;
                } else {
                    mRightOutSet.setTarget(mFlCardBack);
                    mLeftInSet.setTarget(mFlCardFront);
                    mRightOutSet.start();
                    mLeftInSet.start();
                    mIsShowBack = false;
                }
                break;
            case R.id.main_fl_container:
                // Mirrors the flip in the touch listener. While a flip runs the container is
                // unclickable, so no click arrives here then.
                if (!mIsShowBack) {
                    mRightOutSet.setTarget(mFlCardFront);
                    mLeftInSet.setTarget(mFlCardBack);
                    mRightOutSet.start();
                    mLeftInSet.start();
                    mIsShowBack = true;
                } else {
                    mRightOutSet.setTarget(mFlCardBack);
                    mLeftInSet.setTarget(mFlCardFront);
                    mRightOutSet.start();
                    mLeftInSet.start();
                    mIsShowBack = false;
                }
                break;
            case R.id.ll_weixin:
                imgWeixin.setImageResource(R.mipmap.ico_choice_true);
                imgAlipay.setImageResource(R.mipmap.ico_choice_false);
                imgYinlian.setImageResource(R.mipmap.ico_choice_false);
                mType = 2;
                break;
            case R.id.ll_alipay:
                imgWeixin.setImageResource(R.mipmap.ico_choice_false);
                imgAlipay.setImageResource(R.mipmap.ico_choice_true);
                imgYinlian.setImageResource(R.mipmap.ico_choice_false);
                mType = 1;
                break;
            case R.id.ll_yinlian:
                imgWeixin.setImageResource(R.mipmap.ico_choice_false);
                imgAlipay.setImageResource(R.mipmap.ico_choice_false);
                imgYinlian.setImageResource(R.mipmap.ico_choice_true);
                mType = 3;
                break;
            case R.id.tv_submit1:
                final String invitecode = etSearchContent.getText().toString().trim();
                // An empty code is allowed and sent as empty. Lengths from 1 to 11 show a toast
                // and stop; example: 8 characters stops here. Twelve or more pass.
                if(invitecode.length()>0){
                    if(invitecode.length()<12){
                        Toasty.normal(ApplyMembershipActivity.this,"邀请码位数不对").show();
                        return;
                    }
                }
                // Method 3 needs a pay password. Without one, the user is offered
                // EditDealPwdActivity instead of a payment.
                if (mType == 3) {
                    if (isPaypwd) {
                        new PubDialog(this).payInputPassword(new PubPayCallback() {
                            @Override
                            public void CallbackPwd(String pwd) {
                                // The password typed in the dialog goes to GetPay along with the
                                // current mPrice and the code.
                                mCurrencyOP.GetPay(mToken, mPrice, mType, 2, pwd, invitecode, 0);
                            }

                            @Override
                            public void CallbackCancel() {

                            }
                        });
                    } else {
                        new PubDialog(this).remindBack1(new PubDialogCallback() {
                            @Override
                            public void CallbackYes() {
                                //前去设置
                                Intent intent = new Intent(ApplyMembershipActivity.this, EditDealPwdActivity.class);
                                // Request code 1 is the one onActivityResult checks to update
                                // isPaypwd.
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void CallbackMoney(float money) {

                            }

                            @Override
                            public void CallbackNo() {

                            }
                        }, "您没有设置支付密码，是否前往设置？", "确定", "取消");
                    }

                } else if (mType == 2) {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, MyApplication.WeixinAppID, false);
                    // GetPay runs for Weixin only when the Weixin app is installed; otherwise the
                    // user only sees a toast.
                    if (api.isWXAppInstalled()) {
                        mCurrencyOP.GetPay(mToken, mPrice, mType, 2, null, invitecode, 0);
                    } else {
                        Toasty.normal(this, "请检查微信是否安装").show();
                    }

                } else {
                    // Reached only for mType 1, the Alipay row. Its reply comes back under
                    // 支付宝支付结果.
                    mCurrencyOP.GetPay(mToken, mPrice, mType, 2, null, invitecode, 0);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            default:

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                int pass = data.getIntExtra("isPass", 0);
                // Only an isPass of 10 marks the password as set. Any other value, including a
                // missing extra read as 0, clears the flag.
                if (pass == 10) {
                    isPaypwd = true;
                } else {
                    isPaypwd = false;
                }
            }
        }
    }
    @Override
    public int setLayout() {

        return R.layout.activity_apply_membership;
    }

    @BindView(R.id.tv_black)
    TextView tvBlack;
    /**
     * Visible only after a reply whose preferential is not "10". Editing the code to any length
     * other than 12 hides it again.
     */
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
}
