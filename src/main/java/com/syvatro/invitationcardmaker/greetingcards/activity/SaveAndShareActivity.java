/*
 * Shows the finished card image, stores copies of it, and offers ways to share it, edit it or
 * leave the screen. onCreate reads the typed details from the "Key" preferences into the public
 * fields and decodes the card from Card.png in the hidden cache folder under the app's external
 * Downloads directory. It then wires each button, and every share button reuses that same file
 * path. One second after onCreate, a posted task writes cardBitmap into the public Pictures folder
 * and a snapshot of the main layout into app storage. cardBitmap is shared state: it is displayed,
 * saved by that task and turned into a PDF for premium users, and it is detached from the view in
 * onDestroy.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

import app.core.AppState;

import app.listeners.SaveAndShareBackListener;
import app.listeners.MediaScanNoOpListener;
import app.listeners.OpenInvitationDetailsOnAdDismiss;

public class SaveAndShareActivity extends AppCompatActivity {
    /**
     * Card details read from the "Key" preferences in onCreate. The edit button later copies them
     * unchanged into "Key_Edit_1".
     */
    public String name;
    public String recipient;
    public String venue;
    public String date;
    public String time;
    public String mr;
    public String miss;
    public SharedPreferences myPrefs;
    /**
     * Name of the PNG written to the public Pictures folder. It is set only on the path for
     * devices below API level Q.
     */
    public String photoFileName;
    public ImageView mainImage;
    public Animation pushAnimation;
    /**
     * The decoded Card.png, or null if decoding failed. It is read by the delayed save, by the PDF
     * share and, through mainImage, by the screen.
     */
    public Bitmap cardBitmap;

    public LinearLayout layGoHome;
    public LinearLayout layCardShare;
    public LinearLayout layMyGallery;
    public LinearLayout layCardEdit;
    public LinearLayout layWhatsApp;
    public LinearLayout layInsta;
    public LinearLayout layTwitter;
    public LinearLayout layFb;

    /**
     * Root layout that the delayed task draws into a snapshot bitmap.
     */
    public RelativeLayout mainLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_save_and_share);
        GetAdsConfig.getInstance().gotoInternetActivity(this);
        this.findViewById(R.id.imgBack).setOnClickListener(new SaveAndShareBackListener(this));

        this.pushAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/GOTHICB_title.ttf");
        // These are the details the details screen saved under "Key".
        // Missing keys read back as empty strings, never null.
        SharedPreferences sharedPrefs = this.getSharedPreferences("Key", MODE_PRIVATE);
        this.name = sharedPrefs.getString("name", "");
        this.recipient = sharedPrefs.getString("recipient", "");
        this.venue = sharedPrefs.getString("venue", "");
        this.date = sharedPrefs.getString("date", "");
        this.time = sharedPrefs.getString("time", "");

        this.mr = sharedPrefs.getString("mr", "");
        this.miss = sharedPrefs.getString("miss", "");


        this.mainImage = this.findViewById(R.id.imgMain);
        this.layCardShare = findViewById(R.id.layCardShare);
        this.layCardEdit = findViewById(R.id.layCardEdit);
        this.layGoHome = this.findViewById(R.id.layGoHome);

        this.layMyGallery = this.findViewById(R.id.layMyGallery);
        this.layWhatsApp = this.findViewById(R.id.layWhatsApp);
        this.layInsta = this.findViewById(R.id.layInsta);
        this.layFb = this.findViewById(R.id.layFb);
        this.layTwitter = this.findViewById(R.id.layTwitter);
        this.mainImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom));
        this.myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);



        Animation zoomIn = new ScaleAnimation(1.0f, 1.08f, 1.0f, 1.08f);
        Animation zoomOut = new ScaleAnimation(1.08f, 1.0f, 1.08f, 1.0f);
        zoomIn.setDuration(1000);
        zoomOut.setDuration(1000);
        zoomIn.start();

        // Each share button rebuilds this same path, so display and sharing both use the one
        // cached file.
        String path = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // decodeFile returns null when the file is missing or unreadable. In that case nothing is
        // shown, and the delayed gallery save throws and its catch says the card was not saved.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        this.cardBitmap = bitmap;
        this.mainImage.setImageBitmap(bitmap);
        this.mainLayout = this.findViewById(R.id.rLayMain);

        // Premium users have the ad bar hidden. Otherwise a banner loads from the first configured
        // order entry, and any failure there is caught so onCreate continues.
        if (GetAdsConfig.getInstance().isPremium(SaveAndShareActivity.this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout bannerLayout = findViewById(R.id.layBanner);
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.layShimmer);

            try {
                ManageAds.getInstance().loadBannerWaterFall(SaveAndShareActivity.this, bannerLayout, shimmerLayout,
                        GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception ex) {
            }
        }


        // The general share passes an empty package, while the per-app buttons below each pass one
        // app's package name.
        layCardShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(pushAnimation);

                File cardFile = new File(SaveAndShareActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png");

                GetAdsConfig.getInstance().shareFile(cardFile.getAbsolutePath(), SaveAndShareActivity.this, "");
            }
        });


        // Copies the current card details into the "Key_Edit_1" preferences and reopens the editor
        layCardEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(pushAnimation);
                getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();

                AppState.detailsMode = 0;
                // "Key_Edit_1" with "_1_1" keys is the edit copy of the "Key" details read in
                // onCreate. The details screen reads it back under these exact names.
                SharedPreferences editPrefs = getSharedPreferences("Key_Edit_1", MODE_PRIVATE);
                SharedPreferences.Editor editPrefsEditor = editPrefs.edit();
                editPrefsEditor.putString("name_1_1", name);
                editPrefsEditor.putString("recipient_1_1", recipient);
                editPrefsEditor.putString("venue_1_1", venue);
                editPrefsEditor.putString("date_1_1", date);
                editPrefsEditor.putString("time_1_1", time);
                editPrefsEditor.putString("mr_1_1", mr);
                editPrefsEditor.putString("miss_1_1", miss);


                editPrefsEditor.apply();
                // Finishes the details screen still running from earlier, if its static reference
                // is set, before a details screen is opened again through the ad callback.
                if (EnterInvitationDetailsActivity.activeInstance != null) {
                    EnterInvitationDetailsActivity.activeInstance.finish();
                }

                // The next screen starts only from the dismiss callback, so navigation waits for
                // the ad flow to finish.
                ManageAds.getInstance().displayAds(SaveAndShareActivity.this, new OpenInvitationDetailsOnAdDismiss(SaveAndShareActivity.this));


            }
        });


        // Home uses the uncounted ad variant. After it, HomeActivity is started with CLEAR_TOP and
        // NEW_TASK, and finishAffinity then closes this activity and the activities below it in
        // the task that share its affinity.
        this.layGoHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ManageAds.getInstance().displayUncountedAds(SaveAndShareActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {
                        SaveAndShareActivity.this.startActivity(new Intent(SaveAndShareActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        SaveAndShareActivity.this.finishAffinity();
                    }
                });


            }
        });

        this.layMyGallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ManageAds.getInstance().displayAds(SaveAndShareActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public void onAdsDismiss() {

                        // This screen is not finished, so pressing back in the gallery returns
                        // here.
                        SaveAndShareActivity.this.startActivity(new Intent(SaveAndShareActivity.this, MyCreationActivity.class));
                    }
                });


            }
        });

        // These four buttons all share the same cached Card.png, but each one names a single
        // target app's package.
        this.layWhatsApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File cardFile = new File(SaveAndShareActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png");

                GetAdsConfig.getInstance().shareFile(cardFile.getAbsolutePath(), SaveAndShareActivity.this, "com.whatsapp");

            }
        });

        this.layInsta.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File cardFile = new File(SaveAndShareActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png");

                GetAdsConfig.getInstance().shareFile(cardFile.getAbsolutePath(), SaveAndShareActivity.this, "com.instagram.android");

            }
        });
        this.layTwitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File cardFile = new File(SaveAndShareActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png");

                GetAdsConfig.getInstance().shareFile(cardFile.getAbsolutePath(), SaveAndShareActivity.this, "com.twitter.android");
            }
        });

        this.layFb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File cardFile = new File(SaveAndShareActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.temp~cache/Card.png");

                GetAdsConfig.getInstance().shareFile(cardFile.getAbsolutePath(), SaveAndShareActivity.this, "com.facebook.katana");

            }
        });

        // After a short delay, saves the card to the public pictures folder and a snapshot of the layout to app storage
        new Handler().postDelayed(new Runnable() {
            // Runs on the main thread, because the no-argument Handler is bound to the looper of
            // the thread that ran onCreate. That lets the task show toasts and draw views. The
            // 1000 ms delay puts it after onCreate returns, so mainLayout normally has a size by
            // then.
            public final void run() {
                View layout = SaveAndShareActivity.this.mainLayout;
                try {
                    // On API level Q and later the save goes through MediaStore. The insert
                    // creates an entry under Pictures/<app name> and returns its Uri. A null Uri,
                    // a null cardBitmap or a write error throws, and the outer catch then shows
                    // the not-saved toast.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = SaveAndShareActivity.this.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + SaveAndShareActivity.this.getResources().getString(R.string.app_name));
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Objects.requireNonNull(uri);
                        try (OutputStream opStream = resolver.openOutputStream(uri)) {
                            // Written as JPEG at quality 100, which matches the image/jpeg MIME
                            // type set above. The try-with-resources block closes the stream.
                            SaveAndShareActivity.this.cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, opStream);
                            Objects.requireNonNull(opStream);
                        }
                    }else{
                        // Older versions write straight to the public Pictures/<app name> folder.
                        // If that folder neither exists nor can be created, nothing is written and
                        // no toast appears.
                        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SaveAndShareActivity.this.getResources().getString(R.string.app_name));
                        if (myDir.exists() || myDir.mkdirs()) {
                            // The name comes from the current time in milliseconds plus .png, so
                            // each visit normally adds a new file instead of overwriting an old
                            // one.
                            SaveAndShareActivity.this.photoFileName = "Photo_" + System.currentTimeMillis();
                            SaveAndShareActivity.this.photoFileName = SaveAndShareActivity.this.photoFileName + ".png";
                            File photoFile = new File(myDir.getPath() + File.separator + SaveAndShareActivity.this.photoFileName);
                            try {
                                if (!photoFile.exists()) {
                                    photoFile.createNewFile();
                                }
                                // Any failure from here on, including a null cardBitmap, goes to
                                // the inner catch, which logs it and shows the not-saved toast. In
                                // that case flush and close are skipped.
                                FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
                                // Copies the card onto a same-size canvas filled with opaque
                                // white. Transparent pixels in the card therefore come out white
                                // in the PNG.
                                Bitmap photoBitmap = Bitmap.createBitmap(SaveAndShareActivity.this.cardBitmap.getWidth(), SaveAndShareActivity.this.cardBitmap.getHeight(), SaveAndShareActivity.this.cardBitmap.getConfig());
                                Canvas canvas = new Canvas(photoBitmap);
                                canvas.drawColor(Color.WHITE);
                                canvas.drawBitmap(SaveAndShareActivity.this.cardBitmap, 0.0f, 0.0f, null);
                                photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                // Only the temporary white-backed copy is recycled. cardBitmap
                                // stays in use by the view and by the PDF share.
                                photoBitmap.recycle();
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(SaveAndShareActivity.this, R.string.card_not_saved, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch (Exception e) {
                    Toast.makeText(SaveAndShareActivity.this, R.string.card_not_saved, Toast.LENGTH_SHORT).show();
                }
                // Its millisecond value names the snapshot file, as "invitation card
                // <millis>.png".
                Calendar now = Calendar.getInstance();
                if (layout != null) {
                    try {
                        // A view with zero width or height cannot back a bitmap, so the snapshot
                        // is skipped if the layout has not been measured yet, and it is not
                        // retried.
                        if (layout.getWidth() > 0 && layout.getHeight() > 0) {

                            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
                            // Draws the full view tree under mainLayout, as currently laid out,
                            // into the ARGB_8888 bitmap.
                            layout.draw(new Canvas(bitmap));
                            // The snapshot goes into a folder named after the app under the app's
                            // own external Downloads directory. The result of mkdirs is not
                            // checked, so a folder that already exists is fine.
                            File folder = new File(SaveAndShareActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + SaveAndShareActivity.this.getResources().getString(R.string.app_name));
                            folder.mkdirs();
                            File file = new File(folder, "invitation card " + now.getTimeInMillis() + ".png");

                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                // Asks the media scanner to index the new file. With null MIME
                                // types the scanner infers the type from the file extension, and
                                // the listener ignores the result.
                                MediaScannerConnection.scanFile(SaveAndShareActivity.this, new String[]{file.getPath()}, null, new MediaScanNoOpListener());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }, 1000);


        // PDF sharing is for premium users only. Everyone else is sent to the pro screen.
        this.findViewById(R.id.layShareAsPdf).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (GetAdsConfig.getInstance().isPremium(SaveAndShareActivity.this)) {
                    // Cleared first, so a failed preparePdf cannot leave an older PDF to share.
                    GetAdsConfig.getInstance().myPDFFile = null;
                    GetAdsConfig.getInstance().preparePdf(SaveAndShareActivity.this.cardBitmap, SaveAndShareActivity.this, "");
                    // The result is checked 500 ms later rather than right after preparePdf. If
                    // myPDFFile is still null or empty at that point, the failure toast shows and
                    // nothing is shared.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            File pdf = GetAdsConfig.getInstance().myPDFFile;
                            if (pdf == null || pdf.length() == 0) {
                                Toast.makeText(SaveAndShareActivity.this, R.string.pdf_failed, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            GetAdsConfig.getInstance().shareFile(GetAdsConfig.getInstance().myPDFFile.getAbsolutePath(), SaveAndShareActivity.this, "");
                        }
                    }, 500);

                } else {
                    // Both pro entry points on this screen use request code 777.
                    SaveAndShareActivity.this.startActivityForResult(new Intent(SaveAndShareActivity.this, ProBenefitActivity.class), 777);


                }
            }
        });

        this.findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SaveAndShareActivity.this.startActivityForResult(new Intent(SaveAndShareActivity.this, ProBenefitActivity.class), 777);

            }
        });
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // Detaches the card bitmap from the image view when the activity is destroyed.
        mainImage.setImageBitmap(null);
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super. The activity finishes only from the ad dismiss callback, so
        // pressing back waits for the ad flow.
        ManageAds.getInstance().displayAds(SaveAndShareActivity.this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {

                SaveAndShareActivity.this.finish();
            }
        });
    }
}
