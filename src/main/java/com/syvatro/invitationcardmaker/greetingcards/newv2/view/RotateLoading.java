/*
 * Spinner view that draws two opposite quarter arcs while started is true and advances them 10
 * degrees a frame by invalidating itself from onDraw. stop clears started and starts a scale-out
 * animation. Once started is false, onDraw draws nothing and stops requesting frames.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinner of two arcs that turn while started is true. The screen that owns it scales it in and
 * sets started; stop() scales it out.
 */
public class RotateLoading extends View {
    public boolean started;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int angle;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void stop() {
        started = false;
        // started is already false, so the invalidate below clears the arcs at once while the view
        // scales out.
        animate().scaleX(0f).scaleY(0f).setDuration(300L);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        // The stroke is a tenth of the width but at least 2; e.g. a view 60 px wide gives 6.
        float stroke = Math.max(2f, getWidth() / 10f);
        paint.setStrokeWidth(stroke);
        // Inset by a whole stroke width so the arcs stay inside the view.
        arc.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(arc, angle, 90, false, paint);
        canvas.drawArc(arc, angle + 180, 90, false, paint);
        // Wraps the angle to stay within 0 to 350 degrees.
        angle = (angle + 10) % 360;
        invalidate();
    }
}
