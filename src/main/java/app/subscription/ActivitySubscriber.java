/*
 * Contract for attaching and detaching something to an Activity; either call may throw.
 */
package app.subscription;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivitySubscriber {
    void subscribe(@NonNull Activity activity) throws Throwable;

    void unsubscribe(@NonNull Activity activity) throws Throwable;
}
