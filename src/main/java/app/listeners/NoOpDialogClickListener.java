/*
 * Button handler whose empty body ignores both the dialog and the pressed button index, leaving
 * only the dialog's own default behaviour.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * A do-nothing {@link DialogInterface.OnClickListener}.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
