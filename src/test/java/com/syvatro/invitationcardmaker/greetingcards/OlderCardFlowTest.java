/*
 * Starts each of the older create-card screens in the root package on its own, with state seeded
 * through SharedPreferences and RimanHelper statics. Screens hand data to each other through the
 * "Key" and "Key1" preference files and RimanHelper's static fields. The card-detail screen fills
 * its title and message from per-event string arrays and keeps an undo history per instance. The
 * details form writes its fields to "Key" and opens the preview. Each test checks both the stored
 * values and the activity started next.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older create-card screens in the root package, each started directly. */
@RunWith(RobolectricTestRunner.class)
public class OlderCardFlowTest {

    /**
     * RimanHelper holds static state that would otherwise carry from one test into the next, so it
     * is reset before every test.
     */
    @Before
    public void reset() {
        RimanHelper.msg_details = null;
        RimanHelper.list_content = null;
        RimanHelper.current_event_pos = 0;
    }

    /**
     * Reads the same private preference files the screens write to, so the tests can seed inputs
     * and check outputs.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Throws if no activity was started; that is how these tests show that a tap failed to
     * navigate.
     */
    private static String next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void backgroundTapSavesNumberAndOpensEventScreen() {
        CardStyleActivity a = Robolectric.buildActivity(CardStyleActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridCardList);
        assertEquals(30, grid.getAdapter().getCount());
        // Tapping position 2 stores image number 3, so stored card numbers are one-based while
        // grid positions are zero-based.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertEquals(3, prefs("Key").getInt("image", 0));
        assertEquals(com.syvatro.invitationcardmaker.greetingcards.activity.SelectEventActivity.class.getName(), next(a));
    }

    @Test
    public void cardDetailCyclesPresetsAndUndoes() {
        // Event number 2 makes the screen load the Birthday title and content arrays.
        prefs("Key1").edit().putInt("text", 2).commit();
        EnterCardDetailActivity a = Robolectric.buildActivity(EnterCardDetailActivity.class).setup().get();
        String[] titles = a.getResources().getStringArray(R.array.TitleBirthday);
        String[] contents = a.getResources().getStringArray(R.array.ContentBirthday);
        EditText title = a.findViewById(R.id.etEventTitle), content = a.findViewById(R.id.etEventContent);
        assertEquals(titles[0], title.getText().toString());
        assertEquals(contents[0], content.getText().toString());
        assertTrue(a.findViewById(R.id.imgTitleNext).isShown());
        a.findViewById(R.id.imgTitleNext).performClick();
        // The modulo keeps the expected value in range if an array holds a single preset, when
        // next wraps back to index 0.
        assertEquals(titles[1 % titles.length], title.getText().toString());
        a.findViewById(R.id.imgContainNext).performClick();
        assertEquals(contents[1 % contents.length], content.getText().toString());
        // Each prev restores the value held before the matching next, so both fields return to
        // their first presets.
        a.findViewById(R.id.imgTitlePrev).performClick();
        a.findViewById(R.id.imgContainprev).performClick();
        assertEquals(titles[0], title.getText().toString());
        assertEquals(contents[0], content.getText().toString());

        // The edit and the next tap are recorded in instance a's history only; a new instance b
        // starts with its first preset, and prev on it has nothing to undo.
        title.setText("Mine");
        a.findViewById(R.id.imgTitleNext).performClick();
        EnterCardDetailActivity b = Robolectric.buildActivity(EnterCardDetailActivity.class).setup().get();
        b.findViewById(R.id.imgTitlePrev).performClick();
        assertEquals("a new screen has no history", titles[0], ((EditText) b.findViewById(R.id.etEventTitle)).getText().toString());
    }

