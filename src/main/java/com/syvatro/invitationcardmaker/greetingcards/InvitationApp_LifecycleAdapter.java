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
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Calls with onAny set to true are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A null logger skips the dedup check and always calls onStart.
            if (logger != null) {
                // Skip the call if onStart was already dispatched for this event
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            app.onStart();
        }
    }
}
