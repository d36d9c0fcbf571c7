/*
 * Shows one invitation card template, fills it with the entered details, and lets the user save
 * it, edit the details or leave, with each of those actions going through ManageAds.displayAds
 * first. onCreate reads a language code from shared preferences and an int extra "count" (1 when
 * the extra is absent). It inflates the matching invite_card layout into cardLayout, binds the
 * text fields to that layout's views, and copies the static CardDetails values into them. It then
 * calls one or two helpers that set messageText in the chosen language or put gradient shaders on
 * the text paints. The edit control opens FillCardDetailsActivity with request code 102, and
 * onActivityResult copies CardDetails into the same views again when that screen returns
 * RESULT_OK. Saving renders cardLayout into the static cardBitmap and then passes the activity to
 * ManageAds with a CardAdCallback; the text fields are the shared state that every helper and
 * onActivityResult write through.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.util.Locale;

import adcallback.CardAdCallback;
import app.common.CardDetails;

/**
 * Every helper in this class writes through the view fields that onCreate binds, and
 * captureCardAndShowAd reads cardLayout, which onCreate also binds. None of these methods may run
 * before onCreate has assigned those fields, or it dereferences null. The message helpers also
 * read language, so they depend on the preference read in onCreate having happened first.
 */
public class EditCardActivity extends AppCompatActivity {

    /**
     * Static, so one value is shared by every instance and survives after an activity finishes,
     * for as long as the process lives. In this class it is only ever set to true, by the edit
     * listener just before its ad call, and nothing here sets it back to false.
     */
    public static boolean isCardCaptured = false;
    /**
     * Latest rendered copy of cardLayout, written only by captureCardAndShowAd. Each save replaces
     * the previous bitmap. Being static, it stays reachable after this activity finishes until the
     * next capture overwrites it, and it can be read without holding a reference to any activity
     * instance.
     */
    public static Bitmap cardBitmap;
    /**
     * Bound in onCreate from layEditCard and layChangeCard in activity_edit_card. Both click
     * handlers go through ManageAds.displayAds: the edit handler continues to the detail screen
     * with request code 102, and the change handler finishes this activity.
     */
    public LinearLayout editCardLayout, changeCardLayout;
    /**
     * Container rLayMainCard from activity_edit_card. onCreate adds exactly one inflated template
     * to it, or none when count has no branch, and captureCardAndShowAd renders this container, so
     * anything added to it also appears in the saved image.
     */
    public RelativeLayout cardLayout;
    /**
     * Each of these points at a view inside the template that onCreate inflated, not into
     * activity_edit_card. They start null and are assigned once, in the branch for the chosen
     * count. footerText stays null for template 1, and subtitleText stays null for templates 11,
     * 31, 51, 71 and 91, so a helper that touches either field must not be called for those
     * templates.
     */
    public TextView titleText, subtitleText, venueText, boyNameText, girlNameText,
            dateText, timeText, footerText, toNameText, messageText;

    /**
     * Language code read in onCreate from the CLanguage preference, with the empty string when it
     * is unset. The message helpers compare it with equals against "en", "gu" and "hi". Any other
     * value, the empty default included, matches none of them and leaves messageText with the text
     * the template layout gave it. It must be non-null before any helper runs.
     */
    public String language;

    /**
     * Created with the no-argument constructor while the activity object is built, so it is bound
     * to the Looper of the thread that constructs the activity. onPause is the only other place in
     * this class that touches it.
     */
    public Handler handler = new Handler();

    /**
     * Bound in onCreate from imgBack and imgSaveCard. Back goes through onBackPressed and its
     * ad-then-finish path, and save goes through captureCardAndShowAd.
     */
    public ImageView backImage, saveCardImage;

    /**
     * Static, and it takes the activity as a parameter, so each listener passes
     * EditCardActivity.this. The card is captured before displayAds is called, so cardBitmap
     * already holds the current card when the CardAdCallback built here is handed to ManageAds.
     * Two save controls lead here, and each press makes a new capture.
     */
    public static void captureCardAndShowAd(final EditCardActivity editCardActivity) {
        // The drawing cache is switched on only for the length of the capture. getDrawingCache
        // renders cardLayout at its current laid-out size, so the bitmap matches the card on
        // screen, including gradient shaders and any text copied back from the detail screen. If
        // the container has zero width or height, no cache is built, getDrawingCache returns null,
        // and createBitmap then fails on the null source.
        editCardActivity.cardLayout.setDrawingCacheEnabled(true);
        // The copy has to be made while the cache is still enabled. The next line disables it,
        // which releases the cached bitmap, so these two steps cannot be swapped.
        cardBitmap = Bitmap.createBitmap(editCardActivity.cardLayout.getDrawingCache());
        // With the cache off again, the view draws directly as before. A later save enables the
        // cache and renders again, so each capture reflects the card as it looks at that moment.
        editCardActivity.cardLayout.setDrawingCacheEnabled(false);

        // Control passes to ManageAds with a CardAdCallback bound to this activity, and what
        // follows the ad is decided in those classes, not here. The other ad calls in this class
        // pass an anonymous OnAdsDismiss instead.
        ManageAds.getInstance().displayAds(editCardActivity, new CardAdCallback(editCardActivity));
    }

