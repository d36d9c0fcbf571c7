/*
 * Drives InvitationApp as an observer of a hand-made process lifecycle, with the offline ad config
 * loaded and an activity started. ON_START must begin an app-open ad load, which ends once the
 * main looper has run its queued work. After premium is set, a new stop and start cycle must begin
 * no load.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.activity.InternetOnOffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app coming to the foreground asks for an app-open ad over the current screen, except for premium users. */
@RunWith(RobolectricTestRunner.class)
public class InvitationAppTest {

    @Test
    public void comingToTheForegroundAsksForAnAppOpenAdUnlessPremium() {
        InvitationApp app = (InvitationApp) RuntimeEnvironment.getApplication();
        GetAdsConfig.getInstance().getOfflineConfig();
        // An activity is set up first, so a current screen exists when ON_START arrives.
        Robolectric.buildActivity(InternetOnOffActivity.class).setup();

        // The process lifecycle's ON_START, as ProcessLifecycleOwner sends it to the app.
        LifecycleRegistry process = new LifecycleRegistry(ProcessLifecycleOwner.get());
        // A private registry stands in for the process lifecycle, so the test decides exactly when
        // ON_START and ON_STOP reach the app.
        process.addObserver(app);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // The flag is set inside the ON_START callback itself and is cleared only after queued
        // main-looper work has run.
        assertTrue(app.appOpenAdManager.isLoadingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.appOpenAdManager.isLoadingAd);

        GetAdsConfig.getInstance().setPremium(app, true);
        // ON_STOP comes first, because the registry only dispatches ON_START again after leaving
        // the started state.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertFalse(app.appOpenAdManager.isLoadingAd);
    }
}
