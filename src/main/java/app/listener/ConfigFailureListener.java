/*
 * Handles a failed remote config fetch by loading the offline config and then firing the same
 * success callback, so whatever waits on the config proceeds with offline values.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.syvatro.invitationcardmaker.SplashConfigCallback;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.RemoteConfigInterface;

public final class ConfigFailureListener implements OnFailureListener {
    @Nullable
    public final RemoteConfigInterface configCallback;

    public ConfigFailureListener(@Nullable SplashConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        GetAdsConfig.getInstance().getOfflineConfig();
        // With no callback only the offline config is loaded and nothing is notified.
        if (configCallback != null) {
            configCallback.getSuccessRemoteConfigData();
        }
    }
}
