/*
 * Prompt operations that PubDialog implements: one- and two-button reminders, an amount entry and
 * a password sheet, each reporting through a callback.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

public interface PubDialogInterface {


    void remind(PubDialogCallback callback,String title,String cotent,String Click);
    void remindBack(PubDialogCallback callback,String title,String cotent,String trueClick,String canleclick);
    void remindBack1(PubDialogCallback callback,String title,String trueClick,String canleclick);
    void inputMoney(PubDialogCallback callback);
    void payInputPassword(PubPayCallback callback);

}
