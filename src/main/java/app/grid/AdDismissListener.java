/*
 * Opens the PDF preview screen after an ad is dismissed. The adapter, activity and list position
 * come from the click listener that showed the ad. The preview is started with a flag marking it
 * as launched from the app, plus the file path at that position.
 */
package app.grid;

import android.app.Activity;
import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.PDFPreviewActivity;

public final class AdDismissListener implements ManageAds.OnAdsDismiss {

    public final PreviewClickListener clickListener;

    public AdDismissListener(PreviewClickListener previewClickListener) {
        this.clickListener = previewClickListener;
    }

    @Override
    public final void onAdsDismiss() {
        Activity activity = this.clickListener.adapter.activity;
        Intent putExtra = new Intent(this.clickListener.adapter.activity, PDFPreviewActivity.class).putExtra("fromApp", true);
        activity.startActivity(putExtra.putExtra("path", this.clickListener.adapter.paths.get(this.clickListener.position)));
    }
}
