/*
 * Once the ad is dismissed, opens the save-and-share screen and finishes the editor activity,
 * which removes it from the back stack so that Back does not return to it.
 */
package app.invitation;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.activity.SaveAndShareActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.NewAiCardInvitationActivity;

public final class SaveAndShareOnAdsDismiss implements ManageAds.OnAdsDismiss {

    public final NewAiCardInvitationActivity activity;

    @Override
    public final void onAdsDismiss() {
        this.activity.startActivity(new Intent(this.activity, SaveAndShareActivity.class));
        this.activity.finish();
    }

    public SaveAndShareOnAdsDismiss(NewAiCardInvitationActivity activity) {
        this.activity = activity;
    }
}
