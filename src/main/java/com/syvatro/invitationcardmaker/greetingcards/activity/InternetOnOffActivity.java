package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;

/**
 * Opened by GetAdsConfig.gotoInternetActivity when the device is offline: tells the user there is
 * no connection; "Try again" goes back once the device is online.
 */
public class InternetOnOffActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_on_off);

        findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GetAdsConfig.getInstance().isDeviceOnline(InternetOnOffActivity.this)) {
                    finish();
                } else {
                    Toast.makeText(InternetOnOffActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
