/*
 * Runs one of several unrelated tasks, chosen by kind, on two untyped fields whose types depend on
 * that kind. Kind 1 puts an item into a queue on the first object. Kind 2 passes an info object to
 * a service after a fixed series of calls. Any other kind appends a runnable to a service's list,
 * which is created on first use, and then calls t() on that service.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.syvatro.invitationcardmaker.ProBenefitActivity;

import app.billing.g_2;
import app.billing.h_2;

import h5.g7_2;
import h5.p7_2;
import h5.t4_2;

import java.util.ArrayList;

import w4.c7_2;
import w4.m7_2;

public final class DelegatingRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Holds the params for kind 0, the queue owner for kind 1, the t4_2 for kind 2, and the
     * Runnable for kind 3.
     */
    public final Object first;
    /**
     * Holds the callback for kind 0, the queued item for kind 1, the p7_2 for kind 2, and the g7_2
     * service for kind 3.
     */
    public final Object second;

    public DelegatingRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DelegatingRunnable(g_2 params, ProBenefitActivity.PurchaseCallback purchaseCallback) {
        this.kind = 0;
        this.second = purchaseCallback;
        this.first = params;
    }
    /**
     * Stores the arguments the other way round from their order in the parameter list: the service
     * goes to second and the runnable to first, which is the layout the default branch reads.
     */
    public DelegatingRunnable(g7_2 foo, Runnable bar) {
        this.kind = 3;
        this.second = foo;
        this.first = bar;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {

                h_2 listener = (h_2) this.second;
                g_2 params = (g_2) this.first;
                BillingResult billingResult = com.android.billingclient.api.e_2.a;
                String value = params.a;
            }
            case 1 -> {
                try {

                    ((c7_2)this.first).d.put((m7_2)this.second);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so code further up the stack still sees the
                    // interruption; in that case the item is not queued.
                    Thread.currentThread().interrupt();
                }
            }
            case 2 -> {
                ((t4_2) this.first).c.a();
                g7_2 service = ((t4_2) this.first).c;
                p7_2 info = (p7_2) this.second;
                service.b().a();
                service.c();
                o4.l_2.e(info.c);
                service.I(info);
            }
            // Covers kind 3 and every other value outside 0 to 2, so those kinds must also carry a
            // g7_2 and a Runnable.
            default -> {
                ((g7_2) this.second).a();
                g7_2 service = (g7_2) this.second;
                Runnable runnable = (Runnable) this.first;
                service.b().a();
                // The list is created lazily, so the first runnable added to a service allocates
                // it.
                if (service.r == null) {
                    service.r = new ArrayList();
                }
                service.r.add(runnable);
                ((g7_2) this.second).t();
            }
        }
    }
}
