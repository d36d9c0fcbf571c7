// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
// which no registry here serves: a small working view that shows a bitmap fitted to the view with
// a crop frame whose corners the user drags, and returns the framed part of the bitmap. The app
// turns the whole view with View.setRotation, so the cropped bitmap is turned by the same angle.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private Bitmap bitmap;
    /** The crop frame, in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int corner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** The part of the bitmap inside the crop frame, turned by the view's rotation; null without a bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(cropRect.left), top = Math.round(cropRect.top);
        int width = Math.max(1, Math.round(cropRect.right) - left), height = Math.max(1, Math.round(cropRect.bottom) - top);
        Matrix rotation = new Matrix();
        rotation.setRotate(getRotation() % 360);
        return Bitmap.createBitmap(bitmap, left, top, width, height, rotation, true);
    }

    private void updateMatrix() {
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF frame = new RectF();
        matrix.mapRect(frame, cropRect);
        canvas.drawRect(frame, framePaint);
    }

    /** A touch grabs the nearest corner of the frame; moving drags it within the bitmap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        updateMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
        float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean right = Math.abs(x - cropRect.right) < Math.abs(x - cropRect.left);
            boolean bottom = Math.abs(y - cropRect.bottom) < Math.abs(y - cropRect.top);
            // Only a corner can be grabbed, with bit 0 meaning right and bit 1 meaning bottom, so
            // 3 is bottom-right; the library can also drag edges and move the whole frame.
            corner = (right ? 1 : 0) + (bottom ? 2 : 0);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && corner >= 0) {
            // Keeps the frame at least one bitmap pixel wide and tall, well below the library's
            // minimum crop window.
            if ((corner & 1) == 0) cropRect.left = Math.min(x, cropRect.right - 1);
            else cropRect.right = Math.max(x, cropRect.left + 1);
            if ((corner & 2) == 0) cropRect.top = Math.min(y, cropRect.bottom - 1);
            else cropRect.bottom = Math.max(y, cropRect.top + 1);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            corner = -1;
        }
        return true;
    }
}
