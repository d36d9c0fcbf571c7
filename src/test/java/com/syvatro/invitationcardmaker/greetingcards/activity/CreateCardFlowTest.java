/*
 * Walks the newer create-card flow in the activity package one screen at a time: background,
 * event, title and message with the message list, then the details form. Screens pass state
 * through the "Key" and "Key1" preference files and the static fields of AppState and
 * EnterCardDetailActivity. Shared helpers open a screen and drain the looper, read the next
 * started activity while skipping permission requests, and tap list items. Every test resets the
 * static state first, so none depends on test order.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvatro.invitationcardmaker.greetingcards.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppState;

/** Issue 4, first half: background, event, title and message (with the message list), details form. */
@RunWith(RobolectricTestRunner.class)
public class CreateCardFlowTest {

    /**
     * The application context whose preference files the screens read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * These statics live for the whole test run, so each test starts with the details mode at 1,
     * no message list, no chosen message and empty undo histories.
     */
    @Before
    public void clearState() {
        AppState.detailsMode = 1;
        AppState.messageArray = null;
        AppState.selectedMessage = null;
        EnterCardDetailActivity.titleHistory.clear();
        EnterCardDetailActivity.contentHistory.clear();
    }

    /**
     * A null intent makes Robolectric build the screen with a default intent; idling afterwards
     * runs work posted during setup.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The screen started next, skipping a permission request started after it. */
    static Intent next(Activity screen, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks through the adapter's view at that position, using the position as id too, so the
     * screen's item listener sees the tap.
     */
    static void tap(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Seeds the one-based event number the text screen reads from "Key1"; 2 picks the Birthday
     * arrays and 4 the Anniversary ones.
     */
    private EnterCardDetailActivity textScreenFor(int event) {
        prefs("Key1").edit().putInt("text", event).commit();
        return open(EnterCardDetailActivity.class, null);
    }

    @Test
    public void homeCreateOpensBackgroundsWithABlankDetailsForm() {
        // Both media permissions are granted, so the create tap goes straight to the backgrounds
        // instead of asking first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppState.detailsMode = 0;
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.layCreateCard).performClick();
        next(home, CardStyleActivity.class);
        // Starting a new card sets the details mode from 0 to 1.
        assertEquals(1, AppState.detailsMode);
    }

    @Test
    public void pickingABackgroundStoresItAndOpensTheEvents() {
        CardStyleActivity screen = open(CardStyleActivity.class, null);
        AbsListView grid = screen.findViewById(R.id.gridCardList);
        assertEquals(30, grid.getAdapter().getCount());
        // Grid position 4 shows drawable c5 and stores image number 5, so positions are zero-based
        // and card numbers one-based.
        ImageView tile = grid.getAdapter().getView(4, null, grid).findViewById(R.id.grid_image_1);
        assertEquals(R.drawable.c5, shadowOf(tile.getDrawable()).getCreatedFromResId());
        tap(grid, 4);
        assertEquals(5, prefs("Key").getInt("image", 0));
        next(screen, SelectEventActivity.class);
    }

    @Test
    public void pickingAnEventStoresItAndOpensTheTextScreen() {
        // A card left over from an earlier event must be cleared once a new event is picked.
        AppState.selectedCard = "card of an earlier event";
        SelectEventActivity screen = open(SelectEventActivity.class, null);
        AbsListView grid = screen.findViewById(R.id.gridEvent);
        assertEquals(6, grid.getAdapter().getCount());
        // Position 2 is "Wedding" and stores event number 3, again one-based.
        assertEquals("Wedding", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.tvEventName)).getText().toString());
        tap(grid, 2);
        assertEquals(3, prefs("Key1").getInt("text", 0));
        assertNull(AppState.selectedCard);
        next(screen, EnterCardDetailActivity.class);
    }

    @Test
    public void arrowsCycleTheEventsPresetsAndPreviousUndoes() {
        String[] titles = app.getResources().getStringArray(R.array.TitleBirthday);
        String[] messages = app.getResources().getStringArray(R.array.ContentBirthday);
        EnterCardDetailActivity screen = textScreenFor(2);
        assertEquals(titles[0], text(screen, R.id.etEventTitle));
        assertEquals(messages[0], text(screen, R.id.etEventContent));

        screen.findViewById(R.id.imgTitleNext).performClick();
        assertEquals(titles[1], text(screen, R.id.etEventTitle));
        screen.findViewById(R.id.imgTitlePrev).performClick();
        assertEquals(titles[0], text(screen, R.id.etEventTitle));

        // Pressing next once per preset comes back to the first one, and prev from the first goes
        // to the last.
        for (int i = 0; i < messages.length; i++) {
            screen.findViewById(R.id.imgContainNext).performClick();
        }
        assertEquals("wraps round to the first preset", messages[0], text(screen, R.id.etEventContent));
        screen.findViewById(R.id.imgContainprev).performClick();
        assertEquals(messages[messages.length - 1], text(screen, R.id.etEventContent));
    }

    @Test
    public void aMessageChosenFromTheListComesBackIntoTheForm() {
        String[] messages = app.getResources().getStringArray(R.array.ContentAnniversary);
        EnterCardDetailActivity form = textScreenFor(4);
        form.findViewById(R.id.tvContainMsg).performClick();
        Intent toList = next(form, MessageContentActivity.class);
        assertTrue(form.isFinishing());

        // The list screen opens with the exact intent the form sent.
        MessageContentActivity list = open(MessageContentActivity.class, toList);
        AbsListView items = list.findViewById(R.id.listEventContain);
        assertEquals(messages.length, items.getAdapter().getCount());
        tap(items, 2);
        Intent back = next(list, EnterCardDetailActivity.class);
        assertTrue(list.isFinishing());

        // Opening the form with the list's reply intent puts the chosen message into the content
        // field.
        EnterCardDetailActivity refilled = open(EnterCardDetailActivity.class, back);
        assertEquals(messages[2], text(refilled, R.id.etEventContent));
    }

    @Test
    public void nextSavesTitleAndMessageAndOpensTheDetailsForm() {
        EnterCardDetailActivity screen = textScreenFor(1);
        ((EditText) screen.findViewById(R.id.etEventTitle)).setText("Garden Party");
        ((EditText) screen.findViewById(R.id.etEventContent)).setText("Bring a hat.");
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("Garden Party", prefs("Key").getString("title", null));
        assertEquals("Bring a hat.", prefs("Key").getString("content", null));
        next(screen, EnterInvitationDetailsActivity.class);
        // Unlike the message link, Next leaves the text screen open beneath the form.
        assertTrue("the text screen stays under the form", !screen.isFinishing());
    }

    @Test
    public void detailsFormTakesNamesVenueDateAndTimeThenOpensThePreview() {
        EnterInvitationDetailsActivity screen = open(EnterInvitationDetailsActivity.class, null);
        ((EditText) screen.findViewById(R.id.etFromName)).setText("Sam");
        ((EditText) screen.findViewById(R.id.etToName)).setText("Alex");
        ((EditText) screen.findViewById(R.id.etVenue)).setText("Town Hall");
        ((EditText) screen.findViewById(R.id.etMr)).setText("John");
        ((EditText) screen.findViewById(R.id.etMiss)).setText("Jane");

        screen.findViewById(R.id.etEventDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, 2, 14);
        // Calling the dialog's onClick with the positive button fires its date listener without
        // clicking a view; the month argument is zero-based and shows one-based.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("14/3/2025", text(screen, R.id.etEventDate));

        screen.findViewById(R.id.etEventTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 5);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        // 14:05 becomes "2:5PM": the hour is reduced by 12 and the minutes are not padded.
        assertEquals("2:5PM", text(screen, R.id.etEventTime));

        screen.findViewById(R.id.btnNext).performClick();
        SharedPreferences key = prefs("Key");
        assertEquals("Sam|Alex|Town Hall|14/3/2025|2:5PM|John|Jane", key.getString("name", "") + "|" + key.getString("recipient", "")
                + "|" + key.getString("venue", "") + "|" + key.getString("date", "") + "|" + key.getString("time", "")
                + "|" + key.getString("mr", "") + "|" + key.getString("miss", ""));
        next(screen, CardDisplayPreviewActivity.class);
    }

    @Test
    public void timesAreWrittenOnATwelveHourClock() {
        EnterInvitationDetailsActivity screen = open(EnterInvitationDetailsActivity.class, null);
        // Calling the listener directly, with no picker, tests only the formatting; the field is
        // read after each call.
        EnterInvitationDetailsActivity.TimeSetListener listener = screen.new TimeSetListener();
        String[] got = new String[3];
        // Hour 0 shows as 12 with AM, hour 12 stays 12 with PM, and 9:45 is plain AM, giving
        // "12:7AM 12:30PM 9:45AM".
        int[][] times = {{0, 7}, {12, 30}, {9, 45}};
        for (int i = 0; i < times.length; i++) {
            listener.onTimeSet(null, times[i][0], times[i][1]);
            got[i] = text(screen, R.id.etEventTime);
        }
        assertEquals("12:7AM 12:30PM 9:45AM", String.join(" ", got));
    }

    @Test
    public void clearEmptiesTheForm() {
        EnterInvitationDetailsActivity screen = open(EnterInvitationDetailsActivity.class, null);
        // Date and time are cleared too, along with the five typed fields.
        int[] fields = {R.id.etFromName, R.id.etToName, R.id.etVenue, R.id.etEventDate, R.id.etEventTime, R.id.etMr, R.id.etMiss};
        for (int id : fields) ((EditText) screen.findViewById(id)).setText("x");
        screen.findViewById(R.id.btnClear).performClick();
        for (int id : fields) assertEquals("", text(screen, id));
    }

    @Test
    public void backButtonsCloseTheirScreens() {
        // A message array and an event number are seeded, so the message list and the text screen
        // can be set up on their own before their back arrows are tested.
        AppState.messageArray = new String[]{"one"};
        prefs("Key1").edit().putInt("text", 1).commit();
        Class<?>[] screens = {CardStyleActivity.class, SelectEventActivity.class, EnterCardDetailActivity.class,
                MessageContentActivity.class, EnterInvitationDetailsActivity.class};
        for (Class<?> type : screens) {
            Activity screen = open(type.asSubclass(Activity.class), null);
            screen.findViewById(R.id.imgBack).performClick();
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
