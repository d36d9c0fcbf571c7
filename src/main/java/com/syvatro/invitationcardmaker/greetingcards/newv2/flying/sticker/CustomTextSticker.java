/*
 * Text sticker that lays its text out at a fixed inner width, so its alignment takes effect. It
 * then shrinks the text size one step at a time from the maximum until the laid-out height fits
 * the box, and can paint an optional drawable behind it. resizeText goes straight to
 * resizeManualText, so TextSticker's setTypeface also relays out this way once a layout exists.
 * The int color field mirrors every colour set through setTextColor(int).
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Text the user adds on the card. It is laid out in a box of fixed width, so its alignment shows,
 * and its size steps down from the maximum until it fits the box's height.
 */
public class CustomTextSticker extends TextSticker {
    public int color = Color.BLACK;
    public boolean isManualAdded;
    public final transient Drawable drawable;
    final transient int boxWidth;
    final transient int boxHeight;
    final transient int padding;

    public CustomTextSticker(Context context) {
        // Default box of 600 by 400 with no backdrop and no extra padding.
        this(context, null, 600, 400, 0);
    }

    /** drawable, when given, is drawn behind the text over the whole sticker. */
    public CustomTextSticker(Context context, Drawable drawable, int boxWidth, int boxHeight, int padding) {
        super(context);
        this.drawable = drawable;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.padding = padding;
    }

    @Override
    public void setTextColor(int color) {
        this.color = color;
        super.setTextColor(color);
    }

    public void resizeManualText() {
        // Inner width takes away both the box padding and the sticker's own PADDING on each side;
        // e.g. a box 600 wide with padding 0 gives 600 - 16 = 584.
        int inner = boxWidth - 2 * (padding + PADDING);
        textSize = maxTextSize;
        layOut(inner);
        // Stops at size 1 even if the text still overflows, so the loop always ends; each step
        // builds a new StaticLayout.
        while (layout.getHeight() > boxHeight - 2 * (padding + PADDING) && textSize > 1f) {
            textSize -= 1f;
            layOut(inner);
        }
    }

    @Override
    public void resizeText() {
        resizeManualText();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        super.draw(canvas);
    }
}
