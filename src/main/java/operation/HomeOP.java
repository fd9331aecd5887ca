/*
 * Sends home-screen POST requests through one OkGoHttp instance and turns each JSON reply into a
 * result bean for the ViewInterface. Each method builds HttpParams, posts, and parses the response
 * with JsonTool. A successful bean goes out wrapped in a BindingViewBean whose status constant
 * tells the view which kind of data arrived. For the calls that check errcode, a rejected reply
 * shows the server message as a toast instead. Methods that may show the loading indicator also
 * close it on success, server rejection and transport error alike.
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
import operation.ResultBean.CurrencyClasslistBean;
import operation.ResultBean.IndexCenterBean;
import operation.ResultBean.IndexHeaderBean;
import operation.ResultBean.TenCommendationDailyBean;

import tool.JsonTool;

public class HomeOP {
    /**
     * Used for the OkGoHttp helper and as the context for error toasts.
     */
    private Context mContext;
    /**
     * Only the two-argument constructor sets this, and every request method below calls it, so
     * those methods need an instance built with that constructor.
     */
    private ViewInterface mViewInterface;
    /**
     * Created once per instance and reused by every request method through its chained
     * Url/HttpParams/Post calls.
     */
    private OkGoHttp mOkGoHttp;

    public HomeOP(Context mContext, ViewInterface mViewInterface) {
        this.mContext = mContext;
        this.mViewInterface = mViewInterface;
        this.mOkGoHttp = new OkGoHttp(mContext);
    }

    /**
     * Leaves mViewInterface unset, so an instance built this way suits only code paths that never
     * reach the view callbacks.
     */
    public HomeOP(Context mContext) {
        this.mContext = mContext;
        this.mOkGoHttp = new OkGoHttp(mContext);
    }

    /**
     * isLoad decides only whether initLoadStart is called; initLoadEnd runs after every reply or
     * error regardless, so the view must tolerate an end without a matching start.
     */
    public void TenCommendationDaily(boolean isLoad, String token) {
        if (isLoad) mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("token", token);
        mOkGoHttp.Url("https://www.shop-api.example/Api/Index/get_ten_goods.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        TenCommendationDailyBean mBean = JsonTool.parseObject(response, TenCommendationDailyBean.class);
                        // errcode 1 is the only value treated as success; any other code binds
                        // nothing and shows the server's message as a toast.
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(mbb);
                        } else {
                            Logger.d(mBean.getMessage());
                            Toasty.normal(mContext, mBean.getMessage()).show();
                        }
                        // Placed after both branches so the indicator closes even when the server
                        // rejects the request.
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
     * Takes no input and sends no parameters, so every call asks for the same header data.
     */
    public void IndexHeader() {
        mViewInterface.initLoadStart();
        mOkGoHttp.Url("https://www.shop-api.example/Api/Index/index_header.html").HttpParams(null)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        IndexHeaderBean mBean = JsonTool.parseObject(response, IndexHeaderBean.class);
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载首页header);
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
     * Paged request: only page 1 opens and closes the loading indicator, so later pages load
     * without it. For example, page 1 gives initLoadStart plus setFirst(true), while page 3 gives
     * no indicator and setFirst(false).
     */
    public void IndexCenter(int id, int page) {
        if (page == 1) mViewInterface.initLoadStart();
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("id", id);
        mHttpParams.put("p", page);
        mOkGoHttp.Url("https://www.shop-api.example/Api/Index/index_center.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        // No errcode check here: the parsed bean is bound whatever code the server
                        // returned, and the view has to inspect it.
                        IndexCenterBean mBean = JsonTool.parseObject(response, IndexCenterBean.class);
                        BindingViewBean mbb = new BindingViewBean();
                        mbb.setBean(mBean);
                        // Lets the view tell a fresh first page apart from a follow-up page of the
                        // same list.
                        mbb.setFirst(page == 1);
                        mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(mbb);
                        // Mirrors the page == 1 guard in the method's first line, so start and end
                        // stay paired.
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
     * Same parameters, result bean and status as IndexCenter, but never touches the loading
     * indicator, so it suits background loading below the main list.
     */
    public void IndexFooter(int id, int page) {
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("id", id);
        mHttpParams.put("p", page);
        mOkGoHttp.Url("https://www.shop-api.example/Api/Index/index_footer.html")
                .HttpParams(mHttpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        IndexCenterBean mBean = JsonTool.parseObject(response, IndexCenterBean.class);
                        BindingViewBean mbb = new BindingViewBean();
                        mbb.setBean(mBean);
                        mbb.setFirst(page == 1);
                        mbb.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(mbb);
                    }

                    @Override
                    public void onError(String response) {
                        // Transport errors are only logged; the view gets no callback on this
                        // path.
                        Logger.e("onError>>>" + response);
                    }
                });
    }


    /**
     * The id is not sent to the server; it is stored on the BindingViewBean instead, so the view
     * gets it back together with the category list.
     */
    public void GetCategory(int id) {
        mViewInterface.initLoadStart();
        mOkGoHttp.Url("https://www.shop-api.example/Api/Index/get_category.html").HttpParams(null)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.i("onSuccess>>>" + response);
                        CurrencyClasslistBean mBean = JsonTool.parseObject(response, CurrencyClasslistBean.class);
                        if (mBean.getErrcode() == 1) {
                            BindingViewBean mbb = new BindingViewBean();
                            mbb.setBean(mBean);
                            mbb.setId(id);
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
}
