/*
 * Runnable that shows the long toast "No Subscription Found" on the ProBenefitActivity held by the
 * given BillingSetupListener, with that activity as the toast context.
 */
package com.syvatro.invitationcardmaker;

import android.widget.Toast;

public final class SubscriptionNotFoundToast implements Runnable {
    public final BillingSetupListener billingListener;

    @Override
    public final void run() {
        Toast.makeText(this.billingListener.activity, "No Subscription Found", Toast.LENGTH_LONG).show();
    }

    public SubscriptionNotFoundToast(BillingSetupListener billingListener) {
        this.billingListener = billingListener;
    }

}
