/*
 * Exercises the template path end to end: the home button opens the category list, a category
 * opens its templates, and a template opens NewAiCardInvitationActivity. In that editor, text and
 * picture stickers sit on a background and are changed through the font, size, colour and
 * alignment panels. Text changes go through UpdateTextActivity as a result round trip. Saving
 * writes a PNG and starts SaveAndShareActivity. Helpers idle the main looper, take the next
 * started intent and lay out lists so their view holders exist. Tests read the editor's fields
 * directly.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.SaveAndShareActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.activity.SelectCardActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.activity.SelectCategoryNewActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.CustomStickerView;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.CustomTextSticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.TextSticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.entity.TextEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Issue 10: Home → categories → templates → text editor → Save & Share. */
@RunWith(RobolectricTestRunner.class)
public class NewV2TemplatesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so intents started from posted work are recorded. It returns null when nothing
     * started.
     */
    private static Intent next() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View item(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerCard);
        // A 480 by 4000 pass is tall enough to bind every position the tests ask for.
        // findViewHolderForAdapterPosition returns null for positions that were not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Opens the second template of the Wedding category, as a user taps through. */
    private static NewAiCardInvitationActivity openEditor() {
        SelectCategoryNewActivity categories = Robolectric.buildActivity(SelectCategoryNewActivity.class).setup().get();
        // The click goes to the item's image view, which carries the handler, not to the item
        // root.
        item(categories, 1).findViewById(R.id.imgSelectCards).performClick();
        SelectCardActivity cards = open(SelectCardActivity.class, next());
        item(cards, 1).findViewById(R.id.imgSelectCards).performClick();
        return open(NewAiCardInvitationActivity.class, next());
    }

    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the first template text ("You Are Invited", centred at 0.5 x 0.3 of the card). */
    private static TextSticker selectFirstText(NewAiCardInvitationActivity editor) {
        CustomStickerView view = editor.stickerView;
        // The cast assumes the touch selects a text sticker. It throws if a picture is hit, and it
        // returns null if the touch misses.
        touch(view, view.getWidth() * 0.5f, view.getHeight() * 0.3f);
        return (TextSticker) view.getCurrentSticker();
    }

    /** Runs the text screen the editor asked for, types text, taps Update, hands the result back. */
    private static void editText(NewAiCardInvitationActivity editor, int requestCode, String expectedOld, String text) {
        // The editor starts the text screen for a result. The request code is 5 when a sticker is
        // selected and 1 when none is, as the tests show. The text_to_update extra carries the
        // current text, or null when nothing is selected.
        editor.findViewById(R.id.edit).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        assertEquals(expectedOld, request.intent.getStringExtra("text_to_update"));
        UpdateTextActivity screen = open(UpdateTextActivity.class, request.intent);
        ((EditText) screen.findViewById(R.id.edit_text)).setText(text);
        screen.findViewById(R.id.update).performClick();
        assertTrue(screen.isFinishing());
        // Feeding the text screen's result back through receiveResult triggers the editor's
        // onActivityResult, as a real return would.
        shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Counts only pixels exactly equal to opaque magenta, so anti-aliased edges blending into
     * other colours are not counted.
     */
    private static int magentaPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int count = 0;
        for (int pixel : pixels) {
            count += pixel == Color.MAGENTA ? 1 : 0;
        }
        return count;
    }

    @Test
    public void homeShowsTheTemplateCategories() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layNewV2).performClick();
        SelectCategoryNewActivity categories = open(SelectCategoryNewActivity.class, next());
        RecyclerView list = categories.findViewById(R.id.recyclerCard);
        // The category list has three entries, with Birthday first and an image loaded into its
        // item.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Birthday", title(item(categories, 0)));
        assertNotNull(((ImageView) item(categories, 0).findViewById(R.id.imgSelectCards)).getDrawable());
    }

    @Test
    public void aCategoryShowsItsTemplates() {
        SelectCategoryNewActivity categories = Robolectric.buildActivity(SelectCategoryNewActivity.class).setup().get();
        item(categories, 2).findViewById(R.id.imgSelectCards).performClick();
        SelectCardActivity cards = open(SelectCardActivity.class, next());
        assertEquals(2, ((RecyclerView) cards.findViewById(R.id.recyclerCard)).getAdapter().getItemCount());
        assertEquals("Party 2", title(item(cards, 1)));
        assertNotNull(((ImageView) item(cards, 1).findViewById(R.id.imgSelectCards)).getDrawable());
    }

    @Test
    public void templateScreenWithoutCategoriesSaysSoAndCloses() {
        // With no template collection, the template screen shows a toast and finishes during
        // creation instead of listing anything.
        SelectCategoryNewActivity.templateCollection = null;
        SelectCardActivity cards = Robolectric.buildActivity(SelectCardActivity.class).setup().get();
        assertTrue(cards.isFinishing());
        assertEquals("There is some issue please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTemplateOpensWithItsTextsOnItsBackground() {
        NewAiCardInvitationActivity editor = openEditor();
        assertNotNull(editor.invitationCardView.getDrawable());
        // The template opens with two text stickers on a background drawable, and none is selected
        // until a touch hits one.
        assertEquals(2, editor.stickerView.getStickerCount());
        assertNull(editor.stickerView.getCurrentSticker());
        TextSticker first = selectFirstText(editor);
        assertEquals("You Are Invited", first.text);
        assertEquals(0xFF283593, first.paint.getColor());
        touch(editor.stickerView, 2, 2);
        // The remaining lines drag the text 80 px up, deselect it, then touch its new spot.
        // Getting the same sticker back proves the drag moved it.
        assertNull("a touch on empty card clears the selection", editor.stickerView.getCurrentSticker());

        CustomStickerView view = editor.stickerView;
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() * 0.5f;
        float y = view.getHeight() * 0.3f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y - 80, 0));
        touch(view, 2, 2);
        touch(view, x, y - 80);
        assertSame("dragged 80 px up", first, view.getCurrentSticker());
    }

    @Test
    public void editChangesTheSelectedText() {
        NewAiCardInvitationActivity editor = openEditor();
        TextSticker first = selectFirstText(editor);
        // With a sticker selected, the update replaces that sticker's text in place and adds no
        // sticker.
        editText(editor, 5, "You Are Invited", "Welcome");
        assertEquals("Welcome", first.text);
        assertEquals(2, editor.stickerView.getStickerCount());
    }

    @Test
    public void editWithNothingSelectedAddsText_emptyTextIsRefused() {
        NewAiCardInvitationActivity editor = openEditor();
        // With nothing selected, the update adds a CustomTextSticker flagged as manually added and
        // makes it current, raising the count to 3.
        editText(editor, 1, null, "Hello all");
        assertEquals(3, editor.stickerView.getStickerCount());
        CustomTextSticker added = (CustomTextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Hello all", added.text);
        assertTrue(added.isManualAdded);

        // Built with no intent, the text screen ignores Update while the field is empty and stays
        // open. Cancel finishes it with RESULT_CANCELED.
        UpdateTextActivity screen = Robolectric.buildActivity(UpdateTextActivity.class).setup().get();
        screen.findViewById(R.id.update).performClick();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void aFontFromTheListAppliesToTheSelectedText_orAsksForText() {
        NewAiCardInvitationActivity editor = openEditor();
        editor.findViewById(R.id.font).performClick();
        assertEquals(View.VISIBLE, editor.fontsLayout.getVisibility());
        RecyclerView fonts = editor.fontsRecyclerView;
        // A 4000 px wide pass binds font position 7 as well as 0.
        fonts.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        fonts.layout(0, 0, 4000, 48);

        // Applying a font with no text selected shows a toast instead of changing anything.
        fonts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("First add some text.", ShadowToast.getTextOfLatestToast());

        TextSticker first = selectFirstText(editor);
        fonts.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertSame(editor.fontProvider.getTypeface("Museo"), first.typeface);

        // Request code 2 with a sticker id adds a picture sticker. A font tap while it is current
        // shows a second toast, so the total count is 2.
        editor.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("extra_sticker_id", android.R.drawable.star_on));
        fonts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("a picture is no text", 2, ShadowToast.shownToastCount());
    }

    @Test
    public void sizeCancelAndEditWorkWithATextEntitySelected() {
        NewAiCardInvitationActivity editor = openEditor();
        // Puts a TextEntity into the motion view's selection directly, a selection path separate
        // from the sticker view. Cancel resets the size label to 0. The increase and decrease
        // buttons run against that entity. Edit still uses request code 1, because no sticker is
        // selected.
        editor.motionView.selectedEntity = new TextEntity();
        editor.findViewById(R.id.size).performClick();
        assertEquals(View.VISIBLE, editor.textSizeLayout.getVisibility());
        editor.textSizeView.setText("Increase by: 2");
        editor.findViewById(R.id.cancel).performClick();
        assertEquals("Increase by: 0", editor.textSizeView.getText().toString());
        editor.findViewById(R.id.text_entity_font_size_increase).performClick();
        editor.findViewById(R.id.text_entity_font_size_decrease).performClick();
        editor.findViewById(R.id.edit).performClick();
        idle();
        assertEquals(1, shadowOf(editor).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aColourFromTheDialogAppliesToTheSelectedText() {
        NewAiCardInvitationActivity editor = openEditor();
        TextSticker first = selectFirstText(editor);
        editor.findViewById(R.id.color).performClick();
        idle();
        // The colour picker is a DialogFragment found by its tag, and its preset grid must be laid
        // out before its children exist.
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) picker.getDialog();
        GridView presets = dialog.findViewById(R.id.gridView);
        presets.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 480, 2000);
        // Child 0 is the current colour, which the dialog puts before the presets.
        presets.getChildAt(1).findViewById(R.id.cpv_color_panel_view).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button applies the chosen preset to the selected sticker's paint and also
        // stores it as the editor's current text colour.
        assertEquals(ColorPickerDialog.MATERIAL_COLORS[0], first.paint.getColor());
        assertEquals(ColorPickerDialog.MATERIAL_COLORS[0], editor.textColor);
    }

    @Test
    public void alignmentAppliesToAddedText_notToTemplateText() {
        NewAiCardInvitationActivity editor = openEditor();
        // Alignment changes the current CustomTextSticker: right maps to ALIGN_OPPOSITE, left to
        // ALIGN_NORMAL and centre to ALIGN_CENTER. It adds no sticker, so the count stays 3. With
        // nothing selected it shows the same toast as the font panel.
        editText(editor, 1, null, "Hello");
        editor.findViewById(R.id.align).performClick();
        assertEquals(View.VISIBLE, editor.alignmentLayout.getVisibility());
        editor.findViewById(R.id.align_right).performClick();
        CustomTextSticker right = (CustomTextSticker) editor.stickerView.getCurrentSticker();
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, right.alignment);
        assertEquals("Hello", right.text);
        editor.findViewById(R.id.align_left).performClick();
        assertEquals(Layout.Alignment.ALIGN_NORMAL, ((CustomTextSticker) editor.stickerView.getCurrentSticker()).alignment);
        editor.findViewById(R.id.align_center).performClick();
        assertEquals(Layout.Alignment.ALIGN_CENTER, ((CustomTextSticker) editor.stickerView.getCurrentSticker()).alignment);
        assertEquals(3, editor.stickerView.getStickerCount());

        touch(editor.stickerView, 2, 2);
        editor.findViewById(R.id.align_left).performClick();
        assertEquals("First add some text.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving() {
        NewAiCardInvitationActivity editor = openEditor();
        // The back arrow and onBackPressed both ask with the same dialog. The negative button only
        // dismisses it. The positive button finishes the editor and leaves the sticker view empty.
        editor.findViewById(R.id.arrow_back).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.changes_might_be_lost), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(0, editor.stickerView.getStickerCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheCardWithoutFramesAndOpensSaveAndShare() throws Exception {
        NewAiCardInvitationActivity editor = openEditor();
        selectFirstText(editor);
        Bitmap editing = Bitmap.createBitmap(editor.stickerView.getWidth(), editor.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        editor.stickerView.draw(new Canvas(editing));
        assertTrue("the selected text shows its frame while editing", magentaPixels(editing) > 0);

        // The file is read right after the click with no idle, so the save writes it during the
        // click itself. The saved image is as wide as editCardLayout and contains no magenta frame
        // pixels, although the text is still selected.
        editor.findViewById(R.id.llSave).performClick();
        File card = new File(editor.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".temp~cache/Card.png");
        byte[] png = Files.readAllBytes(card.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(editor.editCardLayout.getWidth(), saved.getWidth());
        assertEquals(0, magentaPixels(saved));
        assertTrue(editor.isFinishing());
        assertEquals(SaveAndShareActivity.class.getName(), next().getComponent().getClassName());
    }
}
