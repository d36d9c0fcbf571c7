// Stand-in for AppLovin MAX SDK (com.applovin.sdk.AppLovinSdk): not served here; initialisation completes at once with nothing to serve.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Calls the listener before returning; the library's initialisation completes later.
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
