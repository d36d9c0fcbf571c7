/*
 * Shows the card images saved in the app's Downloads/Party Invitation Cards folder as a grid,
 * newest first. Tapping a card opens it in a full-screen dialog, where the user can share it or
 * delete it. onCreate builds the grid through SetImageview, which sorts the folder listing, keeps
 * the paths in FilePathStrings and decodes a reduced bitmap for each one into cardImages. A grid
 * position is used directly as an index into FilePathStrings, so zoomCardImage and showAlertDialog
 * depend on both lists keeping the sorted order. Deleting a card restarts the activity, which
 * builds the listing again from disk.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.Work.TouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.grid.BitmapHolder;
import app.grid.ImageAdapter;

public class MyCreationActivity extends AppCompatActivity {
    Animation animation;
    private LinearLayout adContainer;
    private AdView adView;
    File destination;
    GridView gridCreatedCardImage;
    TouchImageView imgFinalCards;
    /**
     * These two arrays run parallel to the sorted listFile: index i holds the absolute path and
     * the name of the same file.
     */
    private String[] FileNameStrings;
    private String[] FilePathStrings;
    /**
     * onCreate assigns the current instance, and nothing in this class clears it.
     */
    public static Activity folder_activity;

    ImageAdapter myWorkAdapter;
    TextView tvNoImages;
    TextView tvTitle;
    Typeface typeface;

    /**
     * Holds one holder per decoded path, in FilePathStrings order, and ImageAdapter draws the grid
     * cells from this list.
     */
    private ArrayList<BitmapHolder> cardImages;
    private File[] listFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        folder_activity = this;

        typeface = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");

        tvNoImages = findViewById(R.id.tvNoImages);
        tvNoImages.setTypeface(typeface);
        // Stays hidden unless SetImageview ends up with no decoded cards.
        tvNoImages.setVisibility(View.GONE);

        tvTitle = findViewById(R.id.tvTitle);

        cardImages = new ArrayList<BitmapHolder>();
        destination = null;
        FilePathStrings = null;
        listFile = null;
        cardImages.clear();

        SetImageview();

        bannerFB();
    }

    private void SetImageview() {
        animation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        gridCreatedCardImage = findViewById(R.id.gridCreatedCardImage);

        // getExternalFilesDir is app-specific storage, so this folder needs no storage permission,
        // and mkdirs does nothing when the folder already exists.
        destination = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Party Invitation Cards/");
        destination.mkdirs();
        if (destination.isDirectory()) {
            listFile = destination.listFiles();
            // Newest cards first
            Arrays.sort(listFile, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // The comparison is explicit rather than a subtraction, which avoids narrowing
                    // a long difference to int. Since Arrays.sort on objects is stable, files with
                    // equal timestamps keep their listing order.
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() < o2.lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }
            });
            // Both arrays are sized to the listing, so an empty folder gives zero-length arrays
            // and no holders.
            FilePathStrings = new String[listFile.length];
            FileNameStrings = new String[listFile.length];
            for (int i = 0; i < listFile.length; i++) {
                FilePathStrings[i] = listFile[i].getAbsolutePath();
                FileNameStrings[i] = listFile[i].getName();
            }
        }
        // If destination is not a directory, FilePathStrings is still null here. The exception
        // from iterating it is logged, cardImages stays empty, and tvNoImages is shown below.
        try {
            for (String string : FilePathStrings) {
                BitmapHolder imageItem = new BitmapHolder();
                // decodeFile returns null on an IOException, and the holder is added anyway, so
                // holder positions stay aligned with FilePathStrings.
                imageItem.bitmap = decodeFile(new File(string));
                cardImages.add(imageItem);
            }
        } catch (Exception e) {
            Log.e("Error", "" + e.toString());
        }
        if (cardImages.size() > 0) {
            tvNoImages.setVisibility(View.GONE);
            // myWorkAdapter is created only in this branch, so it stays null when the folder holds
            // no cards.
            myWorkAdapter = new ImageAdapter(this, cardImages);
            gridCreatedCardImage.setAdapter(myWorkAdapter);
        } else {
            tvNoImages.setVisibility(View.VISIBLE);
        }
        gridCreatedCardImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The tapped cell plays the push animation while the dialog opens.
                view.startAnimation(animation);
                zoomCardImage(i);
            }
        });
    }

    /**
     * Opens an untitled, full-screen dialog that shows the file at position, decoded again from
     * disk rather than reusing the grid bitmap. It offers three actions: share, delete after
     * confirmation, or close both the dialog and the activity.
     */
    private void zoomCardImage(final int position) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the dialog layout's own background reach the
            // edges.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.image_zoomdialog);
            imgFinalCards = dialog.findViewById(R.id.imgFinalCards);
            imgFinalCards.setImageBitmap(decodeFile(new File(FilePathStrings[position])));

            View layZoom = dialog.findViewById(R.id.layZoom);
            layZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(animation);
                    // Shares the file at the same position, which the click handler reads through
                    // the final position parameter.
                    GetAdsConfig.getInstance().shareFile((new File(FilePathStrings[position])).getAbsolutePath(), MyCreationActivity.this, "");
                }
            });

            View layDelete = dialog.findViewById(R.id.layDelete);
            layDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(animation);
                    showAlertDialog(position);
                }
            });

            View layHome = dialog.findViewById(R.id.layHome);
            layHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(animation);
                    dialog.dismiss();
                    // Calling finish after dismiss closes the gallery screen as well, not just the
                    // dialog.
                    finish();
                }
            });

            dialog.show();
            // Sizing the window to MATCH_PARENT in both directions makes the dialog cover the
            // whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Asks before deleting the file at position. Yes deletes it and restarts the activity, while
     * No or a back press only closes the prompt.
     */
    private void showAlertDialog(final int position) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyCreationActivity.this);
            alertDialogBuilder.setMessage("You want to delete this InvitationCard.");
            alertDialogBuilder.setCancelable(true).setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            File fdelete = new File(FilePathStrings[position]);
                            fdelete.delete();
                            myWorkAdapter.notifyDataSetChanged();
                            gridCreatedCardImage.setAdapter(myWorkAdapter);

                            // Restart the activity to reload the list
                            Intent intent = getIntent();
                            // Calling finish and then startActivity with the same intent creates a
                            // fresh instance whose onCreate reads the folder again. The deleted
                            // card disappears and every position is recomputed.
                            finish();
                            startActivity(intent);
                            dialog.cancel();
                        }
                    });

            alertDialogBuilder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Decodes the file in two passes: the first reads only its dimensions, and the second decodes
     * the pixels at the chosen sample size. Returns null if the file cannot be opened or read.
     */
    public Bitmap decodeFile(File file) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth
                // and outHeight. This stream has been consumed, so the second pass opens a new
                // one.
                BitmapFactory.decodeStream(in, null, options);
            }
            int imageWidth = options.outWidth;

            int imageHeight = options.outHeight;
            // Largest power-of-two sample size keeping both sides at least 390 px
            int scale = 1;
            // For a 2000x1600 image: at scale 1 the halves are 1000 and 800, so scale becomes 2;
            // at scale 2 the halves are 500 and 400, so it becomes 4; at scale 4 the half-width is
            // 250, which fails, so the loop stops. The image is decoded at about 500x400. An image
            // under 780 px on either side keeps scale 1.
            while (true) {
                if (imageWidth / scale / 2 >= 390) {
                    if (imageHeight / scale / 2 < 390) {
                        break;
                    }
                    scale *= 2;
                } else {
                    break;
                }
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // A sample size of 4 makes each side a quarter of the original.
            options2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options2);
            }
            return bitmap;
        } catch (IOException e) {
            e.toString();
            return bitmap;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hands the banner_container layout to Adss.loadBanner, after the grid has been set up.
     */
    private void bannerFB() {
        adContainer = findViewById(R.id.banner_container);
        Adss.loadBanner(this, adContainer);
    }
}
