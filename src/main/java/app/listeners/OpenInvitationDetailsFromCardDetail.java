/*
 * Ad-dismiss callback that opens EnterInvitationDetailsActivity from EnterCardDetailActivity after
 * the ad closes.
 */
package app.listeners;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.activity.EnterCardDetailActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.EnterInvitationDetailsActivity;

public final class OpenInvitationDetailsFromCardDetail implements ManageAds.OnAdsDismiss {
    public final EnterCardDetailActivity activity;

    public OpenInvitationDetailsFromCardDetail(EnterCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        // Unlike the other ad-dismiss callbacks here, the card-detail activity is not finished, so
        // back from the invitation-details screen lands on it again.
        activity.startActivity(new Intent(activity, EnterInvitationDetailsActivity.class));
    }
}
