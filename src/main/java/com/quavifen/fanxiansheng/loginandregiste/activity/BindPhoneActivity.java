/*
 * Screen where a user who signed in through a third party binds a phone number and password. init
 * reads the third-party fields from the Intent when type is 1. Tapping the obtain view starts a
 * GetMobileCode for the typed phone, and tapping submit validates the form and calls
 * MyOP.ThirdReg. When the reply arrives in initBindingView with errcode 1, the phone and
 * third-party fields go into preferences and MainActivity opens with the returned user data.
 */
package com.quavifen.fanxiansheng.loginandregiste.activity;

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
import com.quavifen.fanxiansheng.R;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;

import operation.MyOP;
import operation.ResultBean.UserLoginBean;

import tool.PUB;

import view.GetMobileCode;

public class BindPhoneActivity extends BaseActivity implements ViewInterface {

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
    private UserLoginBean mUserLoginBean;
    

    /**
     * type is 0 when the Intent lacks the extra; only 1 fills the three fields below, otherwise
     * they stay null and are logged and passed on as null.
     */
    private int type = 0;
    private String openid;//用户身份ID
    private String unionid;//用户唯一标识
    private String oauth;//授权方式


    @Override
    public void init() {
        tvTitle.setText("绑定手机号");
        mMyOP = new MyOP(this, this);
        type = this.getIntent().getIntExtra("type",0);
        if(type == 1){
            oauth = this.getIntent().getStringExtra("oauth");
            openid = this.getIntent().getStringExtra("openid");
            unionid = this.getIntent().getStringExtra("unionid");
        }
        Logger.d("用户绑定>>> type="+type+" oauth="+oauth+" openid="+openid+" unionid="+unionid);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Trimmed snapshot of the four inputs, shared by validation, ThirdReg and the later
     * initBindingView; mPhone is the number saved to preferences on success.
     */
    String mPhone = "";
    String mEtObtain = "";
    String mPassword = "";
    String mPasswordAge = "";


    @OnClick({R.id.ll_back, R.id.tv_submint, R.id.tv_obtain})
    public void onViewClicked(View view) {
        // Refreshed before the switch, even for the back tap, so the fields always hold the form
        // as it was at the latest click.
        mPhone = etMoblie.getEditableText().toString().trim();
        mEtObtain = etObtain.getEditableText().toString().trim();
        mPassword = etPassword.getEditableText().toString().trim();
        mPasswordAge = etPasswordAge.getEditableText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submint:
                //立即注册
                if (!isRegisterData()) {
                    mMyOP.ThirdReg(oauth,openid,unionid,mPhone,mPassword,mPasswordAge,mEtObtain);
                }
                break;
            case R.id.tv_obtain:
                //获取验证码
                String phone = etMoblie.getEditableText().toString().trim();
                // The typed phone is attached to tvObtain as its tag before the view is handed to
                // GetMobileCode; unlike submit, no length check runs here.
                tvObtain.setTag(phone);
                new GetMobileCode(BindPhoneActivity.this, tvObtain, 60000, 1000, 2);
                break;
        }
    }

    /**
     * Returns true when the form is invalid, after a toast for the first failing check: phone,
     * code, password length, then match. Example: a phone "1380013800" has 10 characters and stops
     * at the first check. An 11-digit phone with a filled code and password "abc12" fails at
     * length 5.
     */
    public boolean isRegisterData() {
        // 手机号
        if (mPhone.equals("") || mPhone.length() != 11) {
            Toasty.normal(activity, "手机号有误").show();
            return true;
        } else if (mEtObtain.equals("")) {
            Toasty.normal(activity, "请输入验证码").show();
            return true;
        } else if (mPassword.equals("") || mPassword.length() < 6) {
            Toasty.normal(activity, "密码需六位及以上字母或数字").show();
            return true;
        } else if (!mPassword.equals(mPasswordAge)) {
            Toasty.normal(activity, "两次密码输入不同").show();
            return true;
        }
        return false;
    }


    @Override
    public void initBindingView(Object obj) {
        // Any object other than a BindingViewBean throws ClassCastException here.
        BindingViewBean bean = (BindingViewBean) obj;

        switch (bean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");

                mUserLoginBean = (UserLoginBean) bean.getBean();

                // Any other errcode leaves the screen open with no message from this method.
                if (mUserLoginBean.getErrcode() == 1) {
                    //缓存手机号与第三方登录信息（不保存密码），下次启动按第三方自动登录
                    PUB.SharedPreferences(this, "mobile", mPhone);
                    PUB.SharedPreferences(this, "oauth", oauth);
                    PUB.SharedPreferences(this, "openid", openid);
                    PUB.SharedPreferences(this, "unionid", unionid);

                    Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                    Bundle mBundle = new Bundle();
                    // finish after startActivity removes this screen, so going back from
                    // MainActivity does not return here.
                    mBundle.putInt("flag", 1);
                    mBundle.putSerializable("DataBean", mUserLoginBean.getData());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    finish();
                }

                break;
            default:
        }


    }

    @Override
    public int setLayout() {
        return R.layout.activity_bind_phone;
    }


    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }
}
