/*
 * Ad-dismiss callback that moves from CardDisplayPreviewActivity to SaveAndShareActivity once the
 * ad is closed.
 */
package app.listeners;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.activity.CardDisplayPreviewActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.SaveAndShareActivity;

public final class OpenSaveAndShareOnAdDismiss implements ManageAds.OnAdsDismiss {
    public final CardDisplayPreviewActivity activity;

    public OpenSaveAndShareOnAdDismiss(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        activity.startActivity(new Intent(activity, SaveAndShareActivity.class));
        // Finishing the preview after starting the next screen removes it from the back stack, so
        // back from save-and-share does not show the preview again.
        activity.finish();
    }
}