    /**
     * Called by the template 14 family (14, 34, 54, 74, 94). The three tests are exact,
     * case-sensitive matches with no else, so "EN" or "en-IN" match nothing and the layout's
     * message stays. Its en and hi texts equal those of showEventInvite, but its gu text differs,
     * so the two helpers are not interchangeable.
     */
    public final void setInviteMessage() {

        // equals is called on the field, so a null language would throw here. onCreate assigns
        // language before any branch that calls a message helper, which keeps this call from
        // seeing null.
        if (language.equals("en")) {
            messageText.setText("Invite You to their event");
        } else if (language.equals("gu")) {
            messageText.setText("કઅમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("आपको उनके कार्यक्रम में आमंत्रित करें");
        }
    }

    /**
     * Only template 3 calls this, right after setEventDescription. For en, gu and hi this method
     * runs last, so its text is what messageText ends up showing for that template.
     */
    public final void setCeremonyMessage() {

        if (language.equals("en")) {
            messageText.setText("Invite You to their Ceremoney");
        } else if (language.equals("gu")) {
            messageText.setText("હું તમને અમારા સમારંભમાં હૃદયપૂર્વક આમંત્રણ આપું છું");
        } else if (language.equals("hi")) {
            messageText.setText("मैं आपको हमारे समारोह में हृदय से आमंत्रित करता हूं");
        }
    }

    /**
     * Called by the template 16 and 17 families (16, 36, 56, 76, 96 and 17, 37, 57, 77, 97). Its
     * en text is the same as setInviteMessage's, while its gu and hi texts are the same as
     * setCeremonyMessage's. Editing one language here does not carry over to either of those
     * helpers.
     */
    public final void setEventMessage() {

        if (language.equals("en")) {
            messageText.setText("Invite You to their event");
        } else if (language.equals("gu")) {
            messageText.setText("હું તમને અમારા સમારંભમાં હૃદયપૂર્વક આમંત્રણ આપું છું");
        } else if (language.equals("hi")) {
            messageText.setText("मैं आपको हमारे समारोह में हृदय से आमंत्रित करता हूं");
        }

    }

    /**
     * Identical in all three languages to showCelebrateInvite. The template 18 and 19 families
     * (18, 38, 58, 78, 98 and 19, 39, 59, 79, 99) call this method, while applySilverStyle calls
     * showCelebrateInvite. A wording change has to be made in both methods if the two groups of
     * templates are to show the same text.
     */
    public final void setCelebrationMessage() {

        if (language.equals("en")) {
            messageText.setText("Invite you to celebrate our ceremoney");
        } else if (language.equals("gu")) {
            messageText.setText("અમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("आपको हमारे समारोह का जश्न मनाने के लिए आमंत्रित करें");
        }
    }


    /**
     * Shades only girlNameText, boyNameText, subtitleText and titleText; the other six views keep
     * their paint as the layout left it. The two name views get one four-colour palette, and the
     * subtitle and title get a second one, which is the same palette applyDarkBrownGradients uses.
     * The template 20 family (20, 40, 60, 80, 100) calls it, each time before setInviteHeader.
     */
    public final void applyBrownGradients() {
        // The gradient runs diagonally from (0,0) to (width of the sample string in this view's
        // paint, text size in px). For example, a width of 300 and a size of 60 give a line to
        // (300,60). It is measured from a fixed sample, not from the view's own text, so text
        // beyond that width takes the last colour because of CLAMP.
        // getPaint is the TextView's own paint, so the shader stays until replaced. While it is
        // set, the shader supplies the colour and the text colour contributes only its alpha.
        girlNameText.getPaint().setShader(new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#CB9B70"),
                        Color.parseColor("#B37843"),
                        Color.parseColor("#BF8859"),
                        Color.parseColor("#DEB693"),
                },
                null, Shader.TileMode.CLAMP));


        // Same geometry and palette as the girl name above. Each view measures the sample with its
        // own paint, so if this view's text size is about twice the girl name's, its gradient
        // vector is also about twice as long.
        boyNameText.getPaint().setShader(new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#CB9B70"),
                        Color.parseColor("#B37843"),
                        Color.parseColor("#BF8859"),
                        Color.parseColor("#DEB693"),
                },
                null, Shader.TileMode.CLAMP));

        // The palette changes here: the subtitle and title take the second brown set, which starts
        // at #B37743 instead of #CB9B70 and reaches its lightest stop, #D3A780, at two thirds of
        // the vector.
        subtitleText.getPaint().setShader(new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#B37743"),
                        Color.parseColor("#8B684C"),
                        Color.parseColor("#D3A780"),
                        Color.parseColor("#9A6B42"),
                },
                null, Shader.TileMode.CLAMP));


        // With four colours and null positions, the stops sit at 0, 1/3, 2/3 and 1 along the
        // vector. A point halfway along, t = 0.5, lies midway between the stops at 1/3 and 2/3, so
        // it is an even blend of #8B684C and #D3A780.
        titleText.getPaint().setShader(new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#B37743"),
                        Color.parseColor("#8B684C"),
                        Color.parseColor("#D3A780"),
                        Color.parseColor("#9A6B42"),
                },
                null, Shader.TileMode.CLAMP));

    }


    /**
     * Puts the same four-colour yellow palette on all ten text views, so every one of them must be
     * bound, footerText and venueText included. Only the template 8 family calls it, right after
     * applyDarkBrownGradients. It also sets girlNameText, boyNameText and subtitleText, and
     * setShader keeps one shader per paint, so the shaders left on those three views are the
     * yellow ones.
     */
    public final void applyYellowGradients() {

        // setText leaves the paint's shader in place, so text that onActivityResult copies in
        // later is drawn with this same gradient without calling the helper again.
        messageText.getPaint().setShader(new LinearGradient(0, 0, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // titleText gets the same colours as messageText. Each view still builds its own
        // LinearGradient because the end point depends on that view's paint and text size.
        titleText.getPaint().setShader(new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // Worked case for this four-colour set: if toNameText measures the sample at 240 px with a
        // 48 px text size, the vector is (240, 48). The point (120, 24) projects to (28800 + 1152)
        // / (57600 + 2304) = 0.5, midway between #F0B23E at 1/3 and #F1C261 at 2/3.
        toNameText.getPaint().setShader(new LinearGradient(0, 0, toNameText.getPaint().measureText("Tianjin, China"), toNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // Overwrites any earlier shader on girlNameText, including the one applyDarkBrownGradients
        // set just before in the template 8 family.
        girlNameText.getPaint().setShader(new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // The vector is much longer across than down, so the colour changes mostly across the
        // text. With (240, 48), moving the full 48 px down at x = 0 only reaches t ≈ 0.04, while
        // moving 240 px across at y = 0 reaches t ≈ 0.96.
        boyNameText.getPaint().setShader(new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));


        // subtitleText is the third view shared with applyDarkBrownGradients; after this line all
        // three shared views carry the yellow set.
        subtitleText.getPaint().setShader(new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // venueText is included here, unlike in applyGoldGradientsB and applyGoldGradients, which
        // skip it.
        venueText.getPaint().setShader(new LinearGradient(0, 0, venueText.getPaint().measureText("Tianjin, China"), venueText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // dateText and timeText hold the values copied from CardDetails.date and CardDetails.time,
        // and they keep this shader when onActivityResult updates them.
        dateText.getPaint().setShader(new LinearGradient(0, 0, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // A null timeText would throw here after the earlier views are already shaded, leaving the
        // card half-styled. The template 8 family binds time_1, so this does not arise there.
        timeText.getPaint().setShader(new LinearGradient(0, 0, timeText.getPaint().measureText("Tianjin, China"), timeText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));

        // footerText must be bound. Template 1 never assigns it, so this helper cannot run for
        // that template without a null dereference. Every template 8 family branch binds it from
        // the save id.
        footerText.getPaint().setShader(new LinearGradient(0, 0, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP));
    }

    /**
     * Five-colour gold set on all ten views. It and applyAllGradients are the only gold helpers
     * that include venueText. Only template 43 calls it, after setEventDescription.
     */
    public final void applyGoldGradientsA() {

        // Five colours with null positions sit at 0, 0.25, 0.5, 0.75 and 1. The first and last are
        // both #FFD33E, so the gradient ends on the colour it starts with, and CLAMP continues
        // that colour on either side of the vector.
        messageText.getPaint().setShader(new LinearGradient(0, 0, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // Worked case: a title measured at 200 px with a 40 px size gives the vector (200, 40).
        // The point (50, 10) projects to (10000 + 400) / (40000 + 1600) = 0.25, exactly the second
        // stop, #EFB444.
        titleText.getPaint().setShader(new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // Same palette for the recipient view; its text comes from CardDetails.toName in onCreate
        // and onActivityResult.
        toNameText.getPaint().setShader(new LinearGradient(0, 0, toNameText.getPaint().measureText("Tianjin, China"), toNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // Both name views use the gold set here. Unlike applyBrownGradients, this helper does not
        // give names and titles different palettes.
        girlNameText.getPaint().setShader(new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // Each call creates a new LinearGradient object, so the views never share a shader
        // instance even when their numbers coincide.
        boyNameText.getPaint().setShader(new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));


        // subtitleText must be bound. The template 3 family binds and_name as a TextView, unlike
        // the template 11 family.
        subtitleText.getPaint().setShader(new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // venueText is included; this is the one view where applyGoldGradientsA differs from
        // applyGoldGradientsB and applyGoldGradients.
        venueText.getPaint().setShader(new LinearGradient(0, 0, venueText.getPaint().measureText("Tianjin, China"), venueText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // From here on, the same three views (date, time, footer) are shaded in the same order in
        // all four gold helpers.
        dateText.getPaint().setShader(new LinearGradient(0, 0, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // timeText gets the same colours; a view whose text size differs from the title's gets a
        // vector of a different length.
        timeText.getPaint().setShader(new LinearGradient(0, 0, timeText.getPaint().measureText("Tianjin, China"), timeText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // Last view of the ten. If footerText were null, the nine views above would already carry
        // their shaders when the exception is thrown.
        footerText.getPaint().setShader(new LinearGradient(0, 0, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));
    }

    /**
     * Same five-colour gold set as applyGoldGradientsA, on nine views. venueText is not touched,
     * so in template 23, its only caller, the venue keeps the paint the layout gave it.
     */
    public final void applyGoldGradientsB() {

        // messageText here shows the setEventDescription text, which is long. The gradient length
        // comes from the sample, not from that text, so most of a long line sits in the CLAMP
        // region.
        messageText.getPaint().setShader(new LinearGradient(0, 0, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // titleText gets the same gold vector rule as every other view: the sample width in this
        // view's paint, then the text size.
        titleText.getPaint().setShader(new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // The order of setShader calls does not matter here because each goes to a different
        // view's paint.
        toNameText.getPaint().setShader(new LinearGradient(0, 0, toNameText.getPaint().measureText("Tianjin, China"), toNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // The girl name is shaded with the same stops as the title; there is no separate name
        // palette in this helper.
        girlNameText.getPaint().setShader(new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // Same palette for boyNameText; a later setText from onActivityResult keeps it.
        boyNameText.getPaint().setShader(new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));


        // subtitleText is shaded, and date follows directly; venueText is the one view this helper
        // skips.
        subtitleText.getPaint().setShader(new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // dateText comes straight after subtitleText here, which is where the venue step would sit
        // in applyGoldGradientsA.
        dateText.getPaint().setShader(new LinearGradient(0, 0, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // timeText receives the same five-stop gradient; with t at 0.75 the colour is exactly
        // #C18A24.
        timeText.getPaint().setShader(new LinearGradient(0, 0, timeText.getPaint().measureText("Tianjin, China"), timeText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

        // footerText is the last of the nine views this helper shades.
        footerText.getPaint().setShader(new LinearGradient(0, 0, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP));

    }

    /**
     * Same nine views and same palette as applyGoldGradientsB, written as chained calls. Template
     * 63 is its only caller, so template 63 also gets no venue shader from this step.
     */
    public final void applyGoldGradients() {
        // 0.0f here and 0 in the earlier helpers give the same float argument; the gradient starts
        // at (0, 0) in both.
        messageText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // Same rule as the other helpers: a title with a 60 px size ends its vector 60 px down, at
        // the sample's measured width across.
        titleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // The recipient view shares the palette with the title, as in applyGoldGradientsA.
        toNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, toNameText.getPaint().measureText("Tianjin, China"), toNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // girlNameText gets the gold set; there is no brown step for names in this helper.
        girlNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // boyNameText follows the girl name, in the same order the other gold helpers use.
        boyNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // subtitleText comes before dateText, with venueText left out as in applyGoldGradientsB.
        subtitleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // dateText is shaded; the date text itself comes from CardDetails.date.
        dateText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // The line break before the opening parenthesis is only formatting; the call is still
        // setShader with one LinearGradient, as on the other lines.
        timeText
                .getPaint()
                .setShader
                        (new LinearGradient(0.0f, 0.0f, timeText.getPaint().measureText("Tianjin, China"), timeText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // footerText is the last of the nine views, and it must be bound for template 63.
        footerText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
    }

    /**
     * Touches only girlNameText, boyNameText and subtitleText, with the palette that
     * applyBrownGradients gives the subtitle and title. Every caller is in the template 8 family
     * and calls applyYellowGradients right after, which sets new shaders on these same three
     * views. setShader keeps only the latest shader on each paint.
     */
    public final void applyDarkBrownGradients() {
        girlNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(), new int[]{Color.parseColor("#B37743"),
                                Color.parseColor("#8B684C"), Color.parseColor("#D3A780"),
                                Color.parseColor("#9A6B42")}, null, Shader.TileMode.CLAMP));

        // Same four stops as the girl name above; the vector length again comes from this view's
        // own measured sample.
        boyNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(), new int[]{Color.parseColor("#B37743"),
                                Color.parseColor("#8B684C"), Color.parseColor("#D3A780"),
                                Color.parseColor("#9A6B42")}, null, Shader.TileMode.CLAMP));
        // subtitleText is the third and last view here. It is bound in every template 8 family
        // branch.
        subtitleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(), new int[]{Color.parseColor("#B37743"),
                                Color.parseColor("#8B684C"), Color.parseColor("#D3A780"),
                                Color.parseColor("#9A6B42")}, null, Shader.TileMode.CLAMP));
    }

    /**
     * Same ten views and same five gold colours as applyGoldGradientsA, so templates 83 and 43 end
     * with equal shader settings. Only template 83 calls this method.
     */
    public final void applyAllGradients() {
        // messageText carries the setEventDescription text in template 83, which is set before
        // this helper runs; either order would give the same drawn result.
        messageText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // Same gold vector for titleText, measured with its own paint.
        titleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // The recipient line uses the same stops as every other view in this helper.
        toNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, toNameText.getPaint().measureText("Tianjin, China"), toNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // girlNameText is shaded gold here, so it carries no separate name palette.
        girlNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // boyNameText receives the same gradient rule as the girl name.
        boyNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));

        // subtitleText needs the and_name id to be a TextView in template 83, which its branch
        // binds.
        subtitleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // venueText is included here, which is what sets template 83 apart from templates 23 and
        // 63.
        venueText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, venueText.getPaint().measureText("Tianjin, China"), venueText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // dateText follows the venue, in the same order as applyGoldGradientsA.
        dateText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // The split before the parenthesis is formatting only, as in applyGoldGradients.
        timeText
                .getPaint()
                .setShader
                        (new LinearGradient(0.0f, 0.0f, timeText.getPaint().measureText("Tianjin, China"), timeText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // footerText ends the list; all ten fields must be non-null in template 83.
        footerText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));

    }

    /**
     * Style of templates 13, 33, 53, 73 and 93: the "join us" message and a rose-gold gradient on
     * all ten text views, built like the other gradients from the sample-string width.
     */
    public final void applyRoseGoldStyle() {
        // showJoinLine sets the text, and the loop below sets the shaders. The two steps are
        // independent, so swapping them would not change the drawn card.
        showJoinLine();
        // The array lists all ten fields, so every one must be non-null here. A missing footerText
        // or subtitleText would throw inside the loop after the earlier views are already shaded.
        for (TextView textView : new TextView[]{messageText, titleText, toNameText, girlNameText, boyNameText, subtitleText, venueText, dateText, timeText, footerText}) {
            // Four colours, evenly placed at 0, 1/3, 2/3 and 1, with the same sample-width
            // geometry as the written-out helpers above. Because of the loop, the palette is the
            // only thing that differs between this method and applySilverStyle.
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, textView.getPaint().measureText("Tianjin, China"), textView.getTextSize(), new int[]{Color.parseColor("#B76E79"), Color.parseColor("#E8B4B8"), Color.parseColor("#A45A52"), Color.parseColor("#EED6D3")}, null, Shader.TileMode.CLAMP));
        }
    }

    /**
     * Style of templates 15, 35, 55, 75 and 95: the "celebrate" message and a silver gradient on
     * all ten text views.
     */
    public final void applySilverStyle() {
        // showCelebrateInvite writes the message, and its texts match setCelebrationMessage
        // exactly in all three languages.
        showCelebrateInvite();
        // Same ten-view list as applyRoseGoldStyle, so the same non-null requirement holds for
        // each branch that calls this method.
        for (TextView textView : new TextView[]{messageText, titleText, toNameText, girlNameText, boyNameText, subtitleText, venueText, dateText, timeText, footerText}) {
            // Grey palette whose lightest stop, #E6E6E6, sits at 1/3 of the vector. For a view
            // that measures the sample at 270 px with a 54 px size, the top-edge point x = 90
            // projects to 24300 / 75816 ≈ 0.32, close to that stop.
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, textView.getPaint().measureText("Tianjin, China"), textView.getTextSize(), new int[]{Color.parseColor("#8E8E8E"), Color.parseColor("#E6E6E6"), Color.parseColor("#A9A9A9"), Color.parseColor("#C0C0C0")}, null, Shader.TileMode.CLAMP));
        }
    }

    /**
     * Called by the template 1 family: 1, 21, 41, 61 and 81. The second test reads this.language
     * and the other two read language; both name the same field.
     */
    public final void setLoveCelebrationMessage() {
        if (language.equals("en")) {
            messageText.setText("We invite you to share with us a celebration of love…");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમે તમને અમારી સાથે પ્રેમની ઉજવણી શેર કરવા માટે આમંત્રિત કરીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपको हमारे साथ प्यार का उत्सव साझा करने के लिए आमंत्रित करते हैं…");
        }
    }

    /**
     * Message for the template 2 family: 2, 22, 42, 62 and 82. Like the other helpers, it leaves
     * messageText unchanged for any language code other than the three it tests.
     */
    public final void setRequestMessage() {
        if (language.equals("en")) {
            messageText.setText("We request the honor of your presence…");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમે તમારી હાજરીની સન્માનની વિનંતી કરીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपकी उपस्थिति के सम्मान का अनुरोध करते हैं …");
        }
    }

    /**
     * Used by the template 20 family after applyBrownGradients. The en and gu texts contain a line
     * break with a space on each side, so their second line begins with a space. The hi text has
     * no break and starts with a space.
     */
    public final void setInviteHeader() {
        if (language.equals("en")) {
            messageText.setText("Invite You to shape in \n our day of celebration");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમારી ઉજવણીનાં દિવસે \n તમને આકાર આપવા માટે આમંત્રિત કરીએ છીએ");
        } else if (language.equals("hi")) {
            messageText.setText(" हमारे उत्सव के दिन को आकार देने के लिए आपको आमंत्रित करें");
        }
    }

    /**
     * Called by template 3, where setCeremonyMessage then replaces this text for en, gu and hi,
     * and by templates 23, 43, 63 and 83, where it stays and a gold helper follows. The gold
     * shaders do not depend on the text, so this long description gets the same gradient length as
     * a short line.
     */
    public final void setEventDescription() {
        if (language.equals("en")) {
            messageText.setText("We invite you to share our celebration of lifelong love and commitment as we exchange vows of our Event on…");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમે તમને અમારા જીવનભરના પ્રેમ અને પ્રતિબદ્ધતાની ઉજવણીને શેર કરવા માટે આમંત્રિત કરીએ છીએ કારણ કે અમે અમારી ઇવેન્ટની શપથની આપલે કરીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपको आजीवन प्यार और प्रतिबद्धता के हमारे उत्सव को साझा करने के लिए आमंत्रित करते हैं क्योंकि हम अपने कार्यक्रम की प्रतिज्ञाओं का आदान-प्रदान करते हैं…");
        }
    }

    /**
     * Handles only request code 102, the detail screen opened by the edit listener. Any other
     * code, including 777 from the pro screen, only reaches super. A return that is not RESULT_OK
     * leaves the card as it was.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Card details edited on the detail screen are copied back onto the card
        if (resultCode == RESULT_OK && requestCode == 102) {
            // Writes through the fields bound in onCreate, so it assumes a template was inflated.
            // With a count outside 1 to 100 these fields are null and this line throws.
            // messageText, subtitleText and footerText are not refreshed, and the shaders already
            // on each paint stay, so the new text is drawn with the same gradients.
            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
        }
    }


    /**
     * Order matters here. The window feature comes before setContentView, the host layout before
     * any findViewById on this activity, language before any message helper, and cardLayout is
     * bound before a template is added to it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView; Android rejects feature requests
        // once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Flag and mask are both FLAG_FULLSCREEN, so only that one bit is set and every other
        // window flag keeps its value.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binds activity_edit_card. Every findViewById on the activity below resolves against it,
        // while the template ids are looked up on the inflated view instead.
        setContentView(R.layout.activity_edit_card);
        // Runs before the premium check and the banner load; what it does is left to GetAdsConfig.
        GetAdsConfig.getInstance().gotoInternetActivity(this);
        // For premium users the whole layBottomAds area is set to GONE, so it takes no space.
        // Other users get a banner load into layBanner, with layShimmer passed along.
        if (GetAdsConfig.getInstance().isPremium(this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout layBanner = findViewById(R.id.layBanner);
            ShimmerFrameLayout layShimmer = findViewById(R.id.layShimmer);
            // Any exception from reading the first entry of bannerAdsOrder or from
            // loadBannerWaterFall is swallowed. A failure there leaves the banner area as laid
            // out, and onCreate carries on to bind the card.
            try {
                ManageAds.getInstance().loadBannerWaterFall(this, layBanner, layShimmer, GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception ignore) {
            }
        }
        // These are views of the host layout, not of a template. The ids must exist in
        // activity_edit_card, or the setOnClickListener calls below throw on null.
        backImage = findViewById(R.id.imgBack);
        cardLayout = findViewById(R.id.rLayMainCard);
        editCardLayout = findViewById(R.id.layEditCard);
        changeCardLayout = findViewById(R.id.layChangeCard);
        saveCardImage = findViewById(R.id.imgSaveCard);

        // Sends the back arrow through onBackPressed, so it takes the same ad-then-finish path as
        // the Back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Read before the template branch because the message helpers inside it compare this
        // value. The empty-string default matches none of the helpers' tests, so with no saved
        // language every message stays as the layout defined it.
        language = getSharedPreferences("ShradhanjliApp", MODE_PRIVATE).getString("CLanguage", "");

        // Both save controls call the same static capture and pass this activity explicitly.
        saveCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureCardAndShowAd(EditCardActivity.this);
            }
        });
        // laySaveCard is a second save target and behaves the same as imgSaveCard.
        findViewById(R.id.laySaveCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureCardAndShowAd(EditCardActivity.this);
            }
        });
        // Request code 777. onActivityResult has no branch for it, so returning from the pro
        // screen changes nothing on the card.
        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EditCardActivity.this, ProBenefitActivity.class), 777);
            }
        });


        new Locale(language, "in");
        // count selects the template and is 1 when the extra is missing. Each value from 1 to 100
        // has exactly one branch; any other value adds nothing to cardLayout and leaves every text
        // field null. Counts fall into twenty families by (count − 1) % 20 + 1; for example 57
        // gives 56 % 20 + 1 = 17, the template 17 family. Members of a family bind the same ids
        // and mostly call the same helper.
        int count = getIntent().getIntExtra("count", 1);

        // Inflate the chosen card template and fill it with the entered details
        if (count == 1) {
           // View.inflate with a null parent means the template root's layout_ attributes are not
           // applied, and addView then gives it RelativeLayout's default wrap_content size. The
           // template must contain every id read below, or the matching setText call hits null.
           View view = View.inflate(this, R.layout.invite_card1, null);
            cardLayout.addView(view);

            // Template 1 binds nine fields. footerText is the only one left null, so only the
            // message helper runs for this template.
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);

            // timeText holds the time_1 view and receives CardDetails.time. toNameText holds the
            // to_name view and receives CardDetails.toName. Every branch repeats this same
            // pairing, so a renamed field has to be changed in all of them.
            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // messageText is filled last, after the copied details. Only messageText changes here;
            // no shader is set for this template.
            setLoveCelebrationMessage();

        } else if (count == 2) {

            // Template 2 binds the same ten ids as the later templates, with save bound to
            // footerText.
            View view = View.inflate(this, R.layout.invite_card2, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setRequestMessage is the message for this whole family (2, 22, 42, 62, 82), and none
            // of them sets a shader.
            setRequestMessage();

        }  else if (count == 3) {

            // Template 3 is the only family member that ends with two message helpers instead of a
            // gradient helper.
            View view = View.inflate(this, R.layout.invite_card3, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setEventDescription writes first, and setCeremonyMessage then overwrites messageText
            // for en, gu and hi. For any other language neither one writes, so the layout's own
            // text remains.
            setEventDescription();
            setCeremonyMessage();

        } else if (count == 4) {

            // Template 4 family (4, 24, 44, 64, 84). It ends with showInviterLabel and sets no
            // shader, so its text colours come only from the layout.
            View view = View.inflate(this, R.layout.invite_card4, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Only messageText changes here; the seven detail fields were already filled from
            // CardDetails above.
            showInviterLabel();

        } else if (count == 5) {

            // Template 5 family (5, 25, 45, 65, 85). It ends with showInviteMessage, whose en, gu
            // and hi texts each contain a line break.
            View view = View.inflate(this, R.layout.invite_card5, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // The message goes in after the details; swapping the order would not change anything,
            // because different views are written.
            showInviteMessage();

        } else if (count == 6) {

            // Template 6 family (6, 26, 46, 66, 86), ending with showFamilyLine. Its en text
            // equals showTogetherLine's, which template 7 uses, but the gu and hi texts differ.
            View view = View.inflate(this, R.layout.invite_card6, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader is set for this family; all styling comes from the inflated layout.
            showFamilyLine();

        } else if (count == 7) {

            // Template 7 family (7, 27, 47, 67, 87), ending with showTogetherLine.
            View view = View.inflate(this, R.layout.invite_card7, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // With a language other than en, gu or hi, templates 6 and 7 both keep their layout
            // text, since neither helper has a fallback.
            showTogetherLine();

        } else if (count == 8) {

            // Template 8 family (8, 28, 48, 68, 88). Its closing helpers shade all ten views, so
            // every id, including save, must resolve to a TextView here.
            View view = View.inflate(this, R.layout.invite_card8, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // applyDarkBrownGradients runs before applyYellowGradients here and in every member of
            // this group. Keep that order if the group changes.
            applyDarkBrownGradients();
            // After this call all ten views carry the yellow set, including the three that
            // applyDarkBrownGradients set just before.
            applyYellowGradients();

        } else if (count == 9) {

            // Template 9 family (9, 29, 49, 69, 89), ending with showPresenceRequest.
            View view = View.inflate(this, R.layout.invite_card9, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Only messageText changes; no shader is set for this family.
            showPresenceRequest();

        } else if (count == 10) {

            View view = View.inflate(this, R.layout.invite_card10, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // For gu, this gives the same text as showCelebrateInvite and showEventInvite.
            showEventJoinLine();

        } else if (count == 11) {

            // Template 11 family (11, 31, 51, 71, 91) starts here. Only the views are bound in
            // this part; the message is chosen at the end of the branch.
            View view = View.inflate(this, R.layout.invite_card11, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            // and_name is read into a local ImageView instead of subtitleText. The layout must
            // hold an ImageView, or a subclass, under that id, or the implicit cast throws
            // ClassCastException, and subtitleText stays null for this template.
            ImageView imgSubtitle = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showCelebrationInvite only writes messageText, so the null subtitleText is never
            // touched in this branch.
            showCelebrationInvite();

        } else if (count == 12) {

            // Template 12 family (12, 32, 52, 72, 92), ending with showEventInvite.
            View view = View.inflate(this, R.layout.invite_card12, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader is set, so the event message is drawn in the layout's own colours.
            showEventInvite();

        } else if (count == 13) {

            // Template 13. applyRoseGoldStyle is also called by templates 33,
            // 53, 73 and 93.
            View view = View.inflate(this, R.layout.invite_card13, null);
            // The template view is added to cardLayout before its fields are bound; binding works
            // on the inflated view either way, but the card is on screen once onCreate returns.
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // After this call all ten views carry the rose-gold shader and messageText holds the
            // join text.
            applyRoseGoldStyle();

        } else if (count == 14) {

            // Template 14 shares setInviteMessage with templates 34, 54, 74 and 94. This is a
            // different helper from setLoveCelebrationMessage, which the template 1 group uses.
            View view = View.inflate(this, R.layout.invite_card14, null);
            // The template view goes into cardLayout and then all ten fields are bound, as in
            // template 2.
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Only messageText changes; this family sets no shader.
            setInviteMessage();

        } else if (count == 15) {

            // Template 15. applySilverStyle is also called by templates 35, 55, 75 and 95.
            View view = View.inflate(this, R.layout.invite_card15, null);
            // applySilverStyle, called at the end of this branch, needs all ten fields, and this
            // branch binds them all.
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Leaves messageText with the showCelebrateInvite text and all ten views with the
            // silver shader.
            applySilverStyle();

        } else if (count == 16) {

            // Template 16 family (16, 36, 56, 76, 96), ending with setEventMessage.
            View view = View.inflate(this, R.layout.invite_card16, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            // Templates 16 and 17 both finish with setEventMessage, so those two branches differ
            // only in the layout they inflate.
            setEventMessage();


        } else if (count == 17) {

            // Template 17 family (17, 37, 57, 77, 97). The code is the same as template 16's apart
            // from the layout resource.
            View view = View.inflate(this, R.layout.invite_card17, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same message helper as template 16; no shader is set.
            setEventMessage();

        } else if (count == 18) {

            // Template 18 family (18, 38, 58, 78, 98), ending with setCelebrationMessage.
            View view = View.inflate(this, R.layout.invite_card18, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Templates 18 and 19 likewise differ only in layout; both end with
            // setCelebrationMessage.
            setCelebrationMessage();

        } else if (count == 19) {

            // Template 19 family (19, 39, 59, 79, 99). The binding and the message helper are the
            // same as template 18's.
            View view = View.inflate(this, R.layout.invite_card19, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // The same wording as showCelebrateInvite, which the silver-styled templates use.
            setCelebrationMessage();

        } else if (count == 20) {

            // Template 20 family (20, 40, 60, 80, 100), the only one that calls
            // applyBrownGradients.
            View view = View.inflate(this, R.layout.invite_card20, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Gradients first, then the header text. The shaders are sized from the sample string,
            // so setting the text afterwards does not change them.
            applyBrownGradients();
            setInviteHeader();

        } else if (count == 21) {

            // Template 21 joins the template 1 group and calls setLoveCelebrationMessage, but unlike
            // template 1 it also assigns footerText.
            View view = View.inflate(this, R.layout.invite_card21, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            // Same closing helper as template 1, so the en, gu and hi texts for both templates
            // come from one method.
            setLoveCelebrationMessage();

        }
        else if (count == 41) {

            // Template 41, third member of the template 1 family. Like 21, it binds all ten
            // fields.
            View view = View.inflate(this, R.layout.invite_card41, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            // setLoveCelebrationMessage again. Only messageText is touched, so the extra footer
            // binding has no effect on styling.
            setLoveCelebrationMessage();

        }
        else if (count == 61) {

            // Template 61, in the template 1 group, ending with setLoveCelebrationMessage.
            View view = View.inflate(this, R.layout.invite_card61, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            // No shader follows, as for every member of the template 1 family.
            setLoveCelebrationMessage();

        }
        else if (count == 81) {

            // Template 81, last member of the template 1 family, bound like template 21.
            View view = View.inflate(this, R.layout.invite_card81, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            // Same closing helper as templates 1, 21, 41 and 61.
            setLoveCelebrationMessage();

        }
        else if (count == 22) {

            // From template 22 on, the chain runs family by family (22, 42, 62, 82, then 23, …)
            // instead of by number. Each count matches exactly one branch, so the order of the
            // else-if tests has no effect on the result.
            View view = View.inflate(this, R.layout.invite_card22, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same message as template 2; no shader.
            setRequestMessage();

        }
        else if (count == 42) {

            // Template 42, template 2 family.
            View view = View.inflate(this, R.layout.invite_card42, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setRequestMessage again; the template changes only the layout.
            setRequestMessage();

        }
        else if (count == 62) {

            // Template 62, template 2 family.
            View view = View.inflate(this, R.layout.invite_card62, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same message helper as templates 2, 22 and 42.
            setRequestMessage();

        }
        else if (count == 82) {

            // Template 82, last member of the template 2 family.
            View view = View.inflate(this, R.layout.invite_card82, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader follows, as for every member of this family.
            setRequestMessage();

        }
        else if (count == 23) {

            // Template 23. setEventDescription stays as the message, and applyGoldGradientsB then
            // shades nine views, skipping venueText.
            View view = View.inflate(this, R.layout.invite_card23, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            setEventDescription();
            // The gold shader goes on after the text; the order does not matter because the
            // gradient ignores the text.
            applyGoldGradientsB();

        }
        else if (count == 43) {

            // Template 43 uses applyGoldGradientsA, the ten-view variant, so its venue is shaded,
            // unlike template 23's.
            View view = View.inflate(this, R.layout.invite_card43, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            setEventDescription();
            // After this call all ten views carry the five-stop gold gradient.
            applyGoldGradientsA();

        }
        else if (count == 63) {

            // Template 63, template 3 family.
            View view = View.inflate(this, R.layout.invite_card63, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            setEventDescription();
            // applyGoldGradients covers nine views, matching template 23's set, so venueText keeps
            // its layout paint.
            applyGoldGradients();

        }
        else if (count == 83) {

            // Template 83, template 3 family.
            View view = View.inflate(this, R.layout.invite_card83, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
            setEventDescription();
            // applyAllGradients covers all ten views with the same gold set, giving the same
            // result as template 43.
            applyAllGradients();

        }
        else if (count == 24) {

            // Template 24, template 4 family, ending with showInviterLabel.
            View view = View.inflate(this, R.layout.invite_card24, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader; the message is the only text not taken from CardDetails.
            showInviterLabel();

        }
        else if (count == 44) {

            // Template 44, template 4 family.
            View view = View.inflate(this, R.layout.invite_card44, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same inviter label as templates 4 and 24.
            showInviterLabel();

        }
        else if (count == 64) {

            // Template 64, template 4 family.
            View view = View.inflate(this, R.layout.invite_card64, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showInviterLabel again, with no shader.
            showInviterLabel();

        }
        else if (count == 84) {

            // Template 84, last member of the template 4 family.
            View view = View.inflate(this, R.layout.invite_card84, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as the rest of the family.
            showInviterLabel();

        }
        else if (count == 25) {

            // Template 25, template 5 family, ending with showInviteMessage.
            View view = View.inflate(this, R.layout.invite_card25, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // The message's line breaks mean messageText in this layout needs room for two lines.
            showInviteMessage();

        }
        else if (count == 45) {

            // Template 45, template 5 family.
            View view = View.inflate(this, R.layout.invite_card45, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showInviteMessage again; no shader.
            showInviteMessage();

        }
        else if (count == 65) {

            // Template 65, template 5 family.
            View view = View.inflate(this, R.layout.invite_card65, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same two-line message as templates 5, 25 and 45.
            showInviteMessage();

        }
        else if (count == 85) {

            // Template 85, last member of the template 5 family.
            View view = View.inflate(this, R.layout.invite_card85, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Closing helper shared by the whole family.
            showInviteMessage();

        }

        else if (count == 26) {

            // Template 26, template 6 family, ending with showFamilyLine.
            View view = View.inflate(this, R.layout.invite_card26, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader; only messageText changes.
            showFamilyLine();

        }
        else if (count == 46) {

            // Template 46, template 6 family.
            View view = View.inflate(this, R.layout.invite_card46, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showFamilyLine again.
            showFamilyLine();

        }
        else if (count == 66) {

            // Template 66, template 6 family.
            View view = View.inflate(this, R.layout.invite_card66, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 6, 26 and 46.
            showFamilyLine();

        }
        else if (count == 86) {

            // Template 86, last member of the template 6 family.
            View view = View.inflate(this, R.layout.invite_card86, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showFamilyLine with no shader, like the rest of the family.
            showFamilyLine();

        }
        else if (count == 27) {

            // Template 27, template 7 family, ending with showTogetherLine.
            View view = View.inflate(this, R.layout.invite_card27, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // For en this is the same text as the template 6 family shows.
            showTogetherLine();

        }
        else if (count == 47) {

            // Template 47, template 7 family.
            View view = View.inflate(this, R.layout.invite_card47, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showTogetherLine again; no shader.
            showTogetherLine();

        }
        else if (count == 67) {

            // Template 67, template 7 family.
            View view = View.inflate(this, R.layout.invite_card67, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 7, 27 and 47.
            showTogetherLine();

        }
        else if (count == 87) {

            // Template 87, last member of the template 7 family.
            View view = View.inflate(this, R.layout.invite_card87, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showTogetherLine, with no shader.
            showTogetherLine();

        }
        else if (count == 28) {

            // Template 28, template 8 family. All ten fields must be bound, because the yellow
            // helper touches each one.
            View view = View.inflate(this, R.layout.invite_card28, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyDarkBrownGradients();
            // Same pair and order as template 8: dark brown, then yellow.
            applyYellowGradients();

        }
        else if (count == 48) {

            // Template 48, template 8 family.
            View view = View.inflate(this, R.layout.invite_card48, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyDarkBrownGradients();
            // The yellow set is the last one applied, on all ten views.
            applyYellowGradients();

        }
        else if (count == 68) {

            // Template 68, template 8 family.
            View view = View.inflate(this, R.layout.invite_card68, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyDarkBrownGradients();
            // Same two calls in the same order as the other family members.
            applyYellowGradients();

        }
        else if (count == 88) {

            // Template 88, last member of the template 8 family.
            View view = View.inflate(this, R.layout.invite_card88, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyDarkBrownGradients();
            // Leaves every view with the yellow shader, as in templates 8, 28, 48 and 68.
            applyYellowGradients();

        }
        else if (count == 29) {

            // Template 29, template 9 family, ending with showPresenceRequest.
            View view = View.inflate(this, R.layout.invite_card29, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader; only messageText changes.
            showPresenceRequest();

        }
        else if (count == 49) {

            // Template 49, template 9 family.
            View view = View.inflate(this, R.layout.invite_card49, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showPresenceRequest again.
            showPresenceRequest();

        }
        else if (count == 69) {

            // Template 69, template 9 family.
            View view = View.inflate(this, R.layout.invite_card69, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 9, 29 and 49.
            showPresenceRequest();

        }
        else if (count == 89) {

            // Template 89, last member of the template 9 family.
            View view = View.inflate(this, R.layout.invite_card89, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showPresenceRequest, with no shader.
            showPresenceRequest();

        }
        else if (count == 30) {

            // Template 30, template 10 family, ending with showEventJoinLine.
            View view = View.inflate(this, R.layout.invite_card30, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader follows.
            showEventJoinLine();

        }
        else if (count == 50) {

            // Template 50, template 10 family.
            View view = View.inflate(this, R.layout.invite_card50, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showEventJoinLine again.
            showEventJoinLine();

        }
        else if (count == 70) {

            // Template 70, template 10 family.
            View view = View.inflate(this, R.layout.invite_card70, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 10, 30 and 50.
            showEventJoinLine();

        }
        else if (count == 90) {

            // Template 90, last member of the template 10 family.
            View view = View.inflate(this, R.layout.invite_card90, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showEventJoinLine, with no shader.
            showEventJoinLine();

        }
        else if (count == 31) {

            // Template 31, template 11 family. and_name is read as an ImageView, so subtitleText
            // stays null here too.
            View view = View.inflate(this, R.layout.invite_card31, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            ImageView imgSubtitle = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Only messageText changes, which is why the null subtitleText is harmless in this
            // branch.
            showCelebrationInvite();

        }
        else if (count == 51) {

            // Template 51, template 11 family; the same ImageView binding for and_name applies.
            View view = View.inflate(this, R.layout.invite_card51, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            ImageView imgSubtitle = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showCelebrationInvite again; no gradient helper, because those would reach the null
            // subtitleText.
            showCelebrationInvite();

        }
        else if (count == 71) {

            // Template 71, template 11 family, with and_name read as an ImageView.
            View view = View.inflate(this, R.layout.invite_card71, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            ImageView imgSubtitle = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 11, 31 and 51.
            showCelebrationInvite();

        }
        else if (count == 91) {

            // Template 91, last member of the template 11 family, binding and_name as an
            // ImageView.
            View view = View.inflate(this, R.layout.invite_card91, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            ImageView imgSubtitle = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showCelebrationInvite, with subtitleText still null.
            showCelebrationInvite();

        }
        else if (count == 32) {

            // Template 32, template 12 family, ending with showEventInvite. Here and_name is bound
            // as a TextView again.
            View view = View.inflate(this, R.layout.invite_card32, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader; only messageText changes.
            showEventInvite();

        }
        else if (count == 52) {

            // Template 52, template 12 family.
            View view = View.inflate(this, R.layout.invite_card52, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showEventInvite again.
            showEventInvite();

        }
        else if (count == 72) {

            // Template 72, template 12 family.
            View view = View.inflate(this, R.layout.invite_card72, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 12, 32 and 52.
            showEventInvite();

        }
        else if (count == 92) {

            // Template 92, last member of the template 12 family.
            View view = View.inflate(this, R.layout.invite_card92, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // showEventInvite, with no shader.
            showEventInvite();

        }
        else if (count == 33) {

            // Template 33 uses applyRoseGoldStyle, so changes to that helper also affect
            // templates 13, 53, 73 and 93.
            View view = View.inflate(this, R.layout.invite_card33, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Sets the join message and the rose-gold shader on all ten views, as for template 13.
            applyRoseGoldStyle();

        }
        else if (count == 53) {

            // Template 53, template 13 family.
            View view = View.inflate(this, R.layout.invite_card53, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // applyRoseGoldStyle again, so all ten fields must be bound in this layout.
            applyRoseGoldStyle();

        }
        else if (count == 73) {

            // Template 73, template 13 family.
            View view = View.inflate(this, R.layout.invite_card73, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 13, 33 and 53.
            applyRoseGoldStyle();

        }
        else if (count == 93) {

            // Template 93, last member of the template 13 family.
            View view = View.inflate(this, R.layout.invite_card93, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // applyRoseGoldStyle over all ten views.
            applyRoseGoldStyle();

        }
        else if (count == 34) {

            // Template 34, template 14 family, ending with setInviteMessage.
            View view = View.inflate(this, R.layout.invite_card34, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader; only messageText changes.
            setInviteMessage();

        }
        else if (count == 54) {

            // Template 54, template 14 family.
            View view = View.inflate(this, R.layout.invite_card54, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setInviteMessage again.
            setInviteMessage();

        }
        else if (count == 74) {

            // Template 74, template 14 family.
            View view = View.inflate(this, R.layout.invite_card74, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 14, 34 and 54.
            setInviteMessage();

        }
        else if (count == 94) {

            // Template 94, last member of the template 14 family.
            View view = View.inflate(this, R.layout.invite_card94, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setInviteMessage, with no shader.
            setInviteMessage();

        }
        else if (count == 35) {

            // Template 35 uses applySilverStyle, which it shares with templates 15, 55, 75 and
            // 95.
            View view = View.inflate(this, R.layout.invite_card35, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Sets the celebrate message and the silver shader on all ten views, as for template
            // 15.
            applySilverStyle();

        }
        else if (count == 55) {

            // Template 55, template 15 family.
            View view = View.inflate(this, R.layout.invite_card55, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // applySilverStyle again, so every field must be bound here.
            applySilverStyle();

        }
        else if (count == 75) {

            // Template 75, template 15 family.
            View view = View.inflate(this, R.layout.invite_card75, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 15, 35 and 55.
            applySilverStyle();

        }
        else if (count == 95) {

            // Template 95, last member of the template 15 family.
            View view = View.inflate(this, R.layout.invite_card95, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // applySilverStyle over all ten views.
            applySilverStyle();

        }
        else if (count == 36) {

            // Template 36, template 16 family, ending with setEventMessage.
            View view = View.inflate(this, R.layout.invite_card36, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader; only messageText changes.
            setEventMessage();

        }
        else if (count == 56) {

            // Template 56, template 16 family.
            View view = View.inflate(this, R.layout.invite_card56, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setEventMessage again.
            setEventMessage();

        }
        else if (count == 76) {

            // Template 76, template 16 family.
            View view = View.inflate(this, R.layout.invite_card76, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 16, 36 and 56.
            setEventMessage();

        }
        else if (count == 96) {

            // Template 96, last member of the template 16 family.
            View view = View.inflate(this, R.layout.invite_card96, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setEventMessage, with no shader.
            setEventMessage();

        }
        else if (count == 37) {

            // Template 37, template 17 family. Its code matches template 36's apart from the
            // layout.
            View view = View.inflate(this, R.layout.invite_card37, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setEventMessage, as for the template 16 family.
            setEventMessage();

        }
        else if (count == 57) {

            // Template 57, template 17 family.
            View view = View.inflate(this, R.layout.invite_card57, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 17 and 37.
            setEventMessage();

        }
        else if (count == 77) {

            // Template 77, template 17 family.
            View view = View.inflate(this, R.layout.invite_card77, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setEventMessage again; no shader.
            setEventMessage();

        }
        else if (count == 97) {

            // Template 97, last member of the template 17 family.
            View view = View.inflate(this, R.layout.invite_card97, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setEventMessage, like every member of the template 16 and 17 families.
            setEventMessage();

        }
        else if (count == 38) {

            // Template 38, template 18 family, ending with setCelebrationMessage.
            View view = View.inflate(this, R.layout.invite_card38, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // No shader; only messageText changes.
            setCelebrationMessage();

        }
        else if (count == 58) {

            // Template 58, template 18 family.
            View view = View.inflate(this, R.layout.invite_card58, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setCelebrationMessage again.
            setCelebrationMessage();

        }
        else if (count == 78) {

            // Template 78, template 18 family.
            View view = View.inflate(this, R.layout.invite_card78, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 18, 38 and 58.
            setCelebrationMessage();

        }
        else if (count == 98) {

            // Template 98, last member of the template 18 family.
            View view = View.inflate(this, R.layout.invite_card98, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setCelebrationMessage, with no shader.
            setCelebrationMessage();

        }
        else if (count == 39) {

            // Template 39, template 19 family. Its code matches template 38's apart from the
            // layout.
            View view = View.inflate(this, R.layout.invite_card39, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setCelebrationMessage, as for the template 18 family.
            setCelebrationMessage();

        }
        else if (count == 59) {

            // Template 59, template 19 family.
            View view = View.inflate(this, R.layout.invite_card59, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // Same closing helper as templates 19 and 39.
            setCelebrationMessage();

        }
        else if (count == 79) {

            // Template 79, template 19 family.
            View view = View.inflate(this, R.layout.invite_card79, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setCelebrationMessage again; no shader.
            setCelebrationMessage();

        }
        else if (count == 99) {

            // Template 99, last member of the template 19 family.
            View view = View.inflate(this, R.layout.invite_card99, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            // setCelebrationMessage, like every member of the template 18 and 19 families.
            setCelebrationMessage();

        }
        else if (count == 40) {

            // Template 40, template 20 family, ending with brown gradients and the invite header.
            View view = View.inflate(this, R.layout.invite_card40, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyBrownGradients();
            // The header is set after the shaders, as in template 20.
            setInviteHeader();

        }
        else if (count == 60) {

            // Template 60, template 20 family.
            View view = View.inflate(this, R.layout.invite_card60, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyBrownGradients();
            // Same pair of calls as templates 20 and 40.
            setInviteHeader();

        }
        else if (count == 80) {

            // Template 80, template 20 family.
            View view = View.inflate(this, R.layout.invite_card80, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyBrownGradients();
            // applyBrownGradients then setInviteHeader, unchanged across the family.
            setInviteHeader();

        }
        else if (count == 100) {

            // Template 100, the highest count with a branch and the last member of the template 20
            // family.
            View view = View.inflate(this, R.layout.invite_card100, null);
            cardLayout.addView(view);
            messageText = view.findViewById(R.id.quotes);
            subtitleText = view.findViewById(R.id.and_name);
            titleText = view.findViewById(R.id.titel_t1);
            boyNameText = view.findViewById(R.id.boy_name_1);
            girlNameText = view.findViewById(R.id.girl_name_1);
            dateText = view.findViewById(R.id.date_1);
            timeText = view.findViewById(R.id.time_1);
            venueText = view.findViewById(R.id.venue_1);
            toNameText = view.findViewById(R.id.to_name);
            footerText = view.findViewById(R.id.save);

            titleText.setText(CardDetails.title);
            toNameText.setText(CardDetails.toName);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            timeText.setText(CardDetails.time);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);

            applyBrownGradients();
            // Same closing pair as the rest of the family. Counts above 100 reach no branch and
            // leave cardLayout empty.
            setInviteHeader();

        }



        // isCardCaptured is set before the ad call, so it is already true while the ad is up and
        // stays true even if onAdsDismiss never runs.
        editCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCardCaptured = true;
                ManageAds.getInstance().displayAds(EditCardActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        // Request code 102 ties this launch to the branch in onActivityResult that
                        // copies CardDetails back onto the card.
                        startActivityForResult(new Intent(EditCardActivity.this, FillCardDetailsActivity.class), 102);
                    }
                });
            }
        });

        // Finishes this activity after the ad. No result is set, so a caller that started this
        // activity with startActivityForResult would receive RESULT_CANCELED.
        changeCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManageAds.getInstance().displayAds(EditCardActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        finish();
                    }
                });
            }
        });

    }

    /**
     * The handler call is wrapped so that any exception it throws is printed, and super.onPause
     * still runs last.
     */
    @Override
    public final void onPause() {
        try {
            handler.removeCallbacks(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Message for the template 4 family (4, 24, 44, 64, 84). The en text is all capitals, so it
     * shows that way regardless of any caps setting on the view. As in the other helpers, there is
     * no fallback for other language codes.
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

    /**
     * Message for the template 5 family (5, 25, 45, 65, 85). The en and hi texts have spaces on
     * both sides of the line break, while the gu text has a space only before it.
     */
    public final void showInviteMessage() {
        if (language.equals("en")) {
            messageText.setText("We Sincerely invite \n you to come");
        } else if (language.equals("gu")) {
            messageText.setText("અમે તમને આવવા માટે \nનિષ્ઠાપૂર્વક આમંત્રણ આપીએ છીએ");
        } else if (language.equals("hi")) {
            messageText.setText("हम भवदीय \n आपको आने के लिए आमंत्रित करते हैं");
        }
    }

    /**
     * Message for the template 6 family (6, 26, 46, 66, 86). Its gu text is the same as
     * showJoinLine's gu text, and its en text is the same as showTogetherLine's.
     */
    public final void showFamilyLine() {
        if (language.equals("en")) {
            messageText.setText("Together With Their Families");
        } else if (language.equals("gu")) {
            messageText.setText("તમે તમારા સહપરિવાર સાર્થે પધારવા વિનંતી");
        } else if (language.equals("hi")) {
            messageText.setText("अपने परिवार के साथ में आमंत्रित किया");
        }
    }

    /**
     * Message for the template 7 family (7, 27, 47, 67, 87). Only the en text is shared with
     * showFamilyLine; gu and hi differ.
     */
    public final void showTogetherLine() {
        if (language.equals("en")) {
            messageText.setText("Together With Their Families");
        } else if (language.equals("gu")) {
            messageText.setText("અમે તમને એકતા સમારંભમાં અમારી સાથે હાજર રહેવા માટે કહીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपको एकजुट होने वाले समारोह में हमारे साथ उपस्थित होने के लिए कहते हैं ");
        }
    }

    /**
     * Called only from applyRoseGoldStyle, so it reaches the template 13 family. The en text has
     * two spaces after the line break.
     */
    public final void showJoinLine() {
        if (language.equals("en")) {
            messageText.setText("Join us for \n  the ceremoney of");
        } else if (language.equals("gu")) {
            messageText.setText("તમે તમારા સહપરિવાર સાર્થે પધારવા વિનંતી");
        } else if (language.equals("hi")) {
            messageText.setText("आप हमारे समारोह में शामिल हों");
        }
    }

    /**
     * Called only from applySilverStyle, so it reaches the template 15 family. Its texts are the
     * same as setCelebrationMessage's in all three languages.
     */
    public final void showCelebrateInvite() {
        if (language.equals("en")) {
            messageText.setText("Invite you to celebrate our ceremoney");
        } else if (language.equals("gu")) {
            messageText.setText("અમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("आपको हमारे समारोह का जश्न मनाने के लिए आमंत्रित करें");
        }
    }

    /**
     * Message for the template 10 family (10, 30, 50, 70, 90). Its gu text is the same as
     * showCelebrateInvite's.
     */
    public final void showEventJoinLine() {
        if (language.equals("en")) {
            messageText.setText("Please Join us for the event of");
        } else if (language.equals("gu")) {
            messageText.setText("અમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("\u0915\u0943\u092a\u092f\u093e \u0915 \u0906\u092f\u094b\u091c\u0928 \u0915\u0947 \u0932\u093f\u090f \u0939\u092e\u0938\u0947 \u091c\u0941\u0921\u093c\u0947\u0902");
        }
    }

    /**
     * Message for the template 11 family (11, 31, 51, 71, 91). It writes only messageText, which
     * is why it is safe to call where subtitleText is null.
     */
    public final void showCelebrationInvite() {
        if (language.equals("en")) {
            messageText.setText("Invite You to join our celebration");
        } else if (language.equals("gu")) {
            messageText.setText("અમારી ઉજવણીમાં જોડાવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("हमारे उत्सव में शामिल होने के लिए आपको आमंत्रित करें");
        }
    }

    /**
     * Message for the template 9 family (9, 29, 49, 69, 89), with the en text in capitals as in
     * showInviterLabel.
     */
    public final void showPresenceRequest() {
        if (language.equals("en")) {
            messageText.setText("REQUEST YOUR PRESENT");
        } else if (language.equals("gu")) {
            messageText.setText("તમારા હાજરની વિનંતી કરો");
        } else if (language.equals("hi")) {
            messageText.setText("अपने वर्तमान का अनुरोध करें");
        }
    }

    /**
     * Message for the template 12 family (12, 32, 52, 72, 92). Its en and hi texts match
     * setInviteMessage's, and its gu text matches showCelebrateInvite's.
     */
    public final void showEventInvite() {
        if (language.equals("en")) {
            messageText.setText("Invite You to their event");
        } else if (language.equals("gu")) {
            messageText.setText("અમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("आपको उनके कार्यक्रम में आमंत्रित करें");
        }
    }

    /**
     * super.onBackPressed is never called, so the activity closes only when ManageAds calls
     * onAdsDismiss. The back arrow in the toolbar reaches this same path.
     */
    @Override
    public final void onBackPressed() {
        ManageAds.getInstance().displayAds(EditCardActivity.this, new ManageAds.OnAdsDismiss() {
            @Override
            public final void onAdsDismiss() {
                // The qualified this selects the activity rather than the anonymous callback
                // object that the code runs inside.
                EditCardActivity.this.finish();
            }
        });
    }
}
