/*
 * Reads two values from the context through h_2 and hands each one that is not empty to the
 * callback under a fixed key, then sets callback.b to false.
 */
package app.environment;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.h_2;

public final class AdvertisingIdTask implements Runnable {
    public com.ironsource.environment.c.a_2 callback;
    public Context context;

    public AdvertisingIdTask(com.ironsource.environment.c.a_2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            com.ironsource.environment.c.a_2 callback = this.callback;
            Context context = this.context;
            if (context != null) {
                String advertisingId = h_2.C(context);
                if (!TextUtils.isEmpty(advertisingId)) {
                    callback.a("gaid", advertisingId);
                }
                // This value is parsed with Boolean.parseBoolean, so only "true" in any letter
                // case gives true, while "1" or "yes" give false.
                String limitAdTracking = h_2.D(context);
                if (!TextUtils.isEmpty(limitAdTracking)) {
                    callback.a("lat", Boolean.valueOf(Boolean.parseBoolean(limitAdTracking)));
                }
            }
        } catch (Exception unused) {
        }
        // Runs after success, after failure and after a null context alike, because the try block
        // swallows every Exception.
        this.callback.b.set(false);
    }
}
