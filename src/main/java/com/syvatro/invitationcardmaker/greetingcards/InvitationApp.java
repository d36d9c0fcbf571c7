/*
 * Application class that starts the AppLovin and Audience Network SDKs, remembers the most
 * recently started activity, and shows an app-open ad on it whenever the whole process comes to
 * the foreground, unless GetAdsConfig reports a premium user. AppOpenAdManager holds at most one
 * loaded ad, with its load time and flags for loading and showing. Showing the ad uses it up and
 * starts the next load, and every show request that cannot display an ad reports false and also
 * starts a load. The ad unit id comes from GetAdsConfig's AdsData, and no load is attempted while
 * that data is null.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.AdsData;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;

/**
 * Holds the app-open ad manager; shows an app-open ad on the current screen whenever the app
 * comes to the foreground (process ON_START).
 */
public class InvitationApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager appOpenAdManager;
    /**
     * Target for app-open ads; null before any activity starts and after the tracked one is
     * destroyed.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);
        // As a process lifecycle observer, onStart fires when the app as a whole returns to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener());
        // Any exception from Audience Network startup is swallowed, so application start carries
        // on.
        try {
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
        }


    }

    /** The app came to the foreground: premium users get no ad; the result is not waited for. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (currentActivity == null || GetAdsConfig.getInstance().isPremium(this)) {
            return;
        }
        AppOpenAdManager.showAd(currentActivity, appOpenAdManager, new NoOpAdResultListener());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an app-open ad is on screen, the ad's own activity must not become the target.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the tracked activity itself is destroyed, so an activity started later
        // stays the target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** Tells whether an app-open ad was shown and closed (true) or none could be shown (false). */
    public interface AdShowResultListener {
        void onResult(boolean shown);
    }

    /** Loads one app-open ad ahead and shows it when asked, if it is less than four hours old. */
    public static class AppOpenAdManager {
        public AppOpenAd appOpenAd;
        /**
         * isLoadingAd blocks overlapping loads. isShowingAd blocks a second show and stops
         * onActivityStarted from retargeting while an ad is on screen.
         */
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        /**
         * Wall-clock milliseconds of the last successful load; 0 until the first one.
         */
        public long loadTime = 0;

        /**
         * Static entry point for callers outside; it does nothing while a load is running, a fresh
         * ad is held, or the ads config is missing.
         */
        public static void loadAdWith(AppOpenAdManager manager, Context context) {
            manager.loadAd(context);
        }

        public static void showAd(Activity activity, AppOpenAdManager manager, AdShowResultListener listener) {
            manager.showAdIfAvailable(activity, listener);
        }

        private void loadAd(Context context) {
            AdsData adsData = GetAdsConfig.getInstance().adsData;
            if (isLoadingAd || isAdAvailable() || adsData == null) {
                return;
            }
            isLoadingAd = true;
            // The isAppOpenAdmob flag chooses between the two configured unit ids.
            String adUnitId = adsData.isAppOpenAdmob ? adsData.admobAppOpen : adsData.netLinkAppOpen;
            AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    loadTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load only clears the flag. The next show request starts a new load.
                    isLoadingAd = false;
                }
            });
        }

        private boolean isAdAvailable() {
            // 4 * 3600000 = 14,400,000 ms. The check is strict, so an ad exactly four hours old
            // counts as expired and is replaced by the next load.
            return appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600000L;
        }

        private void showAdIfAvailable(Activity activity, AdShowResultListener listener) {
            // The listener hears false before the replacement load starts, with the activity used
            // as its context.
            if (isShowingAd || !isAdAvailable()) {
                listener.onResult(false);
                loadAd(activity);
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad can be shown only once, so it is dropped on dismissal and on failure
                    // alike.
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onResult(true);
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onResult(false);
                    loadAd(activity);
                }
            });
            // Set before show() so that the ad's own activity starting does not replace
            // currentActivity.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
