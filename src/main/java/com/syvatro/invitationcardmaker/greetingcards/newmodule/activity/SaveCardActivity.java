/*
 * Shows the saved card and wires every action on it. onCreate reads CardDetails.savedCardPath; if
 * it is null or empty the screen toasts and closes. Otherwise it builds two URIs from that one
 * path: a parsed one used for display, PDF decoding and media scanning, and a FileProvider one
 * used for sharing. The share handlers rebuild shareText on each click and send shareUri to a
 * fixed package or through a chooser. Back, edit and home leave only once ManageAds calls back
 * after its ad, so finishing and navigation happen inside those callbacks.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.MyCreationActivity;

import java.io.File;

import app.common.CardDetails;
import app.listeners.MediaScanNoOpListener;

/**
 * Final screen after a card is saved. It shows the image at CardDetails.savedCardPath, registers it
 * with the media scanner, and offers sharing, PDF export and navigation. Leaving the screen goes
 * through an ad first.
 */
public class SaveCardActivity extends AppCompatActivity {

    /**
     * Action buttons looked up in onCreate; they get listeners only when a saved path exists.
     */
    public LinearLayout editCardLayout, galleryLayout, whatsAppLayout, instaLayout, facebookLayout, twitterLayout, shareLayout, homeLayout;
    public ImageView finalCardImage;
    /**
     * Parsed straight from the saved path string, so for a plain file path it has no scheme; set
     * in onCreate and read by the preview, the media scan and the PDF steps.
     */
    public Uri cardUri;
    public Uri shareUri;
    /**
     * Rebuilt on every share click from the app name and the store link for this package, so the
     * empty start value is never sent.
     */
    public String shareText = "";
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save_card);

        GetAdsConfig.getInstance().gotoInternetActivity(SaveCardActivity.this);

        // Advances the save counter kept in CardDetails across screens: 0 becomes 1, 3 or 5 go
        // back to 1, and any other value goes up by one, so starting from 0 repeated saves give 1,
        // 2, 3, 1, 2, 3.
        if (CardDetails.saveCounter == 0) {
            CardDetails.saveCounter++;
        } else if (CardDetails.saveCounter == 3) {
            CardDetails.saveCounter = 1;
        } else if (CardDetails.saveCounter == 5) {
            CardDetails.saveCounter = 1;
        } else
            CardDetails.saveCounter++;

        // Premium users get no bottom ad area; others get a banner loaded from the first entry of
        // the configured banner order.
        if (GetAdsConfig.getInstance().isPremium(SaveCardActivity.this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout lyBanner = findViewById(R.id.layBanner);
            ShimmerFrameLayout bannerShimmer = findViewById(R.id.layShimmer);

            // If adsData is null or its order list is empty, the get(0) or the load throws and the
            // exception is swallowed, leaving the banner area without an ad while the screen still
            // works.
            try {
                ManageAds.getInstance().loadBannerWaterFall(this, lyBanner, bannerShimmer, GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception e) {
            }
        }

        editCardLayout = findViewById(R.id.layEditCard);
        galleryLayout = findViewById(R.id.layMyGallery);
        finalCardImage = findViewById(R.id.imgFinalCard);
        whatsAppLayout = findViewById(R.id.layWhatsApp);
        instaLayout = findViewById(R.id.layInsta);
        facebookLayout = findViewById(R.id.layFb);
        twitterLayout = findViewById(R.id.layTwitter);
        shareLayout = findViewById(R.id.layShare);
        backImage = findViewById(R.id.imgBack);
        homeLayout = findViewById(R.id.layGoHome);

        // Everything below needs a non-empty saved path; without one the else branch at the end
        // toasts and finishes.
        if (CardDetails.savedCardPath != null && !CardDetails.savedCardPath.equalsIgnoreCase("")) {
            cardUri = Uri.parse(CardDetails.savedCardPath);
            // The shares hand receivers the app's FileProvider URI (package + ".provider"), which
            // they can open; the bare path in cardUri only serves this screen.
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(CardDetails.savedCardPath));

            if (cardUri != null) {
                // Resolve the file path of the saved card and let the media scanner index it
                try {
                    String path;
                    // Tries the content resolver first: a null cursor means the URI is read as a
                    // plain path, otherwise the DATA column of the first row gives the file path.
                    // An empty cursor, a missing column or a failing query throws, the outer catch
                    // skips the scan, and the screen carries on.
                    Cursor cursor = getContentResolver().query(cardUri, null, null, null, null);
                    if (cursor == null) {
                        path = cardUri.getPath();
                    } else {
                        try {
                            cursor.moveToFirst();
                            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            path = cursor.getString(idx);
                        } finally {
                            // Closed in finally so the cursor is released even when reading the
                            // column throws.
                            cursor.close();
                        }
                    }
                    // The no-op listener means the scan result is ignored; the call only asks the
                    // system to index the file in the media store.
                    MediaScannerConnection.scanFile(this, new String[]{
                            new File(path).toString()}, null, new MediaScanNoOpListener());
                } catch (Exception e) {

                }
            }

            getString(R.string.app_name);

            // The preview is loaded from the parsed path URI, not from the FileProvider one.
            finalCardImage.setImageURI(cardUri);

            editCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing means going back, which takes the same ad-then-finish path as the
                    // system back button.
                    onBackPressed();

                }
            });

            galleryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(SaveCardActivity.this, MyCreationActivity.class));

                }
            });

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            homeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses displayUncountedAds rather than displayAds; once the ad callback fires,
                    // HomeActivity starts with CLEAR_TOP and NEW_TASK, and finishAffinity closes
                    // this activity and those below it in the task.
                    ManageAds.getInstance().displayUncountedAds(SaveCardActivity.this, () -> {
                        startActivity(new Intent(SaveCardActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finishAffinity();
                    });
                }
            });

            whatsAppLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each targeted share follows the same steps: build the caption, ask the
                    // package manager whether the target package is installed (a lookup failure
                    // leaves the flag false), then send the caption and the FileProvider URI to
                    // that package only.
                    String stringAppName = getResources().getString(R.string.app_name);
                    shareText = "Created by :- " + stringAppName + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();

                    boolean installedWhatsApp = false;
                    try {
                        getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        installedWhatsApp = true;
                    } catch (Exception e) {
                    }
                    // If the package is missing or startActivity throws, control falls through to
                    // the toast; a successful start returns before it.
                    if (installedWhatsApp) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/text");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Grants the target app read access to shareUri, which it needs to
                                // open a content URI it does not own. setFlags replaces any flags
                                // already set on the intent.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                            intent.setPackage("com.whatsapp");
                            startActivity(intent);
                            return;
                        } catch (Exception exx) {
                        }

                    }
                    Toast.makeText(SaveCardActivity.this,
                            "Sorry You have No Application Installed", Toast.LENGTH_SHORT)
                            .show();
                }
            });

            instaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String stringAppName = getResources().getString(R.string.app_name);
                    shareText = "Created by :- " + stringAppName + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();

                    boolean installedInsta = false;
                    try {
                        getPackageManager().getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
                        installedInsta = true;
                    } catch (Exception e) {
                    }
                    // Same flow as the WhatsApp handler, for Instagram's package.
                    if (installedInsta) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/text");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                            intent.setPackage("com.instagram.android");
                            startActivity(intent);
                            return;
                        } catch (Exception exx) {
                        }

                    }
                    Toast.makeText(SaveCardActivity.this,
                            "Sorry You have No Application Installed", Toast.LENGTH_SHORT)
                            .show();
                }
            });

            twitterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String stringAppName = getResources().getString(R.string.app_name);
                    shareText = "Created by :- " + stringAppName + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();

                    boolean installedTwitter = false;
                    try {
                        getPackageManager().getPackageInfo("com.twitter.android", PackageManager.GET_ACTIVITIES);
                        installedTwitter = true;
                    } catch (Exception e) {
                    }
                    // Unlike the other three targeted shares, the toast here appears only when the
                    // package is absent; if starting the intent throws, the catch swallows it and
                    // nothing is shown.
                    try {
                        if (installedTwitter) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/text");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                            intent.setPackage("com.twitter.android");
                            startActivity(intent);
                        } else {
                            Toast.makeText(SaveCardActivity.this,
                                    "Sorry You have No Application Installed", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception exx) {
                    }
                }
            });

            facebookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String stringAppName = getResources().getString(R.string.app_name);
                    shareText = "Created by :- " + stringAppName + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();

                    boolean installedFacebook = false;
                    try {
                        getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
                        installedFacebook = true;
                    } catch (Exception e) {
                    }
                    // Same flow as the WhatsApp handler, for Facebook's package.
                    if (installedFacebook) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/text");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                            intent.setPackage("com.facebook.katana");
                            startActivity(intent);
                            return;
                        } catch (Exception exx) {
                        }

                    }
                    Toast.makeText(SaveCardActivity.this,
                            "Sorry You have No Application Installed", Toast.LENGTH_SHORT)
                            .show();
                }
            });

            // The generic share goes through a chooser with type image/jpeg and no package set, so
            // no install check is needed; any app matching the type can receive the caption and
            // shareUri.
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String stringAppName = getResources().getString(R.string.app_name);
                    shareText = "Created by :- " + stringAppName + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();

                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);
                    intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    startActivity(Intent.createChooser(intent, "Share Image"));
                }
            });

            findViewById(R.id.layShareAsPdf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // PDF export is for premium users only; others are sent to ProBenefitActivity
                    // with request code 777.
                    if (GetAdsConfig.getInstance().isPremium(SaveCardActivity.this)) {

                        // Three decode attempts run in order, each only while bitmap is still
                        // null: the media store reader on cardUri, decodeFile on the URI's string
                        // form (the same text as the saved path when that path has no scheme),
                        // then decodeFile on the saved path itself. Failures are swallowed, so
                        // bitmap can still be null when preparePdf is called.
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(SaveCardActivity.this.getContentResolver(), cardUri);
                        } catch (Exception e) {
                        }
                        if (bitmap == null) {
                            try {
                                bitmap = BitmapFactory.decodeFile(String.valueOf(cardUri));
                            } catch (Exception e) {
                            }
                        }
                        if (bitmap == null) {
                            try {
                                bitmap = BitmapFactory.decodeFile(CardDetails.savedCardPath);
                            } catch (Exception e) {
                            }
                        }

                        // Cleared first, so a failed preparePdf cannot leave an older PDF to share.
                        GetAdsConfig.getInstance().myPDFFile = null;
                        try {
                            // The PDF name is prefix, a space, then suffix; for example, "A" and
                            // "B" give "A B". A failure leaves no PDF file, checked below.
                            GetAdsConfig.getInstance().preparePdf(bitmap, SaveCardActivity.this, CardDetails.pdfNamePrefix + " " + CardDetails.pdfNameSuffix);

                        } catch (Exception e) {
                        }
                        // The PDF counts as made only if preparePdf left a non-null, non-empty
                        // file in the shared GetAdsConfig field; a length of 0 also covers a file
                        // that does not exist.
                        File pdf = GetAdsConfig.getInstance().myPDFFile;
                        if (pdf == null || pdf.length() == 0) {
                            Toast.makeText(SaveCardActivity.this, R.string.pdf_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Shares the PDF by its absolute path through GetAdsConfig, with an empty
                        // third argument.
                        GetAdsConfig.getInstance().shareFile(GetAdsConfig.getInstance().myPDFFile.getAbsolutePath(), SaveCardActivity.this, "");

                    } else {
                        startActivityForResult(new Intent(SaveCardActivity.this, ProBenefitActivity.class), 777);
                    }
                }
            });
        } else {
            // Reached when savedCardPath is null or empty: no listeners were attached, so the
            // screen closes right away.
            Toast.makeText(this, "There is something went wrong please try again..", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Back waits for the ad callback before finishing, so the screen stays open while the ad
        // is showing.
        ManageAds.getInstance().displayAds(SaveCardActivity.this, () -> finish());
    }
}
