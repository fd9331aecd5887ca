/*
 * Declares a single no-argument hook, initGetData, for implementing classes.
 */
package com.quavifen.fanxiansheng.Pub.Interface;

/**
 * Description:数据交互接口类
 */
public interface PubInterface {
    void initGetData();

}
