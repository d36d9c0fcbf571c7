/*
 * Handles the Play Billing reply to a purchases query for the subscription screen. When the query
 * succeeds and a purchase in the PURCHASED state is found, it marks the user premium, stores an
 * expiry time and activates premium on the owner's activity; when none is found it posts a toast
 * on the main looper. The progress dialog is hidden on every path.
 */
package app.listener;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.syvatro.invitationcardmaker.BillingSetupListener;
import com.syvatro.invitationcardmaker.SubscriptionNotFoundToast;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;

import java.util.List;

public final class PurchaseResponseListener implements PurchasesResponseListener {
    @NonNull
    public final BillingSetupListener owner;
    public  PurchaseResponseListener(@NonNull BillingSetupListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        BillingSetupListener setupListener = owner;
        // Response code 0 is the billing library's OK; any other code skips both premium and the
        // toast.
        if (billingResult.getResponseCode() == 0) {
            Purchase purchase = null;
            if (list != null) {
                // The first purchased entry wins; pending or other states are passed over, and a
                // null or empty list counts as no purchase.
                for (Purchase candidate : list) {
                    if (candidate.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchase = candidate;
                        break;
                    }
                }
            }
            if (purchase != null) {
                GetAdsConfig.getInstance().setPremium(setupListener.activity, true);
                // subscription length in milliseconds, 30 days unless a longer plan was bought
                long duration = 2592000000L;
                // Only the first product id of the purchase picks the length: 90 days is
                // 7,776,000,000 ms, and the yearly plan is four of those, 360 days.
                if (purchase.getProducts().get(0).toString().equals("invitation_three_month_sub")) {
                    duration = 1000L * 60L * 60L * 24L * 90L;
                } else if (purchase.getProducts().get(0).toString().equals("invitation_one_year_sub")) {
                    duration = 7776000000L * 4L;
                }
                // Expiry is the purchase time in epoch milliseconds plus the length, stored as a
                // decimal string under "expireOn".
                long expiryTime = duration + purchase.getPurchaseTime();
                GetAdsConfig.getInstance().setPref(setupListener.activity, "expireOn", expiryTime + "");
                setupListener.activity.activatePremium();
            } else {
                (new Handler(setupListener.activity.getMainLooper())).post(new SubscriptionNotFoundToast(setupListener));
            }
        }
        setupListener.activity.hideProgressDialog();
    }
}
