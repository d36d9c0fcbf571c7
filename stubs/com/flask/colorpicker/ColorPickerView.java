// Stand-in for QuadFlask colorpicker (com.flask.colorpicker.ColorPickerView): a small working colour wheel; a touch picks hue (angle) and saturation (distance from the centre).
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private float hue = 0f;
    private float saturation = 0f;
    private float lightness = 1f;
    private int alpha = 255;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public void setColor(int color, boolean callback) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color);
        invalidate();
        if (callback) {
            notifySelected();
        }
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, new float[]{hue, saturation, lightness});
    }

    public float getLightness() {
        return lightness;
    }

    public int getAlphaValue() {
        return alpha;
    }

    /** Lightness slider moved: 0 = black, 1 = full colour. */
    public void setLightness(float lightness) {
        this.lightness = lightness;
        invalidate();
        notifySelected();
    }

    /** Alpha slider moved: 0 = transparent, 255 = opaque. */
    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
        notifySelected();
    }

    private void notifySelected() {
        int color = getSelectedColor();
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        // The wheel type only shrinks the dots here, by 1.5 for FLOWER; the library draws the two
        // types with different renderers.
        float dot = r / density / (wheelType == WHEEL_TYPE.FLOWER ? 1.5f : 1f);
        paint.setStyle(Paint.Style.FILL);
        for (int ring = 0; ring < density; ring++) {
            float frac = ring / (float) (density - 1);
            int count = ring == 0 ? 1 : ring * 6;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), frac, lightness}));
                canvas.drawCircle(cx + (float) (Math.cos(angle) * frac * r), cy + (float) (Math.sin(angle) * frac * r), dot, paint);
            }
        }
        double selected = Math.toRadians(hue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx + (float) (Math.cos(selected) * saturation * r), cy + (float) (Math.sin(selected) * saturation * r), dot * 1.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        if (r <= 0) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        hue = angle < 0 ? angle + 360f : angle;
        saturation = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            notifySelected();
        }
        return true;
    }
}
