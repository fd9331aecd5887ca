/*
 * Turns an order-center action chosen from OrderCenterActionEnum into a confirmed server request.
 * Do maps the action to a numeric status, and initOrderHandleAction shows a PubDialog asking the
 * user to confirm. Only a yes answer calls OrderOP to cancel the order or confirm receipt. The
 * reply arrives as a PubStatusBean whose message is toasted, and the optional CallBack stored by
 * the three-argument Do is told only when errcode equals 1. The constructor's context is shared by
 * the dialogs, the toasts and the OrderOP built for each request.
 */
package operation.Helper;

import android.content.Context;
import android.content.Intent;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogCallback;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubPayCallback;
import com.quavifen.fanxiansheng.sideslip.activity.EditDealPwdActivity;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.OrderOP;
import operation.ParameterBean.OrderCenterActionBean;
import operation.ResultBean.PubStatusBean;

/**
 * 操作：我的订单
 */

public class MyOrderAction {

    /**
     * Rebuilt on every initOrderHandleAction call, and the dialog's yes handler reads this field,
     * so it uses the OrderOP built for the most recently shown dialog.
     */
    private OrderOP mOrderOP;
    private Context mContext;

    /**
     * Set only by the three-argument Do and never cleared, so a later two-argument Do still
     * reports to the last callback given; while it is null, results are only toasted.
     */
    private CallBack mCallBack;

