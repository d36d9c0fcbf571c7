// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (library not served here).
// It answers as for a user who has paid nothing: the connection succeeds, the asked subscription ids have
// details, a purchase flow ends with USER_CANCELED and no purchase, a purchases query finds none.
// Only a test's own call to setPurchaseForTest(...) may give it a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
        private SkuType() {
        }
    }

    /** The purchase a test has given the store; null (the default) means the user has bought nothing. */
    private static Purchase testPurchase;

    /**
     * TEST ONLY: lets a test give the stand-in store one purchase (null takes it back). The next purchase
     * flow ends with it and purchase queries find it. App code never calls this.
     */
    @VisibleForTesting
    public static void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub, and build() does not require it; the library's build() throws
         * when pending purchases are not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static List<Purchase> ownedPurchases(String type) {
        List<Purchase> list = new ArrayList<>();
        if (testPurchase != null && type.equals(testPurchase.getType())) {
            list.add(testPurchase);
        }
        return list;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        // This stub binds to no service, always reports OK and never a disconnection; the library
        // connects to the Play Store and may report either.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        // Details are built from the asked ids and type alone, with no price or title, while the
        // library fetches them from the store.
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType()).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Shows no purchase screen, unlike the library, which opens the Play purchase dialog over
        // the activity.
        final BillingResult launched = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        final List<Purchase> bought = ready ? ownedPurchases(params.getSkuDetails().getType()) : null;
        final BillingResult outcome = !ready ? launched
                : result(bought.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, bought == null || bought.isEmpty() ? null : bought));
        return launched;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        // Unlike the library, this stub does not check the token: any token gets OK while ready.
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(code)));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> listener.onConsumeResponse(result(code), params.getPurchaseToken()));
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        final List<Purchase> owned = ownedPurchases(skuType);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(code), owned));
    }
}
