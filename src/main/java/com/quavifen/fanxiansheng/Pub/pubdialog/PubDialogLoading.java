/*
 * Wraps one loading Dialog for an Activity. A constructor records the display mode, cancelability
 * and delay flag, then builds the dialog at once; show and dismiss toggle it afterwards. The 全屏显示
 * mode fills the screen with loading_full under a translucent status bar, while 覆盖显示 shows
 * loading_spinkit in the CustomDialog style. Both show and dismiss check whether the dialog is
 * showing, so repeated calls do nothing extra.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:用于显示加载对话框
 */
public class PubDialogLoading {

    private Dialog mLoadingDialog;
    private Activity mActivity;
    /**
     * These defaults apply unless a constructor overrides them: not cancelable, full-screen mode
     * and no delay.
     */
    private boolean mIsCancelable = false;
    private EnumPubDialogLoading mEnumPubDialogLoading = EnumPubDialogLoading.全屏显示;
    private boolean mIsDelayed; //延迟关闭

    public PubDialogLoading(Activity activity) {
        mActivity = activity;
        PubDialogLoadingDo();
    }

    public PubDialogLoading(Activity activity, EnumPubDialogLoading enumPubDialogLoading) {
        mActivity = activity;
        mEnumPubDialogLoading = enumPubDialogLoading;
        PubDialogLoadingDo();
    }

    public PubDialogLoading(Activity activity, EnumPubDialogLoading enumPubDialogLoading, boolean isCancelable) {
        mActivity = activity;
        mIsCancelable = isCancelable;
        mEnumPubDialogLoading = enumPubDialogLoading;
        PubDialogLoadingDo();
    }

    /**
     * This constructor always uses 覆盖显示 and keeps the default cancelability of false. It is the
     * only constructor that can set a delayed close.
     */
    public PubDialogLoading(Activity activity, boolean isDelayed) {
        mActivity = activity;
        mEnumPubDialogLoading = EnumPubDialogLoading.覆盖显示;
        mIsDelayed = isDelayed;
        PubDialogLoadingDo();
    }


    /**
     * Reads the mode and cancelability fields, so every constructor sets them before calling this.
     * A mode with no case leaves mLoadingDialog null, and show and dismiss then skip it.
     */
    private void PubDialogLoadingDo() {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View loadingView;
        switch (mEnumPubDialogLoading) {
            case 全屏显示:
                loadingView = inflater.inflate(R.layout.loading_full, null);
                mLoadingDialog = new Dialog(mActivity, R.style.AppTheme);
                mLoadingDialog.setContentView(loadingView);
                mLoadingDialog.setCancelable(mIsCancelable);
                mLoadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mLoadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                break;
            case 覆盖显示:
                loadingView = inflater.inflate(R.layout.loading_spinkit, null);
                mLoadingDialog = new Dialog(mActivity, R.style.CustomDialog);
                mLoadingDialog.setContentView(loadingView);
                mLoadingDialog.setCancelable(mIsCancelable);
                break;
            default:
                break;
        }


    }

    public void show() {
        if (mLoadingDialog != null) {
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    public void dismiss() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                // With the delay flag set, the dialog closes 500 ms later on the Timer's own
                // thread, and the timer cancels itself after that single run.
                if(mIsDelayed){
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            mLoadingDialog.dismiss();
                            timer.cancel();
                        }
                    }, 500);
                }else {
                    mLoadingDialog.dismiss();
                }

            }
        }
    }
}
