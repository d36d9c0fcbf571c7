/*
 * Full-screen picker of 30 card background drawables shown in a grid. Tapping a card stores its
 * 1-based position under "image" in the "Key" preferences, runs ManageAds.displayAds, and opens
 * SelectEventActivity when the ad flow reports dismissal. Premium users get the bottom ad area
 * hidden; others get a banner loaded from the first entry of the configured banner order. Back
 * presses also pass through displayAds before the activity finishes.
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

import com.syvatro.invitationcardmaker.greetingcards.PartyCatAdapter;

public class CardStyleActivity extends AppCompatActivity {
    /**
     * Drawable resource ids in display order; a card's list position is the number that gets
     * saved.
     */
    public ArrayList cardImages = new ArrayList();
    public GridView gridCard;
    public Animation clickAnimation;
    public int selectedCard = 0;

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_card_style);

        GetAdsConfig.getInstance().gotoInternetActivity(this);

        // Premium hides the whole bottom ad container. Otherwise, any exception while loading the
        // banner, such as missing ad config, is ignored so the screen still opens.
        if (GetAdsConfig.getInstance().isPremium(CardStyleActivity.this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout bannerLayout = findViewById(R.id.layBanner);
            ShimmerFrameLayout mShimmerViewContainer = findViewById(R.id.layShimmer);
            try {
                ManageAds.getInstance().loadBannerWaterFall(CardStyleActivity.this, bannerLayout, mShimmerViewContainer, GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception ignored) {

            }
        }


        // Push animation played on whichever view is clicked.
        this.clickAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");

        TextView tvTitle = findViewById(R.id.tvTitle);

        gridCard = findViewById(R.id.gridCardList);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Order matters: index 0 is c1, so a saved value of 1 refers to c1.
        this.cardImages.add(R.drawable.c1);
        this.cardImages.add(R.drawable.c2);
        this.cardImages.add(R.drawable.c3);
        this.cardImages.add(R.drawable.c4);
        this.cardImages.add(R.drawable.c5);
        this.cardImages.add(R.drawable.c6);
        this.cardImages.add(R.drawable.c7);
        this.cardImages.add(R.drawable.c8);
        this.cardImages.add(R.drawable.c9);
        this.cardImages.add(R.drawable.c10);
        this.cardImages.add(R.drawable.c11);
        this.cardImages.add(R.drawable.c12);
        this.cardImages.add(R.drawable.c13);
        this.cardImages.add(R.drawable.c14);
        this.cardImages.add(R.drawable.c15);
        this.cardImages.add(R.drawable.c16);
        this.cardImages.add(R.drawable.c17);
        this.cardImages.add(R.drawable.c18);
        this.cardImages.add(R.drawable.c19);
        this.cardImages.add(R.drawable.c20);
        this.cardImages.add(R.drawable.c21);
        this.cardImages.add(R.drawable.c22);
        this.cardImages.add(R.drawable.c23);
        this.cardImages.add(R.drawable.c24);
        this.cardImages.add(R.drawable.c25);
        this.cardImages.add(R.drawable.c26);
        this.cardImages.add(R.drawable.c27);
        this.cardImages.add(R.drawable.c28);
        this.cardImages.add(R.drawable.c29);
        this.cardImages.add(R.drawable.c30);
        gridCard.setAdapter(new PartyCatAdapter(getApplicationContext(), 0, this.cardImages));
        gridCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id) {
                view.startAnimation(CardStyleActivity.this.clickAnimation);
                // Stored 1-based, so tapping the first cell saves 1. It is written before the ad,
                // so it is saved whatever the ad does.
                CardStyleActivity.this.selectedCard = position + 1;
                SharedPreferences.Editor edit = CardStyleActivity.this.getSharedPreferences("Key", MODE_PRIVATE).edit();
                edit.putInt("image", CardStyleActivity.this.selectedCard);
                edit.apply();
                // Navigation sits in the dismiss callback, so the next screen opens only after the
                // ad flow completes.
                ManageAds.getInstance().displayAds(CardStyleActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        CardStyleActivity.this.startActivity(new Intent(CardStyleActivity.this, SelectEventActivity.class));
                    }
                });
            }
        });

        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(CardStyleActivity.this, ProBenefitActivity.class), 777);
            }
        });

    }

    /**
     * Back goes through the ad flow, and finish runs only in its dismiss callback.
     */
    @Override
    public final void onBackPressed() {

        ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                finish();
            }
        });
    }
}
