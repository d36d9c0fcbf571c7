/*
 * Runs ManageAds against the offline ad configuration, with an InternetOnOffActivity as host,
 * where no network fills. Full-screen ad calls must run their dismiss callback straight away. The
 * banner waterfall must post one main-looper task per network before hiding its shimmer
 * placeholder, and premium users must get no request at all.
 */
package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.greetingcards.activity.InternetOnOffActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ads waterfall against ad networks that never fill, and premium users. */
@RunWith(RobolectricTestRunner.class)
public class ManageAdsTest {
    /**
     * One shadow of the main looper, shared by setup and tests, so that posted waterfall steps can
     * be run one at a time.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Activity activity;
    private LinearLayout banner;
    private ShimmerFrameLayout shimmer;

    @Before
    public void screen() {
        // The offline config is loaded before the activity is built, so adsData and its
        // bannerAdsOrder are filled in when the tests read them.
        GetAdsConfig.getInstance().getOfflineConfig();
        activity = Robolectric.buildActivity(InternetOnOffActivity.class).setup().get();
        banner = new LinearLayout(activity);
        shimmer = new ShimmerFrameLayout(activity);
        // Drains tasks posted during activity setup so the looper starts idle, and each runOneTask
        // in the banner test is a waterfall step.
        looper.idle();
    }

    @Test
    public void withNoAdToShowEveryScreenMovesOnAtOnce() {
        // A one-element array lets the lambdas count callbacks; 4 rounds of two calls each gives
        // the 8 expected.
        int[] dismissed = {0};
        for (int i = 0; i < 4; i++) {
            ManageAds.getInstance().displayAds(activity, () -> dismissed[0]++);
            ManageAds.getInstance().displayUncountedAds(activity, () -> dismissed[0]++);
        }
        assertEquals(8, dismissed[0]);
    }

    @Test
    public void bannerTriesEachNetworkInOrderThenHidesThePlaceholder() {
        ManageAds.getInstance().loadBannerWaterFall(activity, banner, shimmer,
                GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
        // Each of the first four steps is a failed network handing off to the next, so the
        // placeholder stays visible.
        for (int network = 1; network < 5; network++) {
            looper.runOneTask();
            assertEquals(View.VISIBLE, shimmer.getVisibility());
        }
        // The fifth step ends the order: the shimmer is hidden, nothing is added to the banner,
        // and no further task is posted.
        looper.runOneTask();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(0, banner.getChildCount());
        assertTrue(looper.isIdle());
    }

    @Test
    public void premiumUsersGetNoBannerRequest() {
        // With premium set, the shimmer is already gone when the call returns and the looper holds
        // nothing, so no network step was ever queued.
        GetAdsConfig.getInstance().setPremium(activity, true);
        ManageAds.getInstance().loadBannerWaterFall(activity, banner, shimmer, "admob");
        assertEquals(View.GONE, shimmer.getVisibility());
        assertTrue(looper.isIdle());
    }
}
