/*
 * Value object for one product entry read from JSON, with equality, hashing and text form all
 * based on id, type and offer token.
 */
package app.billing;

import java.util.Arrays;

import org.json.JSONObject;

final public class ProductInfo {
    final public String productId;
    final public String productType;
    final public String offerToken;

    public ProductInfo(JSONObject object) {
        // optString gives an empty string for a missing key, so productId and productType are
        // never null and equals can call equals on them directly.
        productId = object.optString("productId");
        productType = object.optString("productType");
        String token = object.optString("offerToken");
        // An empty or missing offer token is stored as null, so two entries without a token
        // compare equal.
        offerToken = token.isEmpty() ? null : token;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductInfo)) {
            return false;
        }
        ProductInfo other = (ProductInfo) object;
        if (productId.equals(other.productId) && productType.equals(other.productType)) {
            final String str = offerToken;
            final String str2 = other.offerToken;
            // The identity check covers both tokens being null; after it, a null on this side or
            // different text means not equal, so null against "t1" is false.
            if (str == str2) {
                return true;
            }
            if (str == null || !str.equals(str2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts the null token and hashes exactly the fields equals compares, so
        // equal objects share a hash code.
        return Arrays.hashCode(new Object[]{productId, productType, offerToken});
    }

    @Override
    public final String toString() {
        return String.format("{id: %s, type: %s, offer token: %s}", productId, productType, offerToken);
    }
}
