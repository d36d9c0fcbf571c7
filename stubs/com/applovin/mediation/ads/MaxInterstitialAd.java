// Stand-in for AppLovin MAX SDK (com.applovin.mediation.ads.MaxInterstitialAd): never loads (no fill).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    static final MaxError NO_FILL = new MaxError() {
    };

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, NO_FILL);
        });
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Does nothing in this stub; the library's showAd displays a loaded ad.
     */
    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }
}
