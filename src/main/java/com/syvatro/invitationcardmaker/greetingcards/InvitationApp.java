package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class InvitationApp extends Application {

    AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager= new AppOpenManager(this);
        try {
            // Any exception is caught so that app startup continues without Facebook ads.
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
        }


    }
}
