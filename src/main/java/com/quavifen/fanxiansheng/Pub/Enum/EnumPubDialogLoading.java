/*
 * Choices for how PubDialogLoading is shown, passed to its constructor.
 */
package com.quavifen.fanxiansheng.Pub.Enum;

/**
 * Description:加载对话框的显示方式
 */
public enum EnumPubDialogLoading {
    全屏显示,  //全屏，loading_full
    覆盖显示   //覆盖在页面上，loading_spinkit
}
