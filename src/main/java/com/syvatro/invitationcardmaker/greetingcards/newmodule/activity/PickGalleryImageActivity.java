/*
 * Lets the user lay a gallery photo over the finished card, frame it with a coloured border and
 * save the result as a PNG. A picked image is decoded in onActivityResult into the static
 * pickedBitmap, which SaveImageTask writes to a fixed file off the UI thread before showing an ad.
 * BorderSeekListener and setBorderColor redraw the framed photo from pickedBitmap, borderColor and
 * the seek bar's progress. saveCardImage crops the card area out of a window capture, writes it to
 * the Pictures folder and opens SaveCardActivity after an ad. It hides two buttons for the
 * capture, and onRestart or the failure branch shows them again.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.common.CardDetails;
import app.common.ColorAdapter;
import app.common.PhotoTouchListener;

public class PickGalleryImageActivity extends AppCompatActivity {

    public RecyclerView colorRecycler;
    public File savedFile;
    /**
     * Static, so it outlives this activity instance; it is replaced on each successful pick and
     * read by the border redraw and SaveImageTask.
     */
    public static Bitmap pickedBitmap;

    public ImageView cardImage;
    public TextView seekPercent;
    public ImageView backButton, galleryButton,
            saveButton, closeButton,
            galleryPhoto;
    public LinearLayout borderColorLayout,borderSizeLayout,seekBarLayout;
    public SeekBar borderWidthSeekBar;
    public RelativeLayout borderIconLayout;
    public Bitmap screenshot;

    /**
     * Colour of the photo's border, picked from the colour list (ColorAdapter).
     */
    public int borderColor = Color.WHITE;

    /**
     * Mirrors the seek bar's progress in seekPercent and redraws the picked photo with a border
     * of that many dp in borderColor. Progress 0 clears the photo bitmap.
     */
    public final class BorderSeekListener implements SeekBar.OnSeekBarChangeListener{

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            seekPercent.setText(String.valueOf(progress));
            if (progress == 0) {
                galleryPhoto.setImageBitmap(null);
                return;
            }
            // The redraw reads the static pickedBitmap and writes the photo view while holding the
            // activity's monitor.
            synchronized (PickGalleryImageActivity.this) {
                getResources();
                // The system display density is the dp-to-pixel factor that turns the progress
                // value into a border width in pixels.
                float density = Resources.getSystem().getDisplayMetrics().density;
                // Before any photo is picked there is nothing to frame, so only the percentage
                // label has changed.
                if (pickedBitmap == null) {
                    return;
                }
                // Example: progress 10 at density 2.0 gives a 20 px border, so a 300x200 photo
                // becomes a 340x240 bitmap with the photo drawn at (20, 20).
                int border = (int) (progress * density);
                Bitmap bordered = Bitmap.createBitmap(pickedBitmap.getWidth() + 2 * border, pickedBitmap.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bordered);
                // The whole new bitmap is filled with the colour first, so once the photo is drawn
                // inset on top, only the outer frame shows it.
                canvas.drawColor(borderColor);
                canvas.drawBitmap(pickedBitmap, border, border, null);
                galleryPhoto.setImageBitmap(bordered);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Called when a swatch of the colour list is tapped: keeps the colour and redraws the border
     * at the seek bar's current width.
     */
    public final void setBorderColor(int color) {
        borderColor = color;
        // At progress 0 no redraw runs, because that would clear the photo; the colour is kept for
        // the next seek change.
        if (borderWidthSeekBar.getProgress() > 0) {
            // A fresh listener draws through the same activity fields, so it gives the same result
            // as the registered one; fromUser is false.
            new BorderSeekListener().onProgressChanged(borderWidthSeekBar, borderWidthSeekBar.getProgress(), false);
        }
    }

    /**
     * Crops the card out of a capture of the whole window, writes it as Pictures/<app
     * name>/<timestamp>.png and opens SaveCardActivity once an ad is dismissed.
     */
    public final void saveCardImage() {
        // Hidden so they are not part of the capture; onRestart or the failure branch below
        // restores them.
        closeButton.setVisibility(View.GONE);
        galleryButton.setVisibility(View.GONE);
        View rootView = getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bitmap = rootView.getDrawingCache();
        int[] location = new int[2];
        // The card's top-left in window coordinates is the crop origin within the root view
        // capture.
        cardImage.getLocationInWindow(location);

        // Example: a 1080x1080 card at (0, 150) gives the rectangle x 0 to 1080, y 150 to 1230; it
        // must fit inside the capture, or createBitmap throws.
        screenshot = Bitmap.createBitmap(bitmap, location[0], location[1], cardImage.getWidth(), cardImage.getHeight() , null, false);

        Log.d("bitmap", String.valueOf(screenshot));

        File myDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String root = myDir.getAbsolutePath();
        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

        File saveDir = new File(picturesPath + File.separator + getString(R.string.app_name) + File.separator);

        // The name is to the second, so two saves within one second map to the same file, and the
        // second write replaces the first.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = simpleDateFormat.format(new Date());
        File file = new File(saveDir, time + ".png");
        Log.d("#file", String.valueOf(file.getAbsolutePath()));
        if (!saveDir.exists()) {
            saveDir.mkdir();

        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            galleryButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(borderIconLayout.getVisibility());
            Toast.makeText(this, R.string.card_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set after the try block, so the path is recorded only once the write succeeded.
        CardDetails.savedCardPath = file.getAbsolutePath();
        // SaveCardActivity starts only from the ad's dismiss callback, not directly after the
        // write.
        ManageAds.getInstance().displayAds(PickGalleryImageActivity.this, new ManageAds.OnAdsDismiss() {
            @Override
            public final void onAdsDismiss() {
                startActivity(new Intent(PickGalleryImageActivity.this, SaveCardActivity.class));
            }
        });
    }

    /**
     * Writes pickedBitmap to Pictures/AutoCutPic/Photo_1.png on a background thread and returns
     * that file, or null if the write threw. Every pick overwrites the same file.
     */
    public final class SaveImageTask extends AsyncTask<File, Void, File> {
        public final PickGalleryImageActivity activity = PickGalleryImageActivity.this;
        public ProgressDialog progressDialog;

        @Override
        public final void onPreExecute() {
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            this.progressDialog = new ProgressDialog(PickGalleryImageActivity.this);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            // Shows the photo view again in case the close button hid it before this pick.
            galleryPhoto.setVisibility(View.VISIBLE);
        }

        @Override
        public final File doInBackground(File... unusedParams) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/AutoCutPic");
                if (!file.exists()) {
                    file.mkdirs();
                }
                savedFile = new File(file, "Photo_1.png");
                FileOutputStream fOut = new FileOutputStream(savedFile);
                // PNG is lossless, so the quality value 85 has no effect on the output.
                pickedBitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
                fOut.close();
                // Set only after the stream is closed, so a failed write leaves the earlier
                // photoPath unchanged.
                CardDetails.photoPath = savedFile.getAbsolutePath();
            } catch (FileNotFoundException e) {
                Log.e("#fileno", e.getMessage());
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("#IOexc", e.getMessage());
                return null;
            }
            return savedFile;
        }

        @Override
        public final void onPostExecute(File result) {
            // Any exception from dismissing is swallowed, so the result is still handled.
            try {
                progressDialog.dismiss();
            } catch (Exception unused) {
            }
            // A null result means doInBackground caught a file error.
            if (result == null) {
                Toast.makeText(PickGalleryImageActivity.this, R.string.photo_not_saved, Toast.LENGTH_SHORT).show();
                return;
            }
            // On success an uncounted ad is shown, with a CropImageAdsDismiss built on this task
            // as its callback.
            ManageAds.getInstance().displayUncountedAds(PickGalleryImageActivity.this, new CropImageAdsDismiss(this));
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the gallery chooser opened by galleryButton; without returned
        // data nothing is decoded.
        if (requestCode == 1 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Log.e("#ppp", "Image Path : " + pickedBitmap);
            if (uri != null) {
                Log.e("#qqq", "Image Path : " + pickedBitmap);
                // The content URI is resolved to a filesystem path through the DATA column;
                // filePath stays null if the cursor is null or has no row.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                String filePath = null;

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        filePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                } else {
                    Toast toast = Toast.makeText(this, "Cursor null" + proj, Toast.LENGTH_SHORT);
                    toast.show();
                }
                // The decode result replaces the static bitmap even when it is null, so a failed
                // pick also drops the previous photo.
                pickedBitmap = BitmapFactory.decodeFile(filePath);
                Log.e("#1111", String.valueOf(filePath));
                if (pickedBitmap == null) {
                    Toast.makeText(this, R.string.image_not_loaded, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The empty array is enough because doInBackground reads pickedBitmap and ignores
                // its parameters.
                new SaveImageTask().execute(new File[0]);
            }
        }
        // Request code 3 shows the current pickedBitmap as it is, with no border and no save; a
        // code-1 result also reaches here but matches no case.
        switch (requestCode) {
            case 3:
                galleryPhoto.setImageBitmap(pickedBitmap);
                break;
        }

    }

    /**
     * Back from the saved-card screen: shows the buttons that saveCardImage hid for the capture.
     * The close button goes with the border controls, which the gallery button shows together.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        galleryButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(borderIconLayout.getVisibility());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pick_gallery_image);

        GetAdsConfig.getInstance().gotoInternetActivity(this);

        // Premium users get no ad area; otherwise the banner waterfall starts with the first entry
        // of bannerAdsOrder.
        if (GetAdsConfig.getInstance().isPremium(this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout layBanner = findViewById(R.id.layBanner);
            ShimmerFrameLayout adsShimmer = findViewById(R.id.layShimmer);
            try {
                ManageAds.getInstance().loadBannerWaterFall(this, layBanner, adsShimmer, GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception e) {
            }
        }

        ImageView imgBorderSize=findViewById(R.id.imgBorderSize);
        ImageView imgBorderColor=findViewById(R.id.imgBorderColor);

        TextView tvBorderColor=findViewById(R.id.tvBorderColor);
        TextView tvBorderSize=findViewById(R.id.tvBorderSize);
        seekBarLayout=findViewById(R.id.laySeekBar);
        seekPercent=findViewById(R.id.tvSeekPer);
        borderIconLayout=findViewById(R.id.rLayBorderIcon);


        backButton=findViewById(R.id.imgBack);
        cardImage=findViewById(R.id.imgSaveCard);
        galleryButton=findViewById(R.id.imgGallery);
        borderColorLayout=findViewById(R.id.layBorderColor);
        borderSizeLayout=findViewById(R.id.layBorderSize);

        saveButton=findViewById(R.id.imgSave);
        borderWidthSeekBar=findViewById(R.id.seekBorderWidth);
        galleryPhoto=findViewById(R.id.imgGalleryPhoto);

        closeButton=findViewById(R.id.imgClose);

        galleryPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                closeButton.setVisibility(View.VISIBLE);
                return false;
            }
        });
        galleryPhoto.setOnTouchListener(new PhotoTouchListener());

        // The card comes from EditCardActivity's static bitmap, so it must be set before this
        // screen opens.
        cardImage.setImageBitmap(EditCardActivity.cardBitmap);

        borderWidthSeekBar.setOnSeekBarChangeListener(new BorderSeekListener());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Size the photo view to the card image
        Drawable drawable = cardImage.getDrawable();
        drawable.getBounds();
        // The drawable's intrinsic size becomes the photo view's size, centred in its frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        layoutParams.gravity = Gravity.CENTER;

        galleryPhoto.setLayoutParams(layoutParams);

        colorRecycler = findViewById(R.id.recyclerColorBorder);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        colorRecycler.setLayoutManager(mLayoutManager);


        // The adapter shows CardDetails.borderColors and gets this activity, whose setBorderColor
        // applies a tapped swatch.
        final ColorAdapter colorAdapter = new ColorAdapter(CardDetails.borderColors, this);

        colorRecycler.setAdapter(colorAdapter);


        colorRecycler.setHasFixedSize(true);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCardImage();
            }
        });

        //Intent to pick photo from gallery
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The border controls and close button are shown before the picker opens, so they
                // stay visible even if the pick is cancelled.
                borderIconLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);

            }
        });

        //Border color layout
        borderColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour list and the seek bar share space; showing one hides the other.
                colorRecycler.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.GONE);

            }
        });

        //Show the galleryPhoto Image
        galleryPhoto.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the view; pickedBitmap and the border settings stay for the next
                // pick.
                galleryPhoto.setVisibility(View.GONE);
            }
        });

        //Border seek bar layout
        borderSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reverse of the colour-list toggle above.
                seekBarLayout.setVisibility(View.VISIBLE);
                colorRecycler.setVisibility(View.GONE);

            }
        });


        findViewById(R.id.layEditCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit-card tab leaves through the normal back handling, returning to the
                // previous screen.
                onBackPressed();
            }
        });
        findViewById(R.id.laySaveCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as saveButton, so both capture and save the card the same way.
                saveCardImage();
            }
        });

    }
}
