/*
 * Wraps order and account POST requests, sharing one OkGoHttp instance and the ViewInterface given
 * at construction. Queries parse the JSON reply with JsonTool, wrap the bean in a BindingViewBean
 * tagged with a status constant, and hand it to initBindingView, opening and closing the loading
 * indicator around the call. Actions such as cancelling or confirming an order report success
 * through an optional OkGoFinishListener instead of the view. Those actions show the server
 * message as a toast when errcode is not 1, and only log transport errors. Paged lists send the
 * page as p, and some also mark whether the reply is the first page.
 */
package operation;

import android.content.Context;

import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import open.dao.BindingViewBean;

import operation.Helper.OkGoFinishListener;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.CauseOfReturnBean;
import operation.ResultBean.GetCapitalFlowBean;
import operation.ResultBean.GetOrderLogisticsBean;
import operation.ResultBean.GetOrderSumBean;
import operation.ResultBean.OrderDetailsBean;
import operation.ResultBean.OrderListBean;
import operation.ResultBean.PubStatusBean;

import tool.JsonTool;

public class OrderOP {
    /**
     * Used for the OkGoHttp helper and as the context for error toasts.
     */
    private Context mContext;
    /**
     * Set only by the two-argument constructor; every method here except CancelOrder and
     * OrderConfirm calls it.
     */
    private ViewInterface mViewInterface;
    private OkGoHttp mOkGoHttp;

    public OrderOP(Context mContext, ViewInterface mViewInterface) {
        this.mContext = mContext;
        this.mViewInterface = mViewInterface;
        this.mOkGoHttp = new OkGoHttp(mContext);
    }

    /**
     * Leaves mViewInterface unset; such an instance can call only CancelOrder and OrderConfirm,
     * which report through a listener instead.
     */
    public OrderOP(Context mContext) {
        this.mContext = mContext;
        this.mOkGoHttp = new OkGoHttp(mContext);
    }


