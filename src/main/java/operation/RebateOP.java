/*
 * Sends form-encoded POST requests to a shop backend and pushes each parsed reply to a screen
 * through its ViewInterface. Every public method fills HttpParams, posts them through the shared
 * OkGoHttp helper and parses the JSON reply with JsonTool into a result bean. The bean is wrapped
 * in a BindingViewBean tagged with an EnumStatus so the view can tell which call answered. A
 * loading indicator is shown with initLoadStart before the request and hidden with initLoadEnd in
 * the callbacks. Paged list calls show and hide it only for page 1 and mark that page with
 * setFirst, so later pages append quietly.
 */
package operation;

import android.app.Activity;
import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import open.dao.BindingViewBean;

import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.DelThirdOrderBean;
import operation.ResultBean.GetPddOrderBean;
import operation.ResultBean.JosurlBean;
import operation.ResultBean.KaoLaisfoBean;
import operation.ResultBean.KaolaListBean;
import operation.ResultBean.PddGoodsCatsGetBean;
import operation.ResultBean.PddGoodsListBean;
import operation.ResultBean.TaoBaoListBean;
import operation.ResultBean.TbkTklGetBean;
import operation.ResultBean.TkGoodsCatsGetBean;
import operation.ResultBean.WphGoodsListBean;

import tool.JsonTool;

/**
 * One instance serves one view: all requests share the same context, view callback and HTTP
 * helper, and results arrive asynchronously in the listener callbacks rather than as return
 * values.
 */
public class RebateOP {

    /**
     * Used for toasts, for building the HTTP helper and, in TbkTklGet, cast to Activity to open a
     * trade page.
     */
    private Context mContext;
    /**
     * Receives every loading start and end signal and every BindingViewBean produced here.
     */
    private ViewInterface mViewInterface;
    /**
     * Built once in the constructor and reused for every request, each call setting its own URL
     * and params before Post.
     */
    private OkGoHttp mOkGoHttp;

    /**
     * The HTTP helper is built from the same context passed in, so both must be set before any
     * request method runs.
     */
    public RebateOP(Context mContext, ViewInterface mViewInterface) {
        this.mContext = mContext;
        this.mViewInterface = mViewInterface;
        this.mOkGoHttp = new OkGoHttp(this.mContext);
    }

