/*
 * Captures whatever value is passed to b in the AtomicReference given at construction, so the
 * caller holding that reference can read it afterwards.
 */
package app.billing;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackHolder implements t6.g_2 {

    public Serializable target;

    public CallbackHolder(AtomicReference atomicReference) {
        this.target = atomicReference;
    }

    @Override
    public final void b(b5.o_2 result) {
        ((AtomicReference) this.target).set(result);
    }

}
