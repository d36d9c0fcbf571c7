/*
 * AdMob initialization callback with an empty body, so the InitializationStatus it receives is
 * ignored and initialization completion triggers no further work.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
