/*
 * Consume listener used by ProBenefitActivity.onPurchasesUpdated; its callback ignores both the
 * result and the purchase token.
 */
package com.syvatro.invitationcardmaker;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class PurchaseCallback implements ConsumeResponseListener {
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
