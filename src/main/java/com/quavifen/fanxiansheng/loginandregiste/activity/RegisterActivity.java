/*
 * Registration screen that collects a mobile number, a verification code and a password typed
 * twice, checks them locally and sends them through MyOP.MobileRegister. Butter Knife fills the
 * view fields and routes the back, obtain-code and submit taps into onViewClicked, which copies
 * all four inputs into fields before acting. Replies come back through initBindingView, where a
 * basic-data reply with errcode 1 closes the screen and shows the reply's message.
 */
package com.quavifen.fanxiansheng.loginandregiste.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.R;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;

import operation.MyOP;
import operation.ResultBean.MobileRegisterBean;

import view.GetMobileCode;

public class RegisterActivity extends BaseActivity implements ViewInterface {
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
    @BindView(R.id.et_moblie)
    EditText etMoblie;
    @BindView(R.id.et_obtain)
    EditText etObtain;
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_age)
    EditText etPasswordAge;
    @BindView(R.id.tv_submint)
    TextView tvSubmint;
    private MobileRegisterBean mMobileRegisterBean;
    private MyOP mMyOP;
    /**
     * Starting as empty strings lets isRegisterData call equals on them without a null check.
     */
    String mPhone = "";
    String mEtObtain = "";
    String mPassword = "";
    String mPasswordAge = "";

    @Override
    public void init() {
        tvTitle.setText("注册");
        mMyOP = new MyOP(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        switch (bean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mMobileRegisterBean = (MobileRegisterBean) bean.getBean();
                // Only errcode 1 is acted on; any other code leaves the screen open with no
                // message.
                if (mMobileRegisterBean.getErrcode() == 1) {
                    finish();
                    Toasty.normal(RegisterActivity.this, mMobileRegisterBean.getMessage()).show();
                }
                break;
        }
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @OnClick({R.id.ll_back, R.id.tv_obtain, R.id.tv_submint})
    public void onViewClicked(View view) {
        // All four inputs are re-read and trimmed on every tap, including back, so submit always
        // validates the current text.
        mPhone = etMoblie.getEditableText().toString().trim();
        mEtObtain = etObtain.getEditableText().toString().trim();
        mPassword = etPassword.getEditableText().toString().trim();
        mPasswordAge = etPasswordAge.getEditableText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_obtain:
                String phone = etMoblie.getEditableText().toString().trim();
                // The trimmed number is stored as the view's tag before tvObtain is handed to
                // GetMobileCode, so it is already in place when the helper gets the view.
                tvObtain.setTag(phone);
                new GetMobileCode(RegisterActivity.this, tvObtain, 60000, 1000, 1);
                break;
            case R.id.tv_submint:
                // isRegisterData returns true when a check fails, so the request goes out only
                // when it returns false.
                if (!isRegisterData()) {
                    mMyOP.MobileRegister(mPhone, mPassword, mPasswordAge, mEtObtain);
                }

                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: it shows one toast and
     * returns true. It returns false only when every check passes.
     */
    public boolean isRegisterData() {
        // Requires exactly 11 characters, for example "1380013800" (10 characters) fails here,
        // while any 11-character string passes because digits are not checked.
        if (mPhone.equals("") || mPhone.length() != 11) {
            Toasty.normal(activity, "手机号有误").show();
            return true;
        }
        if (mEtObtain.equals("")) {
            Toasty.normal(activity, "请输入验证码").show();
            return true;
        }
        // Needs at least 6 characters: "abc12" fails, and "abc123" passes on to the match check.
        if (mPassword.equals("") || mPassword.length() < 6) {
            Toasty.normal(activity, "密码需六位及以上字母或数字").show();
            return true;
        }
        // The comparison is exact and case-sensitive, made after both values have been trimmed.
        if (!mPassword.equals(mPasswordAge)) {
            Toasty.normal(activity, "两次密码输入不同").show();
            return true;
        }

        return false;
    }


}
