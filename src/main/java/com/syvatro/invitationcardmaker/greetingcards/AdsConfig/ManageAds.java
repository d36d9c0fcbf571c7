/*
 * Process-wide singleton that keeps at most one preloaded interstitial and fills banner slots.
 * Interstitials are loaded ahead of time: loadInitWaterFall walks fullScreenAdsOrder through
 * loadInit and nextInit until a network reports a loaded ad, which sets readyNetwork. displayAds
 * and displayUncountedAds decide whether that ad is shown. Every close or show-failure callback
 * goes through interstitialClosed, which releases the waiting screen and starts the next preload.
 * Banners follow the same walk over bannerAdsOrder, and each failed attempt's view is destroyed
 * before the next network is tried.
 */
package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.List;

/**
 * Interstitial and banner ads for every screen: a waterfall over the networks in the order that
 * AdsData gives ("admob", "netlink", "applovin", "fb", "is"). A network that fails hands over to
 * the next one in the list. Premium users get no ads. A screen that asks for an interstitial moves
 * on in onAdsDismiss(): once the shown ad is closed, or at once when no ad is shown.
 */
public class ManageAds {
    /**
     * Created lazily by getInstance and never reset, so the ready ad, the click counter and the
     * timer carry over from screen to screen.
     */
    private static ManageAds instance;

    public interface OnAdsDismiss {
        void onAdsDismiss();
    }

    /** Network of the interstitial that is loaded and ready to show; null when none is. */
    private String readyNetwork;
    /**
     * Only the reference that matches readyNetwork holds the ad. The "is" network keeps its ad
     * inside IronSource, so it has no field here.
     */
    private InterstitialAd googleInterstitial;
    private MaxInterstitialAd maxInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * True while a waterfall is walking the networks. It stops a second preload from starting, and
     * it is cleared by initLoaded or when the list runs out.
     */
    private boolean isLoadingInit = false;
    /** The screen waiting for the interstitial on screen to close. */
    private OnAdsDismiss pendingDismiss;
    /** Calls of displayAds so far, for adsPerClick. */
    private int clickCount = 0;
    /**
     * Time in ms of the last interstitial shown. Its start value of 0 means the timer never blocks
     * the first ad.
     */
    private long lastShownTime = 0;

    private ManageAds() {
    }

    public static ManageAds getInstance() {
        if (instance == null)
            instance = new ManageAds();
        return instance;
    }

    /**
     * Counted interstitial: due on the first call and then on every adsPerClick-th call (as the
     * older Adss.isNeedToShowAds counted), and, when isOnTimer is set, only once adsTime ms have
     * passed since the last ad.
     */
    public void displayAds(Activity activity, OnAdsDismiss onAdsDismiss) {
        AdsData adsData = GetAdsConfig.getInstance().adsData;
        // A missing config, or an adsPerClick of zero or less, becomes 1, so every call is due.
        int adsPerClick = adsData != null && adsData.adsPerClick > 0 ? adsData.adsPerClick : 1;
        // Example with adsPerClick 3: calls 1 to 7 see clickCount 0 to 6, so ads are due on calls
        // 1, 4 and 7.
        boolean due = clickCount == 0 || clickCount % adsPerClick == 0;
        // Counted even when the ad is later skipped by the timer or because none is ready, so the
        // count tracks requests, not ads shown.
        clickCount++;
        showInterstitial(activity, onAdsDismiss, due);
    }

    /** Interstitial for the main steps (save, home): not counted by clicks, only the timer applies. */
    public void displayUncountedAds(Activity activity, OnAdsDismiss onAdsDismiss) {
        showInterstitial(activity, onAdsDismiss, true);
    }

