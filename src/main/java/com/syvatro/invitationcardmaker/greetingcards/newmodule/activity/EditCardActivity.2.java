package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.CardDetails;

/**
 * Holds the text views of one card and applies gradient paints and per-language message text to
 * them. Every view field must be assigned before any method here runs, since none is null-checked.
 */
public class EditCardActivity extends AppCompatActivity {

    /**
     * Compared with equals() as the receiver, so it must be non-null before any message setter
     * runs.
     */
    public String language;
    public RelativeLayout cardLayout;
    public TextView messageText;
    public TextView footerText;

    public TextView titleText;
    public TextView boyNameText;
    public TextView girlNameText;
    public TextView dateText;
    public TextView venueText;
    public TextView addressText;
    public TextView dateText2;
    public TextView subtitleText;

    /**
     * Paints every text view except venueText with the five-colour gold gradient. Each call builds
     * fresh shaders from the current text size, so it must run again after a size change to re-fit
     * them.
     */
    public final void applyGoldGradients() {
        // The gradient runs from the view origin to (width of the sample string "Tianjin, China",
        // text size). It is diagonal, and its span ignores the text the view actually shows. With
        // CLAMP, glyphs past that width keep the last colour. With null positions the five colours
        // sit at 0, 0.25, 0.5, 0.75 and 1. The first and last colours match, so the band ends on
        // the colour it starts with. A paint shader takes over from the view's text colour, so
        // setTextColor has no visible effect while the shader is set.
        messageText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        titleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        dateText2
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, dateText2.getPaint().measureText("Tianjin, China"), dateText2.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        girlNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        boyNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        subtitleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        dateText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        addressText
                .getPaint()
                .setShader
                        (new LinearGradient(0.0f, 0.0f, addressText.getPaint().measureText("Tianjin, China"), addressText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        footerText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
    }

    /**
     * Repaints only the two name views and subtitleText with the brown palette. Every other view
     * keeps whatever shader it already had, for example gold from an earlier call.
     */
    public final void applyBrownGradients2() {
        // Four colours with null positions fall at 0, 1/3, 2/3 and 1 of the sample-string width.
        // Past that width, CLAMP holds the last brown.
        girlNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(), new int[]{Color.parseColor("#B37743"),
                                Color.parseColor("#8B684C"), Color.parseColor("#D3A780"),
                                Color.parseColor("#9A6B42")}, null, Shader.TileMode.CLAMP));

        boyNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(), new int[]{Color.parseColor("#B37743"),
                                Color.parseColor("#8B684C"), Color.parseColor("#D3A780"),
                                Color.parseColor("#9A6B42")}, null, Shader.TileMode.CLAMP));
        subtitleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(), new int[]{Color.parseColor("#B37743"),
                                Color.parseColor("#8B684C"), Color.parseColor("#D3A780"),
                                Color.parseColor("#9A6B42")}, null, Shader.TileMode.CLAMP));
    }

    /**
     * Applies the same gold gradient as applyGoldGradients, but also covers venueText.
     */
    public final void applyAllGradients() {
        messageText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, messageText.getPaint().measureText("Tianjin, China"), messageText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        titleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, titleText.getPaint().measureText("Tianjin, China"), titleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        dateText2
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, dateText2.getPaint().measureText("Tianjin, China"), dateText2.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        girlNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, girlNameText.getPaint().measureText("Tianjin, China"), girlNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        boyNameText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, boyNameText.getPaint().measureText("Tianjin, China"), boyNameText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));

        subtitleText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, subtitleText.getPaint().measureText("Tianjin, China"), subtitleText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        // This is the only view painted here that applyGoldGradients leaves alone.
        venueText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, venueText.getPaint().measureText("Tianjin, China"), venueText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        dateText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, dateText.getPaint().measureText("Tianjin, China"), dateText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        addressText
                .getPaint()
                .setShader
                        (new LinearGradient(0.0f, 0.0f, addressText.getPaint().measureText("Tianjin, China"), addressText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));
        footerText
                .getPaint()
                .setShader(
                        new LinearGradient(0.0f, 0.0f, footerText.getPaint().measureText("Tianjin, China"), footerText.getTextSize(), new int[]{Color.parseColor("#FFD33E"), Color.parseColor("#EFB444"), Color.parseColor("#F1CA53"), Color.parseColor("#C18A24"), Color.parseColor("#FFD33E")}, null, Shader.TileMode.CLAMP));

    }

    /**
     * All four message setters write to messageText, so whichever runs last decides the text. A
     * language code other than "en", "gu" or "hi" leaves the current text as it was.
     */
    public final void setInviteMessage2() {
        if (language.equals("en")) {
            messageText.setText("We invite you to share with us a celebration of love…");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમે તમને અમારી સાથે પ્રેમની ઉજવણી શેર કરવા માટે આમંત્રિત કરીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपको हमारे साथ प्यार का उत्सव साझा करने के लिए आमंत्रित करते हैं…");
        }
    }

    public final void setRequestMessage() {
        if (language.equals("en")) {
            messageText.setText("We request the honor of your presence…");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમે તમારી હાજરીની સન્માનની વિનંતી કરીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपकी उपस्थिति के सम्मान का अनुरोध करते हैं …");
        }
    }

    public final void setInviteHeader() {
        if (language.equals("en")) {
            // The "\n" splits the English and Gujarati headers over two lines. The Hindi header is
            // a single line.
            messageText.setText("Invite You to shape in \n our day of celebration");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમારી ઉજવણીનાં દિવસે \n તમને આકાર આપવા માટે આમંત્રિત કરીએ છીએ");
        } else if (language.equals("hi")) {
            messageText.setText(" हमारे उत्सव के दिन को आकार देने के लिए आपको आमंत्रित करें");
        }
    }

    public final void setEventDescription() {
        if (language.equals("en")) {
            messageText.setText("We invite you to share our celebration of lifelong love and commitment as we exchange vows of our Event on…");
        } else if (this.language.equals("gu")) {
            messageText.setText("અમે તમને અમારા જીવનભરના પ્રેમ અને પ્રતિબદ્ધતાની ઉજવણીને શેર કરવા માટે આમંત્રિત કરીએ છીએ કારણ કે અમે અમારી ઇવેન્ટની શપથની આપલે કરીએ છીએ...");
        } else if (language.equals("hi")) {
            messageText.setText("हम आपको आजीवन प्यार और प्रतिबद्धता के हमारे उत्सव को साझा करने के लिए आमंत्रित करते हैं क्योंकि हम अपने कार्यक्रम की प्रतिज्ञाओं का आदान-प्रदान करते हैं…");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Card details edited on the detail screen are copied back onto the card
        if (resultCode == RESULT_OK && requestCode == 102) {
            // Only a successful return from request 102 reaches here, and it copies the shared
            // CardDetails values onto the card. A cancelled or other result leaves the card
            // unchanged. messageText, subtitleText and footerText are never updated from
            // CardDetails. Shaders already set keep their span, because they were sized from the
            // sample string rather than this text.
            titleText.setText(CardDetails.title);
            dateText2.setText(CardDetails.secondDate);
            boyNameText.setText(CardDetails.boyName);
            girlNameText.setText(CardDetails.girlName);
            addressText.setText(CardDetails.address);
            dateText.setText(CardDetails.date);
            venueText.setText(CardDetails.venue);
        }
    }

}
