/*
 * Replaces StickerView's touch handling with a simpler model. Down picks the sticker under the
 * finger, move shifts its matrix by the finger's motion, and up reports either a drag or a click
 * to the listener. A gesture becomes a drag once the finger has moved farther than the system
 * touch slop from where it came down. Adding a sticker also reports its index to the listener.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The card editor's sticker view: a touch selects the sticker under the finger (or clears the
 * selection on empty space) and dragging moves it. Nothing reacts to touches while locked.
 */
public class CustomStickerView extends StickerView {
    public OnStickerOperationListener onStickerOperationListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public CustomStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled touch slop in pixels for this display, read once in the constructor.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void addSticker(Sticker sticker) {
        super.addSticker(sticker);
        if (onStickerOperationListener != null) {
            // Reports the index of the last entry in stickers after the add.
            onStickerOperationListener.onStickerAdded(sticker, stickers.size() - 1);
        }
    }

    /** Adds a template text with its centre at the given fractions of the view, unselected. */
    public void addStickerWithInfo(TextSticker sticker, float ratioX, float ratioY) {
        sticker.ratioX = sticker.placeX = ratioX;
        sticker.ratioY = sticker.placeY = ratioY;
        addSticker(sticker);
        handlingSticker = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked lets the touch pass to the views beneath.
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragged = false;
                // A down on empty space sets handlingSticker to null, which clears the selection
                // when the view redraws.
                handlingSticker = findStickerAt(x, y);
                if (handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(handlingSticker);
                }
                invalidate();
                // Returning true on down is what makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null) {
                    // Once set, dragged stays true: with a slop of 16 px, moving 20 px away and
                    // back still counts as a drag.
                    dragged |= Math.hypot(x - downX, y - downY) > touchSlop;
                    // Each move adds the offset since the last event, not since down, so the
                    // sticker follows the finger without jumping.
                    handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (handlingSticker != null && onStickerOperationListener != null) {
                    if (dragged) {
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    } else {
                        // A click reports the sticker's index in stickers at the moment the finger
                        // lifts.
                        onStickerOperationListener.onStickerClicked(handlingSticker, stickers.indexOf(handlingSticker));
                    }
                }
                return true;
            // Other actions, including cancel and extra pointers, are consumed with no effect, so
            // a cancelled gesture reports neither a drag nor a click.
            default:
                return true;
        }
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker, int index);

        void onStickerClicked(Sticker sticker, int index);

        void onStickerDeleted(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);
    }
}
