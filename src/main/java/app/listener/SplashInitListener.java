/*
 * Decides after each app-open ad attempt on the splash screen whether to open the home screen or
 * load another ad and rerun init, counting attempts on the activity.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.syvatro.invitationcardmaker.SplashActivity;
import com.syvatro.invitationcardmaker.greetingcards.InvitationApp;

public final class SplashInitListener implements InvitationApp.AdShowResultListener {
    @NonNull
    public final SplashActivity activity;

    public SplashInitListener(@NonNull  SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean shown) {
        // The count rises before the check, so a count of 4 becomes 5 and opens home even when no
        // ad was shown.
        ++activity.launchCount;
        // gives up retrying after the fourth attempt
        if (shown || activity.launchCount > 4) {
            activity.openHome();
        } else {
            InvitationApp.AppOpenAdManager.loadAdWith(((InvitationApp) activity.getApplication()).appOpenAdManager, activity);
            activity.init();
        }
    }
}
