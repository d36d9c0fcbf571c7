/*
 * Runnable that, when run, sets the activity's backPressedOnce field back to false, so a back
 * press recorded before that moment no longer counts.
 */
package app.listeners;

import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

public final class HomeActivityFlagReset implements Runnable {
    public final HomeActivity activity;

    public HomeActivityFlagReset(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
