/*
 * Screen for resetting a forgotten password with a phone number and verification code. Tapping the
 * obtain view checks only the phone, then starts a GetMobileCode. Tapping submit checks the whole
 * form and calls MyOP.ForgetpwdAction with the trimmed inputs. initBindingView closes the screen
 * when the reply has errcode 1.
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

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.PubStatusBean;

import view.GetMobileCode;

public class ForgetPasswordActivity extends BaseActivity implements ViewInterface {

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

    private MyOP mMyOP;
    /**
     * Set only when submit passes validation, so they keep the last submitted values.
     */
    private String mobile, password;

    @Override
    public void init() {
        tvTitle.setText("忘记密码");

        mMyOP = new MyOP(ForgetPasswordActivity.this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.ll_back, R.id.tv_submint, R.id.tv_obtain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_obtain:
                //发送验证码
                if (!isRegisterData(1)) {
                    String phone = etMoblie.getEditableText().toString().trim();
                    tvObtain.setTag(phone);
                    new GetMobileCode(ForgetPasswordActivity.this, tvObtain, 60000, 1000, 3);
                }
                break;
            case R.id.tv_submint:
                //重置密码
                if (!isRegisterData(0)) {
                    mobile = etMoblie.getEditableText().toString().trim();
                    password = etPassword.getEditableText().toString().trim();
                    String passwordAge = etPasswordAge.getEditableText().toString().trim();
                    String mobileCode = etObtain.getEditableText().toString().trim();

                    mMyOP.ForgetpwdAction(mobile, password, passwordAge, mobileCode);
                }
                break;
        }
    }


    /**
     * Returns true and shows a toast for the first failing check. The phone check always runs;
     * flag 1 stops after it, while any other flag goes on to the code, a password of at least 6
     * characters and a matching repeat. Example: flag 1 with "13800138000" returns false at once;
     * flag 0 with that phone and password "12345" fails at the length check.
     */
    public boolean isRegisterData(int flag) {
        // 手机号
        if (etMoblie.getText().toString().equals("") || etMoblie.length() != 11) {
            Toasty.normal(ForgetPasswordActivity.this, "手机号有误").show();
            return true;
        }
        if (flag == 1) {
            return false;
        } else if (etObtain.getText().toString().equals("")) {
            Toasty.normal(ForgetPasswordActivity.this, "请输入验证码").show();
            return true;
        } else if (etPassword.getText().toString().equals("") || etPassword.getText().toString().length() < 6) {
            Toasty.normal(ForgetPasswordActivity.this, "密码需六位以上字母或数字").show();
            return true;
        } else if (!etPassword.getText().toString().equals(etPasswordAge.getText().toString())) {
            Toasty.normal(ForgetPasswordActivity.this, "两次密码输入不同").show();
            return true;
        }
        return false;
    }


    @Override
    public void initBindingView(Object obj) {
        PubStatusBean statusBean = (PubStatusBean) obj;

        // The server's message is shown and the screen closes only for errcode 1; other codes
        // leave the form as it was with no message.
        if (statusBean.getErrcode() == 1) {
            Toasty.normal(ForgetPasswordActivity.this, statusBean.getMessage()).show();
            finish();
        }

    }

    @Override
    public int setLayout() {
        return R.layout.activity_forget_password;
    }


    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }
}
