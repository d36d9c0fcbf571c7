/*
 * Robolectric tests of SplashActivity's route to HomeActivity and of how the ads config reacts to
 * Remote Config results. idleFor advances time on the paused main looper, so delays and retries
 * run without real waiting. Each splash test checks the next started activity, that the splash
 * finishes, and launchCount, the number of app-open ad attempts. Consent is made to fail by
 * swapping the private consentInformation field of the consent manager singleton, which is put
 * back in a finally block so later tests see the original.
 */
package com.syvatro.invitationcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.AdsData;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GoogleMobileAdsConsentManager;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

import java.time.Duration;

import app.listener.ConfigFailureListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The launcher: app-open ad retries, premium skip, failed consent, and the ads config when Remote Config has no answer. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void idleFor(int seconds) {
        // Runs every task due within the given span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertOpenedHome(SplashActivity splash) {
        // getNextStartedActivity consumes the intent, so this check can be made only once per
        // test.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAppOpenAdRetriesFiveTimesThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Home must not be open at 14 seconds but must be open by 16, after exactly 5 attempts.
        idleFor(14);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(2);
        assertEquals(5, splash.launchCount);
        assertOpenedHome(splash);
    }

    @Test
    public void premiumOpensHomeAfterTheDelayWithoutAskingForAnAd() {
        // Premium stored before launch makes the splash skip app-open ads entirely, so launchCount
        // stays 0 and home opens within 3 seconds.
        GetAdsConfig.getInstance().setPremium(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(3);
        assertEquals(0, splash.launchCount);
        assertOpenedHome(splash);
    }

    @Test
    public void failedConsentStillOpensHomeAfterTheDelayWithoutAnAd() {
        GoogleMobileAdsConsentManager consent = GoogleMobileAdsConsentManager.getInstance(RuntimeEnvironment.getApplication());
        // Keeps the real object so it can be put back.
        ConsentInformation given = ReflectionHelpers.getField(consent, "consentInformation");
        ReflectionHelpers.setField(consent, "consentInformation", new ConsentInformation() {
            public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p,
                    OnConsentInfoUpdateSuccessListener ok, OnConsentInfoUpdateFailureListener failed) {
                // Reports failure at once, on every request.
                failed.onConsentInfoUpdateFailure(new FormError(2, "offline"));
            }
            // Ads may not be requested either, so no ad path is open.
            public boolean canRequestAds() { return false; }
            public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() { return PrivacyOptionsRequirementStatus.UNKNOWN; }
        });
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleFor(3);
            assertEquals(0, splash.launchCount);
            assertOpenedHome(splash);
        } finally {
            // Needed because the manager is a singleton reached through getInstance and would
            // otherwise keep the failing object for later tests.
            ReflectionHelpers.setField(consent, "consentInformation", given);
        }
    }

    @Test
    public void remoteConfigWithoutAnswerOrValueLeavesTheBundledConfig() {
        GetAdsConfig config = GetAdsConfig.getInstance();
        RemoteConfigLoadListener loaded = new RemoteConfigLoadListener(FirebaseRemoteConfig.getInstance(), new SplashConfigCallback());
        // Its exception also feeds the failure listener below, so one task serves both the
        // completion and the failure path.
        Task<Boolean> failed = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Each step begins with an empty AdsData, so a passing check means the listener itself
        // loaded the bundled config.
        config.adsData = new AdsData();
        loaded.onComplete(failed);
        assertEquals("admob", config.adsData.fullScreenAdsOrder.get(0));
        config.adsData = new AdsData();
        new ConfigFailureListener(new SplashConfigCallback()).onFailure(failed.getException());
        assertEquals("admob", config.adsData.fullScreenAdsOrder.get(0));
        config.adsData = new AdsData();
        // A successful fetch that brings no values must still leave the bundled ad order in place.
        loaded.onComplete(Tasks.forResult(true));
        assertEquals("admob", config.adsData.bannerAdsOrder.get(0));
    }
}
