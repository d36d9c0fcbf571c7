/*
 * Dialog button handler that only dismisses its dialog, used as the cancel action.
 */
package app.grid;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
