package com.syvatro.invitationcardmaker.greetingcards;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_START lifecycle events to InvitationApp.onStart and ignores all other events.
 */
public class InvitationApp_LifecycleAdapter implements GeneratedAdapter {

    public final InvitationApp app;

    public InvitationApp_LifecycleAdapter(InvitationApp app) {
        this.app = app;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event state, boolean hasNewState, MethodCallsLogger obj) {
        // Calls with hasNewState set to true are ignored.
        if (hasNewState) {
            return;
        }
        if (state == Lifecycle.Event.ON_START) {
            // A null obj skips the dedup check and always calls onStart.
            if (obj != null) {
                // Skip the call if onStart was already dispatched for this event
                if (!obj.approveCall("onStart", 1)) {
                    return;
                }
            }
            app.onStart();
        }
    }
}
