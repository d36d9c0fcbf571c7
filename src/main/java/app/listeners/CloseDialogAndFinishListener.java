/*
 * Home button handler for the zoom dialog: it plays the fragment's slide animation on the button,
 * dismisses the dialog, then finishes the activity hosting the fragment.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogAndFinishListener implements View.OnClickListener {
    public final CardImagesFragment fragment;
    public final Dialog miniDialog;

    public CloseDialogAndFinishListener(CardImagesFragment fragment, Dialog miniDialog) {
        this.fragment = fragment;
        this.miniDialog = miniDialog;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(fragment.slideAnimation);
        miniDialog.dismiss();
        fragment.getActivity().finish();
    }
}
