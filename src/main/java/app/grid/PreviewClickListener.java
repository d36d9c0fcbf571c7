/*
 * Row click handler that shows an ad. The dismiss listener it passes along opens the preview for
 * the path at the stored position once the ad closes.
 */
package app.grid;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;

public final class PreviewClickListener implements View.OnClickListener {
    public final PdfAdapter adapter;
    public final int position;

    public PreviewClickListener(PdfAdapter pdfAdapter, int position) {
        this.adapter = pdfAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ManageAds.getInstance().displayAds(this.adapter.activity, new AdDismissListener(this));
    }
}
