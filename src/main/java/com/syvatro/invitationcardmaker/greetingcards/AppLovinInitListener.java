/*
 * AppLovin SDK initialization callback with an empty body; the returned configuration is ignored
 * and nothing waits on it.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }
}
