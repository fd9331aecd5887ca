/*
 * Sends cart and order requests to a shop server and hands each parsed reply to a ViewInterface.
 * Each public method puts the token and its own fields into HttpParams and posts them through the
 * shared OkGoHttp instance. The listener then parses the JSON into a bean, where errcode 1 means
 * success. A success is wrapped in a BindingViewBean tagged with an EnumStatus, so one view can
 * tell which request answered; failures are logged and shown as a toast or a tagged status. Every
 * callback, success or error, ends with initLoadEnd, which pairs with the initLoadStart that most
 * methods call before sending.
 */
package operation;

import android.content.Context;

import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;

import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.CartListBean;
import operation.ResultBean.ConfirmationOrderAndPayBean;
import operation.ResultBean.GoodsConfirmationOrderBean;
import operation.ResultBean.PubStatusBean;

import tool.JsonTool;

public class CartOP {
    /**
     * Used to build the OkGoHttp helper and as the context for toasts shown inside callbacks.
     */
    private Context mContext;
    /**
     * Held for the lifetime of this object and called from the listeners, which run after the
     * sending method has already returned.
     */
    private ViewInterface mViewInterface;
    /**
     * One OkGoHttp is built per CartOP and reused by every method; each call chains Url, then
     * HttpParams, then Post.
     */
    private OkGoHttp mOkGoHttp;

    public CartOP(Context context, ViewInterface viewInterface) {
        mContext = context;
        mViewInterface = viewInterface;
        mOkGoHttp = new OkGoHttp(mContext);
    }

    /**
     * Loads the cart. The view is bound on both branches: errcode 1 tags the bean 购物车列表, and any
     * other code tags the same bean 没有数据, so the view can show an empty state. No toast is shown.
     */
    public void CartList(String token) {
        HttpParams httpSet = new HttpParams();
        httpSet.put("token", token);
        mOkGoHttp
                .Url("https://www.shop.example/Api/Cart/cart_list.html")
                .HttpParams(httpSet)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        // The bean's errcode decides the branch, and the bean itself is passed on
                        // either way.
                        CartListBean bean = JsonTool.parseObject(response, CartListBean.class);
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.购物车列表);
                            mViewInterface.initBindingView(bindingViewBean);
                        } else {
                            Logger.d(bean.getMessage());
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.没有数据);
                            mViewInterface.initBindingView(bindingViewBean);
                        }
                        // Runs after either branch, so the loading state ends whatever errcode
                        // came back.
                        mViewInterface.initLoadEnd();

                    }

                    // A transport failure is only logged; no initBindingView call is made, but
                    // loading is still ended.
                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });

    }

    /**
     * Posts the goods id, quantity and itemid as given, with no checks here; goods_num, for
     * example, is sent even if it is zero.
     */
    public void AddCartAction(String token, final int goodsId, int goodsNum, int itemid) {
        mViewInterface.initLoadStart();
        HttpParams httpSet = new HttpParams();
        httpSet.put("token", token);
        httpSet.put("goods_id", goodsId);
        httpSet.put("goods_num", goodsNum);
        httpSet.put("itemid", itemid);
        mOkGoHttp
                .Url("https://www.shop.example/Api/Cart/add_cart.html")
                .HttpParams(httpSet)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        // Parsed as the shared PubStatusBean, which carries only status and
                        // message; the same bean type is used by delete and update.
                        PubStatusBean bean = JsonTool.parseObject(response, PubStatusBean.class);
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加入购物车);
                            mViewInterface.initBindingView(bindingViewBean);
                        }
                        // The toast runs on both outcomes, so the server message confirms a
                        // success or explains a failure. Only errcode 1 binds 加入购物车.
                        Toasty.normal(mContext, bean.getMessage()).show();
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });

    }

    /**
     * Removes one cart entry by its id. Success binds 删除购物车商品; otherwise the server message is
     * logged and toasted, and the view is not rebound.
     */
    public void DelCartAction(String token, int id) {
        mViewInterface.initLoadStart();
        HttpParams httpSet = new HttpParams();
        httpSet.put("token", token);
        httpSet.put("id", id);
        mOkGoHttp
                .Url("https://www.shop.example/Api/Cart/del_cart.html")
                .HttpParams(httpSet)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        PubStatusBean bean = JsonTool.parseObject(response, PubStatusBean.class);
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.删除购物车商品);
                            mViewInterface.initBindingView(bindingViewBean);
                        } else {
                            Logger.d(bean.getMessage());
                            Toasty.normal(mContext, bean.getMessage()).show();
                        }
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });

    }

    /**
     * Sends the check value and entry id unchanged. Success binds 更新购物车选中状态; failure only logs and
     * toasts, so the view must not assume the change took effect until that status arrives.
     */
    public void UpdateCartAction(String token, int check, int id) {
        mViewInterface.initLoadStart();
        HttpParams httpSet = new HttpParams();
        httpSet.put("token", token);
        httpSet.put("check", check);
        httpSet.put("id", id);
        mOkGoHttp
                .Url("https://www.shop.example/Api/Cart/update_cart.html")
                .HttpParams(httpSet)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        PubStatusBean bean = JsonTool.parseObject(response, PubStatusBean.class);
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.更新购物车选中状态);
                            mViewInterface.initBindingView(bindingViewBean);
                        } else {
                            Logger.d(bean.getMessage());
                            Toasty.normal(mContext, bean.getMessage()).show();
                        }
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });

    }

    /**
     * Submits the cart for confirmation and expects a GoodsConfirmationOrderBean back.
     */
    public void ConfirmationOrderAction(String token) {
        mViewInterface.initLoadStart();
        HttpParams httpSet = new HttpParams();
        httpSet.put("token", token);
        mOkGoHttp
                .Url("https://www.shop.example/Api/Cart/submit_cart.html")
                .HttpParams(httpSet)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        GoodsConfirmationOrderBean bean = JsonTool.parseObject(response, GoodsConfirmationOrderBean.class);
                        // On success the bean is tagged 加载基础数据. On failure the same bean is tagged
                        // 购买失败 and the message is also toasted, so the view can react as well as
                        // inform the user.
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(bindingViewBean);
                        } else {
                            Logger.d(bean.getMessage());
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.购买失败);
                            mViewInterface.initBindingView(bindingViewBean);
                            Toasty.normal(mContext, bean.getMessage()).show();
                        }
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });

    }

    /**
     * 提交订单
     *
     * @param token
     * @param addressId
     */
    public void OrderSubmit(String token, String addressId) {
        // Places the order for the chosen address. The key is "addressid" with no underscore,
        // unlike goods_id, so rename it only to match the server.
        mViewInterface.initLoadStart();
        HttpParams httpSet = new HttpParams();
        httpSet.put("token", token);
        httpSet.put("addressid", addressId);
        mOkGoHttp
                .Url("https://www.shop.example/Api/Cart/submit_order.html")
                .HttpParams(httpSet)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        // The reply is parsed as ConfirmationOrderAndPayBean and bound under 订单提交
                        // only when errcode is 1.
                        ConfirmationOrderAndPayBean bean = JsonTool.parseObject(response, ConfirmationOrderAndPayBean.class);
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.订单提交);
                            mViewInterface.initBindingView(bindingViewBean);
                        } else {
                            Logger.d(bean.getMessage());
                            Toasty.normal(mContext, bean.getMessage()).show();
                        }
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        // As in the other methods, an error only logs and ends loading, so the
                        // view receives no order status at all.
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });

    }


}
