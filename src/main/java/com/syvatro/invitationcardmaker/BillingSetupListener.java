package com.syvatro.invitationcardmaker;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.listener.PurchaseResponseListener;

/**
 * Handles the billing setup result for ProBenefitActivity. On code 0 it queries items of type
 * "subs". Any other code, or a disconnection, dismisses the progress indicator.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final ProBenefitActivity activity;

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            BillingClient billingClient = activity.billingClient;
            String skuType = BillingClient.SkuType.SUBS;
            PurchaseResponseListener purchaseResponseListener = new PurchaseResponseListener(this);
            billingClient.queryPurchasesAsync(skuType, purchaseResponseListener);
        } else {
            activity.hideProgressDialog();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        activity.hideProgressDialog();
    }

    public BillingSetupListener(ProBenefitActivity activity) {
        this.activity = activity;
    }

}
