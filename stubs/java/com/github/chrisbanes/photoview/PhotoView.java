// Stand-in for com.github.chrisbanes.photoview (PhotoView), written for this app's calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that zooms by pinch (up to 3x), pans while zoomed and reports single taps; long presses still reach its OnLongClickListener. */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix mZoom = new Matrix();
    private final float[] mValues = new float[9];
    private OnPhotoTapListener mListener;
    private GestureDetector mDetector;
    private ScaleGestureDetector mPinch;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Double taps do not zoom in this stub, unlike PhotoView, which steps through its medium
        // and maximum scales on a double tap.
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // x and y are fractions of the view's size here; PhotoView gives fractions of the
                // shown drawable instead, and sends taps outside the drawable to a separate
                // outside-tap listener.
                if (mListener != null) mListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1f) zoom(1f, 0, 0, -dx, -dy);
                return true;
            }
        });
        mPinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * d.getScaleFactor()));
                zoom(target / getScale(), d.getFocusX(), d.getFocusY(), 0, 0);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mListener = listener;
    }

    /** The zoom now, 1 = unzoomed. */
    public float getScale() {
        mZoom.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /** Zooms and moves, keeping the zoomed picture over the whole view. */
    private void zoom(float factor, float x, float y, float dx, float dy) {
        mZoom.postScale(factor, factor, x, y);
        mZoom.postTranslate(dx, dy);
        mZoom.getValues(mValues);
        float s = mValues[Matrix.MSCALE_X];
        float tx = Math.max(getWidth() * (1 - s), Math.min(0, mValues[Matrix.MTRANS_X]));
        float ty = Math.max(getHeight() * (1 - s), Math.min(0, mValues[Matrix.MTRANS_Y]));
        mZoom.setScale(s, s);
        mZoom.postTranslate(tx, ty);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mPinch.onTouchEvent(event);
        mDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        // While zoomed, drags pan the picture instead of paging the pager it sits in.
        if (getParent() != null && (getScale() > 1f || event.getPointerCount() > 1)) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(mZoom);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
