/*
 * Deletes the card file at the given grid position, then restarts the hosting activity with its
 * own intent so the fragment rebuilds its grid from the folder.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;


import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CardImagesFragment fragment;
    public final int position;

    public DeleteConfirmListener(CardImagesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File cardFile;
        cardFile = new File(fragment.filePaths[position]);
        // The result of delete is not checked, and the restart below lists the folder again either
        // way.
        cardFile.delete();
        fragment.imageAdapter.notifyDataSetChanged();
        fragment.gridView.setAdapter(fragment.imageAdapter);
        // Restart the hosting activity with its original intent
        Intent intent = fragment.getActivity().getIntent();
        fragment.getActivity().finish();
        fragment.startActivity(intent);
        dialog.cancel();
    }
}
