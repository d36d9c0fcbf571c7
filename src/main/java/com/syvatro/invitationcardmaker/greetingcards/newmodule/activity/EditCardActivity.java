package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import adcallback.CardAdCallback;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;

/**
 * Screen for editing an invitation card. It holds the card's text views and the methods that set
 * their message text and gradient text shaders.
 */
public class EditCardActivity extends AppCompatActivity {

    public static boolean isCardCaptured = false;
    /**
     * Static, so the last captured card outlives this activity instance and is replaced only by
     * the next capture.
     */
    public static Bitmap cardBitmap;
    public LinearLayout editCardLayout, bottomLayout;
    public RelativeLayout cardLayout;
    public TextView titleText, subtitleText, venueText, boyNameText, girlNameText,
            dateText, addressText, footerText, dateText2, messageText;

    public String language;

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * activity, which is the main thread.
     */
    public Handler handler = new Handler();

    public ImageView backImage, saveCardImage;

    /**
     * Static and takes the activity as a parameter. cardLayout must already be laid out with a
     * non-zero size, or getDrawingCache returns null and createBitmap throws.
     */
    public static void captureCardAndShowAd(final EditCardActivity editCardActivity) {
        // Enabling the cache makes getDrawingCache render the current layout, including any
        // shaders applied below.
        editCardActivity.cardLayout.setDrawingCacheEnabled(true);
        // The bitmap is taken while the cache is still enabled, because disabling it lets the view
        // destroy the cached bitmap.
        cardBitmap = Bitmap.createBitmap(editCardActivity.cardLayout.getDrawingCache());
        // Turned off again so the view does not keep a cache that is rebuilt on every later
        // redraw.
        editCardActivity.cardLayout.setDrawingCacheEnabled(false);

        // The ad is requested only after cardBitmap is set, so the callback can rely on the
        // captured card.
        ManageAds.getInstance().displayAds(editCardActivity, new CardAdCallback(editCardActivity));
    }

    /**
     * Sets messageText for the current language. Only "en", "gu" and "hi" are handled; any other
     * value leaves the text unchanged, and a null language throws.
     */
    public final void setInviteMessage() {

        if (language.equals("en")) {
            messageText.setText("Invite You to their event");
        } else if (language.equals("gu")) {
            messageText.setText("કઅમારા સમારોહની ઉજવણી કરવા માટે તમને આમંત્રિત કરો");
        } else if (language.equals("hi")) {
            messageText.setText("आपको उनके कार्यक्रम में आमंत्रित करें");
        }
    }

