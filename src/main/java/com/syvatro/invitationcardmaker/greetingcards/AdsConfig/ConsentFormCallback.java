package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import t6.b_2;
import t6.e_2;

/**
 * Bridges the b_2.a_2 callback to OnConsentGatheringCompleteListener and passes the error through
 * unchanged, even when it is null.
 */
public final class ConsentFormCallback implements b_2.a_2 {

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
            listener;

    public ConsentFormCallback(
            GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
                    onConsentGatheringCompleteListener) {
        this.listener = onConsentGatheringCompleteListener;
    }

    @Override
    public final void a(e_2 error) {
        GoogleMobileAdsConsentManager.notifyConsentResult(listener, error);
    }
}