    private void showInterstitial(Activity activity, OnAdsDismiss onAdsDismiss, boolean due) {
        GetAdsConfig config = GetAdsConfig.getInstance();
        AdsData adsData = config.adsData;
        // Premium users and a missing config go straight to the caller's continuation, and no
        // preload is started.
        if (config.isPremium(activity) || adsData == null) {
            onAdsDismiss.onAdsDismiss();
            return;
        }
        // With isOnTimer off the timer never blocks. With it on and adsTime 30000, an ad shown at
        // time t allows the next one only from t + 30000 ms.
        boolean timerAllows = !adsData.isOnTimer || System.currentTimeMillis() - lastShownTime >= adsData.adsTime;
        if (due && timerAllows && readyNetwork != null) {
            // The continuation is parked before the show call, because the network's close
            // callback, through interstitialClosed, is what calls it.
            pendingDismiss = onAdsDismiss;
            if (showReadyInterstitial(activity)) {
                // The timer restarts only when a network accepted the show call.
                lastShownTime = System.currentTimeMillis();
                return;
            }
            // The network refused to show. The continuation is taken back so it runs once below,
            // and the stale ad is dropped so a fresh one can load.
            pendingDismiss = null;
            clearReadyInterstitial();
        }
        // No ad on screen: the screen moves on now, and one is loaded for a later call.
        if (adsData.fullScreenAdsOrder != null && !adsData.fullScreenAdsOrder.isEmpty()) {
            // loadInitWaterFall returns at once while a preload is running or an ad is still
            // ready, so this only starts a load when nothing is pending.
            loadInitWaterFall(activity, adsData.fullScreenAdsOrder.get(0));
        }
        onAdsDismiss.onAdsDismiss();
    }

    /** Loads one interstitial ahead, starting at network and going down fullScreenAdsOrder. */
    public void loadInitWaterFall(Activity activity, String network) {
        // These guards keep to one preload at a time and never replace an ad that is ready but not
        // yet shown.
        if (isLoadingInit || readyNetwork != null || GetAdsConfig.getInstance().isPremium(activity)
                || GetAdsConfig.getInstance().adsData == null) {
            return;
        }
        // Set before the first network is tried. Only initLoaded and the end of the list clear it,
        // so an attempt that never calls back leaves preloading blocked.
        isLoadingInit = true;
        loadInit(activity, network);
    }

    private void loadInit(Activity activity, String network) {
        AdsData adsData = GetAdsConfig.getInstance().adsData;
        // A null network maps to the empty string, because a switch on a null String throws.
        // Unknown names fall to default, and the walk moves on.
        switch (network == null ? "" : network) {
            case "admob":
                loadGoogleInit(activity, network, adsData.admobInit);
                break;
            case "netlink":
                loadGoogleInit(activity, network, adsData.netLinkInit);
                break;
            case "applovin":
                loadMaxInit(activity, network, adsData.applovinInit);
                break;
            case "fb":
                loadFbInit(activity, network, adsData.fbInit);
                break;
            case "is":
                loadIronSourceInit(activity, network);
                break;
            default:
                // A name that is not in the order list makes nextNetwork return null, which ends
                // the walk.
                nextInit(activity, network);
        }
    }

    private void nextInit(Activity activity, String failedNetwork) {
        // Example with the order ["admob", "fb", "is"]: a failing "fb" leads to "is", and a
        // failing "is" ends the walk with no ad ready.
        String next = nextNetwork(GetAdsConfig.getInstance().adsData.fullScreenAdsOrder, failedNetwork);
        if (next == null) {
            isLoadingInit = false;
        } else {
            loadInit(activity, next);
        }
    }

    private void initLoaded(String network) {
        readyNetwork = network;
        isLoadingInit = false;
    }

