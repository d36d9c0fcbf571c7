/*
 * Click handler that routes any click on its view to EnterInvitationDetailsActivity.onBackPressed,
 * so whatever that screen does on back also runs for this button.
 */
package app.listeners;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.activity.EnterInvitationDetailsActivity;

public final class EnterInvitationDetailsBackListener implements View.OnClickListener {
    public final EnterInvitationDetailsActivity activity;

    public EnterInvitationDetailsBackListener(EnterInvitationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
