// Stand-in for Facebook Audience Network (com.facebook.ads.AudienceNetworkAds): not served here; initialises nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
