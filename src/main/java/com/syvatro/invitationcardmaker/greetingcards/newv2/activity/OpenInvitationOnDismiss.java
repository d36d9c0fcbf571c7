/*
 * Ad-dismiss callback that opens the invitation editor from the card list once the ad closes. The
 * card list is not finished, so going back from the editor returns to it.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.activity;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.newv2.NewAiCardInvitationActivity;

public final class OpenInvitationOnDismiss implements ManageAds.OnAdsDismiss {
     public final SelectCardActivity cardActivity;

     @Override
     public final void onAdsDismiss() {
          this.cardActivity.startActivity(new Intent(this.cardActivity, NewAiCardInvitationActivity.class));
     }

     public OpenInvitationOnDismiss(SelectCardActivity cardActivity) {
          this.cardActivity = cardActivity;
     }
}
