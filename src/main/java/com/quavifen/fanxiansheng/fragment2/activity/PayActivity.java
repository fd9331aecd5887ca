/*
 * Runs the payment screen for one order, where the user picks WeChat, Alipay or account balance
 * and then submits. init takes the order id and amount from the launching intent; a serialized
 * order bean in "data", when present, overrides the plain "id" and "price" extras. init also
 * requests the user's info, which tells the screen whether a payment password exists. Submitting
 * calls CurrencyOP.GetPay with the chosen type, and the server's answers come back through
 * initBindingView, which branches on a status enum. A sticky EventBus subscription shows a dialog
 * when a payment-success event arrives and closes the screen once the user acknowledges it.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogCallback;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubPayCallback;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.AllOrdersActivity;
import com.quavifen.fanxiansheng.sideslip.activity.EditDealPwdActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;
import open.pay.GetAlipayParameter;
import open.pay.GetWeixinParameter;
import open.pay.paydao.PayAlipayDao;
import open.pay.paydao.PayWeixinDao;

import operation.CurrencyOP;
import operation.MyOP;
import operation.ResultBean.ConfirmationOrderAndPayBean;
import operation.ResultBean.GetUserinfoBean;
import operation.ResultBean.PubStatusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*********
 * <p>
 * 支付页
 */
public class PayActivity extends BaseActivity implements ViewInterface {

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
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    private MyOP mMyOP;
    private CurrencyOP mCurrencyOP;
    private String token;
    private GetUserinfoBean mGetUserinfoBean;
    private PayWeixinDao mPayWeixinDao;
    private PayAlipayDao mPayAlipayDao;
    private PubStatusBean mPubStatusBean;
    /**
     * Amount passed to GetPay; it is assigned only from the "price" extra.
     */
    private String price;
    /**
     * Order id sent with every GetPay call; it comes from the "id" extra or from the order bean's
     * order_id.
     */
    private int mOrderId;
    private ConfirmationOrderAndPayBean.DataBean mDataBean;
    /**
     * Payment type code sent to GetPay: 2 is WeChat (the starting value), 1 is Alipay and 3 is
     * balance. The option rows in onViewClicked change it.
     */
    private int mType = 2;
    /**
     * Starts false, so balance payment asks the user to set a password until the user info or the
     * password screen's result says one exists.
     */
    private boolean isPaypwd = false;

