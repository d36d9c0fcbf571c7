/*
 * Robolectric tests, with native graphics, for the photo screen (PickGalleryImageActivity), the
 * crop screen and the saved-card screen. Before each test, storage is laid out as on a device,
 * EditCardActivity.cardBitmap holds a 200×260 yellow card, and the picked photo and saved path are
 * cleared. These statics carry data from screen to screen, so clearing them keeps tests from
 * seeing each other's results. Gallery picks are faked by cursors registered on the shadow content
 * resolver, whose "_data" column points at PNGs written to the cache directory. The AsyncTask
 * executor is made to run tasks inline, so loading is done once the looper idles. Results between
 * screens go back through receiveResult, and output is checked by decoding files and reading
 * pixels.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import static com.syvatro.invitationcardmaker.greetingcards.activity.MyCreationActivityTest.storageAsOnADevice;
import static com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.CardEditorsTest.intent;
import static com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.CardEditorsTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CardDetails;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.MyCreationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Photo screen (add, move, border, crop, save) and the saved-card screen (issue 9). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardPhotoAndSaveTest {

    @Before
    public void card() throws Exception {
        // Shared with MyCreationActivityTest, so saving writes under the same public folders that
        // test inspects.
        storageAsOnADevice();
        // A plain yellow card, so any saved pixel not covered by the photo reads yellow.
        EditCardActivity.cardBitmap = solid(200, 260, Color.YELLOW);
        PickGalleryImageActivity.pickedBitmap = null;
        CardDetails.savedCardPath = null;
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Files go in the cache directory, so cursors can return a real readable path. PNG is
     * lossless, so the quality argument has no effect and pixels decode back exactly.
     */
    private static File png(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A "_data" column with one row holding path, or no row; it remembers being closed. */
    private static final class DataCursor extends BaseCursor {
        /**
         * Whether moveToFirst finds a row; when false, getString throws as a real empty cursor
         * would.
         */
        final boolean row;
        final String path;
        /**
         * Set by close(), so tests can prove the screen closes the cursor on both the found and
         * the empty path.
         */
        boolean closed;
        DataCursor(boolean row, String path) { this.row = row; this.path = path; }
        @Override public boolean moveToFirst() { return row; }
        /**
         * Only the DATA column exists, at index 0; any other name gets -1.
         */
        @Override public int getColumnIndex(String column) { return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1; }
        @Override public int getColumnIndexOrThrow(String column) { return getColumnIndex(column); }
        @Override public String getString(int column) { if (!row) throw new CursorIndexOutOfBoundsException(-1, 0); return path; }
        @Override public void close() { closed = true; }
    }

    private static Bitmap shown(ImageView view) {
        // Returns null when nothing is shown, so tests can assert a photo was removed.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal, and meta state is 0. The screen sees only the action
        // and coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void galleryPhotoIsAddedThenRotatedAndCropped() throws Exception {
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        String path = png("photo.png", solid(40, 20, Color.RED)).getPath();
        // A one-row cursor whose DATA value is the PNG path, so the screen resolves the content
        // URI to a file it can decode.
        BaseCursor row = new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndexOrThrow(String column) { return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1; }
            @Override public String getString(int column) { return path; }
            @Override public void close() { }
        };
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, row);
        // AsyncTasks run on the calling thread, so the photo is loaded before the looper idles
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        PickGalleryImageActivity photo = start(PickGalleryImageActivity.class, intent(PickGalleryImageActivity.class));
        photo.galleryButton.performClick();
        // Pressing gallery shows the border icons even before a photo is chosen.
        assertEquals(View.VISIBLE, photo.borderIconLayout.getVisibility());
        ShadowActivity.IntentForResult chooser = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        // The screen starts a chooser with request code 1, wrapping an ACTION_PICK intent, not a
        // bare pick.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(photo).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        // After loading, CardDetails.photoPath points at a decodable file as wide as the 40×20
        // source.
        assertEquals(40, BitmapFactory.decodeFile(CardDetails.photoPath).getWidth());
        ShadowActivity.IntentForResult cropRequest = shadowOf(photo).getNextStartedActivityForResult();
        // Loading the pick leads straight on to the crop screen, with request code 3.
        assertEquals(3, cropRequest.requestCode);
        CropImageActivity crop = start(CropImageActivity.class, cropRequest.intent);
        crop.findViewById(R.id.imgRotate).performClick();
        // Each rotate click turns the crop view; one click gives 90 degrees.
        assertEquals(90f, crop.cropView.getRotation(), 0f);
        crop.findViewById(R.id.imgCropDone).performClick();
        assertTrue(crop.isFinishing());
        // Crop returns no data intent, so the photo screen must get the cropped image from shared
        // state, not from the result.
        shadowOf(photo).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), null);
        Bitmap cropped = shown(photo.galleryPhoto);
        assertEquals(20, cropped.getWidth());
        // The 40×20 photo turned 90 degrees comes back as 20 wide and 40 high, so the rotation was
        // applied to the pixels too.
        assertEquals(40, cropped.getHeight());
    }

    @Test
    public void cropScreenDecodesResolvedPathAndClosesCursor() throws Exception {
        String path = png("gallery.png", solid(30, 10, Color.RED)).getPath();
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        Uri missing = Uri.parse("content://com.example.gallery/images/8");
        DataCursor row = new DataCursor(true, path), empty = new DataCursor(false, null);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, row);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(missing, empty);
        // photoPath holds a content URI here, and the crop screen must resolve it through the
        // content resolver.
        CardDetails.photoPath = picked.toString();
        start(CropImageActivity.class, intent(CropImageActivity.class));
        assertEquals(30, CropImageActivity.sourceBitmap.getWidth());
        assertTrue(row.closed);
        CardDetails.photoPath = missing.toString();
        start(CropImageActivity.class, intent(CropImageActivity.class));
        // When the cursor has no row, sourceBitmap stays null and the cursor is still closed.
        assertNull(CropImageActivity.sourceBitmap);
        assertTrue(empty.closed);
    }

    @Test
    public void unreadablePickToastsAndFailedSaveStaysWithButtons() throws Exception {
        Uri picked = Uri.parse("content://com.example.gallery/images/9");
        // One row whose path is null, so the pick resolves but nothing can be decoded.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, new DataCursor(true, null));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PickGalleryImageActivity photo = start(PickGalleryImageActivity.class, intent(PickGalleryImageActivity.class));
        photo.galleryButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(photo).getNextStartedActivityForResult();
        shadowOf(photo).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(photo.getString(R.string.image_not_loaded), ShadowToast.getTextOfLatestToast());
        // A failed load must not open the crop screen.
        assertNull(shadowOf(photo).getNextStartedActivityForResult());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo.getString(R.string.app_name));
        // Creating a plain file where the card folder would go means the folder cannot be made.
        assertTrue(folder.createNewFile()); // a file where the card folder goes: the PNG cannot be written
        // Earlier starts are cleared, so a null below shows the failed save started nothing.
        shadowOf(photo).clearNextStartedActivities();
        photo.findViewById(R.id.laySaveCard).performClick();
        assertEquals(photo.getString(R.string.card_not_saved), ShadowToast.getTextOfLatestToast());
        // A failed save leaves savedCardPath null, starts no screen, and keeps the gallery and
        // close buttons shown.
        assertNull(CardDetails.savedCardPath);
        assertNull(shadowOf(photo).getNextStartedActivity());
        assertEquals(View.VISIBLE, photo.galleryButton.getVisibility());
        assertEquals(View.VISIBLE, photo.closeButton.getVisibility());
    }

    @Test
    public void photoIsDraggedAndGivenBorderWidthAndColour() {
        // A preset pickedBitmap is shown as soon as the screen opens, with no gallery pick.
        PickGalleryImageActivity.pickedBitmap = solid(10, 10, Color.RED);
        PickGalleryImageActivity photo = start(PickGalleryImageActivity.class, intent(PickGalleryImageActivity.class));
        float x = photo.galleryPhoto.getX(), y = photo.galleryPhoto.getY();
        touch(photo.galleryPhoto, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo.galleryPhoto, MotionEvent.ACTION_MOVE, 30, 50);
        assertEquals(x + 20, photo.galleryPhoto.getX(), 0.01f);
        // A drag from (10,10) to (30,50) moves the photo by the same (20,40), so the offset is
        // relative to the touch-down point.
        assertEquals(y + 40, photo.galleryPhoto.getY(), 0.01f);

        photo.findViewById(R.id.layBorderSize).performClick();
        assertEquals(View.VISIBLE, photo.seekBarLayout.getVisibility());
        SeekBar seek = photo.borderWidthSeekBar;
        seek.setProgress(3);
        // Border width in pixels is the progress times the system density. At density 1.0 that is
        // 3 pixels, so the 10-pixel photo becomes 16 wide.
        int border = (int) (3 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        assertEquals("3", ((TextView) photo.findViewById(R.id.tvSeekPer)).getText().toString());
        assertEquals(10 + 2 * border, shown(photo.galleryPhoto).getWidth());
        // Before a colour is picked the border is white, as the corner pixel shows.
        assertEquals(Color.WHITE, shown(photo.galleryPhoto).getPixel(0, 0));

        photo.findViewById(R.id.layBorderColor).performClick();
        assertEquals(View.GONE, photo.seekBarLayout.getVisibility());
        RecyclerView colours = photo.colorRecycler;
        colours.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        // The list is measured and laid out by hand so its view holders exist; without layout,
        // findViewHolderForAdapterPosition returns null.
        colours.layout(0, 0, 600, 60);
        colours.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvColorSquare).performClick();
        // borderColors holds colour resource ids, so the expected colour is resolved through the
        // activity.
        int red = photo.getColor(CardDetails.borderColors[2]);
        assertEquals(red, shown(photo.galleryPhoto).getPixel(0, 0));
        // Recolouring changes only the border; the first pixel inside it is still the photo's red.
        assertEquals(Color.RED, shown(photo.galleryPhoto).getPixel(border + 1, border + 1));

        seek.setProgress(0);
        // Progress 0 removes the photo from view, not just its border.
        assertNull(shown(photo.galleryPhoto));
    }

    @Test
    public void saveWritesCardPngWithPhotoAtItsOwnSizeAndOpensSavedCardScreen() {
        PickGalleryImageActivity.pickedBitmap = solid(20, 20, Color.RED);
        PickGalleryImageActivity photo = start(PickGalleryImageActivity.class, intent(PickGalleryImageActivity.class));
        // This call does what crop Done's result would, so the preset photo is shown without going
        // through the crop screen.
        photo.onActivityResult(3, Activity.RESULT_OK, null); // crop Done shows the photo
        shadowOf(Looper.getMainLooper()).idle();
        photo.findViewById(R.id.laySaveCard).performClick();
        // The close button is hidden while the card is saved, so it is not drawn into the PNG.
        assertEquals(View.GONE, photo.closeButton.getVisibility());
        Bitmap saved = BitmapFactory.decodeFile(CardDetails.savedCardPath);
        // The saved PNG is as wide as the card image view, so the card is written at view size.
        assertEquals(photo.cardImage.getWidth(), saved.getWidth());
        int cx = saved.getWidth() / 2, cy = saved.getHeight() / 2;
        assertEquals(Color.RED, saved.getPixel(cx, cy));
        // The 20-pixel photo covers the centre. A point 30 pixels left of it falls outside the
        // photo and shows the card's yellow, so the photo kept its own size.
        assertEquals(Color.YELLOW, saved.getPixel(cx - 30, cy));
        SaveCardActivity result = start(SaveCardActivity.class, shadowOf(photo).getNextStartedActivity());
        assertNotNull(((ImageView) result.findViewById(R.id.imgFinalCard)).getDrawable());
        // Coming back from the saved-card screen must bring the hidden buttons back.
        photo.onRestart(); // back from the saved-card screen
        assertEquals(View.VISIBLE, photo.galleryButton.getVisibility());
    }

    @Test
    public void savedCardSharesToChooserAndInstalledAppsOnly() throws Exception {
        CardDetails.savedCardPath = png("card.png", solid(30, 30, Color.BLUE)).getPath();
        SaveCardActivity result = start(SaveCardActivity.class, intent(SaveCardActivity.class));
        result.findViewById(R.id.layShare).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share opens a chooser that wraps the send intent holding the stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        byte[] png = Files.readAllBytes(new File(CardDetails.savedCardPath).toPath());
        // The bytes read through the shared URI must equal the saved file's bytes exactly.
        assertArrayEquals(png, received(send));

        result.findViewById(R.id.layWhatsApp).performClick();
        assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());
        // Sharing to an app that is not installed shows a toast and starts nothing.
        assertNull(shadowOf(result).getNextStartedActivity());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the package is installed, its share button targets it directly and sends the same
        // PNG bytes.
        shadowOf(result.getPackageManager()).installPackage(facebook);
        result.findViewById(R.id.layFb).performClick();
        Intent post = shadowOf(result).getNextStartedActivity();
        assertEquals("com.facebook.katana", post.getPackage());
        assertArrayEquals(png, received(post));
    }

    /** The bytes a receiving app reads from the shared stream, through the content resolver. */
    private static byte[] received(Intent share) throws Exception {
        // The stream URI is opened the way a receiving app would, so the test checks what the URI
        // actually serves.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void savedCardOpensGalleryHomeAndKeepsPdfForPremium() throws Exception {
        CardDetails.savedCardPath = png("card.png", solid(30, 30, Color.BLUE)).getPath();
        SaveCardActivity result = start(SaveCardActivity.class, intent(SaveCardActivity.class));
        result.findViewById(R.id.layMyGallery).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        result.findViewById(R.id.layShareAsPdf).performClick();
        ShadowActivity.IntentForResult pro = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(ProBenefitActivity.class.getName(), pro.intent.getComponent().getClassName());
        // A user who is not premium is sent to the pro screen, with request code 777, instead of
        // getting a PDF.
        assertEquals(777, pro.requestCode);
        result.findViewById(R.id.layGoHome).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Going home clears the activities above Home and finishes this screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(result.isFinishing());

        // With premium set, the same button tries to write a PDF instead of opening the pro
        // screen.
        GetAdsConfig.getInstance().setPremium(result, true);
        shadowOf(result).clearNextStartedActivities();
        result.findViewById(R.id.layShareAsPdf).performClick(); // no PDF can be written here
        assertEquals(result.getString(R.string.pdf_failed), ShadowToast.getTextOfLatestToast());
        // A failed PDF write shows pdf_failed and starts nothing.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void savedCardScreenWithoutCardToastsAndCloses() {
        SaveCardActivity result = start(SaveCardActivity.class, intent(SaveCardActivity.class));
        // With no savedCardPath the screen has nothing to show, so it toasts and finishes at once.
        assertEquals("There is something went wrong please try again..", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }
}
