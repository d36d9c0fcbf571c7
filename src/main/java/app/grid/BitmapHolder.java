/*
 * Mutable holder for one bitmap, which stays null until something assigns it.
 */
package app.grid;

import android.graphics.Bitmap;

public final class BitmapHolder {

    public Bitmap bitmap = null;
}
