/*
 * Withdrawal screen that sends an amount to an Alipay account. On start it reads the "money" extra
 * and, when a login bean exists, asks for the user info to learn whether a payment password is
 * set. Replies come back through initBindingView and update isPaypwd or the status shown in a
 * dialog. Submit checks the account and the name, then either opens a password dialog that calls
 * WithDrawals or offers the password-setup screen. The result from that screen turns isPaypwd on.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.MyOP;
import operation.ResultBean.GetUserinfoBean;
import operation.ResultBean.PubStatusBean;

import org.greenrobot.eventbus.EventBus;

public class ALiAccountActivity extends BaseActivity implements ViewInterface {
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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    private MyOP mMyOP;
    private String mToken;
    private String mAccount;
    private String mRealName;
    /**
     * Read once from the launching intent; when the extra is absent it is 0.
     */
    private double mMoney;

    @Override
    public void init() {
        tvTitle.setText("支付宝账号");
        mMoney = getIntent().getDoubleExtra("money", 0);
        mMyOP = new MyOP(this, this);
        // With no login bean, mToken stays null and no user-info request is sent.
        if (null != MainActivity.mLoginBean) {
            mToken = MainActivity.mLoginBean.getToken();
            mMyOP.GetUserinfo(mToken);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ali_account;
    }

    PubStatusBean mPubStatusBean;

    @Override
    public void initBindingView(Object o) {
        BindingViewBean mObjects = (BindingViewBean) o;
        switch (mObjects.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mPubStatusBean = (PubStatusBean) mObjects.getBean();
                // An errcode of 1 opens a dialog whose confirm button posts a 关闭 event on the
                // default EventBus and then closes this screen; its other callbacks do nothing.
                if (mPubStatusBean.getErrcode() == 1) {
                    new PubDialog(this).remind(new PubDialogCallback() {
                        @Override
                        public void CallbackYes() {
                            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.关闭, null));
                            finish();
                        }

                        @Override
                        public void CallbackMoney(float spend) {

                        }

                        @Override
                        public void CallbackNo() {

                        }
                    }, mPubStatusBean.getMessage(), "", "知道了");
                }
                break;
            case 获取用户信息:
                // The user-info reply only sets the payment-password flag that decides which
                // submit branch runs.
                mGetUserinfoBean = (GetUserinfoBean) mObjects.getBean();
                isPaypwd = mGetUserinfoBean.getData().isPaypwd();
                break;
        }
    }

    GetUserinfoBean mGetUserinfoBean;
    /**
     * Stays false until the user-info reply or a setup result arrives, so a submit before then
     * gets the set-password prompt.
     */
    private boolean isPaypwd = false;

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        mAccount = etAccount.getText().toString().trim();
        // The etPassword field holds the account holder's name here, not a password.
        mRealName = etPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                if (mAccount == null || mAccount.equals("")) {
                    Toasty.normal(this, "请输入支付宝账户").show();
                    return;
                }
                if (mRealName == null || mRealName.equals("")) {
                    // The name matching the Alipay account, sent as the third argument of
                    // WithDrawals.
                    Toasty.normal(this, "请输入支付宝账户相同的姓名").show();
                    return;
                }
                // The field values are read when the dialog callback runs, so they are the ones
                // captured by the most recent tap.
                if (isPaypwd) {
                    new PubDialog(ALiAccountActivity.this).payInputPassword(new PubPayCallback() {
                        @Override
                        public void CallbackPwd(String passWord) {
                            // The amount is passed as a string by concatenation: a money extra of
                            // 50 gives "50.0".
                            mMyOP.WithDrawals(mToken, mAccount, mRealName, mMoney + "", passWord);
                        }

                        @Override
                        public void CallbackCancel() {

                        }
                    });
                } else {
                    new PubDialog(ALiAccountActivity.this).remindBack1(new PubDialogCallback() {

                        @Override
                        public void CallbackYes() {
                            // Request code 1 links this launch to the check in onActivityResult.
                            ALiAccountActivity.this.startActivityForResult(new Intent(ALiAccountActivity.this, EditDealPwdActivity.class), 1);
                        }

                        @Override
                        public void CallbackMoney(float spend) {

                        }

                        @Override
                        public void CallbackNo() {

                        }
                    }, "您没有设置支付密码，是否前往设置？", "确定", "取消");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled setup leaves isPaypwd
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // isPass of 10 sets the flag true. Any other value, or a missing extra (read as 0),
            // sets it false.
            isPaypwd = data.getIntExtra("isPass", 0) == 10;
        }
    }
}
