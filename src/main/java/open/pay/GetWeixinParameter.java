/*
 * Builds a WeChat Pay request from server-issued order data and sends it at once through the
 * shared API in MyApplication. No result is returned here.
 */
package open.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;

import config.MyApplication;

import operation.ResultBean.CartOrdersubmitWeixinAction;

public class GetWeixinParameter {

    private Activity mActivity;

    public GetWeixinParameter(Activity mActivity, CartOrdersubmitWeixinAction.DataBean data) {
        this.mActivity = mActivity;
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.sign = data.getSign();
        req.packageValue = data.getPackageX();
        req.partnerId = data.getPartnerid();
        // The timestamp is turned into a string because the request field is a String.
        req.timeStamp = data.getTimestamp()+"";
        MyApplication.WeixinAPI.sendReq(req);
    }
}
