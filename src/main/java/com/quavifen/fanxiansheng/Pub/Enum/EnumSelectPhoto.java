/*
 * Purposes a photo pick can serve; 选择头像 is the only constant.
 */
package com.quavifen.fanxiansheng.Pub.Enum;

/**
 * Description:选择图片的用途
 */
public enum EnumSelectPhoto {
    选择头像
}
