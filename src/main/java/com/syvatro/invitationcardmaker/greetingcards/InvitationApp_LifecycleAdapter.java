package com.syvatro.invitationcardmaker.greetingcards;

import androidx.lifecycle.e_2;
import androidx.lifecycle.f_2;

import java.util.Map;

import w4.cf0;

/**
 * Forwards ON_START lifecycle events to InvitationApp.onStart and ignores all other events.
 */
public class InvitationApp_LifecycleAdapter implements e_2 {

    public final InvitationApp app;

    public InvitationApp_LifecycleAdapter(InvitationApp app) {
        this.app = app;
    }

    @Override
    public final void a(f_2.b_2 state, boolean hasNewState, cf0 obj) {
        // Calls with hasNewState set to true are ignored.
        if (hasNewState) {
            return;
        }
        if (state == f_2.b_2.ON_START) {
            // A null obj skips the dedup check and always calls onStart.
            if (obj != null) {
                // Skip the call if onStart was already dispatched for this event
                Integer num = (Integer) ((Map) obj.d).get("onStart");
                int calls = num != null ? num : 0;
                // Bit 1 in obj's map marks onStart as done. Example: stored 0 becomes 1 and
                // onStart is called; stored 1 skips it.
                boolean alreadyCalled = (calls & 1) != 0;
                ((Map) obj.d).put("onStart", calls | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            app.onStart();
        }
    }
}
