/*
 * Shows the card rendered to .temp~cache/Card.png, saves it one second after creation, and offers
 * share and edit actions. findId reads the invitation fields from the Key preferences and loads
 * the card bitmap. The delayed SaveCard then runs captureImage, which puts the layout render into
 * WorkHelper.bitFinalBitmap. Share sends the temporary Card.png, and edit copies the fields to
 * Key_Edit_1 before reopening the details screen.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.Work.WorkHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

public class SaveAndShareActivity extends AppCompatActivity {
    Animation animation;
    Bitmap cardBitmap;
    View btnCardEdit;
    Button btnCardSave;
    View btnCardShare;
    int imgCount;
    ImageView imgMain;
    RelativeLayout rLayMain;

    String strDateEdit;
    String strMr;
    String strMiss;
    SharedPreferences sharedPreferences;
    String strTimeEdit;
    SharedPreferences pref;
    String strVenueEdit;
    String fromWhere = "";
    Typeface typeface;
    /**
     * findId assigns the current instance to this field.
     */
    public static Activity save_share_activity;

    String strToPersonNameEdit;
    private String imageFileName;

    String strSavedImageTitle;
    String strNameEdit;
    String strTempDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);

        // findId must run first, because the click handlers use animation and SaveCard needs
        // rLayMain.
        findId();

        btnCardShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation);
                fromWhere = "btnCardShare";
                ShareCard();
            }
        });

        btnCardEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animation);
                fromWhere = "btnCardEdit";
                CreateAgain();
            }
        });

        // The delay keeps SaveCard out of onCreate, where rLayMain has not been measured yet and
        // reports zero width and height.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SaveCard();
            }
        }, 1000);
    }

    private void findId() {
        save_share_activity = this;

        animation = AnimationUtils.loadAnimation(this, R.anim.viewpush);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");
        // The Key preferences hold the invitation fields, and a missing key reads as an empty
        // string.
        SharedPreferences pref0 = getSharedPreferences("Key", MODE_PRIVATE);
        strNameEdit = pref0.getString("name", "");
        strToPersonNameEdit = pref0.getString("recipient", "");
        strVenueEdit = pref0.getString("venue", "");
        strDateEdit = pref0.getString("date", "");
        strTimeEdit = pref0.getString("time", "");
        strMr = pref0.getString("mr", "");
        strMiss = pref0.getString("miss", "");

        imgMain = findViewById(R.id.imgMain);
        btnCardShare = findViewById(R.id.layCardShare);
        btnCardSave = findViewById(R.id.btnCardSave);
        btnCardEdit = findViewById(R.id.layCardEdit);

        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
        imgMain.setAnimation(zoom);

        pref = this.getSharedPreferences("MyPref", this.MODE_PRIVATE);

        startAnimation();

        // This is the same path ShareCard sends. If no file exists there, decodeFile returns null
        // and imgMain shows no image.
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        cardBitmap = BitmapFactory.decodeFile(path);
        imgMain.setImageBitmap(cardBitmap);

        rLayMain = findViewById(R.id.rLayMain);
    }

    private void SaveCard() {
        captureImage(this, rLayMain);
    }

    /**
     * Writes two outputs. First, a copy of cardBitmap goes to the public Pictures/<app_name> folder,
     * and failures there are swallowed. Second, a render of rLayMain goes to the folder
     * MyCreationActivity lists. Returns true only when the second write succeeds.
     */
    public boolean captureImage(Context context, RelativeLayout rLayMain) {
        boolean saved = false;
        try {
            // From Android 10 on, the copy goes through MediaStore under RELATIVE_PATH, without a
            // direct file path. Older versions write a file straight into the public Pictures
            // folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + this.getResources().getString(R.string.app_name));
                // insert returns the Uri of the new row. requireNonNull turns a null Uri into an
                // exception, which the outer catch absorbs before moving on to the second write.
                try (OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)))) {
                    cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    Objects.requireNonNull(outputStream);
                }
            } else {
                File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.getResources().getString(R.string.app_name));
                if (storageDir.exists() || storageDir.mkdirs()) {
                    // A millisecond timestamp in the name keeps successive saves from replacing
                    // earlier ones.
                    this.imageFileName = "Photo_" + System.currentTimeMillis();
                    this.imageFileName += ".png";
                    File image = new File(storageDir.getPath() + File.separator + this.imageFileName);
                    try {
                        if (!image.exists()) {
                            image.createNewFile();
                        }
                        try (FileOutputStream fileOS = new FileOutputStream(image)) {
                            Bitmap bitmap = Bitmap.createBitmap(cardBitmap.getWidth(), cardBitmap.getHeight(), cardBitmap.getConfig());
                            Canvas canvas = new Canvas(bitmap);
                            // Painting white first makes any transparent pixels of the card white
                            // in the saved PNG.
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(cardBitmap, 0.0f, 0.0f, null);

                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOS);
                            // Only the copy is recycled; cardBitmap is still shown in imgMain.
                            bitmap.recycle();

                            fileOS.flush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }

        Calendar c = Calendar.getInstance();

        // rLayMain must already be laid out here, because createBitmap rejects a zero width or
        // height.
        Bitmap bmp = Bitmap.createBitmap(rLayMain.getWidth(), rLayMain.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // draw renders rLayMain and all its children, so the saved image is the on-screen layout,
        // not just cardBitmap.
        rLayMain.draw(canvas);

        File cachePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Party Invitation Cards/");
        cachePath.mkdirs();
        // The Calendar gives the current time in milliseconds, which produces names such as
        // pip<millis>.png.
        File imageFile = new File(cachePath, "pip" + c.getTimeInMillis() + ".png");

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Registers the new file with the media scanner, whose completion callback does
            // nothing.
            MediaScannerConnection.scanFile(context, new String[]{imageFile.getPath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
            // This is set only after the file has been written, so a failed save leaves the static
            // field unchanged.
            WorkHelper.bitFinalBitmap = bmp;
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saved;
    }

    /**
     * Copies the entered fields from Key into Key_Edit_1 under the "_1_1" keys, then reopens
     * the details screen. apply() writes asynchronously.
     */
    private void CreateAgain() {
        sharedPreferences = this.getSharedPreferences(
                "MyPref", this.MODE_PRIVATE);
        pref.edit();

        // Resets the shared event index in RimanHelper before the details screen opens again.
        RimanHelper.current_event_pos = 0;

        SharedPreferences pref0 = getSharedPreferences("Key_Edit_1", MODE_PRIVATE);
        SharedPreferences.Editor editor0 = pref0.edit();
        editor0.putString("name_1_1", strNameEdit);
        editor0.putString("recipient_1_1", strToPersonNameEdit);
        editor0.putString("venue_1_1", strVenueEdit);
        editor0.putString("date_1_1", strDateEdit);
        editor0.putString("time_1_1", strTimeEdit);
        editor0.putString("mr_1_1", strMr);
        editor0.putString("miss_1_1", strMiss);
        editor0.apply();

        DetailsScreen();
    }

    private void DetailsScreen() {
        // Finishes any EnterInvitationDetailsActivity still held in its static field, so the old
        // instance does not stay beneath the one started below.
        if (EnterInvitationDetailsActivity.details_activity != null) {
            EnterInvitationDetailsActivity.details_activity.finish();
        }
        Intent intent = new Intent(this, EnterInvitationDetailsActivity.class);
        startActivity(intent);
        // This screen finishes too, so pressing back on the details screen does not return here.
        finish();
    }

    private void ShareCard() {
        // Shares the temporary Card.png rather than either copy written by captureImage.
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png";
        GetAdsConfig.getInstance().shareFile((new File(path)).getAbsolutePath(), this, "");
    }


    public void startAnimation() {
        // 1.08f enlarges each axis by 8 percent. The four-argument constructor scales about the
        // top-left corner (pivot 0,0), and each direction lasts one second.
        ScaleAnimation scaleIn = new ScaleAnimation(1f, 1.08f, 1f, 1.08f); // 1 Refers to 100% scale (Actual size).
        ScaleAnimation scaleOut = new ScaleAnimation(1.08f, 1f, 1.08f, 1f);
        scaleIn.setDuration(1000); // Duration in ms
        scaleOut.setDuration(1000);
        scaleIn.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image so imgMain no longer holds cardBitmap after destruction.
        imgMain.setImageBitmap(null);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, which closes only this screen.
        fromWhere = "onBackPressed";
        finish();
    }
}
