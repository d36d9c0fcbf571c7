package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.l_2;

import b5.a0_2;
import b5.b0;
import b5.e0;
import b5.g_2;
import b5.h1_2;
import b5.i1_2;
import b5.i_2;
import b5.k1_2;
import b5.l1_2;
import b5.o1_2;
import b5.o_2;
import b5.r_2;
import b5.s0_2;
import b5.s_2;
import b5.t_2;
import b5.u1_2;
import b5.u_2;
import b5.v1_2;
import b5.v_2;
import b5.y_2;

import com.google.android.gms.internal.consent_sdk.zzi;

import app.billing.x_2;

import f.q_2;

import t6.a_2;
import t6.c_2;
import t6.d_2;
import t6.e_2;

import w4.k61;
import w4.r4_2;
import w4.ub0;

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
    private final c_2 consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = b0.a(context).b();
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(@Nullable e_2 error);
    }

    // Helper method to determine if the app can request ads.
    public boolean canRequestAds() {
        o1_2 consentInformation = (o1_2) this.consentInformation;
        boolean consentInfoUpdateHasBeenCalled;
        synchronized (consentInformation.d) {
            consentInfoUpdateHasBeenCalled = consentInformation.f;
        }
        int consentStatus;
        // Until gatherConsent has set f, the status counts as 0, so this returns false.
        if (!consentInfoUpdateHasBeenCalled) {
            consentStatus = 0;
        } else {
            consentStatus = consentInformation.a.b.getInt("consent_status", 0);
        }
        // Only stored statuses 1 and 3 allow ads.
        return consentStatus == 1 || consentStatus == 3;
    }

    // Helper method to determine if the privacy options form is required.
    public boolean isPrivacyOptionsRequired() {
        // True only when a() returns 3.
        return ((o1_2) consentInformation).a() == 3;
    }

    /** Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    public void gatherConsent(
            @NonNull Activity activity,
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // Build the request parameters from the debug settings.
        a_2 debugSettings = new a_2.a_3(activity).a();
        d_2.a_2 paramsBuilder = new d_2.a_2();
        paramsBuilder.a = debugSettings;
        d_2 params = new d_2(paramsBuilder);

        // Handle the error.
        c_2.a_2 failureListener =
                formError -> onConsentGatheringCompleteListener.consentGatheringComplete(formError);
        // f is set under lock d before the request runs. From then on, canRequestAds and
        // runConsentFlow read the stored status even if the request fails.
        o1_2 consentInformationImpl = (o1_2) this.consentInformation;
        synchronized (consentInformationImpl.d) {
            consentInformationImpl.f = true;
        }
        // Kept so that the retry in showPrivacyOptionsForm can reuse the same parameters.
        consentInformationImpl.h = params;
        v1_2 requestHandler = consentInformationImpl.b;
        // Runs on the executor requestHandler.c. On success runConsentFlow starts; on failure the
        // error goes straight to the listener.
        requestHandler.c.execute(new u1_2(requestHandler, activity, params,
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                () -> GoogleMobileAdsConsentManager.runConsentFlow(
                        activity, onConsentGatheringCompleteListener),
                failureListener));
    }

    // Loads and shows the consent form unless the stored consent status is 1 or 3;
    // the result is reported to the listener.
    private static void runConsentFlow(
            @NonNull Activity activity,
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentFormCallback consentFormCallback =
                new ConsentFormCallback(onConsentGatheringCompleteListener);
        // Fetched through b0 again because this static method has no access to the instance field.
        o1_2 consentInformation = b0.a(activity).b();
        boolean consentInfoUpdateHasBeenCalled;
        synchronized (consentInformation.d) {
            consentInfoUpdateHasBeenCalled = consentInformation.f;
        }
        int consentStatus;
        if (!consentInfoUpdateHasBeenCalled) {
            consentStatus = 0;
        } else {
            consentStatus = consentInformation.a.b.getInt("consent_status", 0);
        }
        if (consentStatus == 1 || consentStatus == 3) {
            // A null error reports completion without showing a form.
            consentFormCallback.a(null);
        } else {
            u_2 formManager = b0.a(activity).c();
            s0_2.a();
            l_2 loadSuccessListener = new l_2(activity, consentFormCallback);
            q_2 loadFailureListener = new q_2(consentFormCallback);
            s0_2.a();
            v_2 consentFormInstance = (v_2) formManager.c.get();
            // When no form is available, the failure listener gets error code 3 and no form is
            // shown.
            if (consentFormInstance == null) {
                loadFailureListener.a(
                        new zzi(3, "No available form can be built.").a());
            } else {
                r4_2 componentBuilder = (r4_2) formManager.a.zzb();
                componentBuilder.e = consentFormInstance;
                g_2 consentComponent = (g_2) componentBuilder.d;
                k1_2 consentFormSupplier =
                        consentComponent.c;
                l1_2 consentInformationProvider =
                        i1_2.a(new a0_2(consentFormSupplier));
                k1_2 componentImplClientRequestProvider2 =
                        new k1_2(consentFormInstance);
                h1_2 consentFormHolder =
                        new h1_2();
                k1_2 requestProvider =
                        consentComponent.c;
                l1_2 consentRequestParams =
                        consentComponent.g;
                i_2 consentMessage =
                        consentComponent.h;
                l1_2 componentImplAppContextModuleApplicationProvider =
                        consentComponent.d;
                e0 componentThirdImpl =
                        new e0(
                                requestProvider,
                                consentInformationProvider,
                                consentRequestParams,
                                consentMessage,
                                consentFormHolder,
                                componentImplAppContextModuleApplicationProvider);
                y_2 presenterCallbacksImpl =
                        new y_2(
                                consentInformationProvider, componentThirdImpl);
                l1_2 componentImplViewsModuleProvideActivityProvider =
                        consentComponent.e;
                l1_2 consentFormConfigurationProvider =
                        i1_2.a(
                                new ub0(
                                        requestProvider,
                                        componentImplViewsModuleProvideActivityProvider,
                                        consentInformationProvider,
                                        componentImplAppContextModuleApplicationProvider,
                                        componentImplClientRequestProvider2,
                                        presenterCallbacksImpl));
                // The holder takes its provider only once; a second assignment throws.
                if (consentFormHolder.c != null) {
                    throw new IllegalStateException();
                }
                consentFormHolder.c = consentFormConfigurationProvider;
                ((o_2) consentFormHolder.zzb()).b(loadSuccessListener, loadFailureListener);
            }
        }
    }

    /** Helper method to call the UMP SDK method to show the privacy options form. */
    public void showPrivacyOptionsForm(
            @NonNull Activity activity,
            @NonNull t6.b_2.a_2 onConsentFormDismissedListener) {
        u_2 formManager = b0.a(activity).c();
        s0_2.a();
        o1_2 consentInformation = b0.a(activity).b();
        // Each outcome reaches the listener through s0_2.a.post, not by a direct call.
        if (consentInformation == null) {
            s0_2.a.post(new x_2(onConsentFormDismissedListener, 5));
        } else if (consentInformation.c.c.get() == null
                && consentInformation.a() != 2) {
            s0_2.a.post(new r_2(onConsentFormDismissedListener, 0));
            // Request the consent information once more unless a retry is already running.
            boolean consentInfoUpdateHasBeenCalled;
            synchronized (consentInformation.d) {
                consentInfoUpdateHasBeenCalled = consentInformation.f;
            }
            // A new request is sent only after gatherConsent has run and while no retry is
            // pending. g is set under lock e before the request is submitted.
            if (consentInfoUpdateHasBeenCalled) {
                boolean retryRequestIsInProgress;
                synchronized (consentInformation.e) {
                    retryRequestIsInProgress = consentInformation.g;
                }
                if (!retryRequestIsInProgress) {
                    synchronized (consentInformation.e) {
                        consentInformation.g = true;
                    }
                    v1_2 requestHandler = consentInformation.b;
                    d_2 params = consentInformation.h;
                    a0_2 retrySuccessListener = new a0_2(consentInformation);
                    k61 retryFailureListener = new k61(consentInformation, 15);
                    requestHandler.c.execute(new u1_2(requestHandler, activity, params,
                            retrySuccessListener, retryFailureListener));
                    // Returning here skips the warning below, which is logged only when no retry
                    // was started.
                    return;
                }
            }
            boolean updateCalled;
            synchronized (consentInformation.d) {
                updateCalled = consentInformation.f;
            }
            boolean retryInProgress;
            synchronized (consentInformation.e) {
                retryInProgress = consentInformation.g;
            }
            Log.w("UserMessagingPlatform",
                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
                            + ", retryRequestIsInProgress=" + retryInProgress);
        } else if (consentInformation.a() == 2) {
            s0_2.a.post(new s_2(onConsentFormDismissedListener, 0));
        } else {
            // Shows the form held by formManager.d; when none is held, t_2 is posted to the
            // listener.
            t6.b_2 consentForm = (t6.b_2) formManager.d.get();
            if (consentForm == null) {
                s0_2.a.post(new t_2(onConsentFormDismissedListener));
            } else {
                consentForm.a(activity, onConsentFormDismissedListener);
                formManager.b.execute(new n4.r_2(formManager, 4));
            }
        }
    }

    // Forwards the result of the consent form to the listener.
    public static void notifyConsentResult(
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener,
            @Nullable e_2 error) {
        // Called by ConsentFormCallback for every form result, including a null error.
        onConsentGatheringCompleteListener.consentGatheringComplete(error);
    }
}
