/*
 * Declares a result for the completed password and a cancel notice.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

/**
 * Description:对话框回调接口
 */
public interface PubPayCallback {
    void CallbackPwd(String pwd);
    void CallbackCancel();


}