    public MyOrderAction(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the callback before delegating, because the success handlers read the field only when
     * the server reply arrives.
     */
    public void Do(OrderCenterActionEnum mOrderCenterActionEnum,
                   OrderCenterActionBean mOrderCenterActionBean, CallBack mCallBack) {
        this.mCallBack = mCallBack;
        Do(mOrderCenterActionEnum, mOrderCenterActionBean);
    }

    /**
     * Each handled action reads the order id and the login token from the bean and passes status 1
     * (cancel directly), 2 (request cancellation) or 3 (confirm receipt) to initOrderHandleAction;
     * the bean and its login bean must be non-null for these cases.
     */
    public void Do(OrderCenterActionEnum mOrderCenterActionEnum,
                   OrderCenterActionBean mOrderCenterActionBean) {
        final int order_id;
        final String token;
        Logger.i("OrderCenterActionEnum>>>" + mOrderCenterActionEnum.toString());
        switch (mOrderCenterActionEnum) {
            case 直接取消订单:
                order_id = mOrderCenterActionBean.getOrder_id();
                token = mOrderCenterActionBean.getmLoginBean().getToken();
                initOrderHandleAction(order_id, 1, token);
                break;
            case 申请取消订单:
                order_id = mOrderCenterActionBean.getOrder_id();
                token = mOrderCenterActionBean.getmLoginBean().getToken();
                initOrderHandleAction(order_id, 2, token);
                break;
            case 确认收货:
                order_id = mOrderCenterActionBean.getOrder_id();
                token = mOrderCenterActionBean.getmLoginBean().getToken();
                initOrderHandleAction(order_id, 3, token);
                break;
        }

    }

    /***
     * 取消订单或确认收货
     *
     * @param oid
     * @param order_status
     * @param tok
     */
    private void initOrderHandleAction(final int oid, final int order_status, final String tok) {
        // Created before the dialog opens so that it already exists when the yes handler, which
        // reads the field, runs.
        mOrderOP = new OrderOP(mContext);
        // Prompt text: statuses 1 and 2 share the cancel question, 3 asks about receipt, and the
        // generic text stays for any other value.
        String con = "请再次确认操作";
        if (order_status == 1) {
            con = "您确定要取消么？";
        } else if (order_status == 2) {
            con = "您确定要取消么？";
        } else if (order_status == 3) {
            con = "您确认收货么？";
        }
        // Nothing is sent until the user taps yes; the no and money callbacks have no work in this
        // reminder dialog.
        new PubDialog(mContext).remindBack(new PubDialogCallback() {
            @Override
            public void CallbackYes() {
                if (order_status == 1) {
                    // The order id is sent as a string, and the third argument repeats the status:
                    // 1 here, 2 in the next branch.
                    mOrderOP.CancelOrder(tok, oid + "", 1, new OkGoFinishListener() {
                        @Override
                        public void onSuccess(String mS, Object mObject) {
                            // The listener's object is cast to PubStatusBean; errcode 1 triggers
                            // the callback, while the message is toasted for any errcode, so a
                            // rejected request shows up only as a toast.
                            PubStatusBean mPubStatusBean = (PubStatusBean) mObject;
                            if (mPubStatusBean.getErrcode() == 1) {
                                if (mCallBack != null)
                                    mCallBack.isOK(mPubStatusBean.getMessage());
                            }
                            Toasty.normal(mContext, mPubStatusBean.getMessage()).show();
                        }
                    });
                } else if (order_status == 2) {
                    mOrderOP.CancelOrder(tok, oid + "", 2, new OkGoFinishListener() {
                        @Override
                        public void onSuccess(String mS, Object mObject) {
                            PubStatusBean mPubStatusBean = (PubStatusBean) mObject;
                            if (mPubStatusBean.getErrcode() == 1) {
                                if (mCallBack != null)
                                    mCallBack.isOK(mPubStatusBean.getMessage());
                            }
                            Toasty.normal(mContext, mPubStatusBean.getMessage()).show();
                        }
                    });
                } else if (order_status == 3) {
                    //确认收货
                    mOrderOP.OrderConfirm(tok, oid + "", null, new OkGoFinishListener() {
                        @Override
                        public void onSuccess(String mS, Object mObject) {
                            PubStatusBean mPubStatusBean = (PubStatusBean) mObject;
                            if (mPubStatusBean.getErrcode() == 1) {
                                if (mCallBack != null)
                                    mCallBack.isOK(mPubStatusBean.getMessage());
                            }
                            Toasty.normal(mContext, mPubStatusBean.getMessage()).show();
                        }
                    });
                }
            }

            @Override
            public void CallbackNo() {

            }

            @Override
            public void CallbackMoney(float money) {

            }

            /**
             * 确认收货操作
             */
            private void initOrderConfirmAction() {
                PubDialog mPubDialog = new PubDialog(mContext);
                // Reads the static login bean in MainActivity, which must be non-null at this
                // point.
                if (MainActivity.mLoginBean.isPaypwd()) {
                    mPubDialog.payInputPassword(new PubPayCallback() {//支付密码
                        @Override
                        public void CallbackPwd(String pwd) {
                            mOrderOP.OrderConfirm(tok, oid + "", pwd, new OkGoFinishListener() {
                                @Override
                                public void onSuccess(String mS, Object mObject) {
                                    PubStatusBean mPubStatusBean = (PubStatusBean) mObject;
                                    if (mPubStatusBean.getErrcode() == 1) {
                                        if (mCallBack != null)
                                            mCallBack.isOK(mPubStatusBean.getMessage());
                                    }
                                    Toasty.normal(mContext, mPubStatusBean.getMessage()).show();
                                }
                            });
                        }

                        @Override
                        public void CallbackCancel() {

                        }
                    });
                } else {
                    new PubDialog(mContext).remindBack1(new PubDialogCallback() {
                        @Override
                        public void CallbackYes() {//前往设置支付密码
                            mContext.startActivity(new Intent(mContext, EditDealPwdActivity.class));
                        }

                        @Override
                        public void CallbackNo() {

                        }

                        @Override
                        public void CallbackMoney(float money) {

                        }
                    }, "您没有设置支付密码，是否前往设置？", "确定", "取消");
                }
            }
        }, "温馨提示", con, "确定", "取消");
    }


    /**
     * 操作成功的后续动作
     *
     * @param btn
     */
    private void initSuccessShow(String btn) {
        new PubDialog(mContext).remind(null, "温馨提示", btn, "知道了");
    }


    /***
     * 行为枚举
     */

    public enum OrderCenterActionEnum {
        /**
         * 付款 has no case in Do's switch, so passing it only logs the action name.
         */
        直接取消订单, 申请取消订单, 确认收货, 付款
    }

    /***
     * 回调返回
     */

    public interface CallBack {
        /**
         * Receives the server message when the reply's errcode is 1.
         */
        void isOK(String mS);
    }

}
