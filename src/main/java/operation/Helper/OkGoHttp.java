/*
 * Wraps OkGo string requests behind a small builder: Url and HttpParams set fields and return
 * this, then Get or Post sends the request tagged with the context and hands the trimmed body to
 * an OkGoHttpListener. On transport failure both paths log, show an error toast and pass onError a
 * message carrying code 1002, while listener exceptions become code 1001. Post also parses each
 * reply as a PubStatusBean. For errcodes -100, -101 and -102 it clears the stored login and
 * password and sends the user to LoginFirstActivity instead of calling the listener.
 */
package operation.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.ResultBean.PubStatusBean;

import tool.JsonTool;
import tool.PUB;

public class OkGoHttp {
    /**
     * Used as the request tag and for toasts and navigation; the no-argument constructor leaves it
     * null.
     */
    private Context mContext;
    private String mUrl;
    /**
     * Null until HttpParams is called; the same URL and params are reused by every Get or Post
     * made on this instance.
     */
    private HttpParams mParams = null;
    /**
     * Only the Post path reads it: when true, listener exceptions are not caught in the inner
     * handler.
     */
    private boolean isDebug;//调试开关 默认关闭

    public OkGoHttp(){

    }

    public OkGoHttp(Context mContext){
        this.mContext = mContext;
        isDebug=false;
    }

    /**
     * 请求路径
     * @param url
     * @return
     */
    public OkGoHttp Url(String url){
        mUrl = url;
        return this;
    }

    /**
     * 参数
     * @param mHttpParams
     * @return
     */
    public OkGoHttp HttpParams(HttpParams mHttpParams){
        mParams = mHttpParams;
        return this;
    }

    /**
     * GET请求
     * @param mOkGoHttpListener
     */
    public void Get(final OkGoHttpListener mOkGoHttpListener){
        // Tagging with the context lets OkGo cancel all requests issued for that context by one
        // tag.
        OkGo.<String>get(mUrl).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is trimmed before use, so surrounding whitespace never reaches the
                // listener.
                String mS = response.body().trim();
                if (mOkGoHttpListener!=null){
                    // Exceptions thrown by the listener are caught here, shown as a toast and handed
                    // to its onError. GET responses skip the session-code check that Post performs.
                    try {
                        mOkGoHttpListener.onSuccess(mS);
                    }catch (Exception e){
                        Logger.e("请检查网络！识别码：1001>>>Url="+mUrl+"  Exception="+e.toString());
                        Toasty.normal(mContext, "程序开小差！").show();
                        mOkGoHttpListener.onError("程序开小差！识别码："+1001);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // getException() can be null, and then the message part is left empty; the full
                // string, including the URL, goes both to the log and to the listener.
                String mResponseException = "请检查网络！识别码：1002>>>Url="+mUrl+"  getMessage="+(response.getException()==null ?
                        "" : response.getException().getMessage());
                Logger.e(mResponseException);
                Toasty.error(mContext, "网络请求失败，请前往您的手机设置，检查是否允许示例应用访问网络").show();
                if (mOkGoHttpListener!=null)mOkGoHttpListener.onError(mResponseException);
            }
        });
    }

    /**
     * 同上 请求方式为 Post
     * @param mOkGoHttpListener
     */
    public void Post(final OkGoHttpListener mOkGoHttpListener){
        OkGo.<String>post(mUrl).tag(mContext).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String mS = response.body().trim();
                if (TextUtils.isEmpty(mS) && mS.equals("null") && mS.equals("")){
                    Logger.e("请检查网络！识别码：1001>>>Url="+mUrl+"  getMessage="+(response.getException()==null ?
                            "" : response.getException().getMessage()));
                    Toasty.normal(mContext, "程序开小差！").show();
                    return;
                }else {
                    try{
                        // Every Post reply is parsed as a PubStatusBean first, and a parse failure
                        // lands in the outer catch as code 1003 without reaching onSuccess.
                        PubStatusBean mPubStatusBean = JsonTool.parseObject(mS,PubStatusBean.class);
                        // For these three codes the listener is never called: the cached login
                        // bean is dropped, the saved password is blanked, the login screen is
                        // started and the current screen is finished.
                        if (mPubStatusBean.getErrcode()==-100||mPubStatusBean.getErrcode()==-101
                                ||mPubStatusBean.getErrcode()==-102){
                            //停止当前Activity，Toast提示，返回登录页面
                            Toasty.error(mContext, mPubStatusBean.getMessage()).show();
                            MainActivity.mLoginBean=null;
                            PUB.SharedPreferences(mContext, "password", "");
                            // The following cast requires mContext to be an Activity; otherwise
                            // the ClassCastException is caught below and reported as code 1003
                            // after the login screen has already been started.
                            mContext.startActivity(new Intent(mContext, LoginFirstActivity.class));
                            ((Activity)mContext).finish();
                            return;
                        }
                        if (mOkGoHttpListener!=null){
                            // With isDebug set, a listener exception escapes to the outer catch
                            // and is reported as code 1003.
                            if (isDebug)mOkGoHttpListener.onSuccess(mS);
                            else {
                                try {
                                    // Listener exceptions are caught here, toasted and forwarded
                                    // to onError with code 1001, so they are not reported as parse
                                    // failures.
                                    mOkGoHttpListener.onSuccess(mS);
                                }catch (Exception e){
                                    Logger.e("接口解析或方法异常：1001 Exception>>>"+e.toString());
                                    Toasty.normal(mContext, "程序开小差！识别码："+1001).show();
                                    mOkGoHttpListener.onError("程序开小差！识别码："+1001);
                                }
                            }
                        }
                    }catch (Exception e){
                        Toasty.normal(mContext, "解析异常！识别码："+1003).show();
                        if (mOkGoHttpListener!=null)mOkGoHttpListener.onError("解析异常！识别码："+1003);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Handled the same way as in Get: the message is logged, an error toast is shown
                // and onError receives code 1002 with the URL.
                String mResponseException = "请检查网络！识别码：1002>>>Url="+mUrl+"  getMessage="+(response.getException()==null ?
                        "" : response.getException().getMessage());
                Logger.e(mResponseException);
                Toasty.error(mContext, "网络请求失败，请前往您的手机设置，检查是否允许示例应用访问网络").show();
                if (mOkGoHttpListener!=null)mOkGoHttpListener.onError(mResponseException);
            }
        });
    }
}
