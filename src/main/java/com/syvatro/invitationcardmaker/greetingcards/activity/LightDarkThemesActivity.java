/*
 * Switches the app between light and dark mode and saves the choice as the "NightMode" boolean in
 * "AppSettingsPrefs". onCreate applies the saved mode and labels the button with it. A tap flips
 * the mode, saves it and restarts the activity without an animation so the new theme takes effect.
 * Back is gated behind an ad, as on the other screens.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

public class LightDarkThemesActivity extends AppCompatActivity {

    public Button modeButton;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_themes_darklight);

        GetAdsConfig.getInstance().gotoInternetActivity(this);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        modeButton = findViewById(R.id.btnChangeMode);

        final SharedPreferences prefs = getSharedPreferences("AppSettingsPrefs", Context.MODE_PRIVATE);
        // Read once and captured by the click handler. This stays correct because every tap
        // restarts the activity, which reads the preference again.
        final boolean isNight = prefs.getBoolean("NightMode", false);

        // The button shows the mode currently in effect, not the mode a tap would switch to.
        if (isNight) {
            modeButton.setText("DARK MODE");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            modeButton.setText("LIGHT MODE");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // apply() runs before the restart, so the new activity reads the flipped value
                // from the in-memory preferences.
                final SharedPreferences.Editor editor = prefs.edit();

                if (isNight) {
                    modeButton.setText("LIGHT MODE");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    editor.putBoolean("NightMode", false);
                    editor.apply();

                    // The same intent is reused, and FLAG_ACTIVITY_NO_ANIMATION removes the
                    // transition, so the screen appears to redraw in place with the new theme.
                    Intent intent = getIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    startActivity(intent);

                } else {
                    modeButton.setText("DARK MODE");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    editor.putBoolean("NightMode", true);
                    editor.apply();

                    Intent intent = getIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public final void onBackPressed() {
        // Finishes only after the ad is dismissed, matching the other screens' back behaviour.
        ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                finish();
            }
        });
    }

}
