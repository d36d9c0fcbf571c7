package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

import app.billing.BillingClientBase;
import app.billing.BillingStateListener;
import app.billing.PurchasesQueryParams;

/**
 * Responds to BillingClient connection: queries active subs for premium status.
 */
public final class BillingSetupListener implements BillingStateListener {
    public final HomeActivity activity;
    public final BillingClientBase billingClient;

    public BillingSetupListener(HomeActivity activity, com.android.billingclient.api.a_2 billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void onSetupFinished(BillingResult billingResult) {
        // Only a successful connection (code 0) starts the query. On failure nothing runs, and
        // premium status stays as stored.
        if (billingResult.getResponseCode() == 0) {
            PurchasesQueryParams params = new PurchasesQueryParams();
            // Only subscriptions are queried. PremiumQueryCallback gets the result and may clear
            // premium.
            params.productType = "subs";
            ((com.android.billingclient.api.a_2) billingClient).k(
                    params.productType,
                    new PremiumQueryCallback(this));
        }
    }

    /**
     * Disconnection is ignored. No reconnect is attempted here.
     */
    @Override
    public final void onDisconnected() {
    }
}
