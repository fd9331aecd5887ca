/*
 * Receives WeChat SDK callbacks for login and share. A login code is exchanged for an access
 * token, and the returned openid and unionid are then used to sign in to the app's own server.
 * onCreate replaces the shared WeixinAPI, registers it, passes it the launching intent, and builds
 * MyOP with an inline view that drives a loading dialog and handles the login reply. Control flows
 * from onResp to initGetAccessToken, then initHttpRequestLogin, then that reply handler. The
 * handler opens MainActivity or BindPhoneActivity and closes both this activity and
 * LoginFirstActivity.main.
 */
package com.quavifen.fanxiansheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.loginandregiste.activity.BindPhoneActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;
import open.dao.WeiXinAccessTokenBean;

import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.MyOP;
import operation.ResultBean.UserLoginBean;

import tool.JsonTool;
import tool.PUB;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with baseresp.getType() in onResp: the login type leads to the token exchange, and
     * the share type only closes the activity.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    /**
     * Set in initHttpRequestLogin before the server login starts; the login reply reads openid and
     * unionid from it.
     */
    private WeiXinAccessTokenBean mWeiXinAccessTokenBean;
    private PubDialogLoading mPubDialogLoading;
    private MyOP mMyOP;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the application-wide WeixinAPI each time this activity is created and registers
        // the app id before the intent is handled.
        MyApplication.WeixinAPI = WXAPIFactory.createWXAPI(this, MyApplication.WeixinAppID, false);
        MyApplication.WeixinAPI.registerApp(MyApplication.WeixinAppID);
        // A failure here is only printed, and the activity stays open even if no callback follows.
        try {
            MyApplication.WeixinAPI.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPubDialogLoading = new PubDialogLoading(WXEntryActivity.this, EnumPubDialogLoading.覆盖显示);
        // This inline view links MyOP's load callbacks to the dialog and receives the
        // Thirdloginnew reply.
        mMyOP = new MyOP(WXEntryActivity.this, new ViewInterface() {
            @Override
            public void initLoadStart() {
                mPubDialogLoading.show();
            }

            @Override
            public void initLoadEnd() {
                mPubDialogLoading.dismiss();
            }

            @Override
            public void initBindingView(Object data) {
                BindingViewBean bindingViewBean = (BindingViewBean) data;
                UserLoginBean mUserLoginBean = (UserLoginBean) bindingViewBean.getBean();
                // errcode 1 opens MainActivity with flag 1 and the user data, stores oauth, openid
                // and unionid in SharedPreferences, and then closes the login screen and this one.
                if (mUserLoginBean.getErrcode() == 1) {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putSerializable("DataBean", mUserLoginBean.getData());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The ids come from the field set in initHttpRequestLogin, read after
                    // startActivity but before finish.
                    String openId = mWeiXinAccessTokenBean.getOpenid();
                    String unionId = mWeiXinAccessTokenBean.getUnionid();
                    PUB.SharedPreferences(WXEntryActivity.this, "oauth", "weixin");
                    PUB.SharedPreferences(WXEntryActivity.this, "openid", openId);
                    PUB.SharedPreferences(WXEntryActivity.this, "unionid", unionId);
                    // LoginFirstActivity.main is a static reference and must be set, or this line
                    // throws.
                    LoginFirstActivity.main.finish();
                    finish();
                } else if (mUserLoginBean.getErrcode() == 2) {
                    Toasty.normal(WXEntryActivity.this.getApplicationContext(), mUserLoginBean.getMessage()).show();
                    LoginFirstActivity.main.finish();
                    String openId = mWeiXinAccessTokenBean.getOpenid();
                    String unionId = mWeiXinAccessTokenBean.getUnionid();
                    Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("oauth", "weixin");
                    intent.putExtra("openid", openId);
                    intent.putExtra("unionid", unionId);
                    startActivity(intent);
                    finish();
                } else {
                    Logger.d(mUserLoginBean.getMessage());
                    Toasty.normal(WXEntryActivity.this.getApplicationContext(), mUserLoginBean.getMessage()).show();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK parses it.
        setIntent(intent);
        MyApplication.WeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.d("req>>>" + req.toString());
        Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();
        // Requests only produce diagnostic toasts and change no state.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX: //微信主动请求第三方获取数据。
                Toast.makeText(this, "  COMMAND_GETMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: //第三方从微信客户端spi获取数据。
                Toast.makeText(this, "  COMMAND_SHOWMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
                break;
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX: //微信客户端内部“我”->长按第三方应用头像->开发者模式打开这个页面。
                Toast.makeText(this, "Launch From Weixin", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseresp) {
        Logger.d("baseresp.getType = " + baseresp.getType() + "  resp.errCode = " + baseresp.errCode + "  resp.openId = " + baseresp.openId);
        // Every listed failure code shows a toast and finishes; an unlisted code only logs and
        // leaves the activity open.
        switch (baseresp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseresp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立马再去请求accessToken
                        String code = ((SendAuth.Resp) baseresp).code;
                        // The state sent with the auth request comes back here and later decides,
                        // in the token callback, whether to log in.
                        String state = ((SendAuth.Resp) baseresp).state;
                        //就在这个地方，用网络库什么的或者自己封的网络api，发请求去咯，注意是get请求
                        Logger.d("state = " + state);
                        initGetAccessToken(code, state);

                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        // Share results need no further work, so the activity just closes.
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Logger.d("用户取消操作");
                Toasty.error(this, "用户取消操作").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                Toasty.error(getApplicationContext(), "ERR_AUTH_DENIED").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                //签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
                Toasty.error(getApplicationContext(), "ERR_COMM").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                //一般发送被自动拒绝
                Toasty.error(getApplicationContext(), "ERR_SENT_FAILED").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                //不支持错误
                Toasty.error(getApplicationContext(), "ERR_UNSUPPORT").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_BAN:
                Toasty.error(getApplicationContext(), "签名异常").show();
                finish();
                break;
            default:
                Logger.d("default");
                break;
        }
    }

    private void initGetAccessToken(final String code, final String state) {
        // Builds the GET query for the code-for-token exchange from the app id, the app secret,
        // the code and grant_type authorization_code.
        HttpParams params = new HttpParams();
        params.put("appid", MyApplication.WeixinAppID);
        params.put("secret", MyApplication.WeixinAppSecret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        new OkGoHttp()
                .Url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .HttpParams(params)
                .Get(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.i("onSuccess>>>  state=" + state);
                        // The body is parsed before any check, so a parse failure stops this
                        // callback before the switch.
                        WeiXinAccessTokenBean w = JsonTool.parseObject(s, WeiXinAccessTokenBean.class);
                        int expires_in = w.getExpires_in();//超时时间
                        // Only an expires_in of exactly 7200 takes the success path; any other
                        // value, 0 for example, shows errmsg and closes.
                        if (expires_in == 7200) {

                            // "binding" and any unlisted state do nothing and leave the activity
                            // open; a null state throws on this switch.
                            switch (state) {
                                case "binding"://手机改绑微信登录
                                    break;
                                case "login":
                                    initHttpRequestLogin(w);
                                    break;
                            }
                        } else {
                            Toasty.normal(getApplicationContext(), w.getErrmsg()).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // A failed request shows its error text and closes.
                        Logger.e("onError>>>" + s);
                        Toasty.error(getApplicationContext(), s).show();
                        finish();
                    }
                });
    }

    private void initHttpRequestLogin(WeiXinAccessTokenBean w) {
        // Stored first because the MyOP reply reads openid and unionid from this field.
        mWeiXinAccessTokenBean = w;
        String openId = w.getOpenid();
        String unionId = w.getUnionid();
        // Server login with platform "weixin"; the reply reaches initBindingView in the view built
        // in onCreate.
        mMyOP.Thirdloginnew("weixin", openId, unionId);
    }
}
