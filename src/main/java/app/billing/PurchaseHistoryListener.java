/*
 * Callback for a purchase history query result; PurchaseHistoryNotifier calls it with a null list,
 * so implementations must accept null.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list);
}
