/*
 * Fetches details for the ProductIdHolder list in chunks of at most 20 ids, sending each chunk
 * through billingClient.f. It uses V0 with extra parameters when flag l is set, and c0 otherwise.
 * The SkuDetails parsed from every chunk build up in one list. call() ends with exactly one
 * listener.a call carrying a BillingResult and either that list or null. Codes are 0 on success,
 * -1 when the call throws, 4 for a null response or list, 6 for bad JSON or a reply with no list
 * and code 0, and otherwise the code from the reply.
 */
package app.billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import app.billing.m_2;

import d5.f2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Queries SKU details for the given product ids and reports the result to the listener.
 */
public final class SkuDetailsQueryTask implements Callable {

    /**
     * The client supplies the service (f), the context (e), the library version (b), the API level
     * (i) and the flags that shape the request.
     */
    public final com.android.billingclient.api.a_2 billingClient;
    public final String skuType;
    public final List skus;
    public final m_2 listener;

    @Override
    public final Object call() {

        com.android.billingclient.api.a_2 billingClient = this.billingClient;
        String skuType = this.skuType;
        List skusList = this.skus;
        m_2 listener = this.listener;
        String debugMessage;
        int responseCode;
        List result;
        // Collects results across all chunks. A later failure either discards them (result null)
        // or reports them with an error code.
        ArrayList details = new ArrayList();
        int size = skusList.size();
        int i = 0;
        // The label lets a JSON failure inside the inner parsing loop leave the whole chunk loop
        // at once.
        queryLoop:
        while (true) {
            // Reached only after every chunk has succeeded; an empty skus list gets here at once
            // and reports code 0 with an empty list.
            if (i >= size) {
                debugMessage = "";
                result = details;
                responseCode = 0;
                break;
            }
            // Query at most 20 ids at a time.
            int end = i + 20;
            // With 45 ids the chunks are [0,20), [20,40) and [40,45); end is clamped only for the
            // subList call.
            List subList = skusList.subList(i, end > size ? size : end);
            // Copies the chunk so later work does not depend on the subList view of the caller's
            // list.
            ArrayList chunk = new ArrayList(subList);
            ArrayList itemIds = new ArrayList();
            int chunkSize = chunk.size();
            for (int j = 0; j < chunkSize; j++) {
                itemIds.add(((ProductIdHolder) chunk.get(j)).productId);
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", itemIds);
            bundle.putString("playBillingLibraryVersion", billingClient.b);
            Bundle response;
            try {
                // Flag l chooses the extended call that also carries extraParams; without it only
                // the package, type and item bundle are sent.
                if (billingClient.l) {
                    f2_2 service = billingClient.f;
                    String packageName = billingClient.e.getPackageName();
                    int apiVersion = billingClient.i;
                    boolean pendingPurchasesEnabled = billingClient.r;
                    boolean subscriptionPendingEnabled = billingClient.q && billingClient.s;
                    String version = billingClient.b;
                    Bundle extraParams = new Bundle();
                    // API level 9 or higher adds the library version, and the pending-purchases
                    // flag only at that level. The subscription flag depends only on q and s.
                    if (apiVersion >= 9) {
                        extraParams.putString("playBillingLibraryVersion", version);
                    }
                    if (apiVersion >= 9 && pendingPurchasesEnabled) {
                        extraParams.putBoolean("enablePendingPurchases", true);
                    }
                    if (subscriptionPendingEnabled) {
                        extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                    }
                    if (apiVersion >= 14) {
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> intValues = new ArrayList<>();
                        int offerCount = chunk.size();
                        boolean hasOfferIdTokens = false;
                        boolean hasOfferIds = false;
                        for (int j = 0; j < offerCount; j++) {
                            ProductIdHolder product = (ProductIdHolder) chunk.get(j);
                            offerIdTokens.add(null);
                            hasOfferIdTokens |= !TextUtils.isEmpty(null);

                            offerIds.add(null);
                            hasOfferIds |= !TextUtils.isEmpty(null);


                            intValues.add(0);

                        }
                        if (hasOfferIdTokens) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferIds) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                    }
                    response = service.V0(packageName, skuType, bundle, extraParams);
                } else {
                    response = billingClient.f.c0(billingClient.e.getPackageName(), skuType, bundle);
                }
            } catch (Exception e) {
                d5.u_2.g("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
                result = null;
                debugMessage = "Service connection is disconnected.";
                responseCode = -1;
                break;
            }

            // Both a null response and a null DETAILS_LIST only set the message here; they then
            // fall through to the code-4 result below.
            if (response == null) {
                d5.u_2.f("BillingClient", "querySkuDetailsAsync got null sku details list");
                debugMessage = "Item is unavailable for purchase.";
            } else if (response.containsKey("DETAILS_LIST")) {
                ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
                if (stringArrayList == null) {
                    d5.u_2.f("BillingClient", "querySkuDetailsAsync got null response list");
                    debugMessage = "Item is unavailable for purchase.";
                } else {
                    // A single entry that cannot be parsed aborts the whole query with code 6 and
                    // a null list.
                    for (int j = 0; j < stringArrayList.size(); j++) {
                        String json = stringArrayList.get(j);
                        try {
                            SkuDetails skuDetails = new SkuDetails(json);
                            d5.u_2.e("BillingClient", "Got sku details: ".concat(skuDetails.toString()));
                            details.add(skuDetails);
                        } catch (JSONException e) {
                            d5.u_2.g("BillingClient", "Got a JSON exception trying to decode SkuDetails.", e);
                            result = null;
                            debugMessage = "Error trying to decode SkuDetails.";
                            responseCode = 6;
                            break queryLoop;
                        }
                    }
                    // Moves to the next chunk. end may exceed size, for example 60 when size is
                    // 45, and the i >= size check then finishes.
                    i = end;
                    // Skips the code-4 fallback that the null cases reach.
                    continue;
                }
            } else {
                // A reply without DETAILS_LIST is final: its code and message are taken by
                // d5.u_2.a and d5.u_2.d from the response bundle.
                responseCode = d5.u_2.a(response, "BillingClient");
                debugMessage = d5.u_2.d(response, "BillingClient");
                if (responseCode != 0) {
                    d5.u_2.f("BillingClient", "getSkuDetails() failed. Response code: " + responseCode);
                } else {
                    d5.u_2.f("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
                    // Code 0 with no detail list is still treated as a failure and reported as 6.
                    responseCode = 6;
                }
                // Passes on the details from earlier chunks together with the non-zero code.
                result = details;
                break;
            }
            // Reached only from the null-response and null-list cases above.
            result = null;
            responseCode = 4;
            break;
        }
        BillingResult billingResult = new BillingResult();
        billingResult.a = responseCode;
        billingResult.b = debugMessage;
        // The listener is called on the thread that runs call(); the outcome is delivered only
        // here, since call() returns null.
        listener.a(billingResult, result);
        return null;
    }

    /**
     * skus must hold ProductIdHolder elements, because each one is cast when the item ids are
     * built.
     */
    public SkuDetailsQueryTask(com.android.billingclient.api.a_2 billingClient, String skuType, ArrayList skus, m_2 listener) {
        this.billingClient = billingClient;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }
}
