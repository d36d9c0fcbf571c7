/*
 * Computes a value on the first getValue call and returns the cached result on every later call.
 * Double-checked locking ensures concurrent callers run the initializer at most once.
 */
package util;

import common.UninitializedValue;
import functions.Function0;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    /**
     * Holds the uninitialized marker until the initializer runs. It is volatile so the unlocked
     * read in getValue sees a value written inside the lock.
     */
    public volatile Object cachedValue;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public final T getValue() {
        Object value = cachedValue;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // Fast path: once a value is stored, it is returned without taking the lock.
        if (value != uninitialized) {
            return (T) value;
        }
        Object obj;
        synchronized (lock) {
            obj = cachedValue;
            // Checked again under the lock, since another thread may have finished initializing
            // between the first read and acquiring the lock.
            if (obj == uninitialized) {
                Function0<? extends T> function = initializer;
                if (function == null) {
                    throw new NullPointerException();
                }
                obj = function.invoke();
                cachedValue = obj;
                // The initializer is dropped after use so whatever it references can be
                // garbage-collected.
                initializer = null;
            }
        }
        return (T) obj;
    }

    @Override
    public final String toString() {
        // Compares against the marker first so that printing never triggers initialization.
        return cachedValue != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
