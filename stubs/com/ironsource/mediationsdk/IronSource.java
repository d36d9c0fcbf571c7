// Stand-in for ironSource mediation SDK (com.ironsource.mediationsdk.IronSource): not served here; every interstitial and banner load reports no fill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public abstract class IronSource {
    public enum AD_UNIT {REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER}

    private static InterstitialListener interstitialListener;

    /**
     * Empty here; the SDK would start up with the app key and the listed ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdLoadFailed(IronSourceError.NO_FILL);
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.getBannerListener() != null) banner.getBannerListener().onBannerAdLoadFailed(IronSourceError.NO_FILL);
        });
    }

    /**
     * Only drops the listener; the SDK also tears down the banner.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.setBannerListener(null);
    }
}
