/*
 * Ad-dismiss callback holding the edit screen; when the ad closes, it starts
 * PickGalleryImageActivity from that screen and leaves the edit screen open. The intent has no
 * extras, so the bitmap reaches the next screen only through shared static state.
 */
package listeners;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.EditCardActivityNew;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.PickGalleryImageActivity;

/**
 * Runs after the ad that follows the category card's Save: opens the photo screen, which shows
 * EditCardActivity.cardBitmap captured just before the ad.
 */
public final class SaveCardDismissListener implements ManageAds.OnAdsDismiss {
    public final EditCardActivityNew activity;

    public SaveCardDismissListener(EditCardActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        activity.startActivity(new Intent(activity, PickGalleryImageActivity.class));
    }
}
