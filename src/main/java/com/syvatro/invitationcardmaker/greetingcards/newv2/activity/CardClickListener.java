/*
 * Handles a tap on a template card by storing the template at the bound position in
 * SelectCardActivity's static field. It then shows an ad, and dismissing the ad opens the
 * invitation editor.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.activity;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;

public final class CardClickListener implements View.OnClickListener {
     public final int position;
     public final CardAdapter adapter;

     @Override
     public void onClick(View v) {
          SelectCardActivity activity = (SelectCardActivity) this.adapter.activity;
          // Set before the ad is shown, so the choice is already stored when the dismiss callback
          // runs.
          SelectCardActivity.selectedTemplate = this.adapter.cards.get(this.position);
          ManageAds.getInstance().displayAds(activity, new OpenInvitationOnDismiss(activity));


     }



     public CardClickListener(CardAdapter adapter, int position) {
          this.adapter = adapter;
          this.position = position;
     }
}