    @Test
    public void messageChosenFromListComesBackIntoTheForm() {
        // Event number 3 selects the Marriage arrays for the message list.
        prefs("Key1").edit().putInt("text", 3).commit();
        EnterCardDetailActivity a = Robolectric.buildActivity(EnterCardDetailActivity.class).setup().get();
        a.findViewById(R.id.tvContainMsg).performClick();
        String[] contents = a.getResources().getStringArray(R.array.ContentMarriage);
        // Tapping the message link copies the event's whole content array into
        // RimanHelper.list_content, where the list screen reads it, and the form closes.
        assertEquals(contents.length, RimanHelper.list_content.length);
        assertEquals(MessageContentActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());

        MessageContentActivity list = Robolectric.buildActivity(MessageContentActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.listEventContain);
        assertEquals(contents.length, lv.getAdapter().getCount());
        int last = contents.length - 1;
        // The last item is picked so the test shows the index runs all the way to the end of the
        // array.
        shadowOf(lv).performItemClick(last);
        assertEquals(contents[last], RimanHelper.msg_details);
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(EnterCardDetailActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(list.isFinishing());

        // The rebuilt form gets the intent the list screen sent back, and the chosen message,
        // passed through RimanHelper.msg_details, appears in the content field.
        EnterCardDetailActivity again = Robolectric.buildActivity(EnterCardDetailActivity.class, back).setup().get();
        assertEquals(contents[last], ((EditText) again.findViewById(R.id.etEventContent)).getText().toString());
    }

    @Test
    public void cardDetailNextSavesTextsAndOpensDetails() {
        prefs("Key1").edit().putInt("text", 1).commit();
        EnterCardDetailActivity a = Robolectric.buildActivity(EnterCardDetailActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etEventTitle)).setText("My Party");
        ((EditText) a.findViewById(R.id.etEventContent)).setText("Come along");
        a.findViewById(R.id.btnNext).performClick();
        assertEquals("My Party", prefs("Key").getString("title", null));
        assertEquals("Come along", prefs("Key").getString("content", null));
        assertEquals(EnterInvitationDetailsActivity.class.getName(), next(a));
    }

    @Test
    public void detailsFormTakesFieldsAndOpensPreviewWhenNoAdFills() {
        EnterInvitationDetailsActivity a = Robolectric.buildActivity(EnterInvitationDetailsActivity.class).setup().get();
        // ids and keys are parallel arrays, so field i is expected under preference key i with the
        // value "v" + i.
        int[] ids = {R.id.etFromName, R.id.etToName, R.id.etVenue, R.id.etMr, R.id.etMiss};
        String[] keys = {"name", "recipient", "venue", "mr", "miss"};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText("v" + i);
        a.findViewById(R.id.etEventDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month argument is zero-based; the stored date is day/month/year with the
        // month one-based and no zero padding.
        date.updateDate(2025, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK click posted, so the chosen value reaches the field before the next
        // dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.etEventTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:30 is stored as "6:30PM": hours past 12 lose 12, and PM is added.
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        a.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < ids.length; i++) assertEquals("v" + i, prefs("Key").getString(keys[i], null));
        assertEquals("9/3/2025", prefs("Key").getString("date", null));
        assertEquals("6:30PM", prefs("Key").getString("time", null));
        assertEquals(CardDisplayPreviewActivity.class.getName(), next(a));

        // Clear empties the five text fields and the date field.
        a.findViewById(R.id.btnClear).performClick();
        for (int id : ids) assertEquals("", ((EditText) a.findViewById(id)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.etEventDate)).getText().toString());
    }

    @Test
    public void detailsTimeShowsTwoDigitMinutes() {
        EnterInvitationDetailsActivity a = Robolectric.buildActivity(EnterInvitationDetailsActivity.class).setup().get();
        a.findViewById(R.id.etEventTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 shows as "9:05AM", so this screen pads minutes below 10 to two digits.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9:05AM", ((EditText) a.findViewById(R.id.etEventTime)).getText().toString());
    }

    @Test
    public void detailsFormRefillsFromEditIncludingRecipient() {
        // The form refills from "Key_Edit_1" under keys ending in "_1_1", the recipient included.
        prefs("Key_Edit_1").edit().putString("name_1_1", "Ann").putString("recipient_1_1", "Bob").commit();
        EnterInvitationDetailsActivity a = Robolectric.buildActivity(EnterInvitationDetailsActivity.class).setup().get();
        assertEquals("Ann", ((EditText) a.findViewById(R.id.etFromName)).getText().toString());
        assertEquals("Bob", ((EditText) a.findViewById(R.id.etToName)).getText().toString());
    }

    @Test
    public void closedDetailsScreenIsNotKept() {
        // Destroying the screen must null its static details_activity reference.
        Robolectric.buildActivity(EnterInvitationDetailsActivity.class).setup().destroy();
        assertNull(EnterInvitationDetailsActivity.details_activity);
    }
}
