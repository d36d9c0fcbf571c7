/*
 * Ad-dismiss callback that moves the user from MessageContentActivity to EnterCardDetailActivity
 * once the ad is closed.
 */
package app.listeners;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.activity.EnterCardDetailActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.MessageContentActivity;

public final class OpenCardDetailOnAdDismiss implements ManageAds.OnAdsDismiss {
    public final MessageContentActivity activity;

    public OpenCardDetailOnAdDismiss(MessageContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        activity.startActivity(new Intent(activity, EnterCardDetailActivity.class));
        // Finishing after startActivity removes the message screen from the back stack, so
        // pressing back on the card-detail screen does not return to it.
        activity.finish();
    }
}
