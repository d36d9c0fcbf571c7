/*
 * Ad-dismiss callback that moves from EnterCardDetailActivity to MessageContentActivity once the
 * ad is closed.
 */
package app.listeners;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.activity.EnterCardDetailActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.MessageContentActivity;

public final class OpenMessageContentOnAdDismiss implements ManageAds.OnAdsDismiss {
    public final EnterCardDetailActivity activity;

    public OpenMessageContentOnAdDismiss(EnterCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        activity.startActivity(new Intent(activity, MessageContentActivity.class));
        // The card-detail screen is finished after the launch, so back from the message screen
        // skips it and goes to whatever was below.
        activity.finish();
    }
}
