package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * {@link GoogleMobileAdsConsentManager} handles the UMP SDK integration for collecting consent
 * from users.
 */
public final class GoogleMobileAdsConsentManager {
    /**
     * Created with the first context passed to getInstance; later calls ignore their context
     * argument.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(@Nullable FormError error);
    }

    // Helper method to determine if the app can request ads.
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    // Helper method to determine if the privacy options form is required.
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /** Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    public void gatherConsent(
            @NonNull Activity activity,
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // Build the request parameters from the debug settings.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // Handle the error.
        ConsentInformation.OnConsentInfoUpdateFailureListener failureListener =
                formError -> onConsentGatheringCompleteListener.consentGatheringComplete(formError);
        consentInformation.requestConsentInfoUpdate(activity, params,
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                () -> GoogleMobileAdsConsentManager.runConsentFlow(
                        activity, onConsentGatheringCompleteListener),
                failureListener);
    }

    // Loads and shows the consent form when one is required; the result is reported to the
    // listener.
    private static void runConsentFlow(
            @NonNull Activity activity,
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentFormCallback consentFormCallback =
                new ConsentFormCallback(onConsentGatheringCompleteListener);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentFormCallback);
    }

    /** Helper method to call the UMP SDK method to show the privacy options form. */
    public void showPrivacyOptionsForm(
            @NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }

    // Forwards the result of the consent form to the listener.
    public static void notifyConsentResult(
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener,
            @Nullable FormError error) {
        // Called by ConsentFormCallback for every form result, including a null error.
        onConsentGatheringCompleteListener.consentGatheringComplete(error);
    }
}
