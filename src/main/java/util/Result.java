/*
 * Wraps either a success value or a Failure carrying a throwable in one untyped field. Success and
 * failure are told apart only by whether that value is a Failure instance. Equality and hashing
 * follow the wrapped value. toString prints a failure as-is and a success as Success(value).
 */
package util;

import java.io.Serializable;

import internal.Intrinsics;

public final class Result<T> implements Serializable {
    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Result && Intrinsics.areEqual(this.value, ((Result) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null success value hashes to zero instead of throwing.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return obj.toString();
        }
        return "Success(" + obj + ')';
    }

    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public final int hashCode() {
            // Unlike the outer hashCode, there is no null check here, so a Failure built with a
            // null exception throws on hashing.
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
