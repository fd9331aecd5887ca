/*
 * Presenter for the user-info screen. It opens a single-image picker with square cropping. When a
 * cropped result returns, it shows the image as a circle in the avatar view and uploads it through
 * MyOP. The constructor stores its collaborators and at once runs initGetData, which reports load
 * start and end to the view and binds mBean. The activity must pass the picker result into
 * initOnActivityResult.
 */
package com.quavifen.fanxiansheng.sideslip.impl;

import android.app.Activity;

import com.quavifen.fanxiansheng.Pub.Enum.EnumSelectPhoto;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import operation.MyOP;

import tool.CircleTransform;

public class IUserInfoActivityPresenterImpl implements IUserInfoActivityPresenter {
    private Activity mActivity;
    private ViewInterface mActivityView;
    /**
     * Not set by this class; initGetData hands it to the view as it is, which is null unless it
     * was set elsewhere.
     */
    Object mBean;
    private String mToken;
    private MyOP mMyOP;

    public IUserInfoActivityPresenterImpl(Activity mActivity, ViewInterface mActivityView, String mToken, MyOP mMyOP) {
        this.mActivity = mActivity;
        this.mActivityView = mActivityView;
        this.mToken = mToken;
        this.mMyOP = mMyOP;
        // The view callbacks fire during construction, before the constructor returns.
        initGetData();
    }

    @Override
    public void initGetData() {
        mActivityView.initLoadStart();

        mActivityView.initLoadEnd();
        mActivityView.initBindingView(mBean);
    }

    @Override
    public void initSelectPhoto(EnumSelectPhoto mEnumSelectPhoto) {
        switch (mEnumSelectPhoto) {
            // 选择头像 and every other value open the same picker.
            case 选择头像:
            default:
                // Single selection with camera, a forced 1:1 crop that can be freely adjusted, and
                // compression, launched with request code 0; the result must be sent back to
                // initOnActivityResult.
                PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .hideBottomControls(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .compress(true)
                        .cropCompressQuality(90)
                        .minimumCompressSize(50)
                        .synOrAsy(true)
                        .cropWH(200, 200)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .forResult(0);
                break;
        }
    }

    @Override
    public void initOnActivityResult(EnumSelectPhoto mEnumSelectPhoto, SimpleDraweeView mSdv_userhead, List<LocalMedia> selectList) {
        // Only the first selection is read, and only when it was cropped; an empty list throws,
        // and an uncropped pick does nothing.
        if (selectList.get(0).isCut()) {
            File file = new File(selectList.get(0).getCutPath());
            switch (mEnumSelectPhoto) {
                case 选择头像:
                    // Memory and network caches are skipped so the just-cropped file is read
                    // fresh.
                    Picasso.with(mActivity).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).transform(new CircleTransform()).into(mSdv_userhead);
                    // Uploads the cropped file with the token and 1; the other arguments are null.
                    mMyOP.EditUserInfo(mToken, 1, null, file, null);
                    break;
            }
        }
    }
}
