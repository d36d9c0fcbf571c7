/*
 * Collects the details of one invitation card through a form and hands them to the next screen.
 * onCreate reads the saved language code and sets labels, hints and, for Gujarati or Hindi, an
 * in-app keyboard view that replaces the system keyboard. The time and date come from picker
 * dialogs. The event type and position come back from SelectEventTypeActivity under request code
 * 100, and the position also decides whether the boy and girl name row is shown. On Next,
 * NextButtonListener checks the required fields and copies them into the static CardDetails
 * fields. It then either returns RESULT_OK when EditCardActivity.isCardCaptured is set, or shows
 * an ad and opens SelectCardActivity with the position.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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

import animation.KeyboardAnimationListener;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.SelectEventTypeActivity;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.customizeKeyboard.CustomKeyboardView;
import app.common.CardDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FillCardDetailsActivity extends AppCompatActivity {
    /**
     * Stays -1 until an event is chosen. It is set from the "selectedPos" result extra (default 0)
     * and forwarded as the "pos" extra to SelectCardActivity.
     */
    public int pos = -1;
    public Button eventBtn;
    public LinearLayout layGirlandBoy;
    public Button btnGoToCardType;
    public EditText etTo;
    public EditText etBoy, etGirl, etAddress;
    public ImageView imgBack;
    public TextView tvSelectedTime, tvSelectedDate, tvToName, tvTime,tvGirlName,tvBoyName,tvAddress,tvTitle,tvDate;
    /**
     * hour, minute, day, year and month are overwritten with the current clock on each picker
     * click and only seed the dialogs; the picked values arrive as listener parameters.
     */
    public int hour;
    public int minute;
    public String selectedTime;
    public int day;
    public String selectedDate;
    public int year;
    public int month;
    /**
     * The hints start as English text and are replaced in the gu and hi branches. The hint strings
     * are shown as validation messages in NextButtonListener, not as field hints.
     */
    public String language,hint,hintVenue,hintDate,hintTime;
    /**
     * Assigned only in the gu and hi branches, which are also the only places setupTouchListeners
     * is called, so the touch handlers never run with this left null.
     */
    public Keyboard keyboard;
    public CustomKeyboardView keyboardView;
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_fill_card_deatils);

        GetAdsConfig.getInstance().gotoInternetActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Hides any soft keyboard already open for this window, alongside the hidden-state input
        // mode set above.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        SharedPreferences lsSettings = getSharedPreferences("ShradhanjliApp",
                MODE_PRIVATE);
        // The language code defaults to an empty string. Any value other than en, gu or hi keeps
        // the layout's own labels, the English hints and the system keyboard.
        language = lsSettings.getString("CLanguage", "");

        layGirlandBoy = findViewById(R.id.layGirlAndBoy);
        eventBtn = findViewById(R.id.btnEvents);
        etTo=findViewById(R.id.etToName);
        imgBack=findViewById(R.id.imgBack);
        btnGoToCardType=findViewById(R.id.btnNext);
        etBoy=findViewById(R.id.etBoyName);
        etGirl=findViewById(R.id.etGirlName);
        etAddress = findViewById(R.id.etAddress);
        tvSelectedTime = findViewById(R.id.tvSelectedTime);
        tvSelectedDate = findViewById(R.id.tvSelectedDate);
        keyboardView=findViewById(R.id.custKeyboard);

        tvTitle=findViewById(R.id.tvTitle);
        tvToName=findViewById(R.id.tvToName);
        tvGirlName=findViewById(R.id.tvGirlName);
        tvBoyName=findViewById(R.id.tvBoyName);
        tvTime=findViewById(R.id.tvTime);
        tvAddress=findViewById(R.id.tvAddress);
        tvDate=findViewById(R.id.tvDate);
        hint = "Enter Title";
        hintVenue = "Enter Venue";
        hintDate = "Select Date";
        hintTime = " Select Time";


        Locale locNew = new Locale(language, "in");

        if (language.equals("en")){
            btnGoToCardType.setText("Create Card");
            tvTitle.setText("Title");
            tvToName.setText("To");
            tvGirlName.setText("Girl Name");
            tvBoyName.setText("Boy Name");
            tvTime.setText("Time");
            tvAddress.setText("Address");
            tvDate.setText("Date");
        }else if (language.equals("gu")){
            btnGoToCardType.setText("કાર્ડ બનાવો");

            hint = "શીર્ષક દાખલ કરો";
            hintVenue = "સ્થળ દાખલ કરો";
            hintDate = "તારીખ પસંદ કરો";
            hintTime = "સમય પસંદ કરો";

            // Starts on the first Gujarati layout; KeyboardActionListener swaps between kbd_guj1
            // and kbd_guj2 on codes -108 and -109.
            keyboard = new Keyboard(this, R.xml.kbd_guj1);

            // Turning off the soft input on focus keeps the system keyboard closed, so text is
            // entered only through the custom keyboard view.
            etTo.setShowSoftInputOnFocus(false);
            etBoy.setShowSoftInputOnFocus(false);
            etGirl.setShowSoftInputOnFocus(false);
            etAddress.setShowSoftInputOnFocus(false);

            tvTitle.setText("શીર્ષક");
            tvToName.setText("પ્રતિ");
            tvGirlName.setText("છોકરીનું નામ");
            tvBoyName.setText("છોકરાનું નામ");
            tvTime.setText("સમય");
            tvAddress.setText("સરનામું");
            tvDate.setText("તારીખ");

            setupTouchListeners();
        }else if (language.equals("hi")){
            btnGoToCardType.setText("कार्ड बनाएं");
            // The Hindi layout is loaded the same way and the same four fields are switched to the
            // custom keyboard.
            keyboard = new Keyboard(this, R.xml.kbd_hin1);
            etTo.setShowSoftInputOnFocus(false);
            etBoy.setShowSoftInputOnFocus(false);
            etGirl.setShowSoftInputOnFocus(false);
            etAddress.setShowSoftInputOnFocus(false);

            setupTouchListeners();

            hint = "शीर्षक दर्ज करें";
            hintVenue = "स्थान दर्ज करें";
            hintDate = "तारीख़ चुनें";
            hintTime = "समय चुनें";

            tvTitle.setText("शीर्षक");
            tvToName.setText("प्रति");
            tvGirlName.setText("लड़की का नाम");
            tvBoyName.setText("लड़के का नाम");
            tvTime.setText("समय");
            tvAddress.setText("पता");
            tvDate.setText("तारीख");
        }

        // When set, the screen is editing an existing card. Each field is prefilled from
        // CardDetails, and the cursor is moved to the end of the name fields so typing appends.
        if (EditCardActivity.isCardCaptured){
            eventBtn.setText(CardDetails.title);
            etTo.setText(CardDetails.toName);
            etTo.setSelection(etTo.getText().length());

            etBoy.setText(CardDetails.boyName);
            etBoy.setSelection(etBoy.getText().length());

            etGirl.setText(CardDetails.girlName);
            etGirl.setSelection(etGirl.getText().length());

            etAddress.setText(CardDetails.venue);

            tvSelectedTime.setText(CardDetails.time);
            tvSelectedDate.setText(CardDetails.date);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 onBackPressed();
            }
        });

        // All validation and hand-off happens in NextButtonListener.
        btnGoToCardType.setOnClickListener(new NextButtonListener());

        tvSelectedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the current time in 12-hour mode, because the last argument
                // is false.
                final Calendar c = Calendar.getInstance();
                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(FillCardDetailsActivity.this,
                        new TimeSetListener(), hour, minute,
                        false);
                timePickerDialog.show();
            }

            public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
                @Override
                public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Builds an unpadded 24-hour string, reparses it as HH:mm and formats it as
                    // hh:mm aa. For example, 14 and 5 give "14:5", which shows as 02:05 followed
                    // by the default locale's PM marker. On a parse failure the stack trace is
                    // printed and the label keeps its old text.
                    selectedTime = hourOfDay + ":" + minute;
                    try {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");
                        Date date = f24Hours.parse(selectedTime);
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
                        selectedTime = f12Hours.format(date);
                        tvSelectedTime.setText(selectedTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tvSelectedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(FillCardDetailsActivity.this,
                        new DateSetListener(), year, month, day);
                datePickerDialog.show();
            }

            public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
                @Override
                public final void onDateSet(DatePicker view, int year, int month, int day) {
                    // The picker's month is zero-based, hence the +1. For example, day 5 with
                    // month index 0 gives "5-1-" followed by the year, with no zero padding.
                    selectedDate = day + "-" + (month + 1) + "-" + year;
                    tvSelectedDate.setText(selectedDate);
                }
            }
        });


        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 777 is not handled in onActivityResult, which reacts only to 100.
                startActivityForResult(new Intent(FillCardDetailsActivity.this, ProBenefitActivity.class),777);
            }
        });

        eventBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event picker opens only after the ad is dismissed. It receives the language
                // code as "lan", and its result arrives under request code 100.
                ManageAds.getInstance().displayUncountedAds(FillCardDetailsActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        startActivityForResult(new Intent(FillCardDetailsActivity.this, SelectEventTypeActivity.class).putExtra("lan",language),100);
                    }
                });
            }
        });

    }

    /**
     * Replaces the listener on every touch, so key output goes to whichever field was touched
     * last.
     */
    public void attachKeyboard(EditText editText) {
        keyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this, editText, keyboardView));
    }

    // Function to show the keyboard with animation
    public void showKeyboard() {
        // The slide-in animation is attached only while the view is GONE, so touching another
        // field while the keyboard is visible does not replay it.
        if (keyboardView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.invite_slide_from_bottom);
            animation.setAnimationListener(new KeyboardAnimationListener(keyboardView));
            keyboardView.setAnimation(animation);
        }
    }

    public void setupTouchListeners() {
        // Each handler hides the system keyboard, points the custom keyboard at its field, makes
        // it visible and returns false. Returning false lets the EditText still take focus and
        // place the cursor from the touch.
        etTo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide system keyboard when touched
                hideSoftInput(FillCardDetailsActivity.this, etTo);

                showKeyboard();
                attachKeyboard(etTo); // Attach "To" EditText
                keyboardView.setVisibility(View.VISIBLE);
                // Setting the keyboard on every touch resets the view to the first layout,
                // discarding an earlier switch to the second layout.
                keyboardView.setKeyboard(keyboard); // Set the custom keyboard
                return false;
            }
        });

        etBoy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput(FillCardDetailsActivity.this, etBoy);

                showKeyboard();
                attachKeyboard(etBoy); // Attach "Boy Name" EditText
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setKeyboard(keyboard);
                return false;
            }
        });

        etGirl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput(FillCardDetailsActivity.this, etGirl);

                showKeyboard();
                attachKeyboard(etGirl); // Attach "Girl Name" EditText
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setKeyboard(keyboard);
                return false;
            }
        });

        etAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput(FillCardDetailsActivity.this, etAddress);

                showKeyboard();
                attachKeyboard(etAddress); // Attach "Address" EditText
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setKeyboard(keyboard);
                return false;
            }
        });
    }

    /**
     * Static helper that closes the system input method for the field's window; the touch handlers
     * use it before showing the custom keyboard.
     */
    public static void hideSoftInput(FillCardDetailsActivity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is open. Only when the keyboard is already
        // hidden does it show an ad, and then start SelectCardLangActivity after the ad is
        // dismissed.
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        } else {
            ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
                @Override
                public void onAdsDismiss() {
                    Intent i = new Intent(FillCardDetailsActivity.this, SelectCardLangActivity.class);
                    startActivity(i);
                }
            });
        }
    }

    /**
     * Bound to one EditText at a time by attachKeyboard. Typed text is inserted through onText,
     * while enter, delete and the layout switch codes go through onKey.
     */
    public final class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
        public Activity activity;
        public EditText editText;
        public CustomKeyboardView keyboardView;

        public KeyboardActionListener(Activity activity, EditText editText, CustomKeyboardView keyboardView) {
            this.activity = activity;
            this.editText = editText;
            this.keyboardView = keyboardView;
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Codes not listed in the switch are ignored here, so character keys must deliver
            // their output through onText.
            switch (primaryCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DEL:
                    long eventTime = System.currentTimeMillis();
                    // Builds a single ACTION_DOWN event and sends it through the activity, so it
                    // reaches the focused view rather than necessarily editText. For delete, this
                    // removes the character before that view's cursor.
                    KeyEvent event = new KeyEvent(eventTime, eventTime,
                            KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    activity.dispatchKeyEvent(event);
                    break;
                // Switches to the second Gujarati layout; -109 switches back to the first.
                case -108:
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.kbd_guj2));
                    break;
                case -109:
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.kbd_guj1));
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            // Inserts at the selection end by rebuilding the whole text, because setText moves the
            // cursor, so the cursor is restored afterwards. For example, with "abc" and the cursor
            // at 1, typing "x" gives "axbc" with the cursor at 2. A selected range is kept rather
            // than replaced.
            int start = editText.getSelectionEnd();
            String data = editText.getText().toString();

            String keyStringBefore = "", keyStringAfter = "";

            if (start < data.length()) {
                keyStringBefore = data.substring(0, start);
                keyStringAfter = data.substring(start);
            } else {
                keyStringBefore = data;
                keyStringAfter = "";
            }

            editText.setText(keyStringBefore + text + keyStringAfter);
            editText.setSelection(start + text.length());
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    }


    public final class NextButtonListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            String eventText = eventBtn.getText().toString();
            // Edit path: the error messages come from string resources, and on success the fields
            // are written back and the caller receives RESULT_OK.
            if (EditCardActivity.isCardCaptured){
                if (eventText == null){
                    CardDetails.showMessage(FillCardDetailsActivity.this, hint);
                    return;
                }

                // matches("") is true only for an empty string, so text made of spaces passes
                // every check here and below.
                if (etAddress.getText().toString().matches("")) {
                    CardDetails.showMessage(FillCardDetailsActivity.this, getString(R.string.please_select_venue));
                    return;
                }
                if (tvSelectedDate.getText().toString().matches("")) {
                    CardDetails.showMessage(FillCardDetailsActivity.this, getString(R.string.please_select_date));
                    return;
                }
                if (tvSelectedTime.getText().toString().matches("")) {
                    CardDetails.showMessage(FillCardDetailsActivity.this, getString(R.string.please_select_time));
                    return;
                }

                // The edit flag is cleared before finishing, so the next opening of this screen
                // starts as a new card.
                EditCardActivity.isCardCaptured=false;

                // Every field is copied, including the boy and girl names even when their row is
                // hidden.
                CardDetails.title = eventBtn.getText().toString();
                CardDetails.toName = etTo.getText().toString();
                CardDetails.boyName = etBoy.getText().toString();
                CardDetails.girlName = etGirl.getText().toString();
                CardDetails.time = tvSelectedTime.getText().toString();
                CardDetails.date = tvSelectedDate.getText().toString();
                CardDetails.venue = etAddress.getText().toString();

                setResult(RESULT_OK, new Intent());
                finish();
            }else {
                if (eventText == null){
                    CardDetails.showMessage(FillCardDetailsActivity.this, hint);
                    return;
                }

                // Only the new-card path rejects the button's default label, compared
                // case-insensitively; the edit path accepts whatever text the button shows.
                if (eventBtn.getText().toString().equalsIgnoreCase("Select Event Type")) {
                    CardDetails.showMessage(FillCardDetailsActivity.this, "Please select event");
                    return;
                }
                if (etAddress.getText().toString().matches("")) {
                    // Focus is moved to the missing field before the localized hint is shown as
                    // the message.
                    etAddress.requestFocus();
                    CardDetails.showMessage(FillCardDetailsActivity.this, hintVenue);
                    return;
                }
                if (tvSelectedDate.getText().toString().matches("")) {
                    tvSelectedDate.requestFocus();
                    CardDetails.showMessage(FillCardDetailsActivity.this, hintDate);
                    return;
                }
                if (tvSelectedTime.getText().toString().matches("")) {
                    tvSelectedTime.requestFocus();
                    CardDetails.showMessage(FillCardDetailsActivity.this, hintTime);
                    return;
                }
                // CardDetails is filled before the ad is shown, so the values are already in place
                // when SelectCardActivity starts.
                CardDetails.title = eventBtn.getText().toString();
                CardDetails.toName = etTo.getText().toString();
                CardDetails.boyName = etBoy.getText().toString();
                CardDetails.girlName = etGirl.getText().toString();
                CardDetails.time = tvSelectedTime.getText().toString();
                CardDetails.date = tvSelectedDate.getText().toString();
                CardDetails.venue = etAddress.getText().toString();

                ManageAds.getInstance().displayAds(FillCardDetailsActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        startActivity(new Intent(FillCardDetailsActivity.this, SelectCardActivity.class).putExtra("pos", pos));
                    }
                });
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the event picker is handled. The button shows the "event"
        // extra, and pos falls back to 0 when "selectedPos" is absent.
        if (requestCode==100 && resultCode==RESULT_OK){
            eventBtn.setText(data.getStringExtra("event"));
            pos = data.getIntExtra("selectedPos",0);
            // Positions 0, 1, 8 and 9 show the boy and girl name row, and every other position
            // hides it. A missing position maps to 0, so the row is then shown.
            if (pos == 0 || pos == 1 || pos == 8 || pos == 9) {
                layGirlandBoy.setVisibility(View.VISIBLE);
            } else {
                layGirlandBoy.setVisibility(View.GONE);
            }

        }

    }
}
