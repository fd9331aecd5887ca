/*
 * Sends the shared requests to the shop API: region list, header banner, article paging, SMS code
 * and payment. Each method fills an HttpParams, posts it through the instance's single OkGoHttp,
 * and in the callback parses the JSON into a result bean with JsonTool. Most methods wrap that
 * bean in a BindingViewBean tagged with an EnumStatus and push it to the ViewInterface, bracketing
 * the request with initLoadStart and initLoadEnd. CurrencySendsms instead reports to a listener
 * passed per call. Where errcode is checked, any value other than 1 is logged and shown as a
 * toast.
 */
package operation;

import android.content.Context;

import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;
import open.pay.paydao.PayAlipayDao;
import open.pay.paydao.PayWeixinDao;

import operation.Helper.OkGoFinishAllListener;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.AbannerBean;
import operation.ResultBean.ArticleListBean;
import operation.ResultBean.CurrencyGetregionBean;
import operation.ResultBean.CurrencySendsmsBean;
import operation.ResultBean.PubStatusBean;

import tool.JsonTool;

public class CurrencyOP {
    /**
     * Used both to build the HTTP helper and as the context for error toasts.
     */
    private Context mContext;
    private OkGoHttp mOkGoHttp;
    /**
     * Receives the loading start and end signals and the bound results; stays null when the
     * one-argument constructor is used.
     */
    private ViewInterface mViewInterface;


    /**
     * Use this form for every method except CurrencySendsms, because the others call into the
     * view.
     */
    public CurrencyOP(Context context, ViewInterface viewInterface) {
        this.mContext = context;
        this.mViewInterface = viewInterface;
        this.mOkGoHttp = new OkGoHttp(this.mContext);
    }


    /**
     * Leaves mViewInterface null, so of the methods here only CurrencySendsms, which reports
     * through its own listener and never touches the view, can run on an instance built this way.
     */
    public CurrencyOP(Context context) {
        this.mContext = context;
        this.mOkGoHttp = new OkGoHttp(this.mContext);
    }

    /**
     * 地域列表
     */
    public void CurrencyGetregion(int parentid) {
        // Started before the request is built so that both callbacks can balance it with
        // initLoadEnd.
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("parentid", parentid);
        mOkGoHttp.Url("https://api.shop.example/Api/Currency/getregion.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                CurrencyGetregionBean currencyGetregionBean = JsonTool.parseObject(onSuccessString, CurrencyGetregionBean.class);
                // Only errcode 1 counts as success; any other value leaves the view unchanged and
                // shows the server message as a toast instead.
                if (currencyGetregionBean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(currencyGetregionBean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(currencyGetregionBean.getMessage());
                    Toasty.normal(mContext, currencyGetregionBean.getMessage()).show();
                }
                // Runs after either branch, so loading ends once the view already holds the data
                // or the toast is up.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                // A transport failure shows no toast; only the log and the ended loading state
                // record it.
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 头部轮播数据
     */
    public void Abanner() {
        // Posts with no parameters and, unlike the other requests, never calls initLoadStart or
        // initLoadEnd, so it can run beside another load without changing the loading state.
        mOkGoHttp.Url("https://api.shop.example/Api/Article/abanner.html").Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                AbannerBean abannerBean = JsonTool.parseObject(onSuccessString, AbannerBean.class);
                if (abannerBean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(abannerBean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(abannerBean.getMessage());
                    Toasty.normal(mContext, abannerBean.getMessage()).show();
                }
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
            }
        });
    }


    /**
     * 平台动态列表
     */
    public void ArticleList(String token, int p) {
        // Only the first page drives the loading indicator: p=1 calls initLoadStart here and
        // initLoadEnd in the callback, while p=3 calls neither.
        if (p == 1) {
            mViewInterface.initLoadStart();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("p", p);
        mOkGoHttp.Url("https://api.shop.example/Api/Article/articleList.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                ArticleListBean articleListBean = JsonTool.parseObject(onSuccessString, ArticleListBean.class);
                // No errcode check here, so every parsed reply is bound, including server-side
                // failures.
                BindingViewBean bindingViewBean = new BindingViewBean();
                bindingViewBean.setBean(articleListBean);
                // Tells the view whether this reply is the first page: p=1 gives true and p=2
                // gives false.
                bindingViewBean.setFirst(p == 1);
                bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                mViewInterface.initBindingView(bindingViewBean);
                if (p == 1) {
                    mViewInterface.initLoadEnd();
                }
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                if (p == 1) {
                    mViewInterface.initLoadEnd();
                }
            }
        });
    }


