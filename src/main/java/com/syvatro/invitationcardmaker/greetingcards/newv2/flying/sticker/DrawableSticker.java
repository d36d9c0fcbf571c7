/*
 * Image sticker whose size is the drawable's intrinsic size, falling back to 200 per side when the
 * drawable reports none, and which draws the drawable stretched over that size.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An image sticker, drawn at the drawable's own size (200 px square when it has none).
 */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 200;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are reset on every draw so the drawable fills exactly getWidth by getHeight in
        // the sticker's own coordinates.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
