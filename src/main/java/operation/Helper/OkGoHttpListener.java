/*
 * Raw request callback that passes the body unparsed as a string, unlike the listeners that carry
 * a bean.
 */
package operation.Helper;

/**
 * 网络请求回调
 */
public interface OkGoHttpListener {
    void onSuccess(String body);  //请求成功，body为返回内容

    void onError(String message);  //请求失败
}
