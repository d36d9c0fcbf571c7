/*
 * Holds two untyped fields whose meaning depends on which constructor built the instance:
 * resources with a package name for string lookup, an owner with a synchronized map, or a context
 * with a receiver holder. getStringByName works only after the Context constructor, and
 * unregisterReceiver only after the Context-and-listener constructor. On any other instance the
 * casts fail with a ClassCastException.
 */
package app.billing;

import android.content.Context;
import android.content.res.Resources;

import com.applovin.sdk.R;

import app.billing.e0;

import java.util.Collections;
import java.util.HashMap;

public final class BroadcastRegistrar {

    public BroadcastRegistrar(Context context) {
        o4.l_2.h(context);
        resources = context.getResources();
        // The package name comes from a known string resource id, so later lookups by name search
        // the package that owns that resource.
        packageName = ((Resources) this.resources).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final Object resources;
    public final Object packageName;

    public BroadcastRegistrar(c8.b_2 owner) {
        this.packageName = Collections.synchronizedMap(new HashMap<>());
        this.resources = owner;
    }

    public final String getStringByName(String name) {
        int resId = ((Resources) this.resources).getIdentifier(name, "string", (String) this.packageName);
        // getIdentifier returns 0 when no string of that name exists; returning null here avoids
        // calling getString with id 0, which would throw.
        if (resId == 0) {
            return null;
        }
        return ((Resources) this.resources).getString(resId);
    }

    public BroadcastRegistrar(Context context, PurchasesUpdatedListener listener) {
        this.resources = context;
        this.packageName = new e0(this, listener);
    }

    public final void unregisterReceiver() {
        e0 receiverHolder = (e0) this.packageName;
        Context context = (Context) this.resources;
        // Flag b prevents a second unregister: a repeated call only logs, and the flag is cleared
        // once the receiver has been removed.
        if (!receiverHolder.b) {
            d5.u_2.f("BillingBroadcastManager", "Receiver is not registered.");
            return;
        }
        context.unregisterReceiver((e0) receiverHolder.c.b);
        receiverHolder.b = false;
    }
}
