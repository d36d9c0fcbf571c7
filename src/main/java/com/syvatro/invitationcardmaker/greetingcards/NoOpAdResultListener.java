/*
 * AdShowResultListener that ignores whether the ad was displayed.
 */
package com.syvatro.invitationcardmaker.greetingcards;

public final class NoOpAdResultListener implements InvitationApp.AdShowResultListener {
    @Override
    public final void onResult(boolean displayed) {
    }
}
