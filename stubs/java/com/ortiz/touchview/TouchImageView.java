/*
 * Sets the image matrix from a fit-to-view scale times the pinch zoom, plus a pan kept inside the
 * image. Unlike the library's view, it has no double-tap zoom and no fling, so the image moves
 * only while a finger drags it.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the zoomable image view com.ortiz.touchview.TouchImageView (not on Maven Central):
 * only the members the image viewer uses. The image is fitted to the view; two fingers zoom it up to
 * maxZoom and one finger pans it while zoomed. canScrollHorizontally tells whether the zoomed image
 * can still move that way, so a pager only takes the swipe at the image's edge.
 */
public class TouchImageView extends AppCompatImageView {
    private float maxZoom = 3f;
    private float zoom = 1f;
    private float panX;
    private float panY;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void resetZoom() {
        zoom = 1f;
        panX = 0f;
        panY = 0f;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    updateMatrix();
                    break;
                case MotionEvent.ACTION_UP:
                    performClick();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF bounds = imageBounds();
        if (bounds == null || bounds.width() <= getWidth() + 1) {
            return false;
        }
        return direction < 0 ? bounds.left < -0.5f : bounds.right > getWidth() + 0.5f;
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        return bounds;
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float scale = Math.min(getWidth() / dw, getHeight() / dh) * zoom;
        float sw = dw * scale;
        float sh = dh * scale;
        // The pan is kept inside the image: a picture narrower than the view stays centred.
        float maxPanX = Math.max(0f, (sw - getWidth()) / 2f);
        float maxPanY = Math.max(0f, (sh - getHeight()) / 2f);
        panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
        panY = Math.max(-maxPanY, Math.min(maxPanY, panY));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - sw) / 2f + panX, (getHeight() - sh) / 2f + panY);
        setImageMatrix(matrix);
    }
}
