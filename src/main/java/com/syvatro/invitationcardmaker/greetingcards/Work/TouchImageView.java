/*
 * An ImageView that fits its drawable inside the view and then lets the user pinch-zoom and drag
 * it, all through one shared Matrix. onMeasure picks the fit scale and centering, and records the
 * fitted size in fitWidth and fitHeight. ScaleListener multiplies currentScale within minScale to
 * maxScale and post-scales the matrix. TouchListener passes each event to the scale detector
 * before it pans in DRAG mode. After every scale or pan, fixTranslation pulls the translation back
 * into bounds, and the touch listener then pushes the matrix to the view.
 */
package com.syvatro.invitationcardmaker.greetingcards.Work;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    /**
     * Finger position at the previous move; each ACTION_MOVE pans by the distance from here.
     */
    public PointF lastTouch = new PointF();
    /**
     * Displayed image size at currentScale 1, set in onMeasure; times currentScale it gives the
     * current content size used for clamping.
     */
    public float fitHeight;
    public float fitWidth;
    public float maxScale = 3f;
    public float minScale = 1f;
    public int lastHeight;
    public ScaleGestureDetector scaleDetector;
    public Matrix matrix;
    /**
     * Reused buffer for Matrix.getValues.
     */
    public float[] matrixValues;
    public int viewHeight;
    public int viewWidth;


    // Touch States
    public int mode = 0;
    /**
     * mode is 0 when idle, DRAG after a finger goes down, and ZOOM once the scale detector starts
     * a pinch.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;

    /**
     * Cumulative zoom relative to the fitted size; 1 means fitted.
     */
    public float currentScale = 1;
    /**
     * Down position of the gesture, compared at ACTION_UP to tell a tap from a drag.
     */
    public PointF startTouch = new PointF();

    public void setMaxZoom(float maxZoom) {
        this.maxScale = maxZoom;
    }


    /**
     * MATRIX scale type is required for setImageMatrix to control drawing.
     */
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new TouchListener());
    }

    /**
     * The content size per axis is the fitted size times currentScale, and each axis is corrected
     * on its own.
     */
    public final void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTranslation(transX, viewWidth, fitWidth * currentScale);
        float fixTransY = getFixTranslation(transY, viewHeight, fitHeight * currentScale);

        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * When content is smaller than the view, translation must lie in [0, view-content] so the
     * image stays inside; when larger, in [view-content, 0] so no gap shows at an edge. Example:
     * view 1000, content 1500, trans 100 gives range [-500, 0] and returns -100.
     */
    private float getFixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans) return -trans + minTrans;
        if (trans > maxTrans) return -trans + maxTrans;
        return 0;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);


        if (lastHeight != viewWidth || lastHeight != viewHeight) {
            if (viewWidth != 0 && viewHeight != 0) {
                lastHeight = viewHeight;

                // Fitting runs only at scale 1, so a resize does not throw away the user's zoom.
                if (currentScale == 1) {

                    Drawable drawable = getDrawable();
                    if (drawable == null)
                        return;
                    if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
                        return;
                    int bmWidth = drawable.getIntrinsicWidth();
                    int bmHeight = drawable.getIntrinsicHeight();

                    Log.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);

                    // Example: view 1080x1920 and bitmap 540x540 give scaleX 2 and scaleY about
                    // 3.56, so min 2 fits the bitmap to 1080x1080.
                    float scaleX = (float) viewWidth / (float) bmWidth;
                    float scaleY = (float) viewHeight / (float) bmHeight;
                    float scale = Math.min(scaleX, scaleY);
                    matrix.setScale(scale, scale);


                    // Center the image
                    float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
                    // Half of the leftover space centers the image; in the example, (1920-1080)/2
                    // = 420 on Y and 0 on X.
                    float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
                    redundantYSpace /= (float) 2;
                    redundantXSpace /= (float) 2;

                    matrix.postTranslate(redundantXSpace, redundantYSpace);

                    // Equals scale times the bitmap size, 1080x1080 in the example.
                    fitWidth = viewWidth - 2 * redundantXSpace;
                    fitHeight = viewHeight - 2 * redundantYSpace;
                    setImageMatrix(matrix);
                }
                // Runs even when zoomed, to re-clamp against the new view size.
                fixTranslation();
            }
        }
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the last event. Example: currentScale 2.8 and factor 1.2
            // give 3.36, which exceeds 3, so the scale is capped at 3 and the factor becomes
            // 3/2.8, about 1.071, landing the matrix exactly on the cap.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = currentScale;
            currentScale *= mScaleFactor;

            if (currentScale > maxScale) {
                currentScale = maxScale;
                mScaleFactor = maxScale / origScale;
            } else if (currentScale < minScale) {
                currentScale = minScale;
                mScaleFactor = minScale / origScale;
            }

            // While scaled content still fits on either axis, zoom about the view center;
            // otherwise zoom about the fingers' focus point.
            if (fitWidth * currentScale <= viewWidth || fitHeight * currentScale <= viewHeight) {
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            } else {
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
            }

            fixTranslation();
            return true;
        }
    }

    public final class TouchListener implements OnTouchListener {

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // The detector sees the event first, so onScaleBegin can set ZOOM before the switch
            // runs, and moves in ZOOM mode then do not pan.
            scaleDetector.onTouchEvent(event);

            PointF curr = new PointF(event.getX(), event.getY());

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(curr);
                    startTouch.set(lastTouch);
                    mode = DRAG;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {
                        float deltaX = curr.x - lastTouch.x;
                        float deltaY = curr.y - lastTouch.y;
                        // An axis pans only when the content exceeds the view on that axis.
                        float fixTransX = getFixDragTrans(deltaX, viewWidth, fitWidth * currentScale);
                        float fixTransY = getFixDragTrans(deltaY, viewHeight, fitHeight * currentScale);

                        matrix.postTranslate(fixTransX, fixTransY);
                        fixTranslation();
                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    mode = 0;
                    int xDiff = (int) Math.abs(curr.x - startTouch.x);
                    int yDiff = (int) Math.abs(curr.y - startTouch.y);
                    // Movement under 3 pixels on both axes since the down event counts as a tap.
                    if (xDiff < 3 && yDiff < 3) {
                        performClick();
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one finger of a pinch ends the mode, so the remaining finger does
                    // not pan until a new ACTION_DOWN.
                    mode = 0;
                    break;
            }

            // The matrix is applied after every event, whatever the action.
            setImageMatrix(matrix);
            invalidate();
            return true; // indicate event was handled
        }

        private float getFixDragTrans(float delta, float viewSize, float contentSize) {
            if (contentSize <= viewSize) {
                return 0;
            }
            return delta;
        }
    }
}
