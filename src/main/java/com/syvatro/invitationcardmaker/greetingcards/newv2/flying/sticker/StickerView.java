/*
 * FrameLayout that paints a list of stickers in insertion order on top of its own drawing, each
 * through its matrix, with a magenta frame around the selected one unless locked. Selection lives
 * in the static handlingSticker, shared by all instances and reset when a new view is built;
 * getCurrentSticker reports it only if it belongs to this view. place sets a sticker's matrix
 * lazily, at add, hit-test and draw time, because the view may still have zero size when a sticker
 * is added; once placed, the matrix is never recomputed here.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over whatever lies beneath it, in the order added, and a frame around the
 * selected one. While locked it draws no frame, so a capture of it shows the stickers only.
 */
public class StickerView extends FrameLayout {
    /** The selected sticker; one editor shows at a time, and a new view starts with none. */
    public static Sticker handlingSticker;
    public final List<Sticker> stickers = new ArrayList<>();
    public boolean locked;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the shared selection so a sticker from an earlier view is not taken as selected
        // here.
        handlingSticker = null;
        // FrameLayout skips onDraw by default; without this the stickers would never be painted.
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        framePaint.setColor(Color.MAGENTA);
    }

    public Sticker getCurrentSticker() {
        // Returns null for a selection left over from another view or from a sticker no longer in
        // the list.
        return stickers.contains(handlingSticker) ? handlingSticker : null;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker centred (scaled down to fit when larger than the view) and selects it. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        // May do nothing yet when the view has no size; onDraw or findStickerAt places it later.
        place(sticker);
        invalidate();
    }

    /** Puts the sticker in place of the selected one, at its position, and selects it. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(handlingSticker);
        // False when nothing in this list is selected, and the list is left unchanged.
        if (index < 0) {
            return false;
        }
        // Copying placed along with the matrix keeps place from recentring the new sticker, so it
        // takes the old sticker's position and scale even if its own size differs.
        sticker.matrix.set(handlingSticker.matrix);
        sticker.placed = handlingSticker.placed;
        sticker.placeX = handlingSticker.placeX;
        sticker.placeY = handlingSticker.placeY;
        stickers.set(index, sticker);
        handlingSticker = sticker;
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /** The topmost sticker under the view point, or null. */
    public Sticker findStickerAt(float x, float y) {
        // Walks from the end, since later stickers are drawn on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            // Placing first makes contains test against the same matrix that will be drawn.
            place(stickers.get(i));
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    void place(Sticker sticker) {
        // Waits for a laid-out view and a sized sticker; a sticker width of 0 would divide by zero
        // below.
        if (sticker.placed || getWidth() == 0 || getHeight() == 0 || sticker.getWidth() == 0) {
            return;
        }
        // Scale never exceeds 1; e.g. a 1200 by 400 sticker in a 600 by 800 view gets min(1, 0.5,
        // 2) = 0.5.
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        // Centres the scaled sticker on the fractions; e.g. with placeX 0.5 in that 600-wide view,
        // left = 300 - 1200 * 0.5 / 2 = 0.
        sticker.matrix.postTranslate(sticker.placeX * getWidth() - sticker.getWidth() * scale / 2,
                sticker.placeY * getHeight() - sticker.getHeight() * scale / 2);
        sticker.placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            place(sticker);
            // save and restore keep each sticker's matrix from adding to the next one's.
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            if (!locked && sticker == handlingSticker && sticker.showFrame) {
                // The frame is drawn in sticker coordinates, so it scales and moves with the
                // sticker.
                canvas.drawRect(0, 0, sticker.getWidth(), sticker.getHeight(), framePaint);
            }
            canvas.restore();
        }
    }
}
