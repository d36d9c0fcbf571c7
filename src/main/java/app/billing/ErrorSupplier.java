/*
 * Supplier whose e() never returns: each call throws a JsonIOException with the stored message,
 * which stays null after the no-argument constructor.
 */
package app.billing;

import com.google.gson.JsonIOException;

public final class ErrorSupplier implements o8.m_2 {
    public String message;

    public ErrorSupplier(String message) {
        this.message = message;
    }

    public ErrorSupplier() {
    }

    @Override
    public Object e() {
        throw new JsonIOException(this.message);
    }
}
