/*
 * Checks the typed mobile and password, then asks MyOP to log in. MyOP reports back through the
 * ViewInterface callbacks: it shows the loading dialog while the request runs and calls
 * initBindingView with the result. On a 手机号登录 result the screen stores the credentials and opens
 * MainActivity with "flag" 1 and the user data. It then closes both this screen and
 * LoginFirstActivity.
 */
package com.quavifen.fanxiansheng.loginandregiste.activity;

import android.content.Intent;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;

import operation.MyOP;
import operation.ResultBean.UserLoginBean;

import tool.PUB;

/**
 * Mobile and password login. On success the pair is saved for the automatic login at start and
 * the main screen opens logged in.
 */
public class MoblieLoginActivity extends BaseActivity implements ViewInterface {
    /**
     * Set to the latest instance in init and not cleared here.
     */
    public static MoblieLoginActivity main;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;

    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Captured on the login click and read again in initBindingView. The stored pair is therefore
     * what was sent, not what the fields hold later.
     */
    private String mMobile, mPassword;

    @Override
    public int setLayout() {
        return R.layout.activity_moblie_login;
    }

    @Override
    public void init() {
        main = this;
        tvTitle.setText("手机号登录");
        // Prefills the mobile field with what the helper returns for the "mobile" key, which a
        // successful login writes below.
        etMobile.setText(PUB.SharedPreferences(this, "mobile", "#read"));
        mPubDialogLoading = new PubDialogLoading(this);
        mMyOP = new MyOP(this, this);
    }

    @OnClick({R.id.ll_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_login:
                mMobile = etMobile.getText().toString().trim();
                mPassword = etPassword.getText().toString().trim();
                // Trimmed input must be exactly 11 characters long; a 10-character entry stops
                // here with a toast.
                if (mMobile.length() != 11) {
                    Toasty.normal(this, "手机号有误").show();
                } else if (mPassword.equals("")) {
                    Toasty.normal(this, "请输入密码").show();
                } else {
                    mMyOP.UserLogin(mMobile, mPassword, false);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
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
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        if (bean.getmEnumStatus() == BindingViewBean.EnumStatus.手机号登录) {
            UserLoginBean login = (UserLoginBean) bean.getBean();
            PUB.SharedPreferences(this, "mobile", mMobile);
            PUB.SharedPreferences(this, "password", mPassword);
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putSerializable("DataBean", login.getData());
            intent.putExtras(bundle);
            startActivity(intent);
            // LoginFirstActivity.main is null only if that screen was never opened in this
            // process. When it is set, finishing it keeps the login entry from staying under
            // MainActivity.
            if (LoginFirstActivity.main != null) {
                LoginFirstActivity.main.finish();
            }
            finish();
        }
    }
}
