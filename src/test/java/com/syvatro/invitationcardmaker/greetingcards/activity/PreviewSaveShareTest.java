/*
 * Tests the card preview screen and the save-and-share screen, both opened through open() and
 * checked through next() from CreateCardFlowTest. @Before sets AppState.detailsMode to 1, stops
 * Robolectric from checking that started activities resolve, clears FileProvider's root cache and
 * writes the invitation details into the "Key" preferences the preview reads. Save-and-share tests
 * first write a 30x40 Card.png into the hidden cache folder the preview saves to, and then open
 * that screen, so both screens meet at this one file. Native graphics mode gives real pixel
 * encoding and decoding, which the save, thumbnail and colour wheel checks need.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import static com.syvatro.invitationcardmaker.greetingcards.activity.CreateCardFlowTest.next;
import static com.syvatro.invitationcardmaker.greetingcards.activity.CreateCardFlowTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.flask.colorpicker.ColorPickerView;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.core.AppState;

/** Issue 4, second half: the preview (texts, background, font, size, colour, gallery, save) and Save & Share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewSaveShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file the preview writes on save and save-and-share loads; deleted or rewritten per test
     * as needed.
     */
    private File card;

    @Before
    public void details() throws Exception {
        // The edit test expects save-and-share to reset this shared static to 0, so it is set
        // again before every test.
        AppState.detailsMode = 1;
        // With activity checks off, startActivity records share intents even when no app resolves
        // them. shareToAMissingAppShowsItsToast turns the checks back on to reach the
        // not-installed toast.
        shadowOf(app).checkActivities(false);
        // FileProvider caches its roots statically, but every test has new storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // commit writes synchronously, so the preview reads these values during creation. image 5
        // selects background c5, and the empty mr value is what hides Mr and the '&'.
        app.getSharedPreferences("Key", 0).edit().putInt("image", 5).putString("title", "Party Time")
                .putString("content", "Come along.").putString("name", "Sam").putString("recipient", "Alex")
                .putString("venue", "Town Hall").putString("date", "14/3/2025").putString("time", "2:5PM")
                .putString("mr", "").putString("miss", "Jane").commit();
        // The card path is a hidden .temp~cache folder under the app's Downloads directory; the
        // folder is created only by writeCard or by the preview's save.
        card = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".temp~cache/Card.png");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * there is none; it is used to reach the colour wheel inside the dialog's decor view.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void writeCard() throws Exception {
        card.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(card)) {
            // A 30x40 image gives save-and-share a known width, 30, to check.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private SaveAndShareActivity saveAndShare() throws Exception {
        writeCard();
        // The card must exist before the screen opens, since the screen shows it from the start.
        return open(SaveAndShareActivity.class, null);
    }

    @Test
    public void previewShowsTheDetailsOnTheChosenBackground() {
        CardDisplayPreviewActivity screen = open(CardDisplayPreviewActivity.class, null);
        // The eight texts are joined with '|' so one comparison covers every field. Date and time
        // appear exactly as stored.
        assertEquals("Party Time|Come along.|Sam|Alex|Town Hall|14/3/2025|2:5PM|Jane", text(screen, R.id.tvEventTitle) + "|"
                + text(screen, R.id.tvEventContent) + "|" + text(screen, R.id.tvFromPersonName) + "|" + text(screen, R.id.tvToPersonName)
                + "|" + text(screen, R.id.tvVenueName) + "|" + text(screen, R.id.tvEventDate) + "|" + text(screen, R.id.tvEventTime)
                + "|" + text(screen, R.id.tvMiss));
        // getCreatedFromResId reports which drawable resource the background came from; image 5
        // maps to c5.
        assertEquals(R.drawable.c5, shadowOf(screen.cardLayout.getBackground()).getCreatedFromResId());
        assertEquals("an empty Mr hides it and the '&'", View.INVISIBLE, screen.andText.getVisibility());
        assertEquals(View.VISIBLE, screen.dearText.getVisibility());
    }

    @Test
    public void anUnknownBackgroundFallsBackToTheFirstCard() {
        // image 0 matches no background, and the preview falls back to c1.
        app.getSharedPreferences("Key", 0).edit().putInt("image", 0).commit();
        CardDisplayPreviewActivity screen = open(CardDisplayPreviewActivity.class, null);
        assertEquals(R.drawable.c1, shadowOf(screen.cardLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void fontDialogAppliesTheTappedFontToTheBodyTexts() {
        CardDisplayPreviewActivity screen = open(CardDisplayPreviewActivity.class, null);
        screen.findViewById(R.id.btnFontStyle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvFont3).performClick();
        // tvFont3 restyles the body texts but not the title, so title and content now differ while
        // all eight body texts share the content's typeface. One tap also closes the dialog.
        assertNotEquals(screen.eventTitleText.getTypeface(), screen.eventContentText.getTypeface());
        for (TextView body : new TextView[]{screen.fromPersonText, screen.toPersonText, screen.venueNameText, screen.eventDateText,
                screen.eventTimeText, screen.dearText, screen.mrText, screen.missText}) {
            assertEquals(screen.eventContentText.getTypeface(), body.getTypeface());
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sizeButtonsGrowAndShrinkTheTexts() {
        CardDisplayPreviewActivity screen = open(CardDisplayPreviewActivity.class, null);
        // Each plus adds 0.5 to getTextSize and each minus takes 0.5 away. Starting from s, one
        // plus gives s+0.5 and two minuses then give s-0.5.
        float size = screen.eventContentText.getTextSize();
        screen.findViewById(R.id.btnFontPlus).performClick();
        assertEquals(size + 0.5f, screen.eventContentText.getTextSize(), 0.01f);
        screen.findViewById(R.id.btnFontMinus).performClick();
        screen.findViewById(R.id.btnFontMinus).performClick();
        assertEquals(size - 0.5f, screen.eventContentText.getTextSize(), 0.01f);
    }

    @Test
    public void colourPickedOnTheWheelRecoloursTheTextsOnOk() {
        CardDisplayPreviewActivity screen = open(CardDisplayPreviewActivity.class, null);
        int andColour = screen.andText.getCurrentTextColor();
        screen.findViewById(R.id.btnFontColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // The wheel maps touches to colours only once it has a size, so it is measured and laid
        // out at 200x200 before the touch.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 200);
        long now = SystemClock.uptimeMillis();
        // the right edge of the wheel is full red
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at (195, 100) pick the colour. selectedColor changes at once, but
            // the texts stay black until OK.
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 195f, 100f, 0));
        }
        assertEquals(Color.RED, screen.selectedColor);
        assertEquals(Color.BLACK, screen.eventTitleText.getCurrentTextColor());

        // OK applies the colour after the looper runs, recolouring title, content and the other
        // texts, while the '&' keeps its earlier colour.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (TextView t : new TextView[]{screen.eventTitleText, screen.eventContentText, screen.missText, screen.commaText, screen.venueTitleText}) {
            assertEquals(Color.RED, t.getCurrentTextColor());
        }
        assertEquals(andColour, screen.andText.getCurrentTextColor());
    }

    @Test
    public void galleryButtonAsksForPermissionThenOpensThePickerAndSetsTheBackground() throws Exception {
        CardDisplayPreviewActivity screen = open(CardDisplayPreviewActivity.class, null);
        screen.findViewById(R.id.btncChooseCardFromGallary).performClick();
        // The first tap, made without the permission, only requests READ_MEDIA_IMAGES; the
        // activity Robolectric records for that request is not a picker.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen.findViewById(R.id.btncChooseCardFromGallary).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Once the permission is granted the picker starts with request code 2, and a content URI
        // returned through receiveResult must become a bitmap background on cardLayout.
        assertEquals(2, pick.requestCode);

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertNotNull(((BitmapDrawable) screen.cardLayout.getBackground()).getBitmap());
    }

    @Test
    public void saveWritesCardPngAndOpensSaveAndShare() {
        // The card is deleted first so the decode proves that save wrote it. Its width equals
        // cardLayout's width, so the layout is drawn at its own size.
        card.delete();
        CardDisplayPreviewActivity screen = open(CardDisplayPreviewActivity.class, null);
        screen.findViewById(R.id.laySave).performClick();
        Bitmap saved = BitmapFactory.decodeFile(card.getPath());
        assertNotNull(saved);
        assertEquals(screen.cardLayout.getWidth(), saved.getWidth());
        // Save opens save-and-share and finishes the preview.
        next(screen, SaveAndShareActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveAndShareShowsTheCardAndSavesACopyToTheGallery() throws Exception {
        SaveAndShareActivity screen = saveAndShare();
        assertEquals(30, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgMain)).getDrawable()).getBitmap().getWidth());
        // Advancing 1.1 s lets the delayed gallery copy run. The loop keeps the last insert the
        // resolver shadow recorded, which must be a JPEG under Pictures/<app name>.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ContentValues values = null;
        for (ShadowContentResolver.InsertStatement s : shadowOf(app.getContentResolver()).getInsertStatements()) {
            values = s.getContentValues();
        }
        assertNotNull(values);
        assertEquals("Pictures/" + app.getString(R.string.app_name), values.getAsString("relative_path"));
        assertEquals("image/jpeg", values.getAsString("mime_type"));
    }

    @Test
    public void shareSendsTheCardThroughAChooserAndToANamedApp() throws Exception {
        SaveAndShareActivity screen = saveAndShare();
        screen.findViewById(R.id.layCardShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The authority is the package name plus ".provider", so the card is shared as a
        // FileProvider content URI.
        assertEquals(app.getPackageName() + ".provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Parallel arrays: each button must send ACTION_SEND limited to the package at the same
        // index.
        int[] buttons = {R.id.layWhatsApp, R.id.layInsta, R.id.layTwitter, R.id.layFb};
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.twitter.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            Intent named = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, named.getAction());
            assertEquals(apps[i], named.getPackage());
        }

        // Below Android 7 the card goes as a file link.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        screen.findViewById(R.id.layCardShare).performClick();
        send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(card), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareToAMissingAppShowsItsToast() throws Exception {
        SaveAndShareActivity screen = saveAndShare();
        // With activity checks on, the launch to the absent app fails, and the screen shows this
        // toast instead.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.layWhatsApp).performClick();
        assertEquals("App is not install", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editReopensTheDetailsFormFilledWithTheUsersDetails() throws Exception {
        // The form is filled and submitted first so the details are stored. Edit on save-and-share
        // then finishes that old form, sets detailsMode to 0 and starts a new form, which must
        // show the typed values.
        EnterInvitationDetailsActivity form = open(EnterInvitationDetailsActivity.class, null);
        int[] fields = {R.id.etFromName, R.id.etToName, R.id.etVenue, R.id.etEventDate, R.id.etEventTime, R.id.etMr, R.id.etMiss};
        String[] typed = {"Sam", "Alex", "Town Hall", "1/5/2025", "7:30PM", "John", "Jane"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(typed[i]);
        form.findViewById(R.id.btnNext).performClick();

        SaveAndShareActivity screen = saveAndShare();
        screen.findViewById(R.id.layCardEdit).performClick();
        assertTrue("the old form is closed", form.isFinishing());
        assertEquals(0, AppState.detailsMode);
        Intent edit = next(screen, EnterInvitationDetailsActivity.class);
        assertTrue(screen.isFinishing());

        EnterInvitationDetailsActivity refilled = open(EnterInvitationDetailsActivity.class, edit);
        for (int i = 0; i < fields.length; i++) assertEquals(typed[i], text(refilled, fields[i]));
    }

    @Test
    public void homeAndMyGalleryButtonsOpenThoseScreens() throws Exception {
        SaveAndShareActivity screen = saveAndShare();
        screen.findViewById(R.id.layMyGallery).performClick();
        next(screen, MyCreationActivity.class);
        screen.findViewById(R.id.layGoHome).performClick();
        Intent home = next(screen, HomeActivity.class);
        // Masking keeps only these two flags, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pdfIsBehindPremiumAndOpensThePaywall() throws Exception {
        SaveAndShareActivity screen = saveAndShare();
        screen.findViewById(R.id.layShareAsPdf).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult paywall = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ProBenefitActivity.class.getName(), paywall.intent.getComponent().getClassName());
        // Without premium the PDF button starts the paywall for a result with code 777.
        assertEquals(777, paywall.requestCode);

        GetAdsConfig.getInstance().setPremium(screen, true);
        screen.findViewById(R.id.layShareAsPdf).performClick(); // no PDF can be written here
        // After premium is set the tap tries to write the PDF. The 500 ms advance lets that
        // attempt finish, and the pdf_failed toast is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(screen.getString(R.string.pdf_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewAndSaveAndShareBackButtonsCloseTheScreens() throws Exception {
        // Both screens share the imgBack id. The class name serves as the assertion message, so a
        // failure shows which screen stayed open.
        Activity[] screens = {open(CardDisplayPreviewActivity.class, null), saveAndShare()};
        for (Activity screen : screens) {
            screen.findViewById(R.id.imgBack).performClick();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
