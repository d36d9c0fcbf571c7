/*
 * Moves a view with the finger. It works in raw screen coordinates and keeps the grab offset
 * stored on ACTION_DOWN, and only the plain down and move actions are handled.
 */
package app.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the photo laid over the card: the view follows the finger and keeps the point where it
 * was grabbed.
 */
public final class PhotoTouchListener implements View.OnTouchListener {
    /**
     * Kept between events and only valid after an ACTION_DOWN on the same view.
     */
    public float touchOffsetX, touchOffsetY;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Offset between the view's position in its parent and the finger on the screen.
                touchOffsetX = v.getX() - event.getRawX();
                touchOffsetY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with the view at x 100 and the finger down at raw x 150, the offset is
                // -50. Moving the finger to raw x 200 puts the view at 150.
                v.setX(event.getRawX() + touchOffsetX);
                v.setY(event.getRawY() + touchOffsetY);
                break;
            default:
                // ACTION_UP and every other action are not consumed.
                return false;
        }
        return true;
    }
}
