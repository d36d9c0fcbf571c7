package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Bridges the consent form's dismissed callback to OnConsentGatheringCompleteListener and passes
 * the error through unchanged, even when it is null.
 */
public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
            listener;

    public ConsentFormCallback(
            GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
                    onConsentGatheringCompleteListener) {
        this.listener = onConsentGatheringCompleteListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        GoogleMobileAdsConsentManager.notifyConsentResult(listener, error);
    }
}
