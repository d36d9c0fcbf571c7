package app.billing;

import app.billing.m_2;

/**
 * Reports the fixed e_2.k result with no entries to the listener.
 */
public final class PurchasesNotifier implements Runnable {
    public final m_2 listener;

    public PurchasesNotifier(m_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Passes null, not an empty list, so the listener must accept null.
        listener.a(com.android.billingclient.api.e_2.k, null);
    }
}
