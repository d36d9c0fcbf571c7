/*
 * Reacts to the billing client's connection result: once setup succeeds, it asks the same client
 * for the user's subscription purchases. It hands the answer to a PremiumQueryCallback, which
 * reaches the host HomeActivity back through this listener's public field.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

/**
 * Responds to BillingClient connection: queries active subs for premium status.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final HomeActivity activity;
    public final BillingClient billingClient;

    public BillingSetupListener(HomeActivity activity, BillingClient billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK; on any other code nothing is queried and
        // the stored premium status stays as it was.
        if (billingResult.getResponseCode() == 0) {
            String productType = BillingClient.SkuType.SUBS;
            billingClient.queryPurchasesAsync(
                    productType,
                    new PremiumQueryCallback(this));
        }
    }

    /**
     * A lost connection is ignored here, and no reconnect is attempted.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
