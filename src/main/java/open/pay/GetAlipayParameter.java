/*
 * Starts an Alipay payment as soon as it is constructed. A background thread passes the order
 * string to PayTask.payV2, then posts the result map to a Handler, which reads resultStatus and
 * reports the outcome. Status "9000" calls onSuccess and posts two EventBus events, "8000" shows
 * only an info toast, and any other status shows an error toast and calls onError.
 */
package open.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import open.dao.EventBusDao;

import org.greenrobot.eventbus.EventBus;

public class GetAlipayParameter {
    private static final int SDK_PAY_FLAG = 1;
    private Handler mHandler;
    private Activity mActivity;
    private int UserId = 0;
    private String orderInfo = "";
    private CallBack mCallBack;

    public GetAlipayParameter(Activity mActivity, String orderInfo, CallBack mCallBack) {
        // The no-argument Handler binds to the constructing thread's Looper, so this constructor
        // must run on a thread that has one, such as the UI thread, or creating the Handler
        // throws.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // msg.obj is the map that payV2 returned on the worker thread; the cast is
                        // unchecked.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        Logger.d("resultStatus>>>" + resultStatus);
                        // The callback runs before the two EventBus posts, so its listener acts
                        // before the success and close events are delivered.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            if (GetAlipayParameter.this.mCallBack != null) {
                                GetAlipayParameter.this.mCallBack.onSuccess();
                            }
                            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.支付成功, "支付宝支付成功"));
                            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.关闭, "支付宝支付成功"));
                        } else {
                            // For "8000" neither callback method is called, so the caller is told
                            // nothing beyond the toast.
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toasty.info(mActivity, "支付结果确认中").show();


                            } else {
                                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                                Toasty.error(mActivity, "支付失败").show();
                                if (GetAlipayParameter.this.mCallBack != null) {
                                    GetAlipayParameter.this.mCallBack.onError();
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

        };
        // Both fields are set before the thread starts, so mCallBack is already in place when any
        // result reaches the handler.
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // and hands its result back through a Message.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    /**
     * At most one method fires per payment, and for a pending "8000" result neither does.
     */
    public interface CallBack {
        void onSuccess();

        void onError();
    }
}
