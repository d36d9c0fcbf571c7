package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;

/*
 * Sets the invitation text shown on the card for each language, handles
 * pausing, and shows an ad on back press before closing the screen.
 */
public class EditCardActivity extends AppCompatActivity{

    /**
     * Static, so one bitmap is shared by all instances and stays set after this activity finishes.
     */
    public static Bitmap cardBitmap;
    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity,
     * which is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Static like cardBitmap, so its value carries over between instances of this screen.
     */
    public static boolean isCardCaptured;
    public TextView dateText2;

    @Override
    public final void onPause() {
        // Any exception here is caught and printed so that super.onPause() below still runs, since
        // Android requires that call.
        try {
            handler.removeCallbacks(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    public String language;
    public TextView footerText;
    public TextView messageText;

    /**
     * Every show method writes to the same messageText, so each call replaces the text set by the
     * one before. A language other than "en", "gu" or "hi" leaves the current text unchanged, and
     * a null language throws NullPointerException.
     */
    public final void showInviterLabel() {
        if (language.equals("en")) {
            messageText.setText("YOU ARE INVITER");
        } else if (language.equals("gu")) {
            messageText.setText("તમને અમારા સમારોહમાં આમંત્રિત કરવામાં આવ્યા છે");
        } else if (language.equals("hi")) {
            messageText.setText("आप हमारे समारोह में आमंत्रित हैंं");
        }
    }

    public final void showInviteMessage() {
        if (language.equals("en")) {
            messageText.setText("We Sincerely invite \n you to come");
        } else if (language.equals("gu")) {
            messageText.setText("અમે તમને આવવા માટે \nનિષ્ઠાપૂર્વક આમંત્રણ આપીએ છીએ");
        } else if (language.equals("hi")) {
            messageText.setText("हम भवदीय \n आपको आने के लिए आमंत्रित करते हैं");
        }
    }

    public final void showFamilyLine() {
        if (language.equals("en")) {
            messageText.setText("Together With Their Families");
        } else if (language.equals("gu")) {
            messageText.setText("તમે તમારા સહપરિવાર સાર્થે પધારવા વિનંતી");
        } else if (language.equals("hi")) {
            messageText.setText("अपने परिवार के साथ में आमंत्रित किया");
        }
    }

    public final void showTogetherLine() {
        if (language.equals("en")) {
            messageText.setText("Together With Their Families");
        } else if (language.equals("gu")) {
            messageText.setText("અમે તમને એકતા સમારંભમાં અમારી સાથે હાજર રહેવા માટે કહીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपको एकजुट होने वाले समारोह में हमारे साथ उपस्थित होने के लिए कहते हैं ");
        }
    }

    public final void showJoinLine() {
        if (language.equals("en")) {
            messageText.setText("Join us for \n  the ceremoney of");
        } else if (language.equals("gu")) {
            messageText.setText("તમે તમારા સહપરિવાર સાર્થે પધારવા વિનંતી");
        } else if (language.equals("hi")) {
            messageText.setText("आप हमारे समारोह में शामिल हों");
        }
    }

    public final void showCelebrateInvite() {
        if (language.equals("en")) {
            messageText.setText("Invite you to celebrate our ceremoney");
        } else if (language.equals("gu")) {
            messageText.setText("અમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("आपको हमारे समारोह का जश्न मनाने के लिए आमंत्रित करें");
        }
    }

    public final void showEventJoinLine() {
        if (language.equals("en")) {
            messageText.setText("Please Join us for the event of");
        } else if (language.equals("gu")) {
            messageText.setText("અમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("\u0915\u0943\u092a\u092f\u093e \u0915 \u0906\u092f\u094b\u091c\u0928 \u0915\u0947 \u0932\u093f\u090f \u0939\u092e\u0938\u0947 \u091c\u0941\u0921\u093c\u0947\u0902");
        }
    }

    public final void showCelebrationInvite() {
        if (language.equals("en")) {
            messageText.setText("Invite You to join our celebration");
        } else if (language.equals("gu")) {
            messageText.setText("અમારી ઉજવણીમાં જોડાવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("हमारे उत्सव में शामिल होने के लिए आपको आमंत्रित करें");
        }
    }

    public final void showPresenceRequest() {
        if (language.equals("en")) {
            messageText.setText("REQUEST YOUR PRESENT");
        } else if (language.equals("gu")) {
            messageText.setText("તમારા હાજરની વિનંતી કરો");
        } else if (language.equals("hi")) {
            messageText.setText("अपने वर्तमान का अनुरोध करें");
        }
    }

    public final void showEventInvite() {
        if (language.equals("en")) {
            messageText.setText("Invite You to their event");
        } else if (language.equals("gu")) {
            messageText.setText("અમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("आपको उनके कार्यक्रम में आमंत्रित करें");
        }
    }

    @Override
    public final void onBackPressed() {
        // Back press never calls super. The screen closes only when ManageAds calls onAdsDismiss,
        // which then calls finish().
        ManageAds.getInstance().displayAds(EditCardActivity.this, new ManageAds.OnAdsDismiss() {
            @Override
            public final void onAdsDismiss() {
                EditCardActivity.this.finish();
            }
        });
    }
}
