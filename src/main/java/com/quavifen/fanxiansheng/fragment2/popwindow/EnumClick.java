/*
 * Names three click choices, with no fields or methods of their own.
 */
package com.quavifen.fanxiansheng.fragment2.popwindow;

public enum EnumClick {
    加入购物车, 立即购买, 推广赚钱
}
