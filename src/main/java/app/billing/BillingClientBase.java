/*
 * Declares the billing client operations callers rely on: closing the connection, checking
 * readiness, and two deprecated asynchronous purchase queries.
 */
package app.billing;

import app.billing.m_2;

public abstract class BillingClientBase {

    public abstract void endConnection();

    public abstract boolean isReady();

    @Deprecated
    public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryListener historyListener);

    @Deprecated
    public abstract void queryPurchasesAsync(com.android.billingclient.api.d_2 params, m_2 listener);
}