    /**
     * Loads the category data with no parameters; the view gets the bean only when errcode is 1,
     * tagged 加载基础数据, otherwise the server's message is logged and toasted.
     */
    public void PddGoodsCatsGet(){
        mViewInterface.initLoadStart();
        mOkGoHttp.Url("https://www.shop.example/Api/Pdd/pddGoodsCatsGet.html")
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        // The raw reply is logged above before parsing, so a malformed body can
                        // still be inspected in the log.
                        PddGoodsCatsGetBean bean = JsonTool.parseObject(result,PddGoodsCatsGetBean.class);
                        // Any errcode other than 1 is treated as a failure and no BindingViewBean
                        // is sent.
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(bindingViewBean);
                        } else {
                            Logger.d(bean.getMessage());
                            Toasty.normal(mContext, bean.getMessage()).show();
                        }
                        // Runs on both branches so the indicator started above is always hidden
                        // once a reply arrives.
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        // A transport error only hides the indicator; the view gets no bean and no
                        // toast.
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * type：1 按分类 opt_id 查询，2 按关键词和排序查询
     *
     */
    public void PddGoodsList(String token, int page, String sortOrCat, String keyword, int type){
        // Only the first page shows the blocking indicator; for page 3, neither initLoadStart nor
        // initLoadEnd is called and results are appended silently.
        if(page == 1){
            mViewInterface.initLoadStart();
        }
        HttpParams param = new HttpParams();
        // The fourth parameter changes meaning with type: with type 1 sortOrCat is sent as opt_id;
        // with type 2 keyword and sortOrCat are sent as keyword and sort. Any other type sends
        // only p and token.
        if(type == 1){
            param.put("opt_id",sortOrCat);
        } else if (type == 2){
            param.put("keyword",keyword);
            param.put("sort",sortOrCat);
        }
        // The page number is sent as p on every branch, so the server does the paging.
        param.put("p",page);
        param.put("token",token);
        mOkGoHttp.Url("https://www.shop.example/Api/Pdd/pdd_goods_list.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        PddGoodsListBean bean = JsonTool.parseObject(result,PddGoodsListBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        // Tells the view whether to replace its list (page 1 gives true) or append
                        // to it (page 2 gives false).
                        bindingViewBean.setFirst(page == 1);
                        // Unlike the single-shot calls, the bean is forwarded without checking
                        // errcode, so the view must handle a failed or empty page itself.
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(bindingViewBean);
                        // Mirrors the page-1 check before the request so every initLoadStart is
                        // matched by exactly one initLoadEnd.
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        // Same page-1 pairing on failure; later pages leave the indicator
                        // untouched.
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }
                });
    }

    /**
     * Pages through third-party orders filtered by typeid, with the same page-1 loading rules and
     * the same 加载列表分页数据 tag as the goods lists.
     */
    public void GetPddOrder(String token, int page, int typeid){
        if(page == 1){
            mViewInterface.initLoadStart();
        }
        HttpParams param = new HttpParams();
        param.put("token",token);
        param.put("p",page);
        param.put("typeid",typeid);
        mOkGoHttp.Url("https://www.shop.example/Api/Pdd/getThirdOrder.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        GetPddOrderBean bean = JsonTool.parseObject(result,GetPddOrderBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        bindingViewBean.setFirst(page == 1);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(bindingViewBean);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }
                });
    }

    /**
     * Deletes one order by its order_sn; a success (errcode 1) is reported with the 第三方订单删除 tag,
     * so the view can drop that order from its list.
     */
    public void DelThirdOrder(String token, String ordersn){
        mViewInterface.initLoadStart();
        HttpParams param = new HttpParams();
        param.put("token",token);
        param.put("order_sn",ordersn);
        mOkGoHttp.Url("https://www.shop.example/Api/Pdd/delThirdOrder.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        DelThirdOrderBean bean = JsonTool.parseObject(result,DelThirdOrderBean.class);
                        // On a non-1 errcode the server message is toasted and the view is not
                        // told, so its list stays unchanged.
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.第三方订单删除);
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
     *  keywordType 为 2 时按关键词搜索
     * @param code
     * @param token
     * @param page
     * @param sort
     * @param keyword
     * @param keywordType
     */
    public void WphGoodsList(int code, String token, int page, int sort, String keyword, int keywordType){
        // Indicator pairing follows the same page-1 rule as the other paged lists.
        if(page == 1){
            mViewInterface.initLoadStart();
        }
        HttpParams param = new HttpParams();
        // Only keywordType 2 adds keyword; code, sort, p and token are sent in every case.
        if(keywordType == 1){
        }else if(keywordType == 2){
            param.put("keyword",keyword);
        }
        param.put("p",page);
        param.put("code",code);
        param.put("sort",sort);
        param.put("token",token);
        mOkGoHttp.Url("https://www.shop.example/Api/Vop/vop_goods_list.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        WphGoodsListBean bean = JsonTool.parseObject(result,WphGoodsListBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        bindingViewBean.setFirst(page == 1);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(bindingViewBean);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }
                });
    }

    /**
     * Unfiltered listing that sends only token and p; the overload below adds keyword, code and
     * sort to the same endpoint.
     */
    public void KaolaList(String token, int page){
        if(page == 1){
            mViewInterface.initLoadStart();
        }
        HttpParams param = new HttpParams();
        param.put("token",token);
        param.put("p",page);
        mOkGoHttp.Url("https://www.shop.example/Api/Kaola/kaola_list.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        KaolaListBean bean = JsonTool.parseObject(result,KaolaListBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        bindingViewBean.setFirst(page == 1);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(bindingViewBean);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }
                });
    }

    /**
     * @param token
     * @param page
     * @param keyword
     * @param code
     * @param sort
     */
    public void KaolaList(String token, int page,String keyword,int code,String sort){
        // The filtering overload sends keyword, code and sort on every call, regardless of their
        // values.
        if(page == 1){
            mViewInterface.initLoadStart();
        }
        HttpParams param = new HttpParams();
        param.put("token",token);
        param.put("p",page);
        param.put("keyword",keyword);
        param.put("code",code);
        param.put("sort",sort);
        mOkGoHttp.Url("https://www.shop.example/Api/Kaola/kaola_list.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        KaolaListBean bean = JsonTool.parseObject(result,KaolaListBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        bindingViewBean.setFirst(page == 1);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(bindingViewBean);
                        // This success path calls initLoadEnd on every page, while the error path
                        // below does so only for page 1.
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }
                });
    }

    /**
     * One-shot request whose bean reaches the view tagged 加载基础数据 only when errcode is 1; otherwise
     * the message is toasted.
     */
    public void KaoLaisfo(String token){
        mViewInterface.initLoadStart();
        HttpParams param = new HttpParams();
        param.put("token",token);
        mOkGoHttp.Url("https://www.shop.example/Api/Kaola/kaolaisfo.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        KaoLaisfoBean bean = JsonTool.parseObject(result,KaoLaisfoBean.class);
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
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
     * Forwards the reply tagged 京东接口 without checking errcode, then always hides the indicator.
     */
    public void Josurl(String token){
        mViewInterface.initLoadStart();
        HttpParams param = new HttpParams();
        param.put("token",token);
        mOkGoHttp.Url("https://www.shop.example/Api/Jos/josurl.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        JosurlBean bean = JsonTool.parseObject(result,JosurlBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.京东接口);
                        mViewInterface.initBindingView(bindingViewBean);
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
     * type 为 2 时按关键词搜索
     *
     * @param token
     * @param page
     * @param keyword
     * @param type
     * @param sort
     * @param category
     */
    public void TBGoodsList(String token, int page,String keyword,int type,String sort,String category){
        // Paged search with the usual page-1 indicator pairing and the first-page flag.
        if(page == 1){
            mViewInterface.initLoadStart();
        }
        HttpParams param = new HttpParams();
        // Type 2 adds keyword; type 1 and other values send no keyword, only category, page, token
        // and sort.
        if(type == 1){
            // 不带关键词
        } else if (type == 2){
            param.put("keyword",keyword);
        }
        // cat_id and sort are sent on every call, as given by the caller.
        param.put("cat_id",category);
        param.put("p",page);
        param.put("token",token);
        param.put("sort",sort);
        mOkGoHttp.Url("https://www.shop.example/Api/Taobao/tbkGoodsListsGet_new.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        TaoBaoListBean bean = JsonTool.parseObject(result,TaoBaoListBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        bindingViewBean.setFirst(page == 1);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                        mViewInterface.initBindingView(bindingViewBean);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        if(page == 1){
                            mViewInterface.initLoadEnd();
                        }
                    }
                });
    }

    /**
     * Sends the tpwdcode with the token and takes one of three paths by errcode: 1 passes the bean
     * to the view, 3 opens the returned H5 page, and any other code shows a fixed toast.
     */
    public void TbkTklGet(String token, String tpwdcode){
        mViewInterface.initLoadStart();
        HttpParams param = new HttpParams();
        param.put("token",token);
        param.put("tpwdcode",tpwdcode);
        mOkGoHttp.Url("https://www.shop.example/Api/Taobao/tbkTklGet.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        TbkTklGetBean bean = JsonTool.parseObject(result,TbkTklGetBean.class);
                        // errcode 1 forwards the bean tagged 淘口令转链api and hides the indicator
                        // inside the branch, since each branch ends loading on its own.
                        if (bean.getErrcode() == 1) {
                            BindingViewBean bindingViewBean = new BindingViewBean();
                            bindingViewBean.setBean(bean);
                            bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.淘口令转链api);
                            mViewInterface.initBindingView(bindingViewBean);
                            mViewInterface.initLoadEnd();
                        } else if (bean.getErrcode() == 3) {
                            mViewInterface.initLoadEnd();
                            // Reads the page address from the reply's data; this branch relies on
                            // getData returning a value when errcode is 3.
                            String url = bean.getData().getH5_url();
                            // OpenType.Native is passed so AlibcTrade.show is asked to open the
                            // page in the native app.
                            AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
                            // 参数是一个map，可以根据需要来添加参数
                            Map<String, String> trackParamsMap = new HashMap<String, String>();
                            // Requires mContext to be an Activity, because it is cast here; the
                            // trade callbacks do nothing, so the outcome never reaches the view.
                            AlibcTrade.show((Activity) mContext, new AlibcPage(url), showParams, null, trackParamsMap, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(TradeResult tradeResult) {

                                }

                                @Override
                                public void onFailure(int i, String s) {

                                }
                            });
                        } else {
                            // Any errcode other than 1 or 3 ends up here, and the fixed toast text
                            // replaces the server's message.
                            mViewInterface.initLoadEnd();
                            Toasty.info(mContext,"亲～该宝贝暂时没有优惠呢，试试其它淘口令吧").show();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * Takes no arguments and reads the token itself, so it can run before login; the reply is
     * forwarded with the 淘宝分类接口 tag without an errcode check.
     */
    public void TkGoodsCatsGet(){
        mViewInterface.initLoadStart();
        HttpParams param = new HttpParams();
        // When MainActivity.mLoginBean is null, an empty token is sent instead of calling getToken
        // on null.
        param.put("token",MainActivity.mLoginBean == null ? "" : MainActivity.mLoginBean.getToken());
        mOkGoHttp.Url("https://www.shop.example/Api/Taobao/tbkGoodsCatsGet.html")
                .HttpParams(param)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>"+result);
                        TkGoodsCatsGetBean bean = JsonTool.parseObject(result,TkGoodsCatsGetBean.class);
                        BindingViewBean bindingViewBean = new BindingViewBean();
                        bindingViewBean.setBean(bean);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.淘宝分类接口);
                        mViewInterface.initBindingView(bindingViewBean);
                        mViewInterface.initLoadEnd();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

}
