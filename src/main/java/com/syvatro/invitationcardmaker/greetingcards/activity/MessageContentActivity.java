/*
 * Lists the texts from AppState.messageArray in a ListView through MessageAdapter. Tapping a row
 * stores its text in AppState.selectedMessage, then shows an ad that opens the card detail screen
 * through OpenCardDetailOnAdDismiss. Non-premium users see a banner loaded from the first
 * configured banner ad type, and premium users get no bottom ad area. Back also waits for an ad to
 * be dismissed before finishing.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.MessageAdapter;
import com.syvatro.invitationcardmaker.greetingcards.R;

import app.core.AppState;
import app.listeners.OpenCardDetailOnAdDismiss;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageContentActivity extends AppCompatActivity {
    public ListView contentList;
    public MessageAdapter messageAdapter;
    public List messages;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar has to be removed before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_msg_content);

        GetAdsConfig.getInstance().gotoInternetActivity(MessageContentActivity.this);

        if (GetAdsConfig.getInstance().isPremium(MessageContentActivity.this)) {
            // Premium users lose the whole bottom ad area, not just the banner inside it.
            View bottomAdsLayout = findViewById(R.id.layBottomAds);
            bottomAdsLayout.setVisibility(View.GONE);
        } else {
            LinearLayout bannerLayout = findViewById(R.id.layBanner);
            ShimmerFrameLayout shimmerContainer = findViewById(R.id.layShimmer);

            try {
                // A missing config or an empty banner list is swallowed, so the layout simply
                // stays without a banner.
                ManageAds.getInstance().loadBannerWaterFall(MessageContentActivity.this, bannerLayout, shimmerContainer, GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception e) {
            }
        }
        Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");
        TextView tvTitle = findViewById(R.id.tvTitle);
        // Starts empty so the adapter still has a list if the copy below fails.
        messages = new ArrayList();
        messageAdapter = new MessageAdapter(MessageContentActivity.this);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            // Arrays.asList gives a fixed-size list backed by the array. A null array throws, and
            // finish() only schedules closing, so onCreate carries on with the empty list.
            messages = Arrays.asList(AppState.messageArray);
        } catch (Exception e) {
            finish();
        }
        contentList = findViewById(R.id.listEventContain);
        messageAdapter.setMessages(messages);
        contentList.setAdapter(messageAdapter);
        contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppState.selectedMessage = messages.get(position).toString();
                ManageAds.getInstance().displayAds(MessageContentActivity.this, new OpenCardDetailOnAdDismiss(MessageContentActivity.this));
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Finishes only once the ad is dismissed, so Back always passes through ManageAds first.
        ManageAds.getInstance().displayAds(MessageContentActivity.this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                finish();
            }
        });
    }

}
