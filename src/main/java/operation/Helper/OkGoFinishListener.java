/*
 * Success-only callback with no error method, so failures cannot be reported through it.
 */
package operation.Helper;

/**
 * 操作完成回调，bean为解析后的返回对象
 */
public interface OkGoFinishListener {
    void onSuccess(String body, Object bean);
}
