// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): not served here; initialises nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
