/*
 * Collects the invitation's details in seven text fields and, on Next, saves them to the "Key"
 * preferences before opening CardDisplayPreviewActivity. findId binds the views, loads the press
 * animation, sets the font and pre-fills the fields according to RimanHelper.current_event_pos;
 * onCreate then attaches the button and field listeners. Date and time come from picker dialogs,
 * whose listeners write formatted text into the date and time fields. If an AdMob or Facebook
 * interstitial is loaded, Next shows it and the ad's close callback opens the preview; otherwise
 * Next opens the preview at once.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Calendar;

public class EnterInvitationDetailsActivity extends AppCompatActivity {
    EditText etFromName, etToName, etVenue, etEventDate, etEventTime,etMr,etMiss;
    Button btnClear, btnNext, btnBack;
    SharedPreferences pref;
    Typeface typeface;
    TextView tvTitle;
    TimePickerDialog timepickerdialog;
    Calendar calendar;
    /**
     * Current hour and minute, used only as the time picker's starting value.
     */
    private int CalendarHour, CalendarMinute;
    /**
     * AM/PM suffix, set by TimePick just before it writes the time text.
     */
    String format;
    private View viewFb;
    private com.google.android.gms.ads.InterstitialAd interstitialAdAdmob;
    private InterstitialAd interstitialAd;
    private LinearLayout adContainer;
    private AdView adView;
    LinearLayout layDetails;
    /**
     * Static handle to the live details screen; set in findId and cleared in onDestroy only while
     * it still points to this instance.
     */
    public static Activity details_activity;

    Animation animation;
    int festNo;
    /**
     * Working copies of the field texts: loaded from preferences in findId and refreshed from the
     * fields on each Next.
     */
    String name_edit,recipient_edit,venue_edit,date_edit,time_edit,strMr,strMiss;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
         // Must run before the listeners below, which use the views and the animation that findId
         // assigns.
         findId();


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation);

                // Writes to the "Key" file, not to the "Key_Edit_1" file that findId reads to
                // pre-fill the form.
                SharedPreferences sharedPreferences = getSharedPreferences("Key", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("name", etFromName.getText().toString());
                editor.putString("recipient", etToName.getText().toString());
                editor.putString("venue", etVenue.getText().toString());
                editor.putString("date", etEventDate.getText().toString());
                editor.putString("time", etEventTime.getText().toString());
                editor.putString("mr", etMr.getText().toString());
                editor.putString("miss", etMiss.getText().toString());
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                name_edit = etFromName.getText().toString();
                recipient_edit = etToName.getText().toString();
                venue_edit = etVenue.getText().toString();
                date_edit = etEventDate.getText().toString();
                time_edit = etEventTime.getText().toString();
                strMr = etMr.getText().toString();
                strMiss = etMiss.getText().toString();

                // AdMob is tried first, then Facebook. When either ad shows, the preview is opened
                // by that ad's close or dismiss callback, not here.
                if (interstitialAdAdmob != null && interstitialAdAdmob.isLoaded()) {
                    interstitialAdAdmob.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(EnterInvitationDetailsActivity.this, CardDisplayPreviewActivity.class));
                }

            }
        });

        etEventDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With focus turned off, the field stops taking typed input, so its value comes
                // only from the picker. The keyboard that may already be open is then hidden.
                etEventDate.setFocusable(false);
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etEventDate.getWindowToken(), 0);
                // The picker opens on today's date. Calendar's zero-based month matches what
                // DatePickerDialog expects.
                Calendar c = Calendar.getInstance();
                DatePick datePick = new DatePick();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DATE);

                DatePickerDialog dpd = new DatePickerDialog(EnterInvitationDetailsActivity.this, datePick, year, month, day);
                dpd.show();

            }
        });


        etEventTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same keyboard handling as the date field, then the time picker opens.
                etEventTime.setFocusable(false);
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etEventTime.getWindowToken(), 0);
                time_pic();

            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                etFromName.setText("");
                etToName.setText("");
                etVenue.setText("");
                etEventDate.setText("");
                etEventTime.setText("");
                etMr.setText("");
                etMiss.setText("");
                // Returns the cursor to the first field after everything is cleared.
                etFromName.requestFocus();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(animation);
                // Drops the message text held in RimanHelper.msg_details before this screen
                // closes.
                RimanHelper.msg_details=null;
                BackScreen();

            }
        });

        // Ads start loading only now. A Next tap that comes before any load finishes takes the
        // direct path to the preview.
        bannerFB();
        loadAdmobInit();

    }
    private void loadAdmobInit(){
        // A new AdMob interstitial is created and loaded on each onCreate.
        interstitialAdAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdAdmob.setAdUnitId(getString(R.string.ad_int_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdAdmob.loadAd(adRequest);

        interstitialAdAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(EnterInvitationDetailsActivity.this, CardDisplayPreviewActivity.class));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The Facebook interstitial is requested only after the AdMob load fails. Until
                // then interstitialAd stays null and Next skips that branch.
                fbFullScreen();
            }

        });
    }

    /**
     * Loads a Facebook interstitial whose only active callback is dismissal, which opens the
     * preview. Load errors are ignored, so a failed load leaves isAdLoaded false and Next goes
     * straight to the preview.
     */
    void fbFullScreen() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fbInterstitial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(EnterInvitationDetailsActivity.this, CardDisplayPreviewActivity.class));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    private void bannerFB() {
        adContainer = findViewById(R.id.banner_container);
        // Fills banner_container with a banner from the Adss helper.
        Adss.loadBanner(this, adContainer);
    }

    private void findId() {
        details_activity = this;
        animation = AnimationUtils.loadAnimation(this, R.anim.viewpush);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");
        tvTitle = findViewById(R.id.tvTitle);

        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        etFromName = findViewById(R.id.etFromName);
        etToName = findViewById(R.id.etToName);
        etVenue = findViewById(R.id.etVenue);
        etEventDate = findViewById(R.id.etEventDate);
        etEventTime = findViewById(R.id.etEventTime);
        etMr = findViewById(R.id.etMr);
        etMiss = findViewById(R.id.etMiss);
        btnClear = findViewById(R.id.btnClear);
        btnNext = findViewById(R.id.btnNext);
        btnBack = findViewById(R.id.btnBack);
        layDetails = findViewById(R.id.layDetails);


        // One font is shared by all seven input fields.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fill_details.ttf");
        etFromName.setTypeface(font);
        etToName.setTypeface(font);
        etVenue.setTypeface(font);
        etEventDate.setTypeface(font);
        etEventTime.setTypeface(font);
        etMr.setTypeface(font);
        etMiss.setTypeface(font);

        SharedPreferences eventPrefs = getSharedPreferences("Key1", Context.MODE_PRIVATE);
        // The default is festNo's current value, which is 0 on a new instance, so a missing key
        // reads as 0.
        festNo = eventPrefs.getInt("text", festNo);

        // Position 0 restores saved values from "Key_Edit_1", using the "_1_1" keys and "" for any
        // key that is absent. Position 1 clears every field. For any other position the fields
        // keep their layout text and the string copies stay null until Next.
        if (RimanHelper.current_event_pos == 0) {
            SharedPreferences editPrefs = getSharedPreferences("Key_Edit_1", Context.MODE_PRIVATE);
            name_edit = editPrefs.getString("name_1_1", "");
            recipient_edit = editPrefs.getString("recipient_1_1", "");
            venue_edit = editPrefs.getString("venue_1_1", "");
            date_edit = editPrefs.getString("date_1_1", "");
            time_edit = editPrefs.getString("time_1_1", "");
            strMr = editPrefs.getString("mr_1_1", "");
            strMiss = editPrefs.getString("miss_1_1", "");

            etFromName.setText(name_edit);
            etToName.setText(recipient_edit);
            etVenue.setText(venue_edit);
            etEventDate.setText(date_edit);
            etEventTime.setText(time_edit);
            etMr.setText(strMr);
            etMiss.setText(strMiss);

        } else {

        if (RimanHelper.current_event_pos == 1) {

            name_edit = "";
            recipient_edit = "";
            venue_edit = "";
            date_edit = "";
            time_edit = "";
            strMr = "";
            strMiss = "";

            etFromName.setText("");
            etToName.setText(recipient_edit);
            etVenue.setText(venue_edit);
            etEventDate.setText(date_edit);
            etEventTime.setText(time_edit);
            etMr.setText(strMr);
            etMiss.setText(strMiss);

        }

    }
    }

    private void time_pic() {

        // Starts the picker at the current time. The false argument selects the 12-hour picker
        // view.
        calendar = Calendar.getInstance();
        CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
        CalendarMinute = calendar.get(Calendar.MINUTE);

        timepickerdialog = new TimePickerDialog(EnterInvitationDetailsActivity.this,
                new TimePick(), CalendarHour, CalendarMinute, false);
        timepickerdialog.show();

    }

    class TimePick implements TimePickerDialog.OnTimeSetListener {

        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

            // Converts 24-hour time to 12-hour form: 0 becomes 12 AM, 12 stays PM, and 13–23 lose
            // 12 and become PM. For example, 18:05 gives "6:05PM", with no space before the suffix.
            if (hourOfDay == 0) {
                hourOfDay += 12;
                format = "AM";
            } else if (hourOfDay == 12) {

                format = "PM";

            } else if (hourOfDay > 12) {

                hourOfDay -= 12;
                format = "PM";

            } else {
                format = "AM";
            }

            // Minutes are padded to two digits but hours are not, so hourOfDay 9 and minute 7 give
            // "9:07AM".
            etEventTime.setText(hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + format);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer details screen may already have taken the static field; leave that one.
        if (details_activity == this) details_activity = null;
    }

    private void BackScreen() {
        finish();
    }

    class DatePick implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

            // DatePicker months are zero-based, so month 2 is written as 3. Day and month get no
            // leading zero.
            etEventDate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        }
    }
}
