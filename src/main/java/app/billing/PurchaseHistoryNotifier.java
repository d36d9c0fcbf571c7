package app.billing;

/**
 * Reports the fixed e_2.k result with no records to the listener.
 */
public final class PurchaseHistoryNotifier implements Runnable {

    public final Object listener;

    public PurchaseHistoryNotifier(Object listener) {
        this.listener = listener;
    }

    /**
     * listener is cast only here, so a listener of the wrong type fails at run time.
     */
    @Override
    public final void run() {
        ((PurchaseHistoryListener)listener).onPurchaseHistoryResponse(com.android.billingclient.api.e_2.k, null);
    }
}
