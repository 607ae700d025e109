/*
 * An image view that shows its picture whole and centred, then zooms up to 4x by pinch or double
 * tap and moves by drag while zoomed. Two matrices are combined to draw it: baseMatrix fits the
 * picture into the view, and zoomMatrix holds the user's zoom and pan. Every change goes through
 * apply, which keeps the picture on screen. A new picture or a new size refits it and resets the
 * zoom. While zoomed, canScrollHorizontally stops a surrounding ViewPager from turning the page
 * until the picture's edge is reached.
 */
package com.belvoro.kzks.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A picture shown whole and centred, that a pinch or a double tap zooms (up to 4x) and a drag
 * moves while zoomed. A single tap is a click. While zoomed it tells a surrounding ViewPager it
 * can still scroll, so the pager only turns the page at the picture's edge.
 */
class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Maps the picture's own pixels to the view so it fits whole and centred; rebuilt only in fit.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan on top of baseMatrix; only uniform scaling and translation go into it, so
     * its x scale is the zoom factor.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * baseMatrix followed by zoomMatrix, handed to the ImageView for drawing.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    ZoomImageView(Context context) {
        super(context);
        // The MATRIX scale type makes the ImageView draw with the matrix set in apply.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event lets the detector receive the rest of the gesture, so
                // taps and drags can be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are confirmed only once no second tap follows, so a double tap never
                // also closes the viewer.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 1.01 instead of 1 allows for float error after zooming back out.
                if (getScale() > 1.01f) {
                    zoomMatrix.reset();
                    apply();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1.01f) {
                    // Scroll distances run opposite to the finger, hence the minus signs; when not
                    // zoomed, drags are left alone.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch, so moving two fingers does not also pan
        // the picture.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always true, so this view receives the whole touch sequence.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getScale() <= 1.01f || !displayRect()) {
            return false;
        }
        // Half a pixel of tolerance stops rounding from blocking the page turn at the edge;
        // direction > 0 asks whether content remains to the right.
        return direction > 0 ? rect.right > getWidth() + 0.5f : rect.left < -0.5f;
    }

    /**
     * The base matrix shows the whole picture centred in the view; zooming starts over.
     */
    private void fit() {
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        // Without a drawable or a laid-out size, baseMatrix stays the identity.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Valid as the zoom factor because zoomMatrix holds only uniform scaling and translation.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The result is kept between 1x and 4x; example: at 3x a factor of 2 gives a target of 4,
        // so the matrix is scaled by 4/3 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    /**
     * Keeps the picture on screen: centred along a side where it is smaller than the view, edge
     * to edge where it is larger.
     */
    private void apply() {
        if (displayRect()) {
            float dx = 0, dy = 0;
            int w = getWidth(), h = getHeight();
            if (rect.width() <= w) {
                // Example: in a 1080 px wide view, a picture 800 px wide with its left edge at 100
                // gets dx 40, placing it at 140.
                dx = (w - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                // A picture wider than the view whose left edge is inside it is pulled left until
                // the edges meet.
                dx = -rect.left;
            } else if (rect.right < w) {
                dx = w - rect.right;
            }
            if (rect.height() <= h) {
                dy = (h - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < h) {
                dy = h - rect.bottom;
            }
            // Applied to zoomMatrix itself, so the correction stays in place for the next gesture.
            zoomMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Puts where the picture lies now into rect; false when there is no sized picture.
     */
    private boolean displayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return false;
        }
        // Copied, so the stored matrices are left unchanged.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The picture's own bounds become view coordinates after fit and zoom.
        m.mapRect(rect);
        return true;
    }
}
