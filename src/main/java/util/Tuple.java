/*
 * Immutable pair of two values, with value-based equality, hashing and a "(first, second)" string
 * form.
 */
package util;

import java.io.Serializable;

import internal.Intrinsics;

public final class Tuple<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut before comparing fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tuple)) {
            return false;
        }
        Tuple other = (Tuple) obj;
        if (!Intrinsics.areEqual(this.first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        int i = 0;
        // The hash is 31 times the first element's hash plus the second's, with null counting as
        // zero. For example, hashes 2 and 5 give 67.
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
