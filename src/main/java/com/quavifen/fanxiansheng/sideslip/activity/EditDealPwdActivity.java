/*
 * Lets a logged-in user set a payment password. The mobile number from the login bean is shown and
 * used for the SMS code, the form is checked locally, and MyOP sends the request. The result comes
 * back to initBindingView: on errcode 1 it marks the login bean as having a payment password and
 * returns to the caller, while any other code leaves the screen open.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.bean.SetnewpwdActionBean;

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.PubStatusBean;

import view.GetMobileCode;

/**
 * Sets the 6-digit payment password with an SMS code sent to the login mobile. On success it
 * returns RESULT_OK with "isPass" = 10, the value its callers take as "password set".
 */
public class EditDealPwdActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_click)
    TextView tvCodeClick;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;

    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Empty rather than null when there is no login bean, so the mobile label and the request
     * fields are never null.
     */
    private String mToken = "";
    private String mMobile = "";

    @Override
    public int setLayout() {
        return R.layout.activity_edit_deal_pwd;
    }

    @Override
    public void init() {
        tvTitle.setText("设置支付密码");
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
            mMobile = MainActivity.mLoginBean.getMobile();
        }
        tvMobile.setText(mMobile);
        mPubDialogLoading = new PubDialogLoading(this);
        mMyOP = new MyOP(this, this);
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
    public void initBindingView(Object object) {
        // Only a PubStatusBean is expected here, since SetTransactionPassword is the only MyOP
        // request this screen sends.
        PubStatusBean bean = (PubStatusBean) object;
        if (bean.getErrcode() == 1) {
            if (MainActivity.mLoginBean != null) {
                // Updates the shared login bean in place so that its paypwd flag matches the
                // successful result.
                MainActivity.mLoginBean.setPaypwd(true);
            }
            Toasty.normal(this, bean.getMessage()).show();
            Intent intent = new Intent();
            intent.putExtra("isPass", 10);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_code_click, R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_code_click:
                // The mobile number is stored as the button's tag just before the same button is
                // handed to GetMobileCode.
                tvCodeClick.setTag(mMobile);
                new GetMobileCode(this, tvCodeClick, 60000, 1000, 4);
                break;
            case R.id.tv_click:
                String code = etCode.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty code, then length,
                // then match. Only the trimmed length is tested, so "12345" fails and "123456"
                // passes.
                if (code.equals("")) {
                    Toasty.normal(this, "请输入验证码").show();
                } else if (pwd.length() != 6) {
                    Toasty.normal(this, "支付密码需六位数字").show();
                } else if (!pwd.equals(etPwd2.getText().toString().trim())) {
                    Toasty.normal(this, "两次密码不一致").show();
                } else {
                    SetnewpwdActionBean bean = new SetnewpwdActionBean();
                    bean.setToken(mToken);
                    bean.setMobile(mMobile);
                    bean.setPassword(pwd);
                    // The repeat field is filled from pwd, which has already been checked equal to
                    // the second entry.
                    bean.setRepassword(pwd);
                    bean.setSmscode(code);
                    mMyOP.SetTransactionPassword(bean);
                }
                break;
        }
    }
}
