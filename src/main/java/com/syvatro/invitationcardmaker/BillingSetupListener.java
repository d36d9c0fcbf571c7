package com.syvatro.invitationcardmaker;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

import app.billing.f_2;
import app.billing.l_2;

import app.listener.PurchaseResponseListener;

/**
 * Handles the billing setup result for ProBenefitActivity. On code 0 it queries items of type
 * "subs". Any other code, or a call to b(), dismisses the progress indicator.
 */
public final class BillingSetupListener implements f_2 {
    public final ProBenefitActivity activity;

    @Override
    public final void a(c_2 billingResult) {
        if (billingResult.a == 0) {
            a_2 billingClient = activity.billingClient;
            l_2 params = new l_2();
            params.a = "subs";
            String str = params.a;
            PurchaseResponseListener purchaseResponseListener = new PurchaseResponseListener(this);
            billingClient.k(str, purchaseResponseListener);
        } else {
            activity.dismissProgress();
        }
    }

    @Override
    public final void b() {
        activity.dismissProgress();
    }

    public BillingSetupListener(ProBenefitActivity activity) {
        this.activity = activity;
    }

}
