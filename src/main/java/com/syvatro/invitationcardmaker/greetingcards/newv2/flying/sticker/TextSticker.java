/*
 * Text sticker that keeps its JSON-facing template fields apart from the transient drawing state.
 * layOut turns text, textSize, typeface and alignment into a StaticLayout and sets width and
 * height from it, with PADDING on every side. resizeText calls layOut at maxTextSize, and draw
 * paints that layout inset by PADDING. Until a layout exists the sticker has size 0 and draws
 * nothing, and StickerView will not place it.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker. The public String fields are the template data as the JSON gives them (text,
 * colour "#RRGGBB", maximum size in sp, index into the font list, centre as fractions of the card);
 * the transient ones are the drawn state.
 */
public class TextSticker extends Sticker {
    /**
     * Gap in pixels on each side between the sticker's edge and the text.
     */
    static final int PADDING = 8;

    public String text;
    public String color;
    public String text_size;
    public String font_index;
    public float ratioX;
    public float ratioY;

    public transient Typeface typeface;
    public transient float textSize;
    public transient Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Size in sp; layOut multiplies it by scaledDensity to get pixels.
     */
    transient float maxTextSize = 20f;
    public transient TextPaint paint;
    transient StaticLayout layout;
    transient float scaledDensity;
    transient int width;
    transient int height;

    public TextSticker(Context context) {
        this.paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.BLACK);
        // Read once, at construction, and used for every later sp-to-pixel conversion.
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Sets the colour from its "#RRGGBB" or "#AARRGGBB" text; none gives black. */
    public void setTextColor(Context context, String color) {
        // Only the null case is handled here; any other text goes to Color.parseColor as it is.
        setTextColor(color == null ? Color.BLACK : Color.parseColor(color));
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Relays out only once text has been laid out, so setting a font before the first
        // resizeText does not create a layout early.
        if (layout != null) {
            resizeText();
        }
    }

    /** Lays the text out at its maximum size, as wide as its longest line. */
    public void resizeText() {
        // Always restarts from the maximum, so an earlier shrink does not carry over.
        textSize = maxTextSize;
        layOut(0);
    }

    /** Lays the text out at textSize in a box of the given width, or its own width for 0. */
    void layOut(int boxWidth) {
        // Converts sp to pixels; e.g. 20 sp at scaledDensity 2 gives a 40 px paint.
        paint.setTextSize(textSize * scaledDensity);
        paint.setTypeface(typeface);
        // Null text lays out as empty.
        String s = text == null ? "" : text;
        // For 0, the width is the text's desired width at this paint, rounded up, so it breaks
        // only at its own line breaks.
        int w = boxWidth > 0 ? boxWidth : (int) Math.ceil(StaticLayout.getDesiredWidth(s, paint));
        // Width is kept at least 1, also for empty text that measures 0; line spacing is a plain
        // multiplier of 1 with no extra and no font padding.
        layout = new StaticLayout(s, paint, Math.max(1, w), alignment, 1f, 0f, false);
        // E.g. a measured width of 100 gives a sticker 116 wide, with PADDING 8 on each side.
        width = Math.max(1, w) + 2 * PADDING;
        height = layout.getHeight() + 2 * PADDING;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        canvas.save();
        // Matches the PADDING added to width and height in layOut.
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
        canvas.restore();
    }
}
