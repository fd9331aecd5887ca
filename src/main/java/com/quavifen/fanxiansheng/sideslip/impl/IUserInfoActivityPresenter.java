/*
 * Presenter contract for the user-info screen: start photo selection for a chosen target, then
 * handle the picked images, on top of the shared PubInterface calls.
 */
package com.quavifen.fanxiansheng.sideslip.impl;

import com.quavifen.fanxiansheng.Pub.Enum.EnumSelectPhoto;
import com.quavifen.fanxiansheng.Pub.Interface.PubInterface;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface IUserInfoActivityPresenter extends PubInterface{

    void initSelectPhoto(EnumSelectPhoto mEnumSelectPhoto);

    void initOnActivityResult(EnumSelectPhoto mEnumSelectPhoto, SimpleDraweeView mSdv_userhead,List<LocalMedia> selectList);
}
