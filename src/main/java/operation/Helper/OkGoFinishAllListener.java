/*
 * Two-outcome callback; onSuccess gets both the raw body and the object parsed from it.
 */
package operation.Helper;

/**
 * 操作完成回调：成功时给出解析后的返回对象，服务器拒绝时给出其提示信息
 */
public interface OkGoFinishAllListener {
    void onSuccess(String body, Object bean);

    void onError(String message);
}