    /**
     * 短信验证码
     */
    public void CurrencySendsms(OkGoFinishAllListener onFinishListener, String mobile, int scene) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", mobile);
        httpParams.put("scene", scene);
        mOkGoHttp.Url("https://api.shop.example/Api/Currency/send_sms.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                CurrencySendsmsBean currencySendsmsBean = JsonTool.parseObject(onSuccessString, CurrencySendsmsBean.class);
                if (currencySendsmsBean.getErrcode() == 1) {
                    // The listener may be null; the request is still sent, and then only the log
                    // and the toast report the outcome.
                    if (onFinishListener != null) {
                        onFinishListener.onSuccess(onSuccessString, currencySendsmsBean);
                    }
                } else {
                    if (onFinishListener != null) {
                        // The listener gets the server message first; the toast is shown whether
                        // or not a listener is present.
                        onFinishListener.onError(currencySendsmsBean.getMessage());
                    }
                    Logger.d(currencySendsmsBean.getMessage());
                    Toasty.normal(mContext, currencySendsmsBean.getMessage()).show();
                }
            }

            @Override
            public void onError(String onErrorString) {
                // On a transport failure the listener is not called, so a caller relying on it
                // receives no callback for this case.
                Logger.e("onError>>>" + onErrorString);
            }
        });
    }

    /**
     * 支付接口
     * 支付类型 1=支付宝 2=微信 3=余额支付
     */
    public void GetPay(String token, String price, int paytype, int ordertype, String paypwd, String invitecode, int id) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("price", price);
        httpParams.put("ordertype", ordertype);
        // ordertype 1 sends the id. Any other ordertype sends invitecode instead, and only when it
        // is not null. For example, ordertype=1 with id=7 sends id=7 and ignores invitecode, while
        // ordertype=2 with a null invitecode sends neither.
        if (ordertype == 1) {
            httpParams.put("id", id);
        } else {
            if (invitecode != null) {
                httpParams.put("invitecode", invitecode);
            }
        }
        httpParams.put("paytype", paytype);//支付类型 1=支付宝 2=微信 3=余额支付

        // The pay password is sent only for paytype 3; with paytype 1 or 2 the paypwd argument is
        // ignored.
        if (paytype == 3) {
            httpParams.put("paypwd", paypwd);
        }
        mOkGoHttp.Url("https://api.shop.example/Api/Payment/paymethods.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                // The reply's shape depends on paytype, so each branch parses it into a different
                // bean and tags it with a different status. No errcode is checked, so the view
                // must inspect the bean itself.
                if (paytype == 1) {//支付宝
                    PayAlipayDao result = JsonTool.parseObject(onSuccessString, PayAlipayDao.class);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(result);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.支付宝支付结果);
                    mViewInterface.initBindingView(bindingViewBean);
                } else if (paytype == 2) {//微信
                    PayWeixinDao result = JsonTool.parseObject(onSuccessString, PayWeixinDao.class);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(result);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.微信支付结果);
                    mViewInterface.initBindingView(bindingViewBean);
                } else if (paytype == 3) {//余额支付
                    PubStatusBean result = JsonTool.parseObject(onSuccessString, PubStatusBean.class);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(result);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.余额支付结果);
                    mViewInterface.initBindingView(bindingViewBean);
                }

                // Reached for every paytype, including values other than 1, 2 or 3; those bind
                // nothing but still end the loading state.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }
}
