/*
 * Callback that receives a billing result together with the purchases it concerns;
 * PurchaseListenerStub implements it as a no-op.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