    /**
     * type is sent as-is to pick the order list, and p is the page. Only page 1 shows the loading
     * indicator, and setFirst(page == 1) marks whether the view gets a fresh list or a later page.
     */
    public void OrderList(String token, int type, int page) {
        if (page == 1) mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mHttpParams.put("type", type);
        mHttpParams.put("p", page);
        mOkGoHttp.Url("https://www.shop-api.example/Api/Order/order_list.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        // No errcode check: the bean is bound whatever the server returned, so the
                        // view must handle error replies itself.
                        OrderListBean mBean = JsonTool.parseObject(response, OrderListBean.class);
                        BindingViewBean mbb = new BindingViewBean();
                        mbb.setBean(mBean);
                        mbb.setFirst(page == 1);
                        mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(mbb);
                        // Guarded the same way as initLoadStart, so pages after the first never
                        // send an unmatched end.
                        if (page == 1) mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                        if (page == 1) mViewInterface.initLoadEnd();
                    }
                });

    }

    /**
     * Loads one order. The indicator is closed on success, on a server error code and on transport
     * failure.
     */
    public void OrderDetails(String token, String id) {
        mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mHttpParams.put("id", id);
        mOkGoHttp.Url("https://www.shop-api.example/Api/Order/order_detail.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        OrderDetailsBean mBean = JsonTool.parseObject(response, OrderDetailsBean.class);
                        // Only errcode 1 binds the details; any other code leaves the view
                        // unchanged apart from the toast.
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(mbb);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * Reports only through the listener: no loading indicator and no initBindingView. The caller
     * learns only of success, because a server error produces a toast and a transport error
     * produces just a log line.
     */
    public void CancelOrder(String token, String id, int type, OkGoFinishListener mOkGoFinishListener) {
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mHttpParams.put("id", id);
        mOkGoHttp.Url("https://www.shop-api.example/Api/Order/cancel_order.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        PubStatusBean mBean = JsonTool.parseObject(response, PubStatusBean.class);
                        if (mBean.getErrcode() == 1) {
                            // The listener may be null for a call whose result the caller doesn't
                            // need; it receives both the raw response and the parsed bean.
                            if (mOkGoFinishListener != null)
                                mOkGoFinishListener.onSuccess(response, mBean);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                    }
                });
    }

    /**
     * Same flow as CancelOrder, against the confirm endpoint: the listener fires only when errcode
     * is 1.
     */
    public void OrderConfirm(String token, String id, String type, OkGoFinishListener mOkGoFinishListener) {
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mHttpParams.put("id", id);
        mOkGoHttp.Url("https://www.shop-api.example/Api/Order/confirm_order.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        PubStatusBean mBean = JsonTool.parseObject(response, PubStatusBean.class);
                        if (mBean.getErrcode() == 1) {
                            if (mOkGoFinishListener != null)
                                mOkGoFinishListener.onSuccess(response, mBean);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                    }
                });
    }


    /**
     * Sends no parameters and shows no loading indicator. A successful list of return reasons is
     * bound as base data, and failures only log or toast.
     */
    public void ReturnReason() {
        mOkGoHttp.Url("https://www.shop-api.example/Api/Order/reason.html")
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        CauseOfReturnBean mBean = JsonTool.parseObject(response, CauseOfReturnBean.class);
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(mbb);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                    }
                });
    }

    /**
     * Posts a multipart request that carries the text fields alongside the image files. The
     * indicator opens here and is closed on every outcome.
     */
    public void ReturnGoods(String token, String id, String reason, List<File> images) {
        mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mHttpParams.put("id", id);
        mHttpParams.put("reason", reason);
        // Every file in the list is sent under the same array-style field name. For example, three
        // images become three parts, each named return_img[].
        mHttpParams.putFileParams("return_img[]", images);

        mOkGoHttp.Url("https://www.shop-api.example/Api/Order/return_goods.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        PubStatusBean mBean = JsonTool.parseObject(response, PubStatusBean.class);
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            // Uses its own status constant rather than the base-data one, so the
                            // view can react to a submitted return separately from loaded data.
                            mbb.setmEnumStatus(BindingViewBean.EnumStatus.申请退货);
                            mViewInterface.initBindingView(mbb);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                        mViewInterface.initLoadEnd();
                    }
                });
    }


    /**
     * Fetches order counts for the token's account, bound as base data only when errcode is 1.
     */
    public void GetOrderSum(String token) {
        mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mOkGoHttp.Url("https://www.shop-api.example/Api/member/return_sum.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        GetOrderSumBean mBean = JsonTool.parseObject(response, GetOrderSumBean.class);
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(mbb);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * Unlike OrderList, the indicator opens and closes on every page and setFirst is never called,
     * so the view gets no first-page flag. p is the page and psize the number of rows requested
     * per page.
     */
    public void GetCapitalFlow(String token, int page, int pageSize) {
        mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mHttpParams.put("p", page);
        mHttpParams.put("psize", pageSize);
        mOkGoHttp.Url("https://www.shop-api.example/Api/member/capital_flow.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        // No errcode check: the bean is bound even when the server reports an
                        // error.
                        GetCapitalFlowBean mBean = JsonTool.parseObject(response, GetCapitalFlowBean.class);
                        BindingViewBean mbb = new BindingViewBean();
                        mbb.setBean(mBean);
                        mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(mbb);
                        // Runs on every successful reply, matching the unconditional initLoadStart
                        // above.
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * Sends both id and gid so the server can resolve logistics for the given order and item,
     * bound as base data on success.
     */
    public void GetOrderLogistics(String token, int id, int gid) {
        mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mHttpParams.put("id", id);
        mHttpParams.put("gid", gid);

        mOkGoHttp.Url("https://www.shop-api.example/Api/Order/order_delivery.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        GetOrderLogisticsBean mBean = JsonTool.parseObject(response, GetOrderLogisticsBean.class);
                        // Only errcode 1 binds the logistics data; any other code shows the server
                        // message and binds nothing.
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(mbb);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                        // Runs after both branches, so the indicator always closes once a reply
                        // arrives.
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String response) {
                        Logger.e("onError>>>" + response);
                        mViewInterface.initLoadEnd();
                    }
                });
    }
}
