/*
 * Ad-dismiss callback that leaves SaveAndShareActivity for EnterInvitationDetailsActivity once the
 * ad is closed.
 */
package app.listeners;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.activity.EnterInvitationDetailsActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.SaveAndShareActivity;

public final class OpenInvitationDetailsOnAdDismiss implements ManageAds.OnAdsDismiss {
    public final SaveAndShareActivity activity;

    public OpenInvitationDetailsOnAdDismiss(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsDismiss() {
        activity.startActivity(new Intent(activity, EnterInvitationDetailsActivity.class));
        // Finishing the save-and-share screen after launching the next one drops it from the back
        // stack, so back from invitation details does not reopen it.
        activity.finish();
    }
}
