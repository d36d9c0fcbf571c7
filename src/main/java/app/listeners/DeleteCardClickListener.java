/*
 * Delete button handler that plays the slide animation and asks for confirmation before anything
 * is removed. Yes hands the same fragment and position to DeleteConfirmListener, and No only
 * cancels the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteCardClickListener implements View.OnClickListener {
    public final CardImagesFragment fragment;
    public final int position;

    public DeleteCardClickListener(CardImagesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(fragment.slideAnimation);
        // Any exception while building or showing the dialog is swallowed, so the click then does
        // nothing.
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
            alertDialogBuilder.setMessage("You want to delete this InvitationCard.");
            // Back or a touch outside dismisses the dialog without deleting.
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(fragment, position));
            alertDialogBuilder.setNegativeButton("No", new CancelDialogListener());
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();


        } catch (Exception e) {
            e.toString();
        }
    }
}
