/*
 * Loads a banner into a given LinearLayout. An adaptive Google Mobile Ads banner is created, sized
 * to the screen width and requested first. Only if that request fails is a 50dp com.facebook.ads
 * banner added to the same container. A separate static counter drives isNeedToShowAds, which
 * returns true on every second call.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class Adss {

    /**
     * Counts isNeedToShowAds calls for the whole process; it is never reset here.
     */
    public static int counter;
    public static final int adsPerClick = 2;

    /**
     * The container gets the AdView before the request is made, and the context must be an
     * Activity because getAdSize casts it.
     */
    public static void loadBanner(final Context context, final LinearLayout adContainerView) {
        MobileAds.initialize(context);
        final AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.ad_banner_id));
        adContainerView.addView(adView);
        loadBanner(context, adView);
        adView.setAdListener(new AdListener() {
            // On the fallback path the failed AdView stays in the container and the
            // com.facebook.ads banner is appended after it, so both end up as children.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                final String placementId = context.getResources().getString
                        (R.string.invitationDetailsBannerV12);
                final com.facebook.ads.AdView fbAdView;
                fbAdView = new com.facebook.ads.AdView(context, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adContainerView.addView(fbAdView);
                // Every callback is empty, so nothing reacts to the fallback banner's errors,
                // loads or clicks.
                class MyAdListener implements com.facebook.ads.AdListener {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }
                com.facebook.ads.AdListener adListener = new MyAdListener();
                fbAdView.loadAd(
                        fbAdView
                                .buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());
            }
        });
    }

    private static void loadBanner(Context context, AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The size is set before loadAd because an AdView needs its size before it can request.
        AdSize adSize = getAdSize(context);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to dp and asks for an anchored adaptive size in the
     * current orientation; for example 1080 px at density 2.625 gives 411.43, truncated to 411 dp.
     */
    private static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                adWidth);
    }

    /**
     * Counter values 0, 2, 4… give true and odd values give false, so calls alternate true, false,
     * true. It is incremented on both paths; with adsPerClick at 2 the counter == 0 test adds no
     * case the modulo does not already cover.
     */
    public static boolean isNeedToShowAds() {
        if (counter == 0 || (counter % adsPerClick == 0)) {
            counter++;
            return true;
        } else {
            counter++;
            return false;
        }
    }

}
