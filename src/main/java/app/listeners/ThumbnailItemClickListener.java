/*
 * Opens a dialog with no title that shows the tapped card in a TouchImageView, decoded again from
 * its file at the sampled size. Its share, delete and home buttons get listeners that carry the
 * fragment plus either the position or the dialog. Any exception during setup shows a short toast
 * instead of the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.Work.TouchImageView;

import java.io.File;

public final class ThumbnailItemClickListener implements AdapterView.OnItemClickListener {
    public final CardImagesFragment gridFragment;

    public ThumbnailItemClickListener(CardImagesFragment gridFragment) {
        this.gridFragment = gridFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.startAnimation(gridFragment.slideAnimation);
        try {
            final Dialog miniDialog;
            miniDialog = new Dialog(gridFragment.getActivity());
            // The window feature has to be requested before setContentView, or Android throws.
            miniDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            miniDialog.setContentView(R.layout.image_zoomdialog);
            TouchImageView img = miniDialog.findViewById(R.id.imgFinalCards);
            // Grid positions index filePaths directly, because imageList was built in the same
            // order.
            File cardFile = new File(gridFragment.filePaths[position]);
            Bitmap cardBitmap = CardImagesFragment.decodeSampledBitmap(cardFile);
            img.setImageBitmap(cardBitmap);

            LinearLayout btnShare = miniDialog.findViewById(R.id.layZoom);
            btnShare.setOnClickListener(new ShareCardClickListener(gridFragment, position));

            LinearLayout btnDelete = miniDialog.findViewById(R.id.layDelete);
            btnDelete.setOnClickListener(new DeleteCardClickListener(gridFragment, position));

            LinearLayout btnHome = miniDialog.findViewById(R.id.layHome);
            // The dialog is passed along so the home button can dismiss it before finishing the
            // activity.
            btnHome.setOnClickListener(new CloseDialogAndFinishListener(gridFragment, miniDialog));
            miniDialog.show();

        } catch (Exception e) {
            Toast.makeText(gridFragment.getActivity(), R.string.card_open_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
