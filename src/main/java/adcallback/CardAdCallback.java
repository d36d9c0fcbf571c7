/*
 * Holds the EditCardActivity the ad was shown over and uses it as both the context and the starter
 * of the next screen once ManageAds reports the ad closed.
 */
package adcallback;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.EditCardActivity;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.PickGalleryImageActivity;

/**
 * Runs after the ad that follows the template card's Save: opens the photo screen, which shows
 * EditCardActivity.cardBitmap captured just before the ad.
 */
public final class CardAdCallback implements ManageAds.OnAdsDismiss {
    public final EditCardActivity activity;

    public CardAdCallback(EditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        // No extras are put in the intent, so the next screen receives nothing through it.
        activity.startActivity(new Intent(activity, PickGalleryImageActivity.class));
    }
}
