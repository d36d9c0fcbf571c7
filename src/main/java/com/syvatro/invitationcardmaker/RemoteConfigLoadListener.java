/*
 * Completion handler for a Firebase Remote Config fetch. On a successful task it parses the
 * "adsConfig" string with Gson into the adsData field of the shared GetAdsConfig singleton. A null
 * or failed task, a parse exception or a null parse result leads to a call to getOfflineConfig
 * instead. After any of these paths it notifies the callback, if one was set.
 */
package com.syvatro.invitationcardmaker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.AdsData;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.RemoteConfigInterface;

public final class RemoteConfigLoadListener implements OnCompleteListener<Boolean> {

    public final FirebaseRemoteConfig remoteConfig;

    public final RemoteConfigInterface callback;

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task != null) {
            if (task.isSuccessful()) {
                String json = this.remoteConfig.getString("adsConfig");
                Gson gson = new GsonBuilder().create();
                try {
                    // The AdsDataTypeToken gives Gson the AdsData target type; a malformed string
                    // throws and lands in the catch.
                    GetAdsConfig.getInstance().adsData = (AdsData) gson.fromJson(json, TypeToken.get(new AdsDataTypeToken().getType()));
                } catch (Exception e) {
                    GetAdsConfig.getInstance().getOfflineConfig();
                }
                // Sits outside the try, so a parse that returns null without throwing still gets
                // the offline config.
                if (GetAdsConfig.getInstance().adsData == null) {
                    GetAdsConfig.getInstance().getOfflineConfig();
                }
            } else {
                GetAdsConfig.getInstance().getOfflineConfig();
            }
        } else {
            GetAdsConfig.getInstance().getOfflineConfig();
        }
        if (this.callback != null) {
            this.callback.getSuccessRemoteConfigData();
        }
    }

    public RemoteConfigLoadListener(FirebaseRemoteConfig remoteConfig, SplashConfigCallback callback) {
        this.remoteConfig = remoteConfig;
        this.callback = callback;
    }

}
