package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import app.common.CardDetails;
import app.listeners.MediaScanNoOpListener;

/**
 * Shows the image named by CardDetails.photoPath for cropping and rotating. Done puts the
 * cropped, rotated photo into PickGalleryImageActivity.pickedBitmap and returns RESULT_OK.
 * Back finishes without a result, so the caller sees RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity {

    /**
     * Static, so the decoded bitmap is shared by all instances and stays reachable after this
     * screen finishes.
     */
    public static Bitmap sourceBitmap;

    /**
     * Cycles 1→2→3→4→1, and each tap turns the view a further 90°. Step 4 sets 360°, which looks
     * the same as the unrotated view.
     */
    public int rotationStep = 1;
    public CropImageView cropView;
    public Uri imageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_image);
        GetAdsConfig.getInstance().gotoInternetActivity(this);
        imageUri = Uri.parse(CardDetails.photoPath);
        if (imageUri != null) {
            // Resolve the file path behind the uri, falling back to the uri's own path
            String path;
            Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
            if (cursor == null) {
                path = imageUri.getPath();
            } else {
                try {
                    // "_data" is the column MediaStore providers use for the file path on disk. An
                    // empty cursor or one without it falls back to the uri's own path.
                    int column = cursor.getColumnIndex("_data");
                    path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : imageUri.getPath();
                } finally {
                    cursor.close();
                }
            }
            // Asks the media scanner to index the file. The result goes to MediaScanNoOpListener,
            // which ignores it.
            MediaScannerConnection.scanFile(this, new String[]{(new File(path)).toString()}, null, new MediaScanNoOpListener());
            sourceBitmap = BitmapFactory.decodeFile(path);
        }
        this.cropView = findViewById(R.id.imgCropImage);
        this.cropView.setImageBitmap(sourceBitmap);
        findViewById(R.id.imgRotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CropImageActivity.this.rotationStep == 1) {
                    CropImageActivity.this.cropView.setRotation(90.0f);
                    CropImageActivity.this.rotationStep = 2;
                } else if (CropImageActivity.this.rotationStep == 2) {
                    CropImageActivity.this.cropView.setRotation(180.0f);
                    CropImageActivity.this.rotationStep = 3;
                } else if (CropImageActivity.this.rotationStep == 3) {
                    CropImageActivity.this.cropView.setRotation(270.0f);
                    CropImageActivity.this.rotationStep = 4;
                } else if (CropImageActivity.this.rotationStep == 4) {
                    CropImageActivity.this.cropView.setRotation(360.0f);
                    CropImageActivity.this.rotationStep = 1;
                }
            }
        });
        findViewById(R.id.imgCropDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickGalleryImageActivity.pickedBitmap = CropImageActivity.this.cropView.getCroppedImage();
                CropImageActivity.this.setResult(RESULT_OK);
                CropImageActivity.this.finish();
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropImageActivity.this.finish();
            }
        });
    }

}
