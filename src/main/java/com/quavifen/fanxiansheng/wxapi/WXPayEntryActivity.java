/*
 * Receives WeChat payment results and turns them into app events. Success posts three EventBus
 * events and closes, while a comm error or user cancel shows a toast and closes. onCreate builds
 * its own IWXAPI, and onNewIntent reuses it for later intents.
 */
package com.quavifen.fanxiansheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import open.dao.EventBusDao;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    /**
     * Read once when the class is initialized, so a later change to MyApplication.WeixinAppID is
     * not seen here.
     */
    private static final String APP_ID = MyApplication.WeixinAppID;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike WXEntryActivity, this uses its own api field and does not call registerApp.
        api = WXAPIFactory.createWXAPI(this, APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current before the same api handles the new intent.
        setIntent(intent);

        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();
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
    public void onResp(BaseResp resp) {
        Log.d("onResp", "onPayFinish, errCode = " + resp.errCode);
        // Only ERR_OK, ERR_COMM and ERR_USER_CANCEL are handled; any other code is just logged
        // above, and the activity stays open.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Success posts a refresh event with 1, then a payment-success event, then a close
            // event, and finishes.
            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.刷新我的通知,1));
            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.支付成功,"微信支付成功"));
            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.关闭,"微信支付成功"));
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            Toasty.error(getApplicationContext(),"支付失败：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。").show();
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toasty.info(getApplicationContext(),"支付取消").show();
            finish();
        }
    }
}
