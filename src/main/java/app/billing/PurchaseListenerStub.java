/*
 * Shared no-op implementation of several callback interfaces, reached through INSTANCE, together
 * with a string interleaving helper.
 */
package app.billing;

import c5.ia_2;

import com.android.billingclient.api.BillingResult;

import h5.o2_2;
import h5.q2_2;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

public final class PurchaseListenerStub implements PurchasesUpdatedListener, o2_2, o8.m_2, w2.g_2 {
    public static final PurchaseListenerStub INSTANCE = new PurchaseListenerStub();

    // Alternates the characters of both strings; the first may be at most one character longer.
    public static String interleave(String first, String second) {
        // For example, "abc" and "de" give "adbec". "ab" with "cde" (difference -1) throws, and so
        // does "abcd" with "ab" (difference 2).
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        // The capacity is exactly the final length, so the builder never grows.
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            // This guard is needed when first is one character longer: its last character has no
            // partner in second.
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    @Override
    public Object zza_3() {
        List keys = q2_2.a;
        return ia_2.d.zza_5().f();
    }

    @Override
    public void b() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
    }

    @Override
    public Object e() {
        // Each call returns a new empty sorted map, so callers never share state through it.
        return new ConcurrentSkipListMap();
    }
}
