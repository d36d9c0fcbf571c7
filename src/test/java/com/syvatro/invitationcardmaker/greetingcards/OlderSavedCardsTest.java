/*
 * Runs the older save-and-share, My creations and privacy screens against PNG files written into
 * the app's external Downloads folder. Save-and-share reads ".temp~cache/Card.png" and copies the
 * card into "Party Invitation Cards" with a "pip" prefix. My creations lists that folder newest
 * first, and works through a zoom dialog with share, delete and home actions. Shares are checked
 * as chooser intents wrapping an ACTION_SEND with a stream.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.grid.BitmapHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** The older save & share, My creations and privacy screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderSavedCardsTest {

    /**
     * Clearing through reflection depends on the private field name "sCache"; if it is missing,
     * getDeclaredField throws and every test fails in setup.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider caches its roots statically, but every test has new storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Writes a 20 by 30 PNG filled with one colour, creating the folder first, and returns the
     * file.
     */
    private static File png(File dir, String name, int colour) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Resolves a sub-folder of the app's external Downloads folder, where both the tests and the
     * screens keep their cards.
     */
    private static File folder(String sub) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), sub);
    }

    /**
     * Checks the two layers of a share: the outer chooser, and the inner ACTION_SEND, which must
     * carry a stream.
     */
    private static void assertChooserWith(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveAndShareShowsSavesSharesAndEdits() throws Exception {
        png(folder(".temp~cache"), "Card.png", 0xFF3366CC);
        RuntimeEnvironment.getApplication().getSharedPreferences("Key", Context.MODE_PRIVATE).edit()
                .putString("name", "Ann").putString("recipient", "Bob").commit();
        SaveAndShareActivity a = Robolectric.buildActivity(SaveAndShareActivity.class).setup().get();
        assertNotNull(((ImageView) a.findViewById(R.id.imgMain)).getDrawable());

        // One second of fake time lets the delayed save run before the folder is listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String[] saved = folder("Party Invitation Cards").list();
        assertTrue(saved.length > 0 && saved[0].startsWith("pip"));

        a.findViewById(R.id.layCardShare).performClick();
        assertChooserWith(shadowOf(a).getNextStartedActivity());

        // A non-zero current_event_pos shows that Edit resets it to 0.
        RimanHelper.current_event_pos = 1;
        a.findViewById(R.id.layCardEdit).performClick();
        assertEquals(0, RimanHelper.current_event_pos);
        // Edit copies the card's details into "Key_Edit_1" under "_1_1" keys, which the details
        // form reads to refill itself.
        assertEquals("Bob", a.getSharedPreferences("Key_Edit_1", Context.MODE_PRIVATE).getString("recipient_1_1", null));
        assertEquals(EnterInvitationDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void myCreationsListsNewestFirstWithZoomShareAndHome() throws Exception {
        File older = png(folder("Party Invitation Cards"), "pip1.png", 0xFFCC0000);
        // The timestamps make pip2 the newer file, so newest-first order puts pip1 at position 1,
        // which is the card the share must carry.
        older.setLastModified(1_000_000L);
        png(folder("Party Invitation Cards"), "pip2.png", 0xFF00CC00).setLastModified(2_000_000L);
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridCreatedCardImage);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.tvNoImages).getVisibility());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) zoom.findViewById(R.id.imgFinalCards)).getDrawable());
        zoom.findViewById(R.id.layZoom).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertChooserWith(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("pip1.png"));

        // Home dismisses the zoom dialog and finishes My creations.
        zoom.findViewById(R.id.layHome).performClick();
        assertFalse(zoom.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void myCreationsDeleteAsksThenRemovesAndReloads() throws Exception {
        File card = png(folder("Party Invitation Cards"), "pip3.png", 0xFF0000CC);
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridCreatedCardImage);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Delete only asks first: the file still exists until the alert's positive button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.layDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(card.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued deletion; the screen then restarts itself to reload the grid.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.exists());
        assertEquals(MyCreationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCreationsGridShowsLargeCardsSampled() throws Exception {
        // A 1600-pixel-wide card must reach the grid 400 pixels wide, a sampling factor of 4.
        File big = new File(folder("Party Invitation Cards"), "pip4.png");
        big.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridCreatedCardImage);
        assertEquals(400, ((BitmapHolder) grid.getAdapter().getItem(0)).bitmap.getWidth());
    }

    @Test
    public void myCreationsEmptyFolderShowsEmptyText() {
        // With no files in the folder, the empty-state text is shown.
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNoImages).getVisibility());
    }

    @Test
    public void privacyPolicyLoadsItsAddress() {
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The WebView shadow records the last URL passed to loadUrl, so this checks the exact
        // address the screen opens at creation.
        assertEquals("https://privacy.example/home", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
