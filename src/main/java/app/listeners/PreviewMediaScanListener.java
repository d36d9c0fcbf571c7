/*
 * Scan-completion callback whose empty body discards the path and Uri, so passing it to a media
 * scan adds no follow-up work.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * No-op scan-completion callback for {@link android.media.MediaScannerConnection}.
 */
public final class PreviewMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {}
}
