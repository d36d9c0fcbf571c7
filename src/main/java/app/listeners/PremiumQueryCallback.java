package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;

import java.util.List;

import app.billing.PurchasesListener;

/**
 * Premium query result: clears premium status when no active subscriptions are found.
 */
public final class PremiumQueryCallback implements PurchasesListener {
    public final BillingSetupListener parent;

    public PremiumQueryCallback(BillingSetupListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onPurchasesResult(BillingResult billingResult, List purchases) {
        // Code 0 is BillingClient's OK. Premium is cleared only when a successful query finds no
        // purchases, so a failed query leaves the stored status unchanged.
        if (billingResult.getResponseCode() == 0 && purchases.size() <= 0) {
            GetAdsConfig.getInstance().setPremium(parent.activity, false);
        }
    }
}
