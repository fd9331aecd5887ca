/*
 * Offers three ways in. One is a WeChat authorization request sent through the shared
 * MyApplication.WeixinAPI; the others start the mobile login or registration screen on top of this
 * one. Both the back row and the system back button go through onBackPressed.
 */
package com.quavifen.fanxiansheng.loginandregiste.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

/**
 * Login entry: WeChat login (answered in WXEntryActivity, which finishes this screen through
 * main), mobile login and registration. Leaving it goes back to the main screen as a guest.
 */
public class LoginFirstActivity extends BaseActivity {
    /**
     * Set in init to the latest instance and never cleared here, so after this screen finishes it
     * still points at it. MoblieLoginActivity calls finish on it after a login.
     */
    public static LoginFirstActivity main;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int setLayout() {
        return R.layout.activity_login_first;
    }

    @Override
    public void init() {
        main = this;
        tvTitle.setText("登录");
    }

    @OnClick({R.id.ll_back, R.id.tv_weixin_login, R.id.tv_mobile_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The back row behaves exactly like the system back button.
                onBackPressed();
                break;
            case R.id.tv_weixin_login:
                // Without the WeChat app installed, the request is not sent: a toast is shown and
                // nothing else happens.
                if (!MyApplication.WeixinAPI.isWXAppInstalled()) {
                    Toasty.normal(this, "请检查微信是否安装").show();
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // The scope asks WeChat for the user's profile information.
                req.scope = "snsapi_userinfo";
                // WXEntryActivity only logs in for this state.
                req.state = "login";
                MyApplication.WeixinAPI.sendReq(req);
                break;
            case R.id.tv_mobile_login:
                startActivity(new Intent(this, MoblieLoginActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * The main screen is started again, empty, in a task of its own: a main screen left below by a
     * session that ended on another screen would otherwise be reused (it is single top).
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
