/*
 * Shows only the activity_internet_on_off layout and has no logic of its own, so leaving it is
 * left to the normal back behaviour.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatro.invitationcardmaker.greetingcards.R;

/**
 * Opened by GetAdsConfig.gotoInternetActivity when the device is offline: tells the user there is
 * no connection.
 */
public class InternetOnOffActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_on_off);
    }
}
