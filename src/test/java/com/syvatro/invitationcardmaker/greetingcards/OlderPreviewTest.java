/*
 * Opens the older card preview with the "Key" preferences seeded, then drives its toolbar. It
 * covers the details shown and the labels hidden for empty fields, font size steps, font choice,
 * and recolouring through the colour dialog. It also covers the gallery pick behind the storage
 * permission, saving the card image, and closing the screen. Graphics run in native mode, so real
 * bitmaps are decoded and written.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvatro.invitationcardmaker.greetingcards.Work.WorkHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The older card preview: shows the details and its font, size, colour, gallery and save work. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderPreviewTest {
    /**
     * A fresh preview built before each test from the seeded preferences.
     */
    private CardDisplayPreviewActivity a;

    @Before
    public void start() {
        // recipient is empty and miss is absent while mr is set; the label tests depend on exactly
        // this mix.
        RuntimeEnvironment.getApplication().getSharedPreferences("Key", Context.MODE_PRIVATE).edit()
                .putString("title", "Party").putString("content", "Join us").putString("name", "Ann")
                .putString("recipient", "").putString("mr", "Tom").putInt("image", 3).commit();
        a = Robolectric.buildActivity(CardDisplayPreviewActivity.class).setup().get();
    }

    private TextView tv(int id) {
        return a.findViewById(id);
    }

    @Test
    public void showsTheDetailsAndHidesEmptyLabels() {
        assertEquals("Party", tv(R.id.tvEventTitle).getText().toString());
        assertEquals("Join us", tv(R.id.tvEventContent).getText().toString());
        assertEquals("Ann", tv(R.id.tvFromPersonName).getText().toString());
        // An empty recipient hides "Dear" and a missing miss hides "And"; both become INVISIBLE,
        // not GONE, so the layout keeps their space.
        assertEquals(android.view.View.INVISIBLE, tv(R.id.tvDear).getVisibility());
        assertEquals(android.view.View.INVISIBLE, tv(R.id.tvAnd).getVisibility());
        assertEquals(android.view.View.VISIBLE, tv(R.id.tvMr).getVisibility());
    }

    @Test
    public void fontSizePlusAndMinus() {
        // Each plus adds 0.5 to the content text size and each minus takes away 0.5, so one plus
        // and two minuses leave it 0.5 below the start.
        float size = tv(R.id.tvEventContent).getTextSize();
        a.findViewById(R.id.btnFontPlus).performClick();
        assertEquals(size + 0.5f, tv(R.id.tvEventContent).getTextSize(), 0.01f);
        a.findViewById(R.id.btnFontMinus).performClick();
        a.findViewById(R.id.btnFontMinus).performClick();
        assertEquals(size - 0.5f, tv(R.id.tvEventContent).getTextSize(), 0.01f);
    }

    @Test
    public void fontStylePickAppliesToBodyAndCloses() {
        a.findViewById(R.id.btnFontStyle).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView font1 = d.findViewById(R.id.tvFont1);
        font1.performClick();
        // A tapped font sample's typeface is applied to the body texts, tvMr among them, and the
        // dialog is then dismissed.
        assertEquals(font1.getTypeface(), tv(R.id.tvEventContent).getTypeface());
        assertEquals(font1.getTypeface(), tv(R.id.tvMr).getTypeface());
        assertTrue(!d.isShowing());
    }

    @Test
    public void colourOkRecoloursTheTexts() {
        // colorTxt is set directly, so the dialog's OK applies a known colour without driving the
        // picker.
        a.colorTxt = Color.RED;
        a.findViewById(R.id.btnFontColor).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the OK click before the colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, tv(R.id.tvEventTitle).getCurrentTextColor());
        assertEquals(Color.RED, tv(R.id.tvMiss).getCurrentTextColor());
    }

    @Test
    public void galleryAsksPermissionThenPicksTheBackground() {
        // Without the storage permission, the first tap only asks for it; the started intent
        // recorded is the permission request, not a pick.
        a.findViewById(R.id.btncChooseCardFromGallary).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());

        // Once the permission is granted, the same tap starts an ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.btncChooseCardFromGallary).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Drawable before = a.findViewById(R.id.layMainRelative).getBackground();
        // Feeding a content URI back as the pick result must replace the main layout's background
        // with a new BitmapDrawable holding a bitmap.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Drawable after = a.findViewById(R.id.layMainRelative).getBackground();
        assertNotSame(before, after);
        assertNotNull(((BitmapDrawable) after).getBitmap());
    }

    @Test
    public void saveWritesCardAndOpensSaveAndShare() {
        // bitFinalBitmap is static, so it is cleared first; the test then proves the save path set
        // it.
        WorkHelper.bitFinalBitmap = null;
        a.findViewById(R.id.laySave).performClick();
        // The card is written as Card.png inside ".temp~cache" under the app's external Downloads
        // folder.
        File card = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".temp~cache/Card.png");
        assertTrue(card.length() > 0);
        assertNotNull(WorkHelper.bitFinalBitmap);
        assertNotEquals(0, WorkHelper.bitFinalBitmap.getWidth());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The permission request may be recorded before the screen start; an intent without a
        // component is skipped once.
        if (next.getComponent() == null) next = shadowOf(a).getNextStartedActivity(); // the permission request
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backArrowClosesThePreview() {
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
        // A second instance is destroyed to show that the static card_display_preview_activity is
        // nulled on destroy.
        Robolectric.buildActivity(CardDisplayPreviewActivity.class).setup().destroy();
        assertNull(CardDisplayPreviewActivity.card_display_preview_activity);
    }
}
