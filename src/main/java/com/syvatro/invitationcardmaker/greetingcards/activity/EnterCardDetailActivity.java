/*
 * Lets the user choose or edit the title and message text for a card. The card type, read from
 * "text" in the "Key1" preferences, selects a pair of preset title and content string arrays. The
 * next arrows cycle through presets and push the text they replace onto static undo stacks, and
 * the prev arrows pop those stacks back. Every exit goes through navigate(), which shows an ad and
 * passes a dismiss listener chosen by the action field. The Next button first saves the title and
 * content to the "Key" preferences.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.util.ArrayList;

import app.listeners.EnterCardDetailBackListener;
import app.listeners.FinishOnAdDismiss;
import app.listeners.OpenInvitationDetailsFromCardDetail;
import app.listeners.OpenMessageContentOnAdDismiss;
import app.core.AppState;

public class EnterCardDetailActivity extends AppCompatActivity {

    public Button backButton, nextButton;
    public EditText titleEdit, contentEdit;
    public Animation clickAnimation;
    public ImageView contentPrevButton, contentNextButton, titlePrevButton, titleNextButton;
    public Resources resources;
    public String[] titleArray, contentArray;
    /**
     * Index of the preset shown from titleArray; it wraps to 0 past the end.
     */
    public int titleIndex = 0;
    public int contentIndex = 0;
    /**
     * Card type 1 to 6 chooses which preset arrays init loads.
     */
    public int cardType;
    public TextView messageText;
    /**
     * Chooses the listener navigate hands to the ad; each caller sets it just before calling
     * navigate.
     */
    public String action = "back";

    /**
     * Undo stacks whose last element is the most recent replaced text. Being static, they are
     * shared by every instance and outlive the activity.
     */
    public static ArrayList<String> contentHistory = new ArrayList<>();
    public static ArrayList<String> titleHistory = new ArrayList<>();

    /**
     * Actions are matched case-insensitively; an unmatched action shows no ad and goes nowhere.
     */
    public final void navigate() {
        if (action.equalsIgnoreCase("back")) {
            ManageAds.getInstance().displayAds(EnterCardDetailActivity.this, new FinishOnAdDismiss(EnterCardDetailActivity.this));
        } else if (action.equalsIgnoreCase("messagecontent")) {
            ManageAds.getInstance().displayAds(EnterCardDetailActivity.this, new OpenMessageContentOnAdDismiss(EnterCardDetailActivity.this));
        } else if (action.equalsIgnoreCase("detail")) {
            ManageAds.getInstance().displayAds(EnterCardDetailActivity.this, new OpenInvitationDetailsFromCardDetail(EnterCardDetailActivity.this));
        }
    }

    public final void init() {
        this.resources = getResources();
        // Falls back to the current cardType, which is 0 on first use, when no type has been
        // stored.
        int type = getSharedPreferences("Key1", MODE_PRIVATE).getInt("text", this.cardType);
        this.cardType = type;
        if (type == 1) {
            this.titleArray = this.resources.getStringArray(R.array.TitleGeneral);
            this.contentArray = this.resources.getStringArray(R.array.ContentGeneral);
        } else if (type == 2) {
            this.titleArray = this.resources.getStringArray(R.array.TitleBirthday);
            this.contentArray = this.resources.getStringArray(R.array.ContentBirthday);
        } else if (type == 3) {
            this.titleArray = this.resources.getStringArray(R.array.TitleMarriage);
            this.contentArray = this.resources.getStringArray(R.array.ContentMarriage);
        } else if (type == 4) {
            this.titleArray = this.resources.getStringArray(R.array.TitleAnniversary);
            this.contentArray = this.resources.getStringArray(R.array.ContentAnniversary);
        } else if (type == 5) {
            this.titleArray = this.resources.getStringArray(R.array.TitleEngagement);
            this.contentArray = this.resources.getStringArray(R.array.ContentEngagement);
        } else if (type == 6) {
            this.titleArray = this.resources.getStringArray(R.array.TitleParty);
            this.contentArray = this.resources.getStringArray(R.array.ContentParty);
        }
        // The preset arrays must be loaded by the branches above before this indexing.
        this.titleEdit.setText(this.titleArray[this.titleIndex]);
        // Text already in AppState.selectedMessage overrides the preset message.
        if (AppState.selectedMessage == null) {
            this.contentEdit.setText(this.contentArray[this.titleIndex]);
        } else {
            this.contentEdit.setText(AppState.selectedMessage);
        }
    }

    @Override
    public final void onBackPressed() {

        // The system back key follows the same ad-gated exit as the on-screen back button.
        action = "back";

        navigate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_content);
        GetAdsConfig.getInstance().gotoInternetActivity(this);

        if (GetAdsConfig.getInstance().isPremium(EnterCardDetailActivity.this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout bannerLayout = findViewById(R.id.layBanner);
            ShimmerFrameLayout mShimmerViewContainer = findViewById(R.id.layShimmer);
            try {
                ManageAds.getInstance().loadBannerWaterFall(EnterCardDetailActivity.this, bannerLayout, mShimmerViewContainer, GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception ignored) {

            }
        }

        getSharedPreferences("MyPref", MODE_PRIVATE);
        this.clickAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");

        TextView tvTitle = findViewById(R.id.tvTitle);
        this.nextButton = findViewById(R.id.btnNext);
        this.backButton = findViewById(R.id.btnBack);
        this.titleEdit = findViewById(R.id.etEventTitle);
        this.contentEdit = findViewById(R.id.etEventContent);
        this.contentPrevButton = findViewById(R.id.imgContainprev);
        this.contentNextButton = findViewById(R.id.imgContainNext);
        this.titleNextButton = findViewById(R.id.imgTitleNext);
        this.titlePrevButton = findViewById(R.id.imgTitlePrev);
        this.messageText = findViewById(R.id.tvContainMsg);

        LinearLayout layEvent = findViewById(R.id.layEventTitle);
        LinearLayout layContain = findViewById(R.id.linearLyoutContent);


        findViewById(R.id.imgBack).setOnClickListener(new EnterCardDetailBackListener(this));
        // init writes into titleEdit and contentEdit, so it must run after the views are looked
        // up.
        init();
        this.messageText.setOnClickListener(new MessageListener());
        this.titleNextButton.setOnClickListener(new TitleNextListener());
        this.titlePrevButton.setOnClickListener(new TitlePrevListener());
        this.contentNextButton.setOnClickListener(new ContentNextListener());
        this.contentPrevButton.setOnClickListener(new ContentPrevListener());
        this.nextButton.setOnClickListener(new DetailListener());
        this.backButton.setOnClickListener(new BackListener());
        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(EnterCardDetailActivity.this, ProBenefitActivity.class), 777);
            }
        });
    }

    public final class BackListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            action = "back";

            navigate();
        }
    }


    /**
     * The current text, user edits included, is pushed before it is replaced. Example: with 5
     * presets, index 4 becomes 5 and wraps to 0.
     */
    public final class ContentNextListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            EnterCardDetailActivity.this.contentEdit = (EditText) EnterCardDetailActivity.this.findViewById(R.id.etEventContent);
            EnterCardDetailActivity.contentHistory.add(EnterCardDetailActivity.this.contentEdit.getText().toString());
            EnterCardDetailActivity.this.contentIndex++;
            if (EnterCardDetailActivity.this.contentIndex >= EnterCardDetailActivity.this.contentArray.length) {
                EnterCardDetailActivity.this.contentIndex = 0;
            }
            EnterCardDetailActivity.this.contentEdit.setText(EnterCardDetailActivity.this.contentArray[EnterCardDetailActivity.this.contentIndex]);
        }
    }

    /**
     * Pops the most recent pushed text back into the field. Example: after two Next presses the
     * stack holds [A, B]; Prev restores B and leaves [A]. An empty stack leaves the text
     * unchanged.
     */
    public final class ContentPrevListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(EnterCardDetailActivity.this.clickAnimation);

            try { // UNDO OPERATIONS

                int size = contentHistory.size();
                if (size != 0) {
                    String lastText = contentHistory.get((size - 1));
                    EnterCardDetailActivity.this.contentEdit.setText(lastText);
                    contentHistory.remove((size - 1));
                    if (size == 1) {
                        EnterCardDetailActivity.this.contentPrevButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    EnterCardDetailActivity.this.contentPrevButton.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Title and content are saved as plain strings before the ad, so the next screen can read them
     * from the "Key" preferences.
     */
    public final class DetailListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            SharedPreferences.Editor edit = EnterCardDetailActivity.this.getSharedPreferences("Key", MODE_PRIVATE).edit();
            edit.putString("title", EnterCardDetailActivity.this.titleEdit.getText().toString());
            edit.putString("content", EnterCardDetailActivity.this.contentEdit.getText().toString());
            edit.apply();
            action = "detail";

            navigate();
        }
    }

    /**
     * Reloads the message presets for the card type and publishes them through
     * AppState.messageArray for the message screen. Other types leave both untouched.
     */
    public final class MessageListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            // Types outside 1 to 6 match no branch and leave contentArray and
            // AppState.messageArray as they were.
            int type = EnterCardDetailActivity.this.cardType;
            if (type == 1) {
                EnterCardDetailActivity.this.contentArray = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentGeneral);
                AppState.messageArray = EnterCardDetailActivity.this.contentArray;
            } else if (type == 2) {
                EnterCardDetailActivity.this.contentArray = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentBirthday);
                AppState.messageArray = EnterCardDetailActivity.this.contentArray;
            } else if (type == 3) {
                EnterCardDetailActivity.this.contentArray = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentMarriage);
                AppState.messageArray = EnterCardDetailActivity.this.contentArray;
            } else if (type == 4) {
                EnterCardDetailActivity.this.contentArray = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentAnniversary);
                AppState.messageArray = EnterCardDetailActivity.this.contentArray;
            } else if (type == 5) {
                EnterCardDetailActivity.this.contentArray = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentEngagement);
                AppState.messageArray = EnterCardDetailActivity.this.contentArray;
            } else if (type == 6) {
                EnterCardDetailActivity.this.contentArray = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentParty);
                AppState.messageArray = EnterCardDetailActivity.this.contentArray;
            }

            // AppState.messageArray is set before displayAds runs, so it is ready when the message
            // screen opens after the ad.
            action = "messagecontent";

            navigate();
        }
    }

    /**
     * Mirrors ContentNextListener for titles: push the current title, advance titleIndex, and wrap
     * to 0.
     */
    public final class TitleNextListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            EnterCardDetailActivity.this.titleEdit = (EditText) EnterCardDetailActivity.this.findViewById(R.id.etEventTitle);
            EnterCardDetailActivity.titleHistory.add(EnterCardDetailActivity.this.titleEdit.getText().toString());
            EnterCardDetailActivity.this.titleIndex++;
            if (EnterCardDetailActivity.this.titleIndex >= EnterCardDetailActivity.this.titleArray.length) {
                EnterCardDetailActivity.this.titleIndex = 0;
            }
            EnterCardDetailActivity.this.titleEdit.setText(EnterCardDetailActivity.this.titleArray[EnterCardDetailActivity.this.titleIndex]);
        }
    }

    /**
     * Mirrors ContentPrevListener for titles, popping titleHistory.
     */
    public final class TitlePrevListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(EnterCardDetailActivity.this.clickAnimation);

            try { // UNDO OPERATIONS

                int size = EnterCardDetailActivity.titleHistory.size();
                if (size != 0) {
                    String lastText = EnterCardDetailActivity.titleHistory.get((size - 1));
                    EnterCardDetailActivity.this.titleEdit.setText(lastText);
                    EnterCardDetailActivity.titleHistory.remove((size - 1));
                    if (size == 1) {
                        EnterCardDetailActivity.this.titlePrevButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    EnterCardDetailActivity.this.titlePrevButton.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }
}
