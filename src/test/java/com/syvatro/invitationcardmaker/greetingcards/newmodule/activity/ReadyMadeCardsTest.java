/*
 * Drives the ready-made card flow through Robolectric. The language screen starts the details
 * form, and the form gets its event from an event-list screen that returns a result. On Gujarati
 * and Hindi forms, text is entered through an on-screen custom keyboard. The tests then check the
 * validation toasts, the card grid and the editor that a card opens. Each screen is reached by
 * idling the main looper and taking the next started intent. Tests share the static
 * EditCardActivity.isCardCaptured flag and the CardDetails fields, which the form writes and the
 * assertions read.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CardDetails;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.SelectEventTypeActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.customizeKeyboard.CustomKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadyMadeCardsTest {

    @Before
    public void reset() {
        // Static state survives between tests in the same JVM. The edit-mode test leaves this flag
        // true, and a leftover true would make every later form start in edit mode.
        EditCardActivity.isCardCaptured = false;
    }

    private static Intent next() {
        // Idling first runs any work the click posted to the main looper, so the start request is
        // recorded before it is read. The result is null when nothing was started, and open then
        // fails with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with a clear class mismatch when the click started some other screen, instead of
        // building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds the language screen with no intent and taps the given card id. It then opens the form
     * from the intent that tap produced.
     */
    private static FillCardDetailsActivity pickLanguage(int card) {
        SelectCardLangActivity lang = Robolectric.buildActivity(SelectCardLangActivity.class).setup().get();
        lang.findViewById(card).performClick();
        Intent form = next();
        assertFalse(lang.isDestroyed()); // the screen that starts the form is not rebuilt
        return open(FillCardDetailsActivity.class, form);
    }

    /**
     * Sends a down and an up event at the same point in the view's own coordinates, 50 ms apart.
     * That counts as a tap for focus and click handling.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Key x and y are relative to the keyboard's content area, so the padding is added and the
     * key's centre is aimed at. Keys without a label turn into the string "null" and so never
     * match a real label. The test fails if no key carries the label.
     */
    private static void press(CustomKeyboardView view, String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                tap(view, view.getPaddingLeft() + key.x + key.width / 2f, view.getPaddingTop() + key.y + key.height / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no key " + label);
    }

    private static void type(CustomKeyboardView view, String text) {
        // A space maps to the key labelled "space". Every other UTF-16 char must itself be a key
        // label, so keys with longer labels have to be pressed with press directly.
        for (char c : text.toCharArray()) press(view, c == ' ' ? "space" : String.valueOf(c));
    }

    /**
     * Simulates the round trip to the event list: checks the language extra, clicks a row, asserts
     * the list finished, then hands its result code and intent back to the form as an activity
     * result.
     */
    private static void chooseEvent(FillCardDetailsActivity fill, String language, int row) {
        fill.findViewById(R.id.btnEvents).performClick();
        Intent request = next();
        assertEquals(language, request.getStringExtra("lan"));
        SelectEventTypeActivity events = open(SelectEventTypeActivity.class, request);
        ListView list = events.findViewById(R.id.listEvents);
        list.performItemClick(null, row, row);
        assertTrue(events.isFinishing());
        shadowOf(fill).receiveResult(request, shadowOf(events).getResultCode(), shadowOf(events).getResultIntent());
    }

    @Test
    public void homeReadyMadeInEnglishOpensEnglishForm() {
        // Granting the storage and media permissions up front keeps home from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains any activity home started during setup, so the next call to next returns the one
        // the click started.
        next();
        home.findViewById(R.id.layReadyMadeCard).performClick();
        SelectCardLangActivity lang = open(SelectCardLangActivity.class, next());
        lang.findViewById(R.id.cardEnglish).performClick();
        Intent intent = next();
        // The mask isolates the CLEAR_TOP bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        FillCardDetailsActivity fill = open(FillCardDetailsActivity.class, intent);
        assertEquals("en", RuntimeEnvironment.getApplication().getSharedPreferences("ShradhanjliApp", 0).getString("CLanguage", ""));
        assertEquals("Create Card", ((Button) fill.findViewById(R.id.btnNext)).getText().toString());
        // The English form keeps the custom keyboard hidden even after a tap on a field.
        tap(fill.findViewById(R.id.etToName), 5, 5);
        assertEquals(View.GONE, fill.findViewById(R.id.custKeyboard).getVisibility());
    }

    @Test
    public void gujaratiFormTypesWithCustomKeyboard() {
        FillCardDetailsActivity fill = pickLanguage(R.id.cardGujarati);
        assertEquals("શીર્ષક", ((TextView) fill.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("કાર્ડ બનાવો", ((Button) fill.findViewById(R.id.btnNext)).getText().toString());
        EditText to = fill.findViewById(R.id.etToName);
        CustomKeyboardView keyboard = fill.findViewById(R.id.custKeyboard);
        // A tap on the field shows the custom keyboard and starts an animation on it.
        tap(to, 5, 5);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertNotNull(keyboard.getAnimation());
        press(keyboard, "અ");
        press(keyboard, "ક");
        press(keyboard, "ગ");
        // DEL removes only the last char, so "અકગ" becomes "અક".
        press(keyboard, "DEL");
        assertEquals("અક", to.getText().toString());
        // Neither this key nor "ક ખ" adds text, as the expected result shows. Pressing "ા"
        // afterwards fails unless a key with that label is on the current keyboard.
        press(keyboard, "ા ૧");
        press(keyboard, "ા");
        press(keyboard, "ક ખ");
        press(keyboard, "ર");
        assertEquals("અકાર", to.getText().toString());
        // Back hides the visible keyboard instead of leaving the form.
        fill.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void hindiFormAndEventListAreInHindi() {
        FillCardDetailsActivity fill = pickLanguage(R.id.cardHindi);
        assertEquals("शीर्षक", ((TextView) fill.findViewById(R.id.tvTitle)).getText().toString());
        EditText venue = fill.findViewById(R.id.etAddress);
        CustomKeyboardView keyboard = fill.findViewById(R.id.custKeyboard);
        tap(fill.findViewById(R.id.etToName), 5, 5);
        // Conjuncts are typed char by char: consonant, vowel sign or virama, consonant. Each of
        // those chars must be its own key.
        type(keyboard, "कृष्ण");
        EditText to = fill.findViewById(R.id.etToName);
        assertEquals("कृष्ण", to.getText().toString());
        fill.new KeyboardActionListener(fill, to, keyboard).onText("क्ष"); // a key of several chars
        press(keyboard, "ा");
        assertEquals("कृष्णक्षा", to.getText().toString());
        tap(venue, 5, 5);
        // The venue takes Devanagari digits, a comma and spaces from the same keyboard. The text
        // goes to whichever field was tapped last.
        type(keyboard, "१२, गांधी मार्ग");
        assertEquals("१२, गांधी मार्ग", venue.getText().toString());
        chooseEvent(fill, "hi", 5);
        assertEquals("जन्मदिन", ((Button) fill.findViewById(R.id.btnEvents)).getText().toString());
    }

    @Test
    public void eventListReturnsEventAndShowsNamesOnlyForCouples() {
        FillCardDetailsActivity fill = pickLanguage(R.id.cardEnglish);
        View names = fill.findViewById(R.id.layGirlAndBoy);
        chooseEvent(fill, "en", 5);
        assertEquals("Birthday", ((Button) fill.findViewById(R.id.btnEvents)).getText().toString());
        assertEquals(5, fill.pos);
        assertEquals(View.GONE, names.getVisibility());
        chooseEvent(fill, "en", 9);
        assertEquals(9, fill.pos);
        assertEquals(View.VISIBLE, names.getVisibility());
        chooseEvent(fill, "en", 10);
        assertEquals(1000, fill.pos);
        assertEquals(View.GONE, names.getVisibility());
    }

    @Test
    public void missingFieldsShowMessagesThenNextOpensGrid() {
        FillCardDetailsActivity fill = pickLanguage(R.id.cardEnglish);
        View nextButton = fill.findViewById(R.id.btnNext);
        nextButton.performClick();
        assertEquals("Please select event", ShadowToast.getTextOfLatestToast());
        chooseEvent(fill, "en", 0);
        nextButton.performClick();
        assertEquals("Enter Venue", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.etAddress)).setText("Town Hall");
        nextButton.performClick();
        assertEquals("Select Date", ShadowToast.getTextOfLatestToast());
        fill.findViewById(R.id.tvSelectedDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so (2025, 0, 9) is stored unpadded as day-month-year, "9-1-2025".
        date.updateDate(2025, 0, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextButton.performClick();
        assertEquals(" Select Time", ShadowToast.getTextOfLatestToast());
        fill.findViewById(R.id.tvSelectedTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 is shown in 12-hour form, so the stored time starts with "02:05".
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) fill.findViewById(R.id.etBoyName)).setText("Ravi");
        nextButton.performClick();
        Intent grid = next();
        assertEquals(SelectCardActivity.class.getName(), grid.getComponent().getClassName());
        // The grid receives the chosen event row, here 0, as its pos extra.
        assertEquals(0, grid.getIntExtra("pos", -1));
        assertEquals("Wedding", CardDetails.title);
        assertEquals("Town Hall", CardDetails.venue);
        assertEquals("9-1-2025", CardDetails.date);
        assertEquals(((TextView) fill.findViewById(R.id.tvSelectedTime)).getText().toString(), CardDetails.time);
        assertTrue(CardDetails.time.startsWith("02:05"));
        assertEquals("Ravi", CardDetails.boyName);
    }

    @Test
    public void editModeRefillsChecksAndReturnsToEditor() {
        // With the flag set, the form is built with no intent and refills its fields from
        // CardDetails. An empty venue then triggers the resource-string toast. On success the form
        // returns RESULT_OK, finishes, writes the new venue back and clears the flag.
        EditCardActivity.isCardCaptured = true;
        CardDetails.title = "Wedding";
        CardDetails.toName = "Family";
        CardDetails.venue = "";
        CardDetails.date = "1-2-2025";
        CardDetails.time = "07:00 PM";
        FillCardDetailsActivity fill = Robolectric.buildActivity(FillCardDetailsActivity.class).setup().get();
        assertEquals("Family", ((EditText) fill.findViewById(R.id.etToName)).getText().toString());
        fill.findViewById(R.id.btnNext).performClick();
        assertEquals(fill.getString(R.string.please_select_venue), ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.etAddress)).setText("Garden");
        fill.findViewById(R.id.btnNext).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fill).getResultCode());
        assertTrue(fill.isFinishing());
        assertEquals("Garden", CardDetails.venue);
        assertEquals("Wedding", CardDetails.title);
        assertEquals(false, EditCardActivity.isCardCaptured);
    }

    /**
     * The RecyclerView binds view holders only after a measure and layout. A 1080 by 1920 pass
     * binds the first rows, so tapCard finds the holder; positions that are not bound return null.
     */
    private static SelectCardActivity grid(int pos, int expectedCards) {
        SelectCardActivity screen = open(SelectCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCardActivity.class).putExtra("pos", pos));
        RecyclerView recycler = screen.findViewById(R.id.recyclerCard);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        assertEquals(expectedCards, recycler.getAdapter().getItemCount());
        return screen;
    }

    private static void tapCard(SelectCardActivity screen, int index) {
        RecyclerView recycler = screen.findViewById(R.id.recyclerCard);
        recycler.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.imgSelectCards).performClick();
    }

    @Test
    public void coupleEventCardOpensTemplateEditorWithItsNumber() {
        // Event 8 lists 100 cards. Tapping index 2 sends count 3, a one-based card number, to
        // EditCardActivity.
        SelectCardActivity screen = grid(8, 100);
        tapCard(screen, 2);
        Intent editor = next();
        assertEquals(EditCardActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, editor.getIntExtra("count", 0));
    }

    @Test
    public void categoryCardOpensCategoryEditorWithCategoryAndCard() {
        // A category event opens EditCardActivityNew with the category as cat and the zero-based
        // card index as pos. The grid's size comes from the matching CardDetails array, and pos
        // 1000 uses cardsPos1000.
        SelectCardActivity screen = grid(5, CardDetails.cardsPos5.length);
        tapCard(screen, 1);
        Intent editor = next();
        assertEquals(EditCardActivityNew.class.getName(), editor.getComponent().getClassName());
        assertEquals(5, editor.getIntExtra("cat", 0));
        assertEquals(1, editor.getIntExtra("pos", 0));
        grid(1000, CardDetails.cardsPos1000.length);
    }
}
