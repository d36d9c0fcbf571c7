/*
 * Robolectric tests, with native graphics, for two card editors. EditCardActivity picks its
 * template from a "count" extra, and EditCardActivityNew picks a background from "cat" and "pos"
 * extras. Both draw their text from static CardDetails fields. details() resets those, together
 * with EditCardActivity's static capture flag and bitmap, before each test, because statics
 * outlive activities and would carry values between tests. editInForm drives the edit round trip:
 * the editor starts FillCardDetailsActivity for result 102, the form's result is handed back by
 * hand, and the editor must redraw only the changed texts. Saving captures the card into
 * EditCardActivity.cardBitmap and opens PickGalleryImageActivity, which shows that very bitmap.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.CardDetails;
import com.syvatro.invitationcardmaker.greetingcards.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Template and category card editors: filling, editing and saving the card (issue 9). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditorsTest {

    @Before
    public void details() {
        // Cleared before each test so the edit click's capture, and the saved bitmap, can only
        // come from the test now running.
        EditCardActivity.isCardCaptured = false;
        EditCardActivity.cardBitmap = null;
        CardDetails.title = "Wedding";
        CardDetails.toName = "Family";
        CardDetails.boyName = "Ravi";
        CardDetails.girlName = "Sita";
        CardDetails.date = "9-1-2025";
        CardDetails.time = "07:00 PM";
        CardDetails.venue = "Town Hall";
    }

    /**
     * Shared with CardPhotoAndSaveTest through static import. It checks that the intent targets
     * the expected class before building, so navigation to a wrong screen fails here.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void language(String code) {
        // commit writes synchronously, so the language code is stored before the editor reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("ShradhanjliApp", 0).edit().putString("CLanguage", code).commit();
    }

    /** Runs the edit form the editor opened (edit mode), changes the To name and venue, and hands its result back. */
    private static void editInForm(Activity editor) {
        editor.findViewById(R.id.layEditCard).performClick();
        // Clicking edit must mark the card as captured before the form opens.
        assertTrue(EditCardActivity.isCardCaptured);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(102, request.requestCode);
        FillCardDetailsActivity fill = start(FillCardDetailsActivity.class, request.intent);
        // The form opens pre-filled from CardDetails, so the To field starts as the value set in
        // details().
        assertEquals("Family", ((EditText) fill.findViewById(R.id.etToName)).getText().toString());
        ((EditText) fill.findViewById(R.id.etToName)).setText("Friends");
        ((EditText) fill.findViewById(R.id.etAddress)).setText("Garden");
        fill.findViewById(R.id.btnNext).performClick();
        // receiveResult delivers the form's result code and intent to the editor's
        // onActivityResult, as the framework would on return. Without it the editor never sees the
        // edit.
        shadowOf(editor).receiveResult(request.intent, shadowOf(fill).getResultCode(), shadowOf(fill).getResultIntent());
    }

    @Test
    public void templateCardShowsDetailsAndMessageOfLanguage() {
        language("gu");
        EditCardActivity card = start(EditCardActivity.class, intent(EditCardActivity.class).putExtra("count", 1));
        // Each card text view must show the matching CardDetails value unchanged.
        assertEquals("Wedding", text(card, R.id.titel_t1));
        assertEquals("Family", text(card, R.id.to_name));
        assertEquals("Ravi", text(card, R.id.boy_name_1));
        assertEquals("Sita", text(card, R.id.girl_name_1));
        assertEquals("9-1-2025", text(card, R.id.date_1));
        assertEquals("07:00 PM", text(card, R.id.time_1));
        assertEquals("Town Hall", text(card, R.id.venue_1));
        // The quote text is chosen by the stored language code, here "gu".
        assertEquals("અમે તમને અમારી સાથે પ્રેમની ઉજવણી શેર કરવા માટે આમંત્રિત કરીએ છીએ...", text(card, R.id.quotes));
    }

    @Test
    public void templatesWithImageSubtitleAndOwnStylesFill() {
        language("hi");
        // Each count selects a different template. These three check an ImageView standing where
        // the and_name text sits in others, and a shader set on the venue or footer paint.
        EditCardActivity card11 = start(EditCardActivity.class, intent(EditCardActivity.class).putExtra("count", 71));
        assertTrue(card11.findViewById(R.id.and_name) instanceof ImageView);
        assertEquals("हमारे उत्सव में शामिल होने के लिए आपको आमंत्रित करें", text(card11, R.id.quotes));
        EditCardActivity card13 = start(EditCardActivity.class, intent(EditCardActivity.class).putExtra("count", 53));
        assertEquals("आप हमारे समारोह में शामिल हों", text(card13, R.id.quotes));
        assertNotNull(card13.venueText.getPaint().getShader());
        EditCardActivity card15 = start(EditCardActivity.class, intent(EditCardActivity.class).putExtra("count", 95));
        assertEquals("आपको हमारे समारोह का जश्न मनाने के लिए आमंत्रित करें", text(card15, R.id.quotes));
        assertNotNull(card15.footerText.getPaint().getShader());
    }

    @Test
    public void editReturnsToFormAndCardShowsChanges() {
        EditCardActivity card = start(EditCardActivity.class, intent(EditCardActivity.class).putExtra("count", 2));
        editInForm(card);
        // Only To and venue were changed in the form. The title, time and boy name staying as
        // before shows the form passes untouched fields back unchanged.
        assertEquals("Friends", text(card, R.id.to_name));
        assertEquals("Wedding", text(card, R.id.titel_t1));
        assertEquals("Garden", text(card, R.id.venue_1));
        assertEquals("07:00 PM", text(card, R.id.time_1));
        assertEquals("Ravi", text(card, R.id.boy_name_1));
    }

    @Test
    public void categoryCardShowsBackgroundAndTextsAndRefillsAfterEdit() {
        EditCardActivityNew card = start(EditCardActivityNew.class, intent(EditCardActivityNew.class).putExtra("cat", 2).putExtra("pos", 3));
        // The category background is read from the image inside cardContainer, not from the
        // activity's root.
        Bitmap background = ((BitmapDrawable) ((ImageView) card.cardContainer.findViewById(R.id.imgBack)).getDrawable()).getBitmap();
        assertEquals(30, background.getWidth());
        assertEquals("Wedding", text(card, R.id.tvTitle));
        // The category card prefixes the To name with "To, ", and after the edit it must show the
        // new name with the same prefix.
        assertEquals("To, Family", text(card, R.id.tvTo));
        assertEquals("Town Hall", text(card, R.id.tvAddress));
        editInForm(card);
        assertEquals("To, Friends", text(card, R.id.tvTo));
        assertEquals("Garden", text(card, R.id.tvAddress));

        EditCardActivityNew christmas = start(EditCardActivityNew.class, intent(EditCardActivityNew.class).putExtra("cat", 3).putExtra("pos", 5));
        // With cat 3 the title view is hidden while a background image is still set.
        assertEquals(View.GONE, christmas.findViewById(R.id.tvTitle).getVisibility());
        assertNotNull(((ImageView) christmas.cardContainer.findViewById(R.id.imgBack)).getDrawable());
    }

    @Test
    public void saveCapturesCardAndOpensPhotoScreenShowingIt() {
        EditCardActivity card = start(EditCardActivity.class, intent(EditCardActivity.class).putExtra("count", 4));
        card.findViewById(R.id.laySaveCard).performClick();
        Bitmap captured = EditCardActivity.cardBitmap;
        // The captured bitmap has the card layout's width, so the whole card is drawn rather than
        // the screen.
        assertEquals(card.cardLayout.getWidth(), captured.getWidth());
        // A corner pixel of the capture must carry the card's background colour, showing the
        // layout was drawn into the bitmap.
        assertEquals(Color.parseColor("#E8F5E9"), captured.getPixel(2, 2));
        PickGalleryImageActivity photo = start(PickGalleryImageActivity.class, shadowOf(card).getNextStartedActivity());
        // assertSame proves the photo screen shows the very bitmap the editor stored, not a copy.
        assertSame(captured, ((BitmapDrawable) photo.cardImage.getDrawable()).getBitmap());

        EditCardActivityNew category = start(EditCardActivityNew.class, intent(EditCardActivityNew.class).putExtra("cat", 1000).putExtra("pos", 0));
        category.findViewById(R.id.imgSaveCard).performClick();
        // This save finishes only after the main looper is idled, so the capture is posted rather
        // than done inside the click.
        shadowOf(Looper.getMainLooper()).idle();
        // The capture must have the container's height, so it covers the whole card.
        assertEquals(category.cardContainer.getHeight(), EditCardActivity.cardBitmap.getHeight());
        start(PickGalleryImageActivity.class, shadowOf(category).getNextStartedActivity());
    }
}
