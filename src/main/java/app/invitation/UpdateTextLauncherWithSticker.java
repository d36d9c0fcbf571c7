/*
 * Holds an editor intent until the ad is dismissed, then starts it for result with request code 5,
 * the code used when a selected text sticker's text is edited.
 */
package app.invitation;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.newv2.NewAiCardInvitationActivity;

public final class UpdateTextLauncherWithSticker implements ManageAds.OnAdsDismiss {
    public final NewAiCardInvitationActivity activity;
    public final Intent intent;

    public UpdateTextLauncherWithSticker(NewAiCardInvitationActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdsDismiss() {
        this.activity.startActivityForResult(this.intent, 5);
    }
}
