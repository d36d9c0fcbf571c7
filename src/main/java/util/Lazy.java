/*
 * Interface for a holder whose value is read through getValue; SynchronizedLazy computes it on
 * first call.
 */
package util;

public interface Lazy<T> {
    T getValue();
}
