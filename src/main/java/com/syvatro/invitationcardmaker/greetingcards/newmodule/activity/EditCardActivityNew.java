/*
 * Builds an invitation card preview and lets the user edit, save or leave it. onCreate inflates
 * invite_card_dynamic into cardContainer, fills its texts from the static CardDetails fields and
 * picks a background from assets using the "cat" and "pos" extras. Editing opens
 * FillCardDetailsActivity with request code 102; on RESULT_OK, onActivityResult refills the texts
 * in the card already added. Saving snapshots cardContainer into EditCardActivity.cardBitmap
 * before the ad is shown, then lets SaveCardDismissListener take over. Back and change-card both
 * finish from the ad's dismiss callback.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds.OnAdsDismiss;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.io.InputStream;
import java.util.Locale;

import app.common.CardDetails;
import listeners.SaveCardDismissListener;

public class EditCardActivityNew extends AppCompatActivity {

    /**
     * Default for both the "cat" and "pos" extras. A cat of 0 matches no case, so the card gets no
     * background bitmap.
     */
    public static final int DEFAULT_CATEGORY = 0;
    public LinearLayout changeCardLayout;
    public ImageView backButton;
    public LinearLayout editCardLayout;
    public RelativeLayout cardContainer;
    /**
     * Read in onCreate from the "ShradhanjliApp" preferences, key "CLanguage"; it is empty when
     * the key is absent.
     */
    public String language;
    public ImageView saveCardButton;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity.
     */
    public Handler handler = new Handler();

    /**
     * Turns on the drawing cache and copies it with createBitmap, then turns the cache off, which
     * discards the cached bitmap. The copy is what survives in EditCardActivity.cardBitmap. The
     * snapshot is taken before displayAds, so it shows the card as it is at the tap.
     */
    public static void saveCard(EditCardActivityNew editCardActivity) {
        editCardActivity.cardContainer.setDrawingCacheEnabled(true);
        EditCardActivity.cardBitmap = Bitmap.createBitmap(editCardActivity.cardContainer.getDrawingCache());
        editCardActivity.cardContainer.setDrawingCacheEnabled(false);
        ManageAds.getInstance().displayAds(editCardActivity, new SaveCardDismissListener(editCardActivity));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_card);
        GetAdsConfig.getInstance().gotoInternetActivity(EditCardActivityNew.this);

        // Premium users get the whole bottom ad area hidden. Other users get a banner from the
        // first entry of the ad order, and any failure there is swallowed.
        if (GetAdsConfig.getInstance().isPremium(this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout bannerContainer = findViewById(R.id.layBanner);
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.layShimmer);
            try {
                ManageAds.getInstance().loadBannerWaterFall(this, bannerContainer, shimmerFrameLayout,
                        GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception ignored) {
            }
        }


        this.backButton = findViewById(R.id.imgBack);
        this.cardContainer = findViewById(R.id.rLayMainCard);
        this.editCardLayout = findViewById(R.id.layEditCard);
        this.changeCardLayout = findViewById(R.id.layChangeCard);
        this.saveCardButton = findViewById(R.id.imgSaveCard);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.language = getSharedPreferences("ShradhanjliApp", MODE_PRIVATE).getString("CLanguage", "");
        // The save icon and the save row both run the same saveCard.
        saveCardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCard(EditCardActivityNew.this);
            }
        });
        findViewById(R.id.laySaveCard).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCard(EditCardActivityNew.this);
            }
        });
        findViewById(R.id.imgPro).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(EditCardActivityNew.this, ProBenefitActivity.class), 777);
            }
        });

        new Locale(this.language, "in");
        // cat picks the asset folder. pos is zero-based and becomes a one-based file number, so
        // cat 3 with pos 4 loads "christmas/ic_christmas_card_5.webp".
        int cat = getIntent().getIntExtra("cat", DEFAULT_CATEGORY);
        int cardNumber = getIntent().getIntExtra("pos", DEFAULT_CATEGORY) + 1;
        // Inflated with a null parent, so the root's layout_* attributes are not applied. addView
        // later gives it the container's default layout params.
        View cardView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.invite_card_dynamic, null);

        TextView tvTitle = cardView.findViewById(R.id.tvTitle);
        TextView tvTo = cardView.findViewById(R.id.tvTo);
        TextView tvDate = cardView.findViewById(R.id.tvDate);
        TextView tvTime = cardView.findViewById(R.id.tvTime);
        TextView tvAddress = cardView.findViewById(R.id.tvAddress);

        // A null field leaves the layout's own text in place.
        if (CardDetails.title != null) {
            tvTitle.setText(CardDetails.title);
        }
        // An empty or null name also keeps the layout text; otherwise the name gets the prefix
        // "To, ".
        if (!(CardDetails.toName == null || CardDetails.toName.equalsIgnoreCase(""))) {
            tvTo.setText("To, " + CardDetails.toName);
        }
        if (CardDetails.date != null) {
            tvDate.setText(CardDetails.date);
        }
        if (CardDetails.time != null) {
            tvTime.setText(CardDetails.time);
        }
        if (CardDetails.venue != null) {
            tvAddress.setText(CardDetails.venue);
        }
        Bitmap bitmap = null;

        // This lookup searches cardView, not the activity, so it finds the card's background image
        // and not the activity's back button, which shares the id imgBack.
        ImageView imageView = cardView.findViewById(R.id.imgBack);
        // Categories 3 to 7 hide the title, while 2 and 1000 keep it. Any other value leaves
        // bitmap null, and setImageBitmap(null) shows no background.
        switch (cat) {
            case 2:
                bitmap = loadBitmapFromAssets("babyShower/ic_baby_card_" + cardNumber + ".webp");
                break;
            case 3:
                tvTitle.setVisibility(View.GONE);
                bitmap = loadBitmapFromAssets("christmas/ic_christmas_card_" + cardNumber + ".webp");
                break;
            case 4:
                tvTitle.setVisibility(View.GONE);
                bitmap = loadBitmapFromAssets("newYear/ic_newyear_card_" + cardNumber + ".webp");
                break;
            case 5:
                tvTitle.setVisibility(View.GONE);
                bitmap = loadBitmapFromAssets("birthday/birthday_card_" + cardNumber + ".webp");
                break;
            case 6:
                tvTitle.setVisibility(View.GONE);
                bitmap = loadBitmapFromAssets("opening/ic_opening_card_" + cardNumber + ".webp");
                break;
            case 7:
                tvTitle.setVisibility(View.GONE);
                bitmap = loadBitmapFromAssets("holiday/ic_holiday_card_" + cardNumber + ".webp");
                break;
            case 1000:
                bitmap = loadBitmapFromAssets("other/ic_other_card_" + cardNumber + ".webp");
                break;
        }
        imageView.setImageBitmap(bitmap);
        // The card is added once here. onActivityResult later updates its text views through
        // cardContainer instead of inflating again.
        this.cardContainer.addView(cardView);

        this.editCardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the form in edit mode, so it returns RESULT_OK here instead of starting a
                // new card.
                EditCardActivity.isCardCaptured = true;
                // The flag is set before the ad, and the form starts only after dismissal, with
                // request code 102 matched in onActivityResult.
                ManageAds.getInstance().displayAds(EditCardActivityNew.this, new OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        EditCardActivityNew.this.startActivityForResult(new Intent(EditCardActivityNew.this, FillCardDetailsActivity.class), 102);
                    }
                });
            }
        });
        this.changeCardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ManageAds.getInstance().displayAds(EditCardActivityNew.this, new OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        // Finishing returns to the previous screen in the back stack, where
                        // another card can be picked.
                        EditCardActivityNew.this.finish();
                    }
                });
            }
        });
    }

    /**
     * Returns null when the asset is missing, cannot be opened or cannot be decoded; the error is
     * logged. The stream is closed in finally, and a failing close is ignored.
     */
    public final Bitmap loadBitmapFromAssets(String assetPath) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = getAssets().open(assetPath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }

    @Override
    public final void onBackPressed() {
        // As with change-card, the activity finishes only inside the ad dismiss callback.
        ManageAds.getInstance().displayAds(EditCardActivityNew.this, new OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                EditCardActivityNew.this.finish();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled form or any other request code leaves the card unchanged. The title keeps
        // whatever visibility onCreate gave it, so a hidden title stays hidden even when its text
        // changes.
        if (resultCode == RESULT_OK && requestCode == 102) {
            // Refills the card's texts from the edited CardDetails, as onCreate fills them.
            if (CardDetails.title != null) {
                ((TextView) cardContainer.findViewById(R.id.tvTitle)).setText(CardDetails.title);
            }
            if (!(CardDetails.toName == null || CardDetails.toName.equalsIgnoreCase(""))) {
                ((TextView) cardContainer.findViewById(R.id.tvTo)).setText("To, " + CardDetails.toName);
            }
            if (CardDetails.date != null) {
                ((TextView) cardContainer.findViewById(R.id.tvDate)).setText(CardDetails.date);
            }
            if (CardDetails.time != null) {
                ((TextView) cardContainer.findViewById(R.id.tvTime)).setText(CardDetails.time);
            }
            if (CardDetails.venue != null) {
                ((TextView) cardContainer.findViewById(R.id.tvAddress)).setText(CardDetails.venue);
            }
        }
    }

    @Override
    public final void onPause() {
        try {
            handler.removeCallbacks(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

}
