/*
 * Process-wide setup that runs once in onCreate: logging, Fresco, MobSDK, JPush, a registered
 * WeChat API object, and a greenDAO session. The session is kept for the rest of the process and
 * reached through getInstances().getDaoSession().
 */
package config;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import open.dao.greendao.DaoMaster;
import open.dao.greendao.DaoSession;

/**
 * Description:应用入口，初始化各SDK与数据库
 */
public class MyApplication extends Application {
    // Placeholders of this project, not real WeChat credentials.
    public static final String WeixinAppID = "wx_fanxiansheng_appid";
    public static final String WeixinAppSecret = "fanxiansheng_appsecret";
    public static IWXAPI WeixinAPI;

    private static MyApplication instances;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first so getInstances works for anything that runs later; before
        // onCreate it returns null.
        instances = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        Fresco.initialize(this);
        MobSDK.init(this);
        JPushInterface.init(this);
        //微信
        WeixinAPI = WXAPIFactory.createWXAPI(this, WeixinAppID, false);
        WeixinAPI.registerApp(WeixinAppID);
        //数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "fanxiansheng.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MyApplication getInstances() {
        return instances;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
