/*
 * Results PubDialog reports: an entered amount, or a confirm or cancel choice.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

/**
 * Description:对话框回调接口
 */
public interface  PubDialogCallback {
    void CallbackMoney(float money);

    void CallbackYes();
    void CallbackNo();

}
