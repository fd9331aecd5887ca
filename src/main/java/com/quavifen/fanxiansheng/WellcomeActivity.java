/*
 * Full-screen entry activity that decides where the user goes at start-up. init first checks the
 * network. With no network it asks the user to open system settings. Otherwise it creates a
 * loading dialog and tries an automatic login, first with a stored phone and password, then with
 * stored third-party ids. MyOP receives this activity as its ViewInterface: initLoadStart and
 * initLoadEnd show and hide the loading dialog, and initBindingView sends a login response to
 * MainActivity or to a login screen. With nothing stored, it goes straight to MainActivity.
 */
package com.quavifen.fanxiansheng;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogCallback;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.MoblieLoginActivity;
import com.orhanobut.logger.Logger;

import open.dao.BindingViewBean;

import operation.MyOP;
import operation.ResultBean.UserLoginBean;

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

/**
 * 引导页面
 */

public class WellcomeActivity extends BaseActivity implements ViewInterface {
    /**
     * The last login response received, kept so initBindingView can read its errcode and data.
     */
    private UserLoginBean mJsonBean;
    /**
     * Created only when the network check passes, so it is null on the no-network path; onDestroy
     * checks for that.
     */
    private PubDialogLoading mPubDialogLoading;
    /**
     * Created only when a stored login is attempted, and released in onDestroy.
     */
    private MyOP mMyOP;

    @Override
    public void init() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //判断是否有网络
        if (PUB.checkNetwork(this)) {
            mPubDialogLoading = new PubDialogLoading(this, false);
            initAutoLogin();//检测是否可自动登录
        } else {
            // Without a network no login is attempted. Either dialog answer finishes this
            // activity, and the positive answer first opens the system settings screen.
            new PubDialog(WellcomeActivity.this).remindBack(new PubDialogCallback() {
                @Override
                public void CallbackYes() {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void CallbackNo() {
                    finish();
                }

                @Override
                public void CallbackMoney(float money) {

                }
            }, "温馨提示", "世界上最遥远的距离就是没网。检查设置", "前往设置", "忽略");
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
    public void onDestroy() {
        super.onDestroy();
        if (mPubDialogLoading != null) {
            mPubDialogLoading.dismiss();
        }
        mMyOP = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initBindingView(Object object) {
        BindingViewBean bindingViewBean = (BindingViewBean) object;
        // Both login kinds treat errcode 1 as success. MainActivity then starts with extras flag=1
        // and DataBean holding the response data as a Serializable, and this activity finishes.
        // Any other errcode opens the matching login screen and leaves this activity open.
        switch (bindingViewBean.getmEnumStatus()) {
            case 手机号登录:
                Logger.i("加载基础数据");
                mJsonBean = (UserLoginBean) bindingViewBean.getBean();
                if (mJsonBean.getErrcode() == 1) {
                    Intent intent = new Intent(WellcomeActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putSerializable("DataBean", mJsonBean.getData());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(WellcomeActivity.this, MoblieLoginActivity.class));
                }
                break;
            case 第三方登录:
                mJsonBean = (UserLoginBean) bindingViewBean.getBean();
                if (mJsonBean.getErrcode() == 1) {
                    Intent intent = new Intent(WellcomeActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putSerializable("DataBean", mJsonBean.getData());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    // A failed third-party login goes to LoginFirstActivity, not the phone login
                    // screen.
                    startActivity(new Intent(WellcomeActivity.this, LoginFirstActivity.class));
                }
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_wellcome;
    }

    //检测是否可自动登录
    private void initAutoLogin() {
        //Activity 被带到前台时直接结束本页面
        final boolean isAlive = (0 !=
                (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing instance was brought forward, so this
        // page ends at once instead of logging in again.
        if (isAlive) {

            finish();
            return;
        }
        //读取本地 SharedPreferences 中保存的登录信息
        String accont = PUB.SharedPreferences(this, "mobile", "#read");
        String pwd = PUB.SharedPreferences(this, "password", "#read");
        String oauth = PUB.SharedPreferences(this, "oauth", "#read");
        String openid = PUB.SharedPreferences(this, "openid", "#read");
        String unionid = PUB.SharedPreferences(this, "unionid", "#read");
        // Phone credentials come first, and both mobile and password must be non-empty. Only if
        // either is missing are oauth and openid tried, and unionid is passed along even when
        // empty. Example: mobile stored, password empty, oauth and openid stored; the first test
        // fails and Thirdloginnew is called.
        if (!TextUtils.isEmpty(accont) && !TextUtils.isEmpty(pwd) && !accont.equals("") && !pwd.equals("")) {
            Logger.i("自动登录");
            mMyOP = new MyOP(this, this);
            mMyOP.UserLogin(accont, pwd, true);
        } else if (!TextUtils.isEmpty(oauth) && !TextUtils.isEmpty(openid) && !oauth.equals("") && !openid.equals("")) {
            Logger.i("第三方自动登录");
            mMyOP = new MyOP(this, this);
            mMyOP.Thirdloginnew(oauth, openid, unionid);
        } else {
            Logger.i("未自动登录");
            // With no usable stored login, MainActivity opens without the flag or DataBean extras.
            startActivity(new Intent(WellcomeActivity.this, MainActivity.class));
            finish();
        }
    }
}
