/*
 * Ad-dismiss callback for ManageAds; when the ad is dismissed, it finishes the held
 * EnterCardDetailActivity, which returns the user to whatever screen lies below it in the back
 * stack.
 */
package app.listeners;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.activity.EnterCardDetailActivity;

/**
 * Finishes the host activity when the ad is dismissed.
 */
public final class FinishOnAdDismiss implements ManageAds.OnAdsDismiss {
    public final EnterCardDetailActivity activity;

    public FinishOnAdDismiss(EnterCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        activity.finish();
    }
}
