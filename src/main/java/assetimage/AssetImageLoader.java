/*
 * Opens the asset through the context's AssetManager and decodes it with
 * Drawable.createFromStream. Try-with-resources closes the stream whether or not decoding works.
 */
package assetimage;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Loads an image that ships under assets/ as a Drawable; a missing or unreadable file gives null.
 */
public final class AssetImageLoader {

    public static Drawable loadDrawable(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        } catch (Exception e) {
            return null;
        }
    }
}
