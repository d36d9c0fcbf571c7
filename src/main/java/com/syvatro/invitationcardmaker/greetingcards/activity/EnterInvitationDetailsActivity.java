/*
 * Collects an invitation's event details in a full-screen form and passes them on to the preview
 * screen. The detailsMode in AppState decides the starting values. Mode 0 refills the fields from
 * the "Key_Edit_1" preferences, and mode 1 blanks them. The date and time fields open picker
 * dialogs whose listeners write formatted text back into those same fields. Next copies every
 * field into CardDetails, the "Key" preferences and this class's String fields, then opens the
 * preview once an ad is dismissed.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.EnterInvitationDetailsBackListener;
import app.common.CardDetails;
import app.core.AppState;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.util.Calendar;

public class EnterInvitationDetailsActivity extends AppCompatActivity {
    public Animation viewPushAnimation;

    /**
     * Set to the newest instance in onCreate. Because it is static, other code can reach the
     * running screen through this class.
     */
    public static EnterInvitationDetailsActivity activeInstance;

    public EditText fromNameInput;
    public EditText toNameInput;
    public EditText venueInput;
    public EditText eventDateInput;
    public EditText eventTimeInput;
    public EditText missInput;
    public EditText mrInput;

    public Button clearButton;
    public Button nextButton;
    public Button backButton;

    /**
     * Replaced in onCreate by the "text" int from the "Key1" preferences. This 0 is only the
     * fallback when nothing is stored.
     */
    public int cardType = 0;

    /**
     * Snapshots of the form. They are filled in onCreate by the mode switch and refreshed from the
     * inputs each time Next is pressed.
     */
    public String fromNameText;
    public String toNameText;
    public String venueText;
    public String dateText;
    public String timeText;
    public String mrText;
    public String missText;

    /**
     * Holds "AM" or "PM" for the time last chosen in TimeSetListener.
     */
    public String amPmText;

    /**
     * Filled by pickTime with the current time. They only seed the time dialog; the chosen time
     * goes straight into eventTimeInput.
     */
    public Calendar pickedCalendar;
    public int pickedHour;
    public int pickedMinute;

    @Override
    public final void onBackPressed() {
        // The screen closes only from the ad-dismiss callback, so leaving waits until ManageAds
        // reports that the ad is gone.
        ManageAds.getInstance().displayAds(EnterInvitationDetailsActivity.this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_details);

        GetAdsConfig.getInstance().gotoInternetActivity(this);

        activeInstance = EnterInvitationDetailsActivity.this;

        viewPushAnimation = AnimationUtils.loadAnimation(EnterInvitationDetailsActivity.this, R.anim.viewpush);

        TextView tvTitle = findViewById(R.id.tvTitle);
        getSharedPreferences("MyPref", MODE_PRIVATE);

        fromNameInput = findViewById(R.id.etFromName);
        toNameInput = findViewById(R.id.etToName);
        venueInput = findViewById(R.id.etVenue);
        eventDateInput = findViewById(R.id.etEventDate);
        eventTimeInput = findViewById(R.id.etEventTime);
        mrInput = findViewById(R.id.etMr);
        missInput = findViewById(R.id.etMiss);

        clearButton = findViewById(R.id.btnClear);
        nextButton = findViewById(R.id.btnNext);
        backButton = findViewById(R.id.btnBack);

        LinearLayout layDetails = findViewById(R.id.layDetails);

        ImageView imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new EnterInvitationDetailsBackListener(EnterInvitationDetailsActivity.this));

        SharedPreferences eventPrefs = getSharedPreferences("Key1", MODE_PRIVATE);
        // The current cardType is passed as the default, so it stays 0 when "Key1" has no "text"
        // entry.
        cardType = (eventPrefs.getInt("text", cardType));

        // Any mode other than 0 or 1 leaves the layout's own text in place and the String fields
        // null. The Create Card tile on the home screen sets mode 1.
        switch (AppState.detailsMode) {
            case 0:
                // Each missing key reads as "". These "_1_1" keys in "Key_Edit_1" are different
                // from the plain keys that Next writes into "Key".
                SharedPreferences editPrefs = getSharedPreferences("Key_Edit_1", MODE_PRIVATE);
                fromNameText = editPrefs.getString("name_1_1", "");
                toNameText = editPrefs.getString("recipient_1_1", "");
                venueText = editPrefs.getString("venue_1_1", "");
                dateText = editPrefs.getString("date_1_1", "");
                timeText = editPrefs.getString("time_1_1", "");
                mrText = editPrefs.getString("mr_1_1", "");
                missText = editPrefs.getString("miss_1_1", "");

                fromNameInput.setText(fromNameText);
                toNameInput.setText(toNameText);
                venueInput.setText(venueText);
                eventDateInput.setText(dateText);
                eventTimeInput.setText(timeText);
                mrInput.setText(mrText);
                missInput.setText(missText);
                break;

            case 1:
                fromNameText = "";
                toNameText = "";
                venueText = "";
                dateText = "";
                timeText = "";
                mrText = "";
                missText = "";

                fromNameInput.setText(fromNameText);
                toNameInput.setText(toNameText);
                venueInput.setText(venueText);
                eventDateInput.setText(dateText);
                eventTimeInput.setText(timeText);
                mrInput.setText(mrText);
                missInput.setText(missText);
                break;
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The two name fields go into the static CardDetails before anything else, so they
                // are set even if the ad step below never completes.
                CardDetails.mrName = mrInput.getText().toString();
                CardDetails.missName = missInput.getText().toString();

                v.startAnimation(viewPushAnimation);
                // apply() writes to disk in the background, but readers of the same "Key"
                // preferences in this process see the new values at once.
                final SharedPreferences.Editor editor = getSharedPreferences("Key", MODE_PRIVATE).edit();

                editor.putString("name", fromNameInput.getText().toString());
                editor.putString("recipient", toNameInput.getText().toString());
                editor.putString("venue", venueInput.getText().toString());
                editor.putString("date", eventDateInput.getText().toString());
                editor.putString("time", eventTimeInput.getText().toString());
                editor.putString("mr", mrInput.getText().toString());
                editor.putString("miss", missInput.getText().toString());

                editor.apply();

                fromNameText = fromNameInput.getText().toString();
                toNameText = toNameInput.getText().toString();
                venueText = venueInput.getText().toString();
                dateText = eventDateInput.getText().toString();
                timeText = eventTimeInput.getText().toString();
                mrText = mrInput.getText().toString();
                missText = missInput.getText().toString();

                // The preview starts only inside the dismiss callback. This activity is not
                // finished, so Back from the preview returns to the filled form.
                ManageAds.getInstance().displayAds(EnterInvitationDetailsActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        startActivity(new Intent(EnterInvitationDetailsActivity.this, CardDisplayPreviewActivity.class));
                    }
                });

            }
        });

        eventDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first tap the field no longer takes focus. Its text then comes only
                // from the date dialog, not from typing.
                eventDateInput.setFocusable(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes any keyboard the first tap may have opened before the dialog appears.
                imm.hideSoftInputFromWindow(eventDateInput.getWindowToken(), 0);

                // The dialog opens on today's date. Calendar.MONTH is zero-based, which is also
                // what DatePickerDialog expects.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DATE);

                DatePickerDialog mDatePicker = new DatePickerDialog(EnterInvitationDetailsActivity.this, new DateSetListener(), mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        eventTimeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventTimeInput.setFocusable(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(eventTimeInput.getWindowToken(), 0);

                pickTime();
            }
        });

        // Only the views are cleared. The String fields and the saved "Key" preferences keep their
        // old values until Next is pressed again.
        clearButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(viewPushAnimation);
                fromNameInput.setText("");
                toNameInput.setText("");
                venueInput.setText("");
                eventDateInput.setText("");
                eventTimeInput.setText("");
                mrInput.setText("");
                missInput.setText("");
                fromNameInput.requestFocus();
            }
        });

        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(viewPushAnimation);
                // The chosen message is cleared before the ad-gated back path, so it does not
                // carry over once this screen closes.
                AppState.selectedMessage = null;
                onBackPressed();
            }
        });

        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(EnterInvitationDetailsActivity.this, ProBenefitActivity.class), 777);
            }
        });
    }

    /**
     * Writes day/month/year without zero padding. The picker's month is zero-based, so choosing
     * day 7 with month index 0 gives "7/1/" followed by the year.
     */
    public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public final void onDateSet(DatePicker view, int year, int month, int day) {

            month = month + 1;
            eventDateInput.setText(day + "/" + month + "/" + year);
        }
    }

    /**
     * Opens the time dialog on the current hour and minute. The false argument selects the 12-hour
     * view.
     */
    private void pickTime() {
        pickedCalendar = Calendar.getInstance();

        pickedHour = pickedCalendar.get(Calendar.HOUR_OF_DAY);
        pickedMinute = pickedCalendar.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;

        mTimePicker = new TimePickerDialog(this, new TimeSetListener(), pickedHour, pickedMinute, false);
        mTimePicker.show();
    }

    /**
     * Converts the 0–23 hour to 12-hour form. Hour 0 becomes 12 AM, 12 stays as 12 PM, and 15
     * becomes 3 PM. The minute is not padded and no space goes before the suffix, so 15:05 is
     * shown as "3:5PM".
     */
    public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        @Override
        public final void onTimeSet(TimePicker view, int hour, int minute) {

            if (hour == 0) {
                hour = 12;
                amPmText = "AM";
            } else if (hour == 12) {
                amPmText = "PM";
            } else if (hour > 12) {
                hour = hour - 12;
                amPmText = "PM";
            } else
                amPmText = "AM";

            eventTimeInput.setText(hour + ":" + minute + amPmText);

        }
    }
}
