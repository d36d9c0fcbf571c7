/*
 * Dialog button listener that only dismisses the dialog it is attached to, whatever button was
 * pressed.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
