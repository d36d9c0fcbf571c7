/*
 * Base for everything a StickerView draws: subclasses give a size and draw at the origin of their
 * own coordinates, and matrix maps those into view coordinates. StickerView.place sets matrix once
 * from placeX and placeY and marks placed, after which contains inverts that same matrix to
 * hit-test view points.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn over the card in a sticker view: it has a size, draws itself in its own
 * coordinates, and its matrix places it in the view. The fields are transient because text
 * stickers are also read from the template JSON.
 */
public abstract class Sticker {
    /** Whether this sticker's frame shows while it is the selected one. */
    public transient boolean showFrame = true;
    public transient Matrix matrix = new Matrix();
    /** Where the centre goes, as fractions of the view's size; applied once the view has a size. */
    transient float placeX = 0.5f;
    transient float placeY = 0.5f;
    transient boolean placed;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** Whether the view point (x, y) falls on this sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, invert returns false and leaves inverse as the
        // identity, so the test runs on the raw point.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Edges count as inside; e.g. a 100 by 50 sticker scaled by 0.5 and moved to (10,10) maps
        // view point (60,35) to (100,50), still a hit.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
