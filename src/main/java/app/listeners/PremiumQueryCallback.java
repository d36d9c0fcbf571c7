/*
 * Receives the result of the subscription query started by BillingSetupListener. When that query
 * succeeds but returns no purchases, it clears the stored premium flag through GetAdsConfig, using
 * the parent's HomeActivity as the context.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;

import java.util.List;

/**
 * Premium query result: clears premium status when no active subscriptions are found.
 */
public final class PremiumQueryCallback implements PurchasesResponseListener {
    public final BillingSetupListener parent;

    public PremiumQueryCallback(BillingSetupListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Only a successful, empty result downgrades the user; a failed query or any returned
        // purchase leaves premium untouched, and this code never sets premium to true.
        if (billingResult.getResponseCode() == 0 && purchases.size() <= 0) {
            GetAdsConfig.getInstance().setPremium(parent.activity, false);
        }
    }
}
