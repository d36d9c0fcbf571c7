// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase (library not served here):
// the store's JSON for one purchase ("productId", "type", "purchaseToken", "purchaseTime", "purchaseState"
// holding a Purchase.PurchaseState value, PURCHASED when absent).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
        private PurchaseState() {
        }
    }

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        // The signature is dropped; the library's Purchase keeps it for getSignature().
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    /** The product type ("subs" or "inapp"); the stand-in store uses it to answer queries by type. */
    String getType() {
        return json.optString("type", BillingClient.SkuType.SUBS);
    }
}
