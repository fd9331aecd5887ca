// Stand-in for com.example.zhouwei.library (CustomPopWindow), written for this app's calls.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A PopupWindow made by PopupWindowBuilder; may dim its activity while shown. A show while showing does nothing. */
public class CustomPopWindow {
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mDark;
    private final float mAlpha;

    private CustomPopWindow(PopupWindowBuilder b) {
        mContext = b.context;
        mDark = b.dark;
        mAlpha = b.alpha;
        mPopupWindow = new PopupWindow(b.view, b.width, b.height);
        mPopupWindow.setFocusable(b.outsideDismiss);
        mPopupWindow.setOutsideTouchable(b.outsideDismiss);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (b.animationStyle != -1) mPopupWindow.setAnimationStyle(b.animationStyle);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (!mPopupWindow.isShowing()) {
            dim();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (!mPopupWindow.isShowing()) {
            dim();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void dim() {
        if (mDark) setWindowAlpha(mAlpha);
    }

    private void setWindowAlpha(float alpha) {
        if (!(mContext instanceof Activity)) return;
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean dark, outsideDismiss = true;
        private float alpha = 0.7f;
        private int animationStyle = -1, width = -2, height = -2;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            this.outsideDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
