package com.syvatro.invitationcardmaker;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.AdsData;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.RemoteConfigInterface;

import j8.e_2;

import java.util.HashSet;

import k8.g_2;
import k8.j_2;
import k8.k_2;

import m8.i_2;

import org.json.JSONException;

/**
 * Parses the "adsConfig" value into GetAdsConfig.adsData and falls back to the bundled offline
 * config on any failure. The callback is notified on every path.
 */
public final class RemoteConfigLoadListener implements OnCompleteListener<Boolean> {

    public final e_2 remoteConfig;

    public final RemoteConfigInterface callback;

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task != null) {
            if (task.isSuccessful()) {
                k_2 configManager = this.remoteConfig.f;
                // Activated values are read first. A missing key or a JSONException leaves str
                // null.
                g_2 activatedConfigs = k_2.a(configManager.c);
                String str = null;
                if (activatedConfigs != null) {
                    try {
                        str = activatedConfigs.b.getString("adsConfig");
                    } catch (JSONException e) {
                    }
                }
                // When an activated value exists, each registered listener gets the activated
                // container on the executor. The set is iterated under its own lock.
                if (str != null) {
                    g_2 activatedContainer = k_2.a(configManager.c);
                    if (activatedContainer != null) {
                        synchronized (configManager.a) {
                            for (s4.b_2 configListener : (HashSet<s4.b_2>) configManager.a) {
                                configManager.b.execute(new j_2(configListener, activatedContainer));
                            }
                        }
                    }
                } else {
                    // Otherwise fall back to the default values. If neither source has the key,
                    // log a warning and continue with an empty string.
                    g_2 defaultConfigs = k_2.a(configManager.d);
                    if (defaultConfigs != null) {
                        try {
                            str = defaultConfigs.b.getString("adsConfig");
                        } catch (JSONException e) {
                        }
                    }
                    if (str == null) {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", new Object[]{"String", "adsConfig"}));
                        str = "";
                    }
                }
                i_2 gson = new m8.j_2().a();
                try {
                    // A parse exception switches adsData back to the offline config.
                    GetAdsConfig.getInstance().adsData = (AdsData) gson.b(str, t8.a_2.get(new AdsDataTypeToken().getType()));
                } catch (Exception e) {
                    GetAdsConfig.getInstance().getOfflineConfig();
                }
                // Parsing can return null without throwing, so reload the offline config instead
                // of keeping null.
                if (GetAdsConfig.getInstance().adsData == null) {
                    GetAdsConfig.getInstance().getOfflineConfig();
                }
            } else {
                GetAdsConfig.getInstance().getOfflineConfig();
            }
        } else {
            GetAdsConfig.getInstance().getOfflineConfig();
        }
        // Reached on success, failure and a null task alike.
        RemoteConfigInterface remoteConfigInterface = this.callback;
        if (remoteConfigInterface != null) {
            remoteConfigInterface.getSuccessRemoteConfigData();
        }
    }

    public RemoteConfigLoadListener(e_2 remoteConfig, SplashConfigCallback callback) {
        this.remoteConfig = remoteConfig;
        this.callback = callback;
    }

}
