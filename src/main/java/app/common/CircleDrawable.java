/*
 * Draws a filled, anti-aliased circle of one colour centred in its bounds, which ColorAdapter uses
 * as the background of each colour swatch.
 */
package app.common;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {
    /**
     * Zero until bounds are set, so nothing is visible before the first onBoundsChange.
     */
    public int radius = 0;
    public final Paint paint;


    public CircleDrawable(int color) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = this.getBounds();
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), this.radius, this.paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the shorter side, by integer division: bounds of 41 by 30 give a radius of 15, so
        // the circle always fits inside the bounds.
        this.radius = Math.min(bounds.width(), bounds.height()) / 2;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        // Translucent because the area outside the circle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
