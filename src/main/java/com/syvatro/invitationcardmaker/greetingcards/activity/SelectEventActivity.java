/*
 * Lets the user pick an event type from a grid of six themed tiles before entering card details.
 * onCreate loads a banner unless the user is premium, fills eventThemes in a fixed order and hands
 * that list to EventThemeAdapter for the grid. A tap records the 1-based position in the "Key1"
 * preferences, clears AppState.selectedCard and, after the ad flow's dismiss callback, opens
 * EnterCardDetailActivity. Back is also routed through the ad flow before the activity finishes.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.util.ArrayList;

import app.core.AppState;
import cardview.EventTheme;
import cardview.EventThemeAdapter;

public class SelectEventActivity extends AppCompatActivity {
    public Animation pushAnimation;
    public GridView gridEvent;
    /**
     * Stays 0 until a tile is tapped, and afterwards holds a value from 1 to 6.
     */
    public int selectedEvent = 0;
    /**
     * Raw list of EventTheme tiles. The order in which they are added fixes the stored index:
     * General 1, Birthday 2, Wedding 3, Anniversary 4, Engagement 5, Party 6.
     */
    public ArrayList eventThemes = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_select_event);
        GetAdsConfig.getInstance().gotoInternetActivity(this);


        // Premium users have the bottom ad bar hidden. Otherwise the banner uses the first
        // configured order entry, and any exception there, such as an empty list, leaves the
        // screen without a banner.
        if (GetAdsConfig.getInstance().isPremium(SelectEventActivity.this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout bannerLayout = findViewById(R.id.layBanner);
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.layShimmer);

            try {
                ManageAds.getInstance().loadBannerWaterFall(SelectEventActivity.this, bannerLayout, shimmerLayout,
                        GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception ex) {
            }
        }

        this.pushAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/GOTHICB_title.ttf");
        TextView tvTitle = this.findViewById(R.id.tvTitle);


        this.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                SelectEventActivity.this.onBackPressed();
            }
        });
        this.getSharedPreferences("MyPref", MODE_PRIVATE);
        this.gridEvent = this.findViewById(R.id.gridEvent);
        this.eventThemes.add(new EventTheme(R.drawable.general_theme, "General"));
        this.eventThemes.add(new EventTheme(R.drawable.birthday_theme, "Birthday"));
        this.eventThemes.add(new EventTheme(R.drawable.wedding_theme, "Wedding"));
        this.eventThemes.add(new EventTheme(R.drawable.anniversary_theme, "Anniversary"));
        this.eventThemes.add(new EventTheme(R.drawable.engagement_theme, "Engagement"));
        this.eventThemes.add(new EventTheme(R.drawable.party_theme, "Party"));
        // The adapter is given the application context rather than the activity.
        this.gridEvent.setAdapter(new EventThemeAdapter(getApplicationContext(), this.eventThemes));
        // Stores the 1-based event index under "text" in the "Key1" preferences
        this.gridEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                view.startAnimation(SelectEventActivity.this.pushAnimation);
                // Grid positions are 0-based. Tapping the third tile, at position 2, stores 3,
                // which is Wedding in the list above.
                SelectEventActivity.this.selectedEvent = position + 1;
                // Clears any card picked earlier, so an old choice is not kept for the newly
                // chosen event.
                AppState.selectedCard = null;
                SharedPreferences eventPrefs = SelectEventActivity.this.getSharedPreferences("Key1", MODE_PRIVATE);
                SharedPreferences.Editor editor = eventPrefs.edit();
                editor.putInt("text", SelectEventActivity.this.selectedEvent);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next screen that reads "Key1" already sees the new value.
                editor.apply();


                // The detail screen starts only inside the dismiss callback, and this activity
                // stays open beneath it.
                ManageAds.getInstance().displayAds(SelectEventActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        SelectEventActivity.this.startActivity(new Intent(SelectEventActivity.this, EnterCardDetailActivity.class));

                    }
                });


            }
        });


        this.findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the same pro screen with request code 777, as the other screens do.
                SelectEventActivity.this.startActivityForResult(new Intent(SelectEventActivity.this, ProBenefitActivity.class), 777);

            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Back skips super.onBackPressed, and the activity finishes only once the ad flow calls
        // back.
        ManageAds.getInstance().displayAds(SelectEventActivity.this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {

                SelectEventActivity.this.finish();
            }
        });
    }
}