    @Override
    public void init() {
        tvTitle.setText("支付");

        mDataBean = (ConfirmationOrderAndPayBean.DataBean) getIntent().getSerializableExtra("data");//订单信息

        // Falls back to 0 when the extra is absent.
        mOrderId = getIntent().getIntExtra("id", 0);//订单号
        price = getIntent().getStringExtra("price");
        if (price != null)
            tvPayMoney.setText(price);
        // The serialized order takes priority: its total replaces any price already shown, and its
        // order_id string is parsed to an int. A non-numeric id would throw NumberFormatException
        // here.
        if (mDataBean != null) {
            tvPayMoney.setText(mDataBean.getTotal());
            mOrderId = Integer.parseInt(mDataBean.getOrder_id());
        }
        mMyOP = new MyOP(this, this);
        mCurrencyOP = new CurrencyOP(this, this);
        // Without a cached login, token stays null, user info is never requested and isPaypwd
        // stays false.
        if (MainActivity.mLoginBean != null) {//获取本地缓存的用户Token
            token = MainActivity.mLoginBean.getToken();
            mMyOP.GetUserinfo(token);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Because onEvent is sticky, a payment-success event posted before this screen existed is
        // delivered as soon as it registers. onDestroy unregisters so the bus drops its reference
        // to the activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Only 支付成功 is handled; other codes fall through the switch. The event's message must be a
     * String, because it is cast to one for the dialog text, and tapping "知道了" finishes the
     * screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao dao) {
        switch (dao.getmEnumCode()) {
            case 支付成功:
                new PubDialog(PayActivity.this).remind(new PubDialogCallback() {
                    @Override
                    public void CallbackYes() {
                        finish();
                    }

                    @Override
                    public void CallbackNo() {

                    }

                    @Override
                    public void CallbackMoney(float money) {

                    }
                }, (String) dao.getMessage(), "", "知道了");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initBindingView(Object object) {
        // Single callback for all of this screen's requests; the status enum tells which request
        // answered and which bean type to cast to.
        BindingViewBean mBindingViewBean = (BindingViewBean) object;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 获取用户信息:
                mGetUserinfoBean = (GetUserinfoBean) mBindingViewBean.getBean();
                // Caches whether a payment password exists, which decides the balance branch in
                // onViewClicked.
                isPaypwd = mGetUserinfoBean.getData().isPaypwd();
                break;
            case 微信支付结果:
                mPayWeixinDao = (PayWeixinDao) mBindingViewBean.getBean();
                // In all three payment results an errcode of 1 means the server accepted the
                // order; any other value shows the server's message as a toast.
                if (mPayWeixinDao.getErrcode() == 1) {
                    // WeChat must be installed before the server's payment data is handed over; if
                    // it is missing, a toast is shown and the method returns.
                    IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(PayActivity.this, MyApplication.WeixinAppID, false);
                    if (!mIWXAPI.isWXAppInstalled()) {
                        Toasty.normal(PayActivity.this, "请检查微信是否安装").show();
                        return;
                    }
                    // Constructing GetWeixinParameter with the server data is the whole hand-off;
                    // the object itself is not kept.
                    new GetWeixinParameter(PayActivity.this, mPayWeixinDao.getData());
                } else {
                    Toasty.info(PayActivity.this, mPayWeixinDao.getMessage()).show();
                }
                break;
            case 支付宝支付结果:
                mPayAlipayDao = (PayAlipayDao) mBindingViewBean.getBean();
                if (mPayAlipayDao.getErrcode() == 1) {
                    // Both callbacks are empty, so this screen does nothing directly with the
                    // Alipay outcome.
                    new GetAlipayParameter(PayActivity.this, mPayAlipayDao.getData(), new GetAlipayParameter.CallBack() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    Toasty.info(PayActivity.this, mPayAlipayDao.getMessage()).show();
                }
                break;
            case 余额支付结果:
                mPubStatusBean = (PubStatusBean) mBindingViewBean.getBean();
                // On success the order list opens, this screen finishes, and the 关闭 and 关闭购物车
                // events go out for any other subscribed screens to react to.
                if (mPubStatusBean.getErrcode() == 1) {
                    startActivity(new Intent(PayActivity.this, AllOrdersActivity.class));//全部订单
                    finish();
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.关闭, null));
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.关闭购物车, null));
                } else {
                    Toasty.info(PayActivity.this, mPubStatusBean.getMessage()).show();
                }
                break;
        }
    }

    @Override
    public void initLoadEnd() {

    }


    /**
     * Handles the back row, the three payment-option rows and the submit button; the option rows
     * only record a choice, and nothing is sent until submit.
     */
    @OnClick({R.id.ll_back, R.id.ll_weixin, R.id.ll_alipay, R.id.ll_yue, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_weixin://微信支付
                // Each option row ticks its own icon and clears the other two. The balance row
                // uses the imgYinlian icon.
                imgWeixin.setImageResource(R.mipmap.ico_choice_true);
                imgAlipay.setImageResource(R.mipmap.ico_choice_false);
                imgYinlian.setImageResource(R.mipmap.ico_choice_false);
                mType = 2;
                break;
            case R.id.ll_alipay://支付宝支付
                imgWeixin.setImageResource(R.mipmap.ico_choice_false);
                imgAlipay.setImageResource(R.mipmap.ico_choice_true);
                imgYinlian.setImageResource(R.mipmap.ico_choice_false);
                mType = 1;
                break;
            case R.id.ll_yue://余额支付支付
                imgWeixin.setImageResource(R.mipmap.ico_choice_false);
                imgAlipay.setImageResource(R.mipmap.ico_choice_false);
                imgYinlian.setImageResource(R.mipmap.ico_choice_true);
                mType = 3;
                break;
            case R.id.tv_submit://立即支付
                // Balance payment needs a password. If one exists, the entered password is sent
                // with type 3; otherwise a dialog offers to open EditDealPwdActivity with request
                // code 1.
                if (mType == 3) {
                    if (isPaypwd) {
                        new PubDialog(PayActivity.this).payInputPassword(new PubPayCallback() {
                            @Override
                            public void CallbackPwd(String payWord) {
                                mCurrencyOP.GetPay(token, price, 3, 1, payWord, null,mOrderId);
                            }

                            @Override
                            public void CallbackCancel() {
                            }
                        });
                    } else {
                        new PubDialog(PayActivity.this).remindBack1(new PubDialogCallback() {
                            @Override
                            public void CallbackYes() {
                                startActivityForResult(new Intent(PayActivity.this, EditDealPwdActivity.class), 1);
                            }

                            @Override
                            public void CallbackNo() {
                            }

                            @Override
                            public void CallbackMoney(float money) {

                            }
                        }, "您没有设置支付密码，是否前往设置？", "确定", "取消");
                    }
                } else {
                    // WeChat and Alipay are sent straight away with no password; the server's
                    // reply arrives in initBindingView.
                    mCurrencyOP.GetPay(token, price, mType, 1, null, null,mOrderId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the password screen launched from the balance branch. An "isPass"
        // of 10 marks the password as set; any other value, including the default 0 when the extra
        // is absent, clears the flag.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int mIsPass = data.getIntExtra("isPass", 0);
            if (mIsPass == 10) {
                isPaypwd = true;
            } else {
                isPaypwd = false;
            }
        }
    }
}
