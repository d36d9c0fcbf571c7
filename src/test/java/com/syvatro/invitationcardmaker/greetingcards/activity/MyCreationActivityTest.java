/*
 * Exercises the My creations screen end to end. Each test writes small files into the folders the
 * screen reads, opens the screen from the home entry as a user would, and then finds its two tab
 * fragments in the fragment manager to read their public fields and adapters. Storage is
 * rearranged before every test so that FileProvider can build share URIs for files under the
 * Pictures folder. Dialog buttons are tapped through press(), so clicks posted to the main looper
 * have run before the next assertion. Started intents are read from the activity shadow, and each
 * read consumes one.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.PDFPreviewActivity;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.Work.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.listeners.CardImagesFragment;
import app.listeners.PdfFilesFragment;

/** Issue 5: My creations, its images tab (zoom, share, delete, home) and its PDF tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceStorage() throws Exception {
        storageAsOnADevice();
    }

    /** Storage laid out as on a device, for every test that shares a saved file through the FileProvider. */
    public static void storageAsOnADevice() throws Exception {
        // As on a device, the public Pictures folder lies under the external storage root (the
        // FileProvider's external-path), which Robolectric keeps elsewhere by default.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // FileProvider caches its roots statically, but every test has new storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is not public, so access must be opened before it can be read. get(null) reads it
        // because the field is static, and clearing the map makes FileProvider build its roots
        // again against this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Home's "My creations" entry, with storage access allowed, as a user opens it. */
    private MyCreationActivity openFromHome() {
        // Both permissions are granted before home is built. Its start-up request therefore queues
        // nothing ahead of the My creations launch, and the screen can read and delete files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layMyCreation).performClick();
        // The click may post its work, so the looper is drained before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), next.getComponent().getClassName());
        // The screen is started with the very intent home sent, so it receives whatever extras
        // home attached.
        return start(next);
    }

    private MyCreationActivity start(Intent intent) {
        // visible() attaches the window so dialogs can show and the grid can lay out. The idle
        // runs work posted during creation, so the tab fragments have listed their files before
        // the test reads them.
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Returns the first attached fragment of the requested class. A missing page fails the test
     * with the class in the message instead of returning null.
     */
    private static <T extends Fragment> T page(MyCreationActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Writes a real 8x8 PNG so the screen can decode it. The modification time is set afterwards
     * because it decides the listing order; mkdirs simply returns false when the folder already
     * exists.
     */
    private File write(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(modified);
        return f;
    }

    /**
     * Cards go into Pictures/<app name>, the folder the images tab lists.
     */
    private File card(String name, long modified) throws Exception {
        return write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name)), name, modified);
    }

    /**
     * PDF-tab files go into the app's own Downloads folder. All of them get the same time because
     * the PDF order is never checked.
     */
    private File pdf(String name) throws Exception {
        return write(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name, 1_000_000L);
    }

    /** Taps grid cell 0 of the images tab and returns the zoom dialog. */
    private Dialog tapFirstCard(CardImagesFragment images) {
        // getView builds cell 0 outside any layout. performItemClick then calls the grid's item
        // click listener with position 0, the same path a tap takes, and the latest dialog must be
        // the zoom dialog.
        View cell = images.gridView.getAdapter().getView(0, null, images.gridView);
        images.gridView.performItemClick(cell, 0, 0);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        return zoom;
    }

    /** Dialog buttons deliver their clicks through the main looper. */
    private static void press(Button button) {
        button.performClick();
        // Without this drain, the caller's next assertion could run before the button's listener
        // deleted, renamed or finished anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View pdfRow(PdfFilesFragment pdfs) {
        // Each call builds a fresh row view for position 0 from the adapter's current data, and
        // clicks on its children reach the fragment's handlers.
        return pdfs.gridView.getAdapter().getView(0, null, pdfs.gridView);
    }

    @Test
    public void showsTwoTabsAndCardsNewestFirst() throws Exception {
        // The modification times differ (1,000,000 vs 2,000,000 ms), so the order is known:
        // new.png must be first in filePaths.
        card("old.png", 1_000_000L);
        card("new.png", 2_000_000L);
        MyCreationActivity screen = openFromHome();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Images", tabs.getTabAt(0).getText().toString());
        assertEquals("PDF", tabs.getTabAt(1).getText().toString());
        CardImagesFragment images = page(screen, CardImagesFragment.class);
        assertEquals(2, images.gridView.getAdapter().getCount());
        assertTrue(images.filePaths[0].endsWith("new.png"));
        assertEquals(View.GONE, images.noImagesText.getVisibility());
    }

    @Test
    public void largeCardsGetSampledThumbnails() throws Exception {
        // Overwrites big.png with a 1600x1600 image. The thumbnail is expected to be 400 wide, a
        // factor of four, so the images tab samples large files down instead of decoding them at
        // full size.
        try (FileOutputStream out = new FileOutputStream(card("big.png", 1_000_000L))) {
            Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CardImagesFragment images = page(openFromHome(), CardImagesFragment.class);
        assertEquals(400, images.imageList.get(0).bitmap.getWidth());
    }

    @Test
    public void emptyFoldersShowTheEmptyText() {
        // No files are written, so both tabs must show their empty texts.
        MyCreationActivity screen = openFromHome();
        assertEquals(View.VISIBLE, page(screen, CardImagesFragment.class).noImagesText.getVisibility());
        assertEquals(View.VISIBLE, page(screen, PdfFilesFragment.class).noFilesText.getVisibility());
    }

    @Test
    public void tapZoomsAndShareSendsThatImage() throws Exception {
        card("party.png", 1_000_000L);
        MyCreationActivity screen = openFromHome();
        Dialog zoom = tapFirstCard(page(screen, CardImagesFragment.class));
        // The zoom dialog must hold the tapped card as a drawable in its TouchImageView.
        assertNotNull(((TouchImageView) zoom.findViewById(R.id.imgFinalCards)).getDrawable());

        // In this dialog layZoom starts a share chooser. The wrapped send intent's EXTRA_STREAM
        // must name the tapped file, which needs the FileProvider roots set in @Before.
        zoom.findViewById(R.id.layZoom).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("party.png"));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndRelists() throws Exception {
        File older = card("older.png", 1_000_000L);
        File newer = card("newer.png", 2_000_000L);
        MyCreationActivity screen = openFromHome();
        // Cell 0 is newer.png because of its later time, so the deletes below target it.
        Dialog zoom = tapFirstCard(page(screen, CardImagesFragment.class));

        zoom.findViewById(R.id.layDelete).performClick();
        // The first delete is answered with the negative button and the file must survive; the
        // second, below, is answered with the positive button.
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(newer.exists());

        zoom.findViewById(R.id.layDelete).performClick();
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // After the delete the screen finishes and starts itself again. The new instance is built
        // from that intent and must list only older.png.
        assertTrue(screen.isFinishing());
        MyCreationActivity reopened = start(shadowOf(screen).getNextStartedActivity());
        CardImagesFragment images = page(reopened, CardImagesFragment.class);
        assertEquals(1, images.gridView.getAdapter().getCount());
        assertTrue(images.filePaths[0].endsWith("older.png"));
    }

    @Test
    public void homeClosesDialogAndScreen() throws Exception {
        card("party.png", 1_000_000L);
        MyCreationActivity screen = openFromHome();
        Dialog zoom = tapFirstCard(page(screen, CardImagesFragment.class));
        // Home dismisses the zoom dialog and also finishes the screen under it.
        zoom.findViewById(R.id.layHome).performClick();
        assertFalse(zoom.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pdfTabListsOnlyPdfsAndRenames() throws Exception {
        File invite = pdf("invite.pdf");
        // notes.txt sits in the same folder but the PDF tab leaves it out, so the count is 1.
        pdf("notes.txt");
        MyCreationActivity screen = openFromHome();
        PdfFilesFragment pdfs = page(screen, PdfFilesFragment.class);
        assertEquals(1, pdfs.gridView.getAdapter().getCount());
        assertEquals("invite.pdf", ((TextView) pdfRow(pdfs).findViewById(R.id.tvTitle)).getText().toString());

        pdfRow(pdfs).findViewById(R.id.layRename).performClick();
        // The rename dialog is a platform AlertDialog, reached through ShadowAlertDialog, and its
        // custom view is the EditText. The name is typed without an extension and the file must
        // come out as party.pdf.
        android.app.AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("party");
        press(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(invite.exists());
        assertTrue(new File(invite.getParentFile(), "party.pdf").exists());
        // The fragment's path list is updated in place, without reopening the screen.
        assertTrue(pdfs.pdfPaths.get(0).endsWith("party.pdf"));
    }

    @Test
    public void pdfShareIsForPremiumOnly() throws Exception {
        pdf("invite.pdf");
        MyCreationActivity screen = openFromHome();
        PdfFilesFragment pdfs = page(screen, PdfFilesFragment.class);
        // Without premium this button opens the paywall. After premium is set on the same screen,
        // the same tap starts a chooser, so the flag is read at click time.
        pdfRow(pdfs).findViewById(R.id.layShareAsPdf).performClick();
        assertEquals(ProBenefitActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        GetAdsConfig.getInstance().setPremium(screen, true);
        pdfRow(pdfs).findViewById(R.id.layShareAsPdf).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void pdfTapOpensThePdfScreenAfterTheAd() throws Exception {
        File invite = pdf("invite.pdf");
        MyCreationActivity screen = openFromHome();
        pdfRow(page(screen, PdfFilesFragment.class)).findViewById(R.id.layMain).performClick();
        // The idle lets the ad step finish before the preview launch is read. The path extra
        // carries the absolute file path, and the preview must show the file name as its title.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(invite.getAbsolutePath(), next.getStringExtra("path"));

        PDFPreviewActivity preview = Robolectric.buildActivity(PDFPreviewActivity.class, next).setup().get();
        assertFalse(preview.isFinishing());
        assertEquals("invite.pdf", ((TextView) preview.findViewById(R.id.tvTitle)).getText().toString());
    }
}
