/*
 * Home-screen click handler that asks homeActivity's reviewManager to start the review request. It
 * holds the activity, not the manager, so reviewManager is read fresh on every click.
 */
package app.listeners;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

public final class RequestReviewClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public RequestReviewClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks that arrive before reviewManager is set do nothing.
        if (homeActivity.reviewManager != null) {
            homeActivity.reviewManager.requestReviewFlow();
        }
    }
}
