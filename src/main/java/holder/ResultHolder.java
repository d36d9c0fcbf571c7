/*
 * Keeps a d7.a_2 in an atomic reference; the constructor hands an h0_2 built on this holder to the
 * provider, cast to q_2.
 */
package holder;

import com.applovin.exoplayer2.a.h0_2;

import e7.q_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder {
    public final AtomicReference<d7.a_2> cachedValue = new AtomicReference<>();

    public ResultHolder(c8.a_2<d7.a_2> provider) {
        h0_2 handler = new h0_2(this);
        ((q_2) provider).a(handler);
    }
}
