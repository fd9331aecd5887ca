// Stand-in for me.relex.photodraweeview, written for this app's calls.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/** A Fresco image fitted to the view that zooms (pinch, double tap) up to the maximum scale, pans and reports taps. */
public class PhotoDraweeView extends SimpleDraweeView {
    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private float mMaxScale = 3f;
    private OnPhotoTapListener mTapListener;
    private GestureDetector mGestures;
    private ScaleGestureDetector mPinch;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null)
                    mTapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here jumps straight between 1 and the maximum scale, while
                // me.relex's PhotoDraweeView steps through a middle scale on the way up.
                zoomBy(getScale() > 1f ? 1f / getScale() : mMaxScale / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mMatrix.postTranslate(-dx, -dy);
                clamp();
                return true;
            }
        });
        mPinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(mMaxScale, getScale() * d.getScaleFactor()));
                zoomBy(target / getScale(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public void setMaximumScale(float maxScale) {
        mMaxScale = maxScale;
    }

    /** A new image of this size is shown: start again unzoomed. */
    public void update(int imageWidth, int imageHeight) {
        // The image size is ignored in this stub, while me.relex's PhotoDraweeView uses it to set
        // the image's zoom and pan bounds.
        mMatrix.reset();
        invalidate();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    /** The zoom now, 1 = unzoomed. */
    public float getScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        mMatrix.postScale(factor, factor, x, y);
        clamp();
    }

    /** Keeps the zoomed content covering the view. */
    private void clamp() {
        mMatrix.getValues(mValues);
        float s = mValues[Matrix.MSCALE_X];
        float tx = Math.max(getWidth() * (1 - s), Math.min(0, mValues[Matrix.MTRANS_X]));
        float ty = Math.max(getHeight() * (1 - s), Math.min(0, mValues[Matrix.MTRANS_Y]));
        mMatrix.setScale(s, s);
        mMatrix.postTranslate(tx, ty);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mPinch.onTouchEvent(event);
        mGestures.onTouchEvent(event);
        if (getScale() > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