    private void loadGoogleInit(Activity activity, String network, String adUnitId) {
        // The load is asynchronous. Its callback either stores the ad and marks it ready, or hands
        // over to the next network. "admob" and "netlink" share this loader and differ only in the
        // unit id.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                googleInterstitial = interstitialAd;
                initLoaded(network);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                nextInit(activity, network);
            }
        });
    }

    private void loadMaxInit(Activity activity, String network, String adUnitId) {
        // A new MaxInterstitialAd is made for each attempt. Its listener handles both loading and,
        // later, the hide and display-failure events of the same ad.
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The ad is stored only once it has loaded, so maxInterstitial never holds an
                // instance that failed.
                maxInterstitial = interstitialAd;
                initLoaded(network);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialClosed(activity);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                nextInit(activity, network);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure is treated like a close, so the waiting screen still moves on.
                interstitialClosed(activity);
            }
        });
        interstitialAd.loadAd();
    }

    private void loadFbInit(Activity activity, String network, String placementId) {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, placementId);
        // One listener serves the ad's whole life: errors advance the waterfall, onAdLoaded marks
        // it ready, and dismissal releases the waiting screen.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialClosed(activity);
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                nextInit(activity, network);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbInterstitial = interstitialAd;
                initLoaded(network);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void loadIronSourceInit(Activity activity, String network) {
        // The listener is set through a static call on IronSource, not on an ad object. Readiness
        // is also kept by IronSource, so only readyNetwork records it here.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                initLoaded(network);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                nextInit(activity, network);
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                interstitialClosed(activity);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // A failed show counts as a close, so the continuation parked in pendingDismiss
                // still runs.
                interstitialClosed(activity);
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
        IronSource.loadInterstitial();
    }

    /** Shows the ready interstitial; false when its network can no longer show it. */
    private boolean showReadyInterstitial(Activity activity) {
        // Only reached with readyNetwork set, because showInterstitial checks it first; a switch
        // on null would throw.
        switch (readyNetwork) {
            case "admob":
            case "netlink":
                // The callback is attached at show time because the Google ad object only exists
                // after loading. Both dismissal and show failure end in interstitialClosed.
                googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialClosed(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialClosed(activity);
                    }
                });
                // Returns true without a readiness check, so this network never takes the refusal
                // path.
                googleInterstitial.show(activity);
                return true;
            case "applovin":
                if (!maxInterstitial.isReady()) return false;
                maxInterstitial.showAd();
                return true;
            case "fb":
                // show() reports whether the ad went up, so false here sends showInterstitial down
                // the no-ad path.
                return fbInterstitial.isAdLoaded() && fbInterstitial.show();
            case "is":
                if (!IronSource.isInterstitialReady()) return false;
                IronSource.showInterstitial();
                return true;
            default:
                return false;
        }
    }

    private void clearReadyInterstitial() {
        readyNetwork = null;
        googleInterstitial = null;
        maxInterstitial = null;
        fbInterstitial = null;
    }

    /** The shown interstitial is gone: the waiting screen moves on, and the next ad is loaded. */
    private void interstitialClosed(Activity activity) {
        // The continuation is copied and cleared before it runs. A second close event from the
        // same ad then finds nothing to call, and a display request made inside the continuation
        // can park its own.
        OnAdsDismiss onAdsDismiss = pendingDismiss;
        pendingDismiss = null;
        // Cleared before the continuation runs, so a display request made inside it finds no stale
        // ad and takes the no-ad path.
        clearReadyInterstitial();
        if (onAdsDismiss != null) {
            onAdsDismiss.onAdsDismiss();
        }
        AdsData adsData = GetAdsConfig.getInstance().adsData;
        // A new preload starts from the top of the order after every close, so the next due
        // request can find an ad ready.
        if (adsData != null && adsData.fullScreenAdsOrder != null && !adsData.fullScreenAdsOrder.isEmpty()) {
            loadInitWaterFall(activity, adsData.fullScreenAdsOrder.get(0));
        }
    }

    /**
     * Fills layBanner with a banner from network, going down bannerAdsOrder on each failure. The
     * shimmer placeholder is hidden once a banner shows or every network has failed.
     */
    public void loadBannerWaterFall(Activity activity, LinearLayout layBanner, ShimmerFrameLayout layShimmer, String network) {
        AdsData adsData = GetAdsConfig.getInstance().adsData;
        // Premium users and a missing config get no banner, only the placeholder hidden.
        if (GetAdsConfig.getInstance().isPremium(activity) || adsData == null) {
            hideShimmer(layShimmer);
            return;
        }
        // Null becomes the empty string for the same reason as in loadInit, and unknown names move
        // on to the next banner network.
        switch (network == null ? "" : network) {
            case "admob":
                loadGoogleBanner(activity, layBanner, layShimmer, network, adsData.admobBanner);
                break;
            case "netlink":
                loadGoogleBanner(activity, layBanner, layShimmer, network, adsData.netLinkBanner);
                break;
            case "applovin":
                loadMaxBanner(activity, layBanner, layShimmer, network, adsData.applovinBanner);
                break;
            case "fb":
                loadFbBanner(activity, layBanner, layShimmer, network, adsData.fbBanner);
                break;
            case "is":
                loadIronSourceBanner(activity, layBanner, layShimmer, network);
                break;
            default:
                nextBanner(activity, layBanner, layShimmer, network);
        }
    }

    private void nextBanner(Activity activity, LinearLayout layBanner, ShimmerFrameLayout layShimmer, String failedNetwork) {
        // Example with ["fb", "admob"]: a failing "fb" retries with "admob", and a failing "admob"
        // hides the shimmer and leaves layBanner as it was.
        String next = nextNetwork(GetAdsConfig.getInstance().adsData.bannerAdsOrder, failedNetwork);
        if (next == null) {
            hideShimmer(layShimmer);
        } else {
            loadBannerWaterFall(activity, layBanner, layShimmer, next);
        }
    }

    private void loadGoogleBanner(Activity activity, LinearLayout layBanner, ShimmerFrameLayout layShimmer, String network, String adUnitId) {
        // A new AdView is made for each attempt and destroyed if it fails, so failed attempts keep
        // no views.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showBanner(layBanner, layShimmer, adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adView.destroy();
                nextBanner(activity, layBanner, layShimmer, network);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void loadMaxBanner(Activity activity, LinearLayout layBanner, ShimmerFrameLayout layShimmer, String network, String adUnitId) {
        MaxAdView adView = new MaxAdView(adUnitId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                showBanner(layBanner, layShimmer, adView);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // The failed view is destroyed before the next network is tried, so only a loaded
                // banner is ever added to layBanner.
                adView.destroy();
                nextBanner(activity, layBanner, layShimmer, network);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        adView.loadAd();
    }

    private void loadFbBanner(Activity activity, LinearLayout layBanner, ShimmerFrameLayout layShimmer, String network, String placementId) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                adView.destroy();
                nextBanner(activity, layBanner, layShimmer, network);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                showBanner(layBanner, layShimmer, adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void loadIronSourceBanner(Activity activity, LinearLayout layBanner, ShimmerFrameLayout layShimmer, String network) {
        // The banner layout is made through IronSource, and IronSource.destroyBanner releases it
        // on failure.
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                showBanner(layBanner, layShimmer, banner);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                IronSource.destroyBanner(banner);
                nextBanner(activity, layBanner, layShimmer, network);
            }

            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        });
        IronSource.loadBanner(banner);
    }

    private static void showBanner(LinearLayout layBanner, ShimmerFrameLayout layShimmer, View adView) {
        // Any earlier banner in the slot is removed first, so the slot holds exactly one ad view.
        layBanner.removeAllViews();
        layBanner.addView(adView);
        layBanner.setVisibility(View.VISIBLE);
        hideShimmer(layShimmer);
    }

    private static void hideShimmer(ShimmerFrameLayout layShimmer) {
        // A null shimmer is allowed, for screens with no placeholder.
        if (layShimmer != null) {
            layShimmer.stopShimmer();
            layShimmer.setVisibility(View.GONE);
        }
    }

    /** The network after the given one in order; null when it is the last or not listed. */
    private static String nextNetwork(List<String> order, String network) {
        // indexOf gives -1 for a name that is absent or null, and the size check stops after the
        // last entry. For ["admob", "is"], "admob" gives "is" and "is" gives null.
        int index = order == null ? -1 : order.indexOf(network);
        return index >= 0 && index + 1 < order.size() ? order.get(index + 1) : null;
    }
}
