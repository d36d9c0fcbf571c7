/*
 * Empty RemoteConfigInterface, so the remote config completion signal triggers nothing further on
 * the splash screen.
 */
package com.syvatro.invitationcardmaker;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.RemoteConfigInterface;

public final class SplashConfigCallback implements RemoteConfigInterface {
    @Override
    public final void getSuccessRemoteConfigData() {
    }
}
