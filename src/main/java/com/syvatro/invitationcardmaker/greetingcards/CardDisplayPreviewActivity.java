/*
 * Shows an editable preview of an invitation card, lets the user drag, resize, recolour and
 * re-font its text, and saves it as a PNG before moving to SaveAndShareActivity. onCreate runs
 * findId (binds views and helpers), then setInit (reads the card text and background index from
 * the "Key" preferences into those views), then loadAdmobInit; the order matters because setInit
 * writes into views that findId looks up. Saving draws layMainRelative into a bitmap, writes
 * Card.png, and publishes the bitmap through WorkHelper.bitFinalBitmap for the next screen. It
 * then either shows an interstitial whose close callback opens SaveAndShareActivity, or opens it
 * at once. Single-finger drags go to onTouch on the text blocks, while touches that reach the
 * activity feed a pinch detector that resizes all the text together.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.syvatro.invitationcardmaker.greetingcards.Work.WorkHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CardDisplayPreviewActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Requested with request code 1, both when saving and when the gallery button finds the
     * permission missing on API 23 and later.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set to this instance in findId and cleared in onDestroy only while it still points to this
     * instance, so a newer instance's reference survives an older one's destruction.
     */
    public static Activity card_display_preview_activity = null;
    private static String mTempDir;
    /**
     * Created and loaded in onCreate; captureImage checks it first, before the Facebook
     * interstitial.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAdAdmob;
    /**
     * Card texts read from the "Key" preferences in setInit; a missing key yields an empty string,
     * which also hides the matching heading.
     */
    String textTitle, textContent, textName, textRecipient, strMr, strMiss, textVenue, textDate, textTime;
    Typeface typeFace;
    LinearLayout layFromDtails, layContain, layVenueDetails, layCouple, layToPersonName, layEventDateDetails, linearLayoutTime;
    RelativeLayout layMainRelative;
    TextView tvEventTitle, tvEventContent, tvFromPersonName, tvToPersonName, tvVenueName, tvEventDate, tvEventTime, tvDear, tvFromTitle, tvVenueTitle, tvDateTitle, tvMr, tvMiss, tvAnd, tvTimeName, tvComma;
    View btnFontStyle, btnFontMinus, btnFontPlus, btnFontColor, btncChooseCardFromGallary;
    View btnSaveCard, btnBack;
    SharedPreferences pref;
    Animation objAnimation;
    AlertDialog fontDialog;
    String mSavedImageName;
    /**
     * Offset between the dragged view's position and the finger's raw screen position, captured on
     * ACTION_DOWN and reused on every ACTION_MOVE of the same drag.
     */
    float dX, dY;
    /**
     * Last chosen text colour; starts as white and seeds the picker each time it opens, so the
     * picker reopens on the previous choice.
     */
    int colorTxt = Color.WHITE;
    /**
     * Background index read from preferences; the default 0 matches no case and falls back to c1.
     */
    int imgno = 0;
    /**
     * Fed only from onTouchEvent, so pinches only register on touches that no child drag listener
     * consumed.
     */
    ScaleGestureDetector scaleGestureDetector;

    /**
     * Set to true by the back button and by onBackPressed.
     */
    boolean is_back = false;
    /**
     * Facebook interstitial, created only after the AdMob ad fails to load, so it stays null until
     * then and captureImage checks for null before using it.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_preview);
        // Must run before setInit, which writes text, fonts and listeners into the views found
        // here.
        findId();
        setInit();
        // Ads start loading as the screen opens so that one may be ready by the time the user
        // saves.
        loadAdmobInit();

        btnFontStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(objAnimation);
                fontStylesDialog();
            }
        });

        // The plus and minus buttons step every text size by half a pixel per click; see
        // fontPlusClick and fontMinusClick.
        btnFontMinus.setOnClickListener(new fontMinusClick());

        btnFontPlus.setOnClickListener(new fontPlusClick());

        btnFontColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(objAnimation);
                ColorDialog();
            }
        });

        btnSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(objAnimation);
                // Saving also leaves this screen once the card is written, either through an ad's
                // close callback or directly.
                saveCreatedCards();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(objAnimation);
                is_back = true;
                onBackPressed();
            }
        });

        // Either asks for storage permission or opens the image picker with request code 2; the
        // picked image arrives in onActivityResult.
        btncChooseCardFromGallary.setOnClickListener(new getCardsFromGalleryClick());
    }

    private void setInit() {
        // Reads from the "Key" preferences file, not the "MyPref" file opened in findId.
        SharedPreferences sharedPreferences = getSharedPreferences("Key", MODE_PRIVATE);
        textTitle = sharedPreferences.getString("title", "");
        textContent = sharedPreferences.getString("content", "");
        textName = sharedPreferences.getString("name", "");
        textRecipient = sharedPreferences.getString("recipient", "");
        textVenue = sharedPreferences.getString("venue", "");
        textDate = sharedPreferences.getString("date", "");
        textTime = sharedPreferences.getString("time", "");
        strMr = sharedPreferences.getString("mr", "");
        strMiss = sharedPreferences.getString("miss", "");

        // The title font goes on the event title and on the section headings (from, date, venue,
        // time); the values get the body font below.
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/title_text.ttf");
        tvEventTitle.setText(textTitle);
        tvEventTitle.setTypeface(typeface1);
        tvFromTitle.setTypeface(typeface1);
        tvDateTitle.setTypeface(typeface1);
        tvVenueTitle.setTypeface(typeface1);
        tvTimeName.setTypeface(typeface1);

        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/bodyFont.ttf");
        tvEventContent.setText(textContent);
        tvEventContent.setTypeface(typeface2);
        tvFromPersonName.setText(textName);
        tvFromPersonName.setTypeface(typeface2);
        tvToPersonName.setText(textRecipient);
        tvToPersonName.setTypeface(typeface2);
        tvVenueName.setText(textVenue);
        tvVenueName.setTypeface(typeface2);
        tvEventDate.setText(textDate);
        tvEventDate.setTypeface(typeface2);
        tvEventTime.setText(textTime);
        tvEventTime.setTypeface(typeface2);
        tvMr.setText(strMr);
        tvMr.setTypeface(typeface2);
        tvMiss.setText(strMiss);
        tvMiss.setTypeface(typeface2);

        // An empty value hides its heading with INVISIBLE rather than GONE, so the heading keeps
        // its space and the other blocks do not shift.
        if (textName.equals("")) {
            tvFromTitle.setVisibility(View.INVISIBLE);
        }

        if (textRecipient.equals("")) {
            tvDear.setVisibility(View.INVISIBLE);
            tvComma.setVisibility(View.INVISIBLE);
        }

        if (textDate.equals("")) {
            tvDateTitle.setVisibility(View.INVISIBLE);
        }

        if (textTime.equals("")) {
            tvTimeName.setVisibility(View.INVISIBLE);
        }

        if (textVenue.equals("")) {
            tvVenueTitle.setVisibility(View.INVISIBLE);
        }

        // tvAnd is hidden if either name of the pair is empty: with mr "A" and miss "", tvMiss and
        // tvAnd are hidden while tvMr stays visible.
        if (strMr.equals("")) {
            tvMr.setVisibility(View.INVISIBLE);
            tvAnd.setVisibility(View.INVISIBLE);
        }

        if (strMiss.equals("")) {
            tvMiss.setVisibility(View.INVISIBLE);
            tvAnd.setVisibility(View.INVISIBLE);
        }

        // These eight views become draggable through onTouch; views inside a layout move with it
        // rather than on their own.
        tvEventTitle.setOnTouchListener(this);
        layToPersonName.setOnTouchListener(this);
        layContain.setOnTouchListener(this);
        layFromDtails.setOnTouchListener(this);
        layEventDateDetails.setOnTouchListener(this);
        linearLayoutTime.setOnTouchListener(this);
        layVenueDetails.setOnTouchListener(this);
        layCouple.setOnTouchListener(this);

        // Passing imgno as the default keeps 0 when no "image" key is stored.
        imgno = sharedPreferences.getInt("image", imgno);

        // Values 1 to 30 select drawables c1 to c30 one for one; for example a stored 7 sets c7.
        if (imgno == 1) {
            layMainRelative.setBackgroundResource(R.drawable.c1);
        } else if (imgno == 2) {
            layMainRelative.setBackgroundResource(R.drawable.c2);
        } else if (imgno == 3) {
            layMainRelative.setBackgroundResource(R.drawable.c3);
        } else if (imgno == 4) {
            layMainRelative.setBackgroundResource(R.drawable.c4);
        } else if (imgno == 5) {
            layMainRelative.setBackgroundResource(R.drawable.c5);
        } else if (imgno == 6) {
            layMainRelative.setBackgroundResource(R.drawable.c6);
        } else if (imgno == 7) {
            layMainRelative.setBackgroundResource(R.drawable.c7);
        } else if (imgno == 8) {
            layMainRelative.setBackgroundResource(R.drawable.c8);
        } else if (imgno == 9) {
            layMainRelative.setBackgroundResource(R.drawable.c9);
        } else if (imgno == 10) {
            layMainRelative.setBackgroundResource(R.drawable.c10);
        } else if (imgno == 11) {
            layMainRelative.setBackgroundResource(R.drawable.c11);
        } else if (imgno == 12) {
            layMainRelative.setBackgroundResource(R.drawable.c12);
        } else if (imgno == 13) {
            layMainRelative.setBackgroundResource(R.drawable.c13);
        } else if (imgno == 14) {
            layMainRelative.setBackgroundResource(R.drawable.c14);
        } else if (imgno == 15) {
            layMainRelative.setBackgroundResource(R.drawable.c15);
        } else if (imgno == 16) {
            layMainRelative.setBackgroundResource(R.drawable.c16);
        } else if (imgno == 17) {
            layMainRelative.setBackgroundResource(R.drawable.c17);
        } else if (imgno == 18) {
            layMainRelative.setBackgroundResource(R.drawable.c18);
        } else if (imgno == 19) {
            layMainRelative.setBackgroundResource(R.drawable.c19);
        } else if (imgno == 20) {
            layMainRelative.setBackgroundResource(R.drawable.c20);
        } else if (imgno == 21) {
            layMainRelative.setBackgroundResource(R.drawable.c21);
        } else if (imgno == 22) {
            layMainRelative.setBackgroundResource(R.drawable.c22);
        } else if (imgno == 23) {
            layMainRelative.setBackgroundResource(R.drawable.c23);
        } else if (imgno == 24) {
            layMainRelative.setBackgroundResource(R.drawable.c24);
        } else if (imgno == 25) {
            layMainRelative.setBackgroundResource(R.drawable.c25);
        } else if (imgno == 26) {
            layMainRelative.setBackgroundResource(R.drawable.c26);
        } else if (imgno == 27) {
            layMainRelative.setBackgroundResource(R.drawable.c27);
        } else if (imgno == 28) {
            layMainRelative.setBackgroundResource(R.drawable.c28);
        } else if (imgno == 29) {
            layMainRelative.setBackgroundResource(R.drawable.c29);
        } else if (imgno == 30) {
            layMainRelative.setBackgroundResource(R.drawable.c30);
         }else {
            layMainRelative.setBackgroundResource(R.drawable.c1);
        }
    }

    private void findId() {
        // Publishes this instance through the static field before anything else is set up.
        card_display_preview_activity = this;
        // Opens the "MyPref" file, separate from the "Key" file that setInit reads the card text
        // from.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The detector calls simpleOnScaleGestureListener.onScale while a pinch is in progress.
        scaleGestureDetector = new ScaleGestureDetector(this, new simpleOnScaleGestureListener());
        // The same push animation is started on every button that is clicked.
        objAnimation = AnimationUtils.loadAnimation(CardDisplayPreviewActivity.this, R.anim.viewpush);
        layMainRelative = findViewById(R.id.layMainRelative);
        tvEventTitle = findViewById(R.id.tvEventTitle);
        tvEventContent = findViewById(R.id.tvEventContent);
        tvFromPersonName = findViewById(R.id.tvFromPersonName);
        tvToPersonName = findViewById(R.id.tvToPersonName);
        tvVenueName = findViewById(R.id.tvVenueName);
        tvEventDate = findViewById(R.id.tvEventDate);
        tvEventTime = findViewById(R.id.tvEventTime);
        tvDateTitle = findViewById(R.id.tvDateTitle);
        tvTimeName = findViewById(R.id.tvTimeName);
        tvMr = findViewById(R.id.tvMr);
        tvMiss = findViewById(R.id.tvMiss);
        tvAnd = findViewById(R.id.tvAnd);
        tvDear = findViewById(R.id.tvDear);
        tvFromTitle = findViewById(R.id.tvFromTitle);
        tvVenueTitle = findViewById(R.id.tvVenueTitle);
        tvComma = findViewById(R.id.tvComma);
        btnFontStyle = findViewById(R.id.btnFontStyle);
        btnSaveCard = findViewById(R.id.laySave);
        btnFontColor = findViewById(R.id.btnFontColor);
        btnFontMinus = findViewById(R.id.btnFontMinus);
        btnFontPlus = findViewById(R.id.btnFontPlus);
        btncChooseCardFromGallary = findViewById(R.id.btncChooseCardFromGallary);
        btnBack = findViewById(R.id.imgBack);
        layToPersonName = findViewById(R.id.layToPersonName);
        layContain = findViewById(R.id.layContain);
        layFromDtails = findViewById(R.id.layFromDtails);
        layEventDateDetails = findViewById(R.id.layEventDateDetails);
        linearLayoutTime = findViewById(R.id.linearTime);
        layVenueDetails = findViewById(R.id.layVenueDetails);
        layCouple = findViewById(R.id.layCouple);
    }

    private void saveCreatedCards() {
        // requestPermissions returns at once and its answer arrives later, so captureImage runs
        // without waiting for it; the file goes under the app's own external files directory.
        ActivityCompat.requestPermissions(CardDisplayPreviewActivity.this, PERMISSIONS_STORAGE, 1);
        captureImage(CardDisplayPreviewActivity.this, layMainRelative);
    }

    public boolean captureImage(Context context, RelativeLayout mainLayout) {
        // The bitmap has the layout's current on-screen size in pixels, so the saved card has
        // exactly the resolution at which it is displayed.
        Bitmap bitFinal = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the layout includes its background and every child at its current dragged
        // position, size, font and colour.
        mainLayout.draw(new Canvas(bitFinal));
        // Hidden ".temp~cache" folder under the app's Downloads directory; mkdirs does nothing if
        // the folder already exists.
        File cacheDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/.temp~cache/");
        cacheDir.mkdirs();
        // Fixed file name, so each save overwrites the previous Card.png.
        File cardFile = new File(cacheDir, "Card.png");

        try {
            OutputStream fout = new FileOutputStream(cardFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitFinal.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
            // The scan callback does nothing; the file is also announced through the broadcast
            // below.
            MediaScannerConnection.scanFile(context, new String[]{cardFile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            // SaveAndShareActivity can only be started below or from an ad callback after this
            // static field is set, so the next screen always finds the new bitmap.
            WorkHelper.bitFinalBitmap = bitFinal;
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(Uri.fromFile(cardFile));
            context.sendBroadcast(scanFileIntent);
            // AdMob is preferred, then Facebook, then direct navigation; when an ad is shown, the
            // move to SaveAndShareActivity and finish happen in that ad's close or dismiss
            // callback instead.
            if (interstitialAdAdmob != null && interstitialAdAdmob.isLoaded()) {
                interstitialAdAdmob.show();
            } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(CardDisplayPreviewActivity.this, SaveAndShareActivity.class));
                finish();
            }
            // Returns true as soon as the file is written, whether an ad is shown or the next
            // screen is opened.
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(context, R.string.card_not_saved, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void fontStylesDialog() {
        // show() comes before setContentView so the custom font layout replaces the dialog's
        // default content; the findViewById calls below look up views in that layout.
        fontDialog = new AlertDialog.Builder(this).create();
        fontDialog.show();
        fontDialog.setContentView(R.layout.font);
        fontDialog.setCancelable(true);
        fontDialog.setTitle("Select Font");
        // Used only for the dialog's heading, not for the card text.
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");
        TextView textView = fontDialog.findViewById(R.id.tvTitle);
        textView.setTypeface(typeFace);
        final TextView tvFont1 = fontDialog.findViewById(R.id.tvFont1);
        final TextView tvFont2 = fontDialog.findViewById(R.id.tvFont2);
        final TextView tvFont3 = fontDialog.findViewById(R.id.tvFont3);
        final TextView tvFont4 = fontDialog.findViewById(R.id.tvFont4);
        final TextView tvFont5 = fontDialog.findViewById(R.id.tvFont5);
        final TextView tvFont6 = fontDialog.findViewById(R.id.tvFont6);
        final TextView tvFont7 = fontDialog.findViewById(R.id.tvFont7);
        final TextView tvFont8 = fontDialog.findViewById(R.id.tvFont8);
        final TextView tvFont9 = fontDialog.findViewById(R.id.tvFont9);
        final TextView tvFont10 = fontDialog.findViewById(R.id.tvFont10);
        final TextView tvFont11 = fontDialog.findViewById(R.id.tvFont11);
        final TextView tvFont12 = fontDialog.findViewById(R.id.tvFont12);
        final TextView tvFont13 = fontDialog.findViewById(R.id.tvFont13);
        final TextView tvFont14 = fontDialog.findViewById(R.id.tvFont14);
        final TextView tvFont15 = fontDialog.findViewById(R.id.tvFont15);

        // All fifteen fonts are loaded again from assets every time the dialog opens.
        final Typeface first = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
        final Typeface second = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
        final Typeface third = Typeface.createFromAsset(getAssets(), "fonts/font3.otf");
        final Typeface fourth = Typeface.createFromAsset(getAssets(), "fonts/font4.otf");
        final Typeface fifth = Typeface.createFromAsset(getAssets(), "fonts/font5.otf");
        final Typeface sixth = Typeface.createFromAsset(getAssets(), "fonts/font6.otf");
        final Typeface seventh = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
        final Typeface eightth = Typeface.createFromAsset(getAssets(), "fonts/font8.otf");
        final Typeface nineth = Typeface.createFromAsset(getAssets(), "fonts/font9.otf");
        final Typeface tenth = Typeface.createFromAsset(getAssets(), "fonts/font10.ttf");
        final Typeface eleventh = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
        final Typeface twelve = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
        final Typeface thirteen = Typeface.createFromAsset(getAssets(), "fonts/font13.otf");
        final Typeface fourteen = Typeface.createFromAsset(getAssets(), "fonts/font14.otf");
        final Typeface fifteen = Typeface.createFromAsset(getAssets(), "fonts/font15.ttf");

        // Each row is drawn in its own font so the user sees a preview before choosing.
        tvFont1.setTypeface(first);
        tvFont2.setTypeface(second);
        tvFont3.setTypeface(third);
        tvFont4.setTypeface(fourth);
        tvFont5.setTypeface(fifth);
        tvFont6.setTypeface(sixth);
        tvFont7.setTypeface(seventh);
        tvFont8.setTypeface(eightth);
        tvFont9.setTypeface(nineth);
        tvFont10.setTypeface(tenth);
        tvFont11.setTypeface(eleventh);
        tvFont12.setTypeface(twelve);
        tvFont13.setTypeface(thirteen);
        tvFont14.setTypeface(fourteen);
        tvFont15.setTypeface(fifteen);

        // Each of the fifteen rows applies its font to the same nine body views (content, both
        // names, venue, date, time, "Dear", Mr, Miss) and closes the dialog; the title and section
        // headings keep the title font from setInit.
        tvFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(first);
                tvFromPersonName.setTypeface(first);
                tvToPersonName.setTypeface(first);
                tvVenueName.setTypeface(first);
                tvEventDate.setTypeface(first);
                tvEventTime.setTypeface(first);
                tvDear.setTypeface(first);
                tvMr.setTypeface(first);
                tvMiss.setTypeface(first);
                fontDialog.dismiss();
            }
        });

        tvFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(second);
                tvFromPersonName.setTypeface(second);
                tvToPersonName.setTypeface(second);
                tvVenueName.setTypeface(second);
                tvEventDate.setTypeface(second);
                tvEventTime.setTypeface(second);
                tvDear.setTypeface(second);
                tvMr.setTypeface(second);
                tvMiss.setTypeface(second);
                fontDialog.dismiss();
            }
        });

        tvFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(third);
                tvFromPersonName.setTypeface(third);
                tvToPersonName.setTypeface(third);
                tvVenueName.setTypeface(third);
                tvEventDate.setTypeface(third);
                tvEventTime.setTypeface(third);
                tvDear.setTypeface(third);
                tvMr.setTypeface(third);
                tvMiss.setTypeface(third);
                fontDialog.dismiss();
            }
        });

        tvFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(fourth);
                tvFromPersonName.setTypeface(fourth);
                tvToPersonName.setTypeface(fourth);
                tvVenueName.setTypeface(fourth);
                tvEventDate.setTypeface(fourth);
                tvEventTime.setTypeface(fourth);
                tvDear.setTypeface(fourth);
                tvMr.setTypeface(fourth);
                tvMiss.setTypeface(fourth);
                fontDialog.dismiss();
            }
        });

        tvFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(fifth);
                tvFromPersonName.setTypeface(fifth);
                tvToPersonName.setTypeface(fifth);
                tvVenueName.setTypeface(fifth);
                tvEventDate.setTypeface(fifth);
                tvEventTime.setTypeface(fifth);
                tvDear.setTypeface(fifth);
                tvMr.setTypeface(fifth);
                tvMiss.setTypeface(fifth);
                fontDialog.dismiss();
            }
        });

        tvFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(sixth);
                tvFromPersonName.setTypeface(sixth);
                tvToPersonName.setTypeface(sixth);
                tvVenueName.setTypeface(sixth);
                tvEventDate.setTypeface(sixth);
                tvEventTime.setTypeface(sixth);
                tvDear.setTypeface(sixth);
                tvMr.setTypeface(sixth);
                tvMiss.setTypeface(sixth);
                fontDialog.dismiss();
            }
        });

        tvFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(seventh);
                tvFromPersonName.setTypeface(seventh);
                tvToPersonName.setTypeface(seventh);
                tvVenueName.setTypeface(seventh);
                tvEventDate.setTypeface(seventh);
                tvEventTime.setTypeface(seventh);
                tvDear.setTypeface(seventh);
                tvMr.setTypeface(seventh);
                tvMiss.setTypeface(seventh);
                fontDialog.dismiss();
            }
        });

        tvFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(eightth);
                tvFromPersonName.setTypeface(eightth);
                tvToPersonName.setTypeface(eightth);
                tvVenueName.setTypeface(eightth);
                tvEventDate.setTypeface(eightth);
                tvEventTime.setTypeface(eightth);
                tvDear.setTypeface(eightth);
                tvMr.setTypeface(eightth);
                tvMiss.setTypeface(eightth);
                fontDialog.dismiss();
            }
        });

        tvFont9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(nineth);
                tvFromPersonName.setTypeface(nineth);
                tvToPersonName.setTypeface(nineth);
                tvVenueName.setTypeface(nineth);
                tvEventDate.setTypeface(nineth);
                tvEventTime.setTypeface(nineth);
                tvDear.setTypeface(nineth);
                tvMr.setTypeface(nineth);
                tvMiss.setTypeface(nineth);
                fontDialog.dismiss();
            }
        });

        tvFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(tenth);
                tvFromPersonName.setTypeface(tenth);
                tvToPersonName.setTypeface(tenth);
                tvVenueName.setTypeface(tenth);
                tvEventDate.setTypeface(tenth);
                tvEventTime.setTypeface(tenth);
                tvDear.setTypeface(tenth);
                tvMr.setTypeface(tenth);
                tvMiss.setTypeface(tenth);
                fontDialog.dismiss();
            }
        });

        tvFont11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(eleventh);
                tvFromPersonName.setTypeface(eleventh);
                tvToPersonName.setTypeface(eleventh);
                tvVenueName.setTypeface(eleventh);
                tvEventDate.setTypeface(eleventh);
                tvEventTime.setTypeface(eleventh);
                tvDear.setTypeface(eleventh);
                tvMr.setTypeface(eleventh);
                tvMiss.setTypeface(eleventh);
                fontDialog.dismiss();
            }
        });

        tvFont12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(twelve);
                tvFromPersonName.setTypeface(twelve);
                tvToPersonName.setTypeface(twelve);
                tvVenueName.setTypeface(twelve);
                tvEventDate.setTypeface(twelve);
                tvEventTime.setTypeface(twelve);
                tvDear.setTypeface(twelve);
                tvMr.setTypeface(twelve);
                tvMiss.setTypeface(twelve);
                fontDialog.dismiss();
            }
        });

        tvFont13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(thirteen);
                tvFromPersonName.setTypeface(thirteen);
                tvToPersonName.setTypeface(thirteen);
                tvVenueName.setTypeface(thirteen);
                tvEventDate.setTypeface(thirteen);
                tvEventTime.setTypeface(thirteen);
                tvDear.setTypeface(thirteen);
                tvMr.setTypeface(thirteen);
                tvMiss.setTypeface(thirteen);
                fontDialog.dismiss();
            }
        });

        tvFont14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(fourteen);
                tvFromPersonName.setTypeface(fourteen);
                tvToPersonName.setTypeface(fourteen);
                tvVenueName.setTypeface(fourteen);
                tvEventDate.setTypeface(fourteen);
                tvEventTime.setTypeface(fourteen);
                tvDear.setTypeface(fourteen);
                tvMr.setTypeface(fourteen);
                tvMiss.setTypeface(fourteen);
                fontDialog.dismiss();
            }
        });

        tvFont15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEventContent.setTypeface(fifteen);
                tvFromPersonName.setTypeface(fifteen);
                tvToPersonName.setTypeface(fifteen);
                tvVenueName.setTypeface(fifteen);
                tvEventDate.setTypeface(fifteen);
                tvEventTime.setTypeface(fifteen);
                tvDear.setTypeface(fifteen);
                tvMr.setTypeface(fifteen);
                tvMiss.setTypeface(fifteen);
                fontDialog.dismiss();
            }
        });
    }

    /**
     * The picker opens on colorTxt, so reopening starts from the last colour picked or selected.
     */
    private void ColorDialog() {
        ColorPickerDialogBuilder
                .with(CardDisplayPreviewActivity.this)
                .setTitle("Choose Text color")
                .initialColor(colorTxt)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        // Live selection already stores the colour in colorTxt even if the user
                        // then cancels, but the text is recoloured only on OK.
                        colorTxt = selectedColor;
                    }
                })
                .setPositiveButton("Ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColorTxt, Integer[] allColors) {
                        // OK applies the colour to fifteen text views, including the headings and
                        // comma; tvAnd keeps its own colour.
                        colorTxt = selectedColorTxt;
                        tvEventTitle.setTextColor(colorTxt);
                        tvEventContent.setTextColor(colorTxt);
                        tvFromPersonName.setTextColor(colorTxt);
                        tvToPersonName.setTextColor(colorTxt);
                        tvVenueName.setTextColor(colorTxt);
                        tvEventDate.setTextColor(colorTxt);
                        tvEventTime.setTextColor(colorTxt);
                        tvDear.setTextColor(colorTxt);
                        tvFromTitle.setTextColor(colorTxt);
                        tvVenueTitle.setTextColor(colorTxt);
                        tvDateTitle.setTextColor(colorTxt);
                        tvTimeName.setTextColor(colorTxt);
                        tvComma.setTextColor(colorTxt);
                        tvMr.setTextColor(colorTxt);
                        tvMiss.setTextColor(colorTxt);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel leaves the views unchanged; colorTxt may still hold the last colour
                    // touched in the picker.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .build()
                .show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches that the draggable views do not consume reach the activity here, so pinching on
        // empty card area resizes the text; it always returns true.
        scaleGestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    // Drags the touched view so that it follows the finger
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x 100 touched at raw x 250 gives dX -150; moving the finger
                // to raw x 300 puts the view at x 150, so it keeps its offset from the finger.
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A zero duration moves the view immediately; x and y are positions within its
                // parent, which makes a raw-screen offset workable as long as the parent does not
                // move during the drag.
                view.animate()
                        .x(event.getRawX() + dX)
                        .y(event.getRawY() + dY)
                        .setDuration(0)
                        .start();
                break;
            // Any other action, including ACTION_UP, returns false, so the drag ends without
            // consuming the lift.
            default:
                return false;
        }
        return true;
    }

    /**
     * Any RESULT_OK result, whatever its request code, replaces the card background with the
     * picked image, unless the image cannot be read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            try {
                // data.getData() is the URI returned by the picker; only IOException is caught,
                // and a null bitmap falls through to the toast below.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                Toast.makeText(this, R.string.image_not_loaded, Toast.LENGTH_SHORT).show();
                return;
            }
            // The picked image replaces any c1 to c30 background and is stretched to the layout's
            // bounds, so the next save captures it.
            layMainRelative.setBackground(new BitmapDrawable(Resources.getSystem(), bitmap));
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; the flag is set afterwards.
        super.onBackPressed();
        is_back = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance being destroyed late from clearing a newer
        // instance's reference.
        if (card_display_preview_activity == this) card_display_preview_activity = null;
    }

    private void loadAdmobInit() {
        //Initialise Admob Interstitial Ad
        interstitialAdAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id comes from string resources.
        interstitialAdAdmob.setAdUnitId(getString(R.string.ad_int_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the ad is only shown if captureImage finds it loaded.
        interstitialAdAdmob.loadAd(adRequest);

        interstitialAdAdmob.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Runs only after captureImage has shown the ad, so the bitmap is already in
                // WorkHelper before the next screen opens.
                super.onAdClosed();
                startActivity(new Intent(CardDisplayPreviewActivity.this, SaveAndShareActivity.class));
                finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Only a failed AdMob load starts loading the Facebook interstitial; a successful
                // load never creates it.
                super.onAdFailedToLoad(adError);
                // Fall back to the Facebook interstitial
                fbFullScreen();
            }
        });
    }

    void fbFullScreen() {
        // Assigning the field here lets captureImage find this ad, and it shows it once isAdLoaded
        // reports true.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fbInterstitial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Same follow-up as the AdMob close callback: open the share screen and finish
                // this one.
                startActivity(new Intent(CardDisplayPreviewActivity.this, SaveAndShareActivity.class));
                finish();
            }

            // Errors are ignored; the ad then never reports loaded, so captureImage navigates
            // directly.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener is attached through the load configuration, so every callback above belongs
        // to this load request.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public class simpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // All fourteen text views get the content view's size times the factor, so the first
            // pinch makes them all the same size: with the title at 60px, the content at 40px and
            // a factor of 1.1, every one becomes 44px.
            float scaleFactor = detector.getScaleFactor();
            float scale = tvEventContent.getTextSize() * scaleFactor;
            tvEventContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvToPersonName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvDear.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvFromPersonName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvFromTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvEventDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvDateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvEventTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvTimeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvVenueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvVenueTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvMr.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            tvMiss.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
            // Returning true tells the detector the step was used, so the next factor is measured
            // from this step rather than from the pinch start.
            return true;
        }
    }

    class fontPlusClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(objAnimation);
            // Each view grows from its own size, so the differences between views stay the same:
            // 60px becomes 60.5px and 40px becomes 40.5px; tvComma and tvAnd are not resized.
            tvEventContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventContent.getTextSize() + 0.5f);
            tvToPersonName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvToPersonName.getTextSize() + 0.5f);
            tvDear.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvDear.getTextSize() + 0.5f);
            tvEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventTitle.getTextSize() + 0.5f);
            tvFromPersonName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvFromPersonName.getTextSize() + 0.5f);
            tvFromTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvFromTitle.getTextSize() + 0.5f);
            tvEventDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventDate.getTextSize() + 0.5f);
            tvDateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvDateTitle.getTextSize() + 0.5f);
            tvEventTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventTime.getTextSize() + 0.5f);
            tvTimeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTimeName.getTextSize() + 0.5f);
            tvVenueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvVenueName.getTextSize() + 0.5f);
            tvVenueTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvVenueTitle.getTextSize() + 0.5f);
            tvMr.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvMr.getTextSize() + 0.5f);
            tvMiss.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvMiss.getTextSize() + 0.5f);
        }
    }

    class fontMinusClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(objAnimation);
            // Each view shrinks from its own size by 0.5px per click, so 20 clicks take a 40px
            // view to 30px; the same fourteen views as the plus button are changed.
            tvEventContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventContent.getTextSize() - 0.5f);
            tvToPersonName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvToPersonName.getTextSize() - 0.5f);
            tvDear.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvDear.getTextSize() - 0.5f);
            tvEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventTitle.getTextSize() - 0.5f);
            tvFromPersonName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvFromPersonName.getTextSize() - 0.5f);
            tvFromTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvFromTitle.getTextSize() - 0.5f);
            tvEventDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventDate.getTextSize() - 0.5f);
            tvDateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvDateTitle.getTextSize() - 0.5f);
            tvEventTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEventTime.getTextSize() - 0.5f);
            tvTimeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTimeName.getTextSize() - 0.5f);
            tvVenueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvVenueName.getTextSize() - 0.5f);
            tvVenueTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvVenueTitle.getTextSize() - 0.5f);
            tvMr.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvMr.getTextSize() - 0.5f);
            tvMiss.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvMiss.getTextSize() - 0.5f);
        }
    }

    class getCardsFromGalleryClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(objAnimation);
            // Only on API 23 and later, and only while write permission is missing, does a click
            // ask for it; the user then has to tap again to open the picker. Earlier versions go
            // straight to the picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(CardDisplayPreviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(CardDisplayPreviewActivity.this, PERMISSIONS_STORAGE, 1);
            } else {
                // ACTION_PICK over external images with request code 2; onActivityResult accepts
                // any RESULT_OK regardless of that code.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
            }
        }
    }
}
