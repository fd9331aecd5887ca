/*
 * Settings screen whose rows open the address, login-password and payment-password screens, and
 * whose log-out row wipes the stored login, drops the shared MainActivity.mLoginBean, closes
 * MainActivity if it is alive and moves to LoginFirstActivity. init only sets the title, and every
 * click goes through the single onViewClicked switch.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;

import tool.PUB;

/**
 * Settings: delivery addresses, login password, payment password and log-out.
 */
public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int setLayout() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void init() {
        tvTitle.setText("系统设置");
    }

    @OnClick({R.id.ll_back, R.id.ll_address, R.id.ll_login_pwd, R.id.ll_pay_pwd, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address:
                // Type 0 is the same extra that UserInfoActivity sends from its own address row,
                // so both screens open the address list the same way.
                startActivity(new Intent(this, ManageAddressActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_login_pwd:
                startActivity(new Intent(this, EditPwdActivity.class));
                break;
            case R.id.ll_pay_pwd:
                startActivity(new Intent(this, EditDealPwdActivity.class));
                break;
            case R.id.tv_logout:
                // Clears what the start screen logs in with, so the next start is a guest start.
                for (String key : new String[]{"mobile", "password", "oauth", "openid", "unionid"}) {
                    PUB.SharedPreferences(this, key, "");
                }
                // The shared bean is nulled because screens such as UserInfoActivity read it
                // without a null check. Closing MainActivity keeps back navigation from the login
                // screen from returning to a screen built on the old login.
                MainActivity.mLoginBean = null;
                if (MainActivity.main != null) {
                    MainActivity.main.finish();
                }
                startActivity(new Intent(this, LoginFirstActivity.class));
                finish();
                break;
        }
    }
}
