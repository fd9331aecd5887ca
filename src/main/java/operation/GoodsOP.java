/*
 * Issues the product-page requests to the shop API: details, hot comments, comment likes,
 * favourites, sharing, new comments with images, spec lookup and the paged product list. Every
 * method starts the view's loading state (the list does so only on page 1), posts its HttpParams
 * through the instance's OkGoHttp and parses the JSON reply with JsonTool. Results reach the view
 * through initBindingView, mostly wrapped in a BindingViewBean whose EnumStatus tells the view
 * which kind of result arrived. AddComment and GoodsGetspecgoods pass the bare bean instead. Each
 * callback ends the loading state its request began, so start and end stay paired.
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

import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.GoodsGetspecgoodsBean;
import operation.ResultBean.GoodsInfoBean;
import operation.ResultBean.GoodslistBean;
import operation.ResultBean.HotCommentBean;
import operation.ResultBean.PubStatusBean;
import operation.ResultBean.ShareBean;
import operation.ResultBean.ShareImgBean;

import tool.JsonTool;

public class GoodsOP {
    /**
     * Builds the OkGoHttp helper and serves as the context for toasts.
     */
    private Context mContext;
    private OkGoHttp mOkGoHttp;
    /**
     * Receives all results and loading signals; every request method in this class calls it.
     */
    private ViewInterface mViewInterface;


    /**
     * The constructor to use with this class's request methods, since each one talks to the view.
     */
    public GoodsOP(Context context, ViewInterface viewInterface) {
        this.mContext = context;
        this.mViewInterface = viewInterface;
        this.mOkGoHttp = new OkGoHttp(this.mContext);
    }


    /**
     * Leaves mViewInterface null, yet every request method below calls the view, so an instance
     * built this way has no view for those calls.
     */
    public GoodsOP(Context context) {
        this.mContext = context;
        this.mOkGoHttp = new OkGoHttp(this.mContext);
    }

    /**
     * 产品详情
     */
    public void GoodsInfo(String token, int id) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("id", id);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/goods_info.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                GoodsInfoBean goodsInfoBean = JsonTool.parseObject(onSuccessString, GoodsInfoBean.class);
                // errcode 1 is the only success value; any other value leaves the view as it was
                // and shows the server message as a toast.
                if (goodsInfoBean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(goodsInfoBean);
                    // Tagged as base data, the same status HotComment and Share use, so the status
                    // alone does not say which request the reply came from.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(goodsInfoBean.getMessage());
                    Toasty.normal(mContext, goodsInfoBean.getMessage()).show();
                }
                // Called after the success branch and the failure branch alike, so each callback
                // ends loading exactly once.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                // Transport failures only log and end loading; no toast is shown.
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 热点评论
     */
    public void HotComment(String token, int id) {
        // Same request shape as GoodsInfo (token plus id), sent to the hot-comment endpoint.
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("id", id);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/hot_comment.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                HotCommentBean hotcommentBean = JsonTool.parseObject(onSuccessString, HotCommentBean.class);
                if (hotcommentBean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(hotcommentBean);
                    // Uses the same base-data status as GoodsInfo; only the bean type differs.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(hotcommentBean.getMessage());
                    Toasty.normal(mContext, hotcommentBean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 评论点赞
     */
    public void ClickComment(String token, int cid) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("cid", cid);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/click_comment.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                PubStatusBean pubStatusBean = JsonTool.parseObject(onSuccessString, PubStatusBean.class);
                if (pubStatusBean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(pubStatusBean);
                    // The reply is parsed as the generic PubStatusBean, like Collect and
                    // AddComment, so this distinct status is what lets the view handle a like
                    // separately.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.点赞);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(pubStatusBean.getMessage());
                    Toasty.normal(mContext, pubStatusBean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 产品收藏
     */
    public void Collect(String token, int id) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("id", id);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/collect.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                PubStatusBean pubStatusBean = JsonTool.parseObject(onSuccessString, PubStatusBean.class);
                if (pubStatusBean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(pubStatusBean);
                    // Collect uses the same PubStatusBean as ClickComment; only this status tag
                    // tells the two apart.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.收藏);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(pubStatusBean.getMessage());
                    Toasty.normal(mContext, pubStatusBean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 产品分享
     */
    public void Share(int id) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        // No token is sent, unlike the details, comment and favourite requests.
        httpParams.put("id", id);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/share.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                ShareBean shareBean = JsonTool.parseObject(onSuccessString, ShareBean.class);
                if (shareBean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(shareBean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(shareBean.getMessage());
                    Toasty.normal(mContext, shareBean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 产品图片分享
     */
    public void ShareImg(int id, int comment_id) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("comment_id", comment_id);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/shareimg.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                ShareImgBean shareImgBean = JsonTool.parseObject(onSuccessString, ShareImgBean.class);
                // No errcode check, so every parsed reply is bound with the share-image status,
                // including server failures.
                BindingViewBean bindingViewBean = new BindingViewBean();
                bindingViewBean.setBean(shareImgBean);
                bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.一键分享图片);
                mViewInterface.initBindingView(bindingViewBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 添加评论
     */
    public void AddComment(String token, int id, String content, List<File> fileList) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("id", id);
        httpParams.put("content", content);
        // The whole list goes under the single array-style key img[], next to the text fields
        // above.
        httpParams.putFileParams("img[]", fileList);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/add_comment.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                PubStatusBean pubStatusBean = JsonTool.parseObject(onSuccessString, PubStatusBean.class);
                if (pubStatusBean.getErrcode() == 1) {
                    // The bean is passed bare rather than wrapped in a BindingViewBean, so the
                    // view gets no EnumStatus and must recognise this reply by its type.
                    mViewInterface.initBindingView(pubStatusBean);
                } else {
                    Logger.d(pubStatusBean.getMessage());
                    Toasty.normal(mContext, pubStatusBean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 获取商品规格以内容
     */
    public void GoodsGetspecgoods(int goods_id, String specid) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("goods_id", goods_id);
        httpParams.put("specid", specid);
        mOkGoHttp.Url("https://api.shop.example/Api/Index/get_spec_goods.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                GoodsGetspecgoodsBean goodsGetspecgoodsBean = JsonTool.parseObject(onSuccessString, GoodsGetspecgoodsBean.class);
                if (goodsGetspecgoodsBean.getErrcode() == 1) {
                    // Also passed unwrapped, like AddComment's reply, so the view tells it apart
                    // by class.
                    mViewInterface.initBindingView(goodsGetspecgoodsBean);
                } else {
                    Logger.d(goodsGetspecgoodsBean.getMessage());
                    Toasty.normal(mContext, goodsGetspecgoodsBean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String onErrorString) {
                Logger.e("onError>>>" + onErrorString);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 商品列表
     */
    public void Goodslist(int p, int sort, int id, String key, int type) {
        // Only page 1 shows and hides loading; later pages (p=2, 3, and so on) load without
        // touching the indicator.
        if (p == 1) {
            mViewInterface.initLoadStart();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("p", p);
        httpParams.put("sort", sort);
        // type picks the filter: 1 sends id, 2 sends key, and any other value sends neither. For
        // example, type=2 with key "tea" and id 9 sends p, sort and key=tea, and the id is
        // dropped.
        if (type == 1) {
            httpParams.put("id", id);
        } else if (type == 2) {//搜索
            httpParams.put("key", key);
        }
        mOkGoHttp.Url("https://api.shop.example/Api/Index/get_goods.html").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String onSuccessString) {
                Logger.i("onSuccess>>>" + onSuccessString);
                // No errcode check, so the reply is always bound as paged list data.
                GoodslistBean goodslistBean = JsonTool.parseObject(onSuccessString, GoodslistBean.class);
                BindingViewBean bindingViewBean = new BindingViewBean();
                bindingViewBean.setBean(goodslistBean);
                // First-page flag for the view: p=1 gives true and p=4 gives false.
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
                // Mirrors the start condition, so loading is ended only when this request began
                // it.
                if (p == 1) {
                    mViewInterface.initLoadEnd();
                }
            }
        });
    }
}
