/*
 * An empty scan-completed callback: the path and content Uri of each finished media scan are
 * ignored.
 */
package app.invitation;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