    /**
     * Same language rules as setInviteMessage: other codes leave messageText as it was, and null
     * throws.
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
     * The English text matches setInviteMessage, but the Gujarati and Hindi texts match
     * setCeremonyMessage.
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
     * Same language rules as the other message setters.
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
     * Changes only the two name views, subtitleText and titleText. Every other view keeps whatever
     * shader an earlier apply*Gradients call left on its paint.
     */
    public final void applyBrownGradients() {
        // The gradient runs diagonally from (0,0) to (width of the sample string in this view's
        // paint, text size in px). For example, a width of 300 and a size of 60 give a line to
        // (300,60). It is measured from a fixed sample, not from the view's own text, so text
        // beyond that width takes the last colour because of CLAMP.
        Shader textShader = new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#CB9B70"),
                        Color.parseColor("#B37843"),
                        Color.parseColor("#BF8859"),
                        Color.parseColor("#DEB693"),
                },
                null, Shader.TileMode.CLAMP);
        // getPaint is the TextView's own paint, so the shader stays until replaced. While it is
        // set, the shader supplies the colour and the text colour contributes only its alpha.
        girlNameText.getPaint().setShader(textShader);


        Shader textShader2 = new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#CB9B70"),
                        Color.parseColor("#B37843"),
                        Color.parseColor("#BF8859"),
                        Color.parseColor("#DEB693"),
                },
                null, Shader.TileMode.CLAMP);
        boyNameText.getPaint().setShader(textShader2);

        // Subtitle and title share a second palette, distinct from the one used for the names.
        Shader textShader6 = new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#B37743"),
                        Color.parseColor("#8B684C"),
                        Color.parseColor("#D3A780"),
                        Color.parseColor("#9A6B42"),
                },
                null, Shader.TileMode.CLAMP);
        subtitleText.getPaint().setShader(textShader6);


        Shader textShader8 = new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#B37743"),
                        Color.parseColor("#8B684C"),
                        Color.parseColor("#D3A780"),
                        Color.parseColor("#9A6B42"),
                },
                null, Shader.TileMode.CLAMP);
        titleText.getPaint().setShader(textShader8);

    }


    /**
     * Applies one four-colour palette to all ten text views. This overwrites every shader left by
     * the other apply*Gradients methods.
     */
    public final void applyYellowGradients() {

        // With null positions, the four colours are spread evenly at 0, 1/3, 2/3 and 1 along the
        // gradient line.
        Shader textShader8qw = new LinearGradient(0, 0, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        messageText.getPaint().setShader(textShader8qw);

        Shader textShader8 = new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        titleText.getPaint().setShader(textShader8);

        Shader textShader24 = new LinearGradient(0, 0, dateText2.getPaint().measureText("Tianjin, China"), dateText2.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        dateText2.getPaint().setShader(textShader24);

        Shader textShader = new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        girlNameText.getPaint().setShader(textShader);

        Shader textShader2 = new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        boyNameText.getPaint().setShader(textShader2);


        Shader textShader6 = new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        subtitleText.getPaint().setShader(textShader6);

        Shader textShader7 = new LinearGradient(0, 0, venueText.getPaint().measureText("Tianjin, China"), venueText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        venueText.getPaint().setShader(textShader7);

        Shader textShader3 = new LinearGradient(0, 0, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        dateText.getPaint().setShader(textShader3);

        Shader textShader4 = new LinearGradient(0, 0, addressText.getPaint().measureText("Tianjin, China"), addressText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        addressText.getPaint().setShader(textShader4);

        Shader textShader5 = new LinearGradient(0, 0, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFCF3F"),
                        Color.parseColor("#F0B23E"),
                        Color.parseColor("#F1C261"),
                        Color.parseColor("#BD892F"),
                },
                null, Shader.TileMode.CLAMP);
        footerText.getPaint().setShader(textShader5);
    }

    /**
     * Five-colour gold palette on all ten text views. The first and last stops are the same
     * colour, so both ends of the gradient match.
     */
    public final void applyGoldGradientsA() {

        // Five colours with null positions sit at 0, 0.25, 0.5, 0.75 and 1 along the line.
        Shader textShader8qw = new LinearGradient(0, 0, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        messageText.getPaint().setShader(textShader8qw);

        Shader textShader8 = new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        titleText.getPaint().setShader(textShader8);

        Shader textShader24v = new LinearGradient(0, 0, dateText2.getPaint().measureText("Tianjin, China"), dateText2.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        dateText2.getPaint().setShader(textShader24v);

        Shader textShader = new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        girlNameText.getPaint().setShader(textShader);

        Shader textShader2 = new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        boyNameText.getPaint().setShader(textShader2);


        Shader textShader6 = new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        subtitleText.getPaint().setShader(textShader6);

        Shader textShader7 = new LinearGradient(0, 0, venueText.getPaint().measureText("Tianjin, China"), venueText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        venueText.getPaint().setShader(textShader7);

        Shader textShader3 = new LinearGradient(0, 0, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        dateText.getPaint().setShader(textShader3);

        Shader textShader4 = new LinearGradient(0, 0, addressText.getPaint().measureText("Tianjin, China"), addressText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        addressText.getPaint().setShader(textShader4);

        Shader textShader5 = new LinearGradient(0, 0, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        footerText.getPaint().setShader(textShader5);
    }

    /**
     * Same palette as applyGoldGradientsA, but venueText is not touched, so it keeps whatever
     * shader it already had.
     */
    public final void applyGoldGradientsB() {

        Shader textShader8qw = new LinearGradient(0, 0, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        messageText.getPaint().setShader(textShader8qw);

        Shader textShader8 = new LinearGradient(0, 0, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        titleText.getPaint().setShader(textShader8);

        Shader textShader24v = new LinearGradient(0, 0, dateText2.getPaint().measureText("Tianjin, China"), dateText2.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        dateText2.getPaint().setShader(textShader24v);

        Shader textShader = new LinearGradient(0, 0, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        girlNameText.getPaint().setShader(textShader);

        Shader textShader2 = new LinearGradient(0, 0, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        boyNameText.getPaint().setShader(textShader2);


        Shader textShader6 = new LinearGradient(0, 0, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        subtitleText.getPaint().setShader(textShader6);

        // venueText is skipped here; going from applyBrownGradients or applyYellowGradients to
        // this method leaves venueText in the earlier style.
        Shader textShader3 = new LinearGradient(0, 0, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        dateText.getPaint().setShader(textShader3);

        Shader textShader4 = new LinearGradient(0, 0, addressText.getPaint().measureText("Tianjin, China"), addressText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        addressText.getPaint().setShader(textShader4);

        Shader textShader5 = new LinearGradient(0, 0, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(),
                new int[]{
                        Color.parseColor("#FFD33E"),
                        Color.parseColor("#EFB444"),
                        Color.parseColor("#F1CA53"),
                        Color.parseColor("#C18A24"),
                        Color.parseColor("#FFD33E"),
                },
                null, Shader.TileMode.CLAMP);
        footerText.getPaint().setShader(textShader5);

    }


}
