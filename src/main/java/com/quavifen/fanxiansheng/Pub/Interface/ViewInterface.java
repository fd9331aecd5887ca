package com.quavifen.fanxiansheng.Pub.Interface;

/**
 * Description: view交互接口类
 */
public interface ViewInterface {
    /**
     * obj is untyped, so each implementer must cast it to the type it expects.
     */
    void initBindingView(Object obj);  //数据绑定

    void initLoadStart();   //开始加载动画

    void initLoadEnd();  //结束加载动画
}
