/*
 * Runs the settings screen. It shows a banner ad, the app version, and five rows (theme, rate,
 * privacy policy, about, share) that all go to this activity's onClick. onCreate fills appVersion
 * before any row can be tapped, and the about dialog reuses it. Back and the theme row do not act
 * at once: they pass a callback to ManageAds.displayAds, which runs the finish or the next screen
 * from onAdsDismiss.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import app.listeners.DialogDismissListener;
import app.listeners.SettingClickListener;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index into the banner ad order list; the first entry is the one handed to
     * loadBannerWaterFall.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Keeps "1.0" when the package lookup in onCreate throws. Otherwise it holds versionName, so
     * the header and the about dialog show the same string.
     */
    public String appVersion = "1.0";
    public LinearLayout themeLayout;
    public LinearLayout rateLayout;
    public LinearLayout policyLayout;
    public LinearLayout aboutLayout;
    public LinearLayout shareLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        GetAdsConfig.getInstance().gotoInternetActivity(this);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        LinearLayout bannerContainer = findViewById(R.id.layBanner);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.layShimmer);

        // Any failure here leaves the screen without a banner. That includes a null adsData, an
        // empty bannerAdsOrder (get(0) throws) or an error while loading.
        try {
            ManageAds.getInstance().loadBannerWaterFall(this, bannerContainer, shimmerFrameLayout,
                    GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(INITIAL_INDEX));

        } catch (Exception ignored) {
        }

        themeLayout = findViewById(R.id.theme);
        rateLayout = findViewById(R.id.rate);
        policyLayout = findViewById(R.id.policy);
        aboutLayout = findViewById(R.id.about);

        shareLayout = findViewById(R.id.share);
        // All five rows share one listener, and onClick tells them apart by view id.
        themeLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the pro screen with request code 777, the same code EditCardActivityNew
                // uses.
                startActivityForResult(new Intent(SettingActivity.this, ProBenefitActivity.class), 777);
            }
        });

        try {
            // Reads the installed package's own version name. A NameNotFoundException is printed
            // and leaves the default in place.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView txtVersion = findViewById(R.id.txtVersion);
        txtVersion.setText("Version : " + appVersion);
    }

    @Override
    public final void onBackPressed() {
        // The screen finishes only when displayAds calls onAdsDismiss, so it stays open until
        // then.
        ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                SettingActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.theme) {
            ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
                @Override
                public void onAdsDismiss() {
                    startActivity(new Intent(SettingActivity.this, LightDarkThemesActivity.class));
                }
            });
        }
        if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The package name is appended straight after the share_msg text with nothing between
            // them. For package "a.b" the text is share_msg followed by "a.b".
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
        if (id == R.id.rate) {
            openPlayStore();
        }
        if (id == R.id.about) {
            final Dialog dialogAbout = new Dialog(this, R.style.DialogCustomTheme);
            dialogAbout.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogAbout.setContentView(R.layout.dialog_about);
            // Width is in pixels of the default display. A 1080 px screen gives a card 1030 px
            // wide and 1080 px tall.
            int width = getWindowManager().getDefaultDisplay().getWidth();

            CardView cardLayMain = dialogAbout.findViewById(R.id.cardLayMain);
            ViewGroup.LayoutParams params = cardLayMain.getLayoutParams();
            params.width = width - 50;
            params.height = width;
            cardLayMain.setLayoutParams(params);

            TextView txtVersion = dialogAbout.findViewById(R.id.tv_version);
            txtVersion.setText("Version : " + appVersion);

            Button btnClose = dialogAbout.findViewById(R.id.bt_close);
            Button btnRate = dialogAbout.findViewById(R.id.bt_rate);
            // Rate goes to SettingClickListener, built with this activity. Close goes to
            // DialogDismissListener, which holds the dialog.
            btnRate.setOnClickListener(new SettingClickListener(this));
            btnClose.setOnClickListener(new DialogDismissListener(dialogAbout));
            dialogAbout.show();
        }
        if (id == R.id.policy) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyPolicyUrl)));
            startActivity(intent);
        }
    }

    /**
     * Tries the market: uri first. If no app handles it, ActivityNotFoundException switches to the
     * web store URL with the same package id. The second startActivity is not guarded.
     */
    public final void openPlayStore() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
