/*
 * Immutable holder for one product id; SkuDetailsQueryTask reads it to build each request's
 * ITEM_ID_LIST.
 */
package app.billing;

public final class ProductIdHolder {
    public ProductIdHolder(String productId) {
        this.productId = productId;
    }

    final public String productId;
}
