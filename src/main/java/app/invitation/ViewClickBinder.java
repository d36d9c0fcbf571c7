/*
 * Sets a click listener carrying the given action id on one view, then returns the activity's view
 * for id, or null if no such view exists, so bindings can be chained.
 */
package app.invitation;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.newv2.NewAiCardInvitationActivity;

public final class ViewClickBinder {

    public static View bindClickListener(NewAiCardInvitationActivity activity, int action, View view, int id) {
        view.setOnClickListener(new InvitationClickListener(activity, action));
        return activity.findViewById(id);
    }
}
