/*
 * Keeps a c7.a_2 in an atomic reference; the constructor hands an m_2 built on this holder to the
 * provider, cast to q_2.
 */
package holder;

import e4.m_2;

import e7.q_2;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingValueHolder {
    public final AtomicReference<c7.a_2> cachedValue = new AtomicReference<>();

    public PendingValueHolder(c8.a_2<c7.a_2> provider) {
        m_2 handler = new m_2(this);
        ((q_2) provider).a(handler);
    }
}
