/*
 * Splash screen that decides when to leave for HomeActivity while consent gathering, ad SDK setup
 * and a Remote Config fetch run side by side. Whenever consent allows ads, initAds starts
 * MobileAds, loads the app open ad, initialises IronSource and schedules init. init waits 3000 ms,
 * then opens home directly for premium users or tries to show the app open ad. Without ad consent,
 * home opens after the same 3000 ms.
 */
package com.syvatro.invitationcardmaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.ConfigFailureListener;
import app.listener.SplashInitListener;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.IronSource;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GoogleMobileAdsConsentManager;
import com.syvatro.invitationcardmaker.greetingcards.InvitationApp;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {

    public int launchCount = 0;
    /**
     * Set by the first openHome call, so later delayed callbacks cannot start HomeActivity twice
     * or finish the activity again.
     */
    public boolean navigated = false;
    public static GoogleMobileAdsConsentManager consentManager;

    /**
     * Second guard: getAndSet lets only the first caller through, even if two calls overlap.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public boolean adsInitRequested = false;

    public final void openHome() {
        if (navigated) return;
        navigated = true;
        Intent i = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    public final void initAds() {
        // initAds can be reached twice in one launch, from the immediate canRequestAds check in
        // onCreate and from the consent callback; these flags turn the later call into a no-op.
        if (adsInitRequested) return;
        adsInitRequested = true;

        if (initStarted.getAndSet(true)) return;
        MobileAds.initialize(SplashActivity.this);
        InvitationApp.AppOpenAdManager.loadAdWith(((InvitationApp) getApplication()).appOpenAdManager, this);
        // With ads allowed the delayed navigation is scheduled here; otherwise the consent
        // callback schedules it.
        init();
        // isAppKey is read from whatever adsData holds at this moment, which depends on whether
        // RemoteConfigLoadListener has already replaced it.
        IronSource.init(SplashActivity.this, GetAdsConfig.getInstance().adsData.isAppKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(SplashActivity.this, GetAdsConfig.getInstance().adsData.isAppKey, IronSource.AD_UNIT.BANNER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        GetAdsConfig.getInstance().getOfflineConfig();
        consentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(this, consentError -> {

            if (consentError != null) {

                Log.w(
                        "TAG", String.format(
                                "%s: %s",
                                consentError.getErrorCode(), consentError.getMessage()
                        )
                );
            }
            // Runs after consent gathering ends, with or without an error; the error is only
            // logged and the ad decision rests on canRequestAds alone.
            if (consentManager.canRequestAds()) {
                initAds();
            } else {
                // No ads may be requested, so home opens after the same delay without an ad.
                new Handler().postDelayed(this::openHome, 3000L);
            }
        });
        // Starts ads right away when canRequestAds is already true, without waiting for the
        // consent callback.
        if (consentManager.canRequestAds()) {
            initAds();
        }
        SplashConfigCallback callback = new SplashConfigCallback();
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 seconds makes every fetchAndActivate go to the server
        // instead of using cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Fetch the remote config, activate it and then read the ads configuration
        // RemoteConfigLoadListener runs on both success and failure and falls back to the offline
        // config itself.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new RemoteConfigLoadListener(firebaseRemoteConfig, callback))
                .addOnFailureListener(new ConfigFailureListener(callback));
    }

    /**
     * After 3000 ms a premium user goes straight home; otherwise the app open ad is shown with
     * SplashInitListener as its callback, and any exception while showing it falls back to
     * openHome.
     */
    public final void init() {
        new Handler().postDelayed(() -> {
            if (GetAdsConfig.getInstance().isPremium(SplashActivity.this)) {
                openHome();
            } else {
                try {
                    SplashActivity activity = SplashActivity.this;
                    InvitationApp application = (InvitationApp) activity.getApplication();
                    SplashInitListener callback = new SplashInitListener(activity);
                    InvitationApp.AppOpenAdManager.showAd(activity, application.appOpenAdManager, callback);
                } catch (Exception e) {
                    openHome();
                }
            }
        }, 3000L);
    }

}
