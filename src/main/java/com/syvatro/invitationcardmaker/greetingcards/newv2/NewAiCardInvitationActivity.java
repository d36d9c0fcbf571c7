/*
 * Edits an invitation card built from the template chosen earlier. The template's background image
 * is shown behind live text stickers. The user changes the font, color and alignment of the
 * selected text sticker, and the finished card is saved as a PNG. onCreate binds the views, fills
 * the font strip, starts the loading animation, converts the template stickers and wires the
 * buttons. onActivityResult receives text or a sticker id from other screens and adds or updates
 * stickers. onColorChanged and setAlignment act on stickerView's current sticker. State is shared
 * through public fields such as stickerView, fontProvider, fontNames, alignment and textColor.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invitation.MediaScanCompletedListener;
import app.invitation.SaveAndShareOnAdsDismiss;
import app.invitation.ViewClickBinder;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newv2.activity.SelectCardActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.CustomStickerView;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.CustomTextSticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.DrawableSticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.Sticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.StickerView;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.TextSticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.listener.FontClickListener;
import com.syvatro.invitationcardmaker.greetingcards.newv2.modals.TemplateX;
import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.MotionView;
import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.entity.TextEntity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.utils.FontProvider;
import com.syvatro.invitationcardmaker.greetingcards.newv2.view.MuseoTextView;
import com.syvatro.invitationcardmaker.greetingcards.newv2.view.RotateLoading;

import colorpicker.ColorPickerListener;
import adapter.FontListAdapter;
import assetimage.AssetImageLoader;
import favorites.FavoriteCards;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class NewAiCardInvitationActivity extends AppCompatActivity implements ColorPickerListener {

    public ProgressDialog progressDialog;
    public ImageView invitationCardView;
    public LinearLayout fontsLayout;
    public LinearLayout alignmentLayout;
    public LinearLayout updateTextLayout;
    public RecyclerView fontsRecyclerView;
    public FontProvider fontProvider;
    /**
     * Read from SelectCardActivity.selectedTemplate in onCreate and may be null, in which case no
     * template stickers or background are loaded.
     */
    public TemplateX template;
    /**
     * Holds the text and drawable stickers. Font, color, alignment, text edits and both save paths
     * all act on its current sticker.
     */
    public CustomStickerView stickerView;
    public RelativeLayout topLayout;

    public MotionView motionView;

    /**
     * Taken by reference from fontProvider in onCreate. Font strip positions, template font_index
     * values and the index 4 used for new text all index into this list.
     */
    public List<String> fontNames;
    public List<String> fontFileNames;


    public MuseoTextView textSizeView;
    public LinearLayout textSizeLayout;


    /**
     * Last alignment passed to setAlignment. It takes effect only when a manually added
     * CustomTextSticker is rebuilt.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Last color from the picker. It is kept even when no text sticker was selected to receive it.
     */
    public int textColor = Color.BLACK;
    public FrameLayout editCardLayout;
    public int textSize;
    public RotateLoading rotateLoading;


    /**
     * Renders edit_card into an ARGB bitmap the size of the view and writes it as PNG to Card.png
     * in a hidden folder under the app's external Downloads directory. It then requests a media
     * scan twice, once through MediaScannerConnection and once through a scan broadcast. Finally
     * it shows an ad with a SaveAndShareOnAdsDismiss callback that receives the activity. Every
     * exception is swallowed, so a zero-size view or an unavailable external directory (a null
     * getExternalFilesDir result) ends the save silently.
     */
    public static void saveCard(NewAiCardInvitationActivity activity) {
        View view = activity.findViewById(R.id.edit_card);
        // locked stays true after the save; nothing in this class sets it back to false.
        activity.stickerView.locked = true;
        activity.stickerView.invalidate();
        try {
            // A view that has not been laid out has width or height 0, so createBitmap throws and
            // the outer catch ends the method with no message.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/.temp~cache/");
            // The mkdirs result is ignored. If the folder cannot be made, FileOutputStream throws
            // and the inner catch only prints the stack trace.
            folder.mkdirs();
            // Fixed file name, so each save overwrites the previous card.
            File cardFile = new File(folder, "Card.png");
            try (OutputStream fileOutputStream = new FileOutputStream(cardFile)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                MediaScannerConnection.scanFile(activity,
                        new String[]{cardFile.getPath()},
                        null, new MediaScanCompletedListener());
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(cardFile));
                activity.sendBroadcast(intent);
                // Reached only after the file was written and the scans were requested; a failed
                // write skips the ad.
                ManageAds.getInstance().displayAds(activity,
                        new SaveAndShareOnAdsDismiss(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Runs in a fixed order: view binding, font strip, loading animation, template stickers, click
     * wiring, then background. Template values are parsed without checks, so a non-numeric
     * text_size or font_index, or a font_index past the end of fontNames, throws out of onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_ai_edit_card_activity);

        GetAdsConfig.getInstance().gotoInternetActivity(this);
        this.topLayout = findViewById(R.id.topp);
        fontProvider = new FontProvider(getResources());
        this.fontFileNames = this.fontProvider.fontFileNames;
        this.fontNames = this.fontProvider.fontNames;

        if (!(getIntent().getAction() == null || !getIntent().getAction().equals("action_fav"))) {
            int index = FavoriteCards.index;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("favorites");
            throw null;
        }
        // Any exception here is only logged, and template keeps its null default.
        try {
            this.template = SelectCardActivity.selectedTemplate;
        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }
        // Tapping the top bar only forces a redraw of the sticker view.
        this.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewAiCardInvitationActivity.this.stickerView.invalidate();
            }
        });
        LinearLayout mainContents = findViewById(R.id.main_contents);
        this.stickerView = findViewById(R.id.sticker_view);
        this.rotateLoading = findViewById(R.id.rotate_loading);
        this.editCardLayout = findViewById(R.id.edit_card);
        this.motionView = findViewById(R.id.main_motion_view);
        this.invitationCardView = findViewById(R.id.invitation_card_view);
        this.updateTextLayout = findViewById(R.id.update_text_ui_layout);
        this.textSizeLayout = findViewById(R.id.text_size_ui_layout);
        this.fontsLayout = findViewById(R.id.text_fonts_layout);
        this.alignmentLayout = findViewById(R.id.text_alignment_layout);
        this.fontsRecyclerView = findViewById(R.id.fonts_recycler_view);
        this.textSizeView = findViewById(R.id.txt_size);
        DiscreteSeekBar discreteSeekBar = findViewById(R.id.size_seek_bar);
        // The seek bar starts at 32, but its listener below ignores every event, so moving it
        // never changes the text size.
        discreteSeekBar.setProgress(32);
        fontsRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontsRecyclerView.setHasFixedSize(true);


        // The adapter's click position indexes fontNames, the same list the adapter is given.
        fontsRecyclerView.setAdapter(new FontListAdapter(fontNames, fontProvider, new FontClickListener() {
            @Override
            public final void onFontClicked(final int position) {
                // CustomTextSticker is tested first, then TextSticker. With no text selected (none,
                // or a picture) the user is only prompted.
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (!(currentSticker instanceof TextSticker)) {
                    NewAiCardInvitationActivity.this.showToast("First add some text.");
                } else if (currentSticker instanceof CustomTextSticker) {
                    ((CustomTextSticker) currentSticker).setTypeface(
                            fontProvider.getTypeface(fontNames.get(position)));
                    stickerView.invalidate();
                } else {
                    ((TextSticker) currentSticker).setTypeface(
                            fontProvider.getTypeface(fontNames.get(position)));
                    stickerView.invalidate();
                }
            }
        }));

        // Start the loading indicator with a scale-in animation.
        RotateLoading loading = this.rotateLoading;
        // Both axes grow from 0 to full size together over 300 ms at a constant rate.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(loading, "scaleX", new float[]{0.0f, 1.0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(loading, "scaleY", new float[]{0.0f, 1.0f});
        scaleXAnimator.setDuration(300L);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setDuration(300L);
        scaleYAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
        // started is set by hand here. onBackPressed, onStop and onDestroy check this flag before
        // calling stop().
        loading.started = true;
        loading.invalidate();

        // Each template sticker is copied into a new TextSticker. The copy takes the text, the
        // color, a max size parsed from the text_size string and a typeface looked up by
        // font_index. It is placed at the template's ratioX and ratioY. resizeText runs before the
        // typeface is set.
        if (!(this.template == null || this.template.getText_stickers() == null)) {
            for (TextSticker templateSticker : this.template.getText_stickers()) {
                TextSticker textSticker = new TextSticker(this);
                textSticker.setText(templateSticker.text);
                textSticker.setTextColor(this, templateSticker.color);
                textSticker.setMaxTextSize(Float.parseFloat(templateSticker.text_size));
                textSticker.resizeText();
                textSticker.setTypeface(fontProvider.getTypeface(fontNames.get(Integer.parseInt(templateSticker.font_index))));
                this.stickerView.addStickerWithInfo(textSticker, templateSticker.ratioX, templateSticker.ratioY);
            }
        }

        // Sticker events are delivered to a listener that does nothing with them.
        this.stickerView.onStickerOperationListener = new EmptyStickerOperationListener();

        discreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            }

            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

        // Binds the editing controls one after another; the view returned by the last call gets the save action.
        ViewClickBinder.bindClickListener(this, 6,
                ViewClickBinder.bindClickListener(this, 5,
                ViewClickBinder.bindClickListener(this, 4,
                ViewClickBinder.bindClickListener(this, 3,
                ViewClickBinder.bindClickListener(this, 2,
                ViewClickBinder.bindClickListener(this, 1,
                ViewClickBinder.bindClickListener(this, 16,
                ViewClickBinder.bindClickListener(this, 15,
                ViewClickBinder.bindClickListener(this, 14,
                ViewClickBinder.bindClickListener(this, 13,
                ViewClickBinder.bindClickListener(this, 12,
                ViewClickBinder.bindClickListener(this, 11,
                ViewClickBinder.bindClickListener(this, 10,
                ViewClickBinder.bindClickListener(this, 9,
                ViewClickBinder.bindClickListener(this, 8,
                ViewClickBinder.bindClickListener(this, 0, findViewById(R.id.arrow_back), R.id.edit),
                        R.id.font),
                        R.id.size),
                        R.id.color),
                        R.id.sticker),
                        R.id.align),
                        R.id.text_entity_font_size_increase),
                        R.id.text_entity_font_size_decrease),
                        R.id.align_left),
                        R.id.align_center),
                        R.id.align_right),
                        R.id.apply),
                        R.id.cancel),
                        R.id.font_apply),
                        R.id.align_apply),
                        R.id.btn_next)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveCard(NewAiCardInvitationActivity.this);
                    }
                });

        // llSave triggers the same saveCard as the view bound last in the chain above.
        findViewById(R.id.llSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveCard(NewAiCardInvitationActivity.this);

            }
        });

        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 777 is not one of the codes onActivityResult handles, so that
                // result goes only to the base class.
                startActivityForResult(new Intent(NewAiCardInvitationActivity.this,
                        ProBenefitActivity.class), 777);
            }
        });

        // The background is set last. A failed asset load is swallowed and leaves the image view
        // unchanged.
        try {
            if (!(this.template == null || this.template.getBackground_img() == null)) {
                this.invitationCardView.setImageDrawable(AssetImageLoader.loadDrawable(this,
                        this.template.getBackground_img()));
            }
        } catch (Exception unused) {
        }

    }

    /**
     * Stores the color and then applies it to the current sticker. A CustomTextSticker is set
     * directly. Anything else is cast to TextSticker inside a try, so with no selection the
     * resulting exception is swallowed and only textColor changes.
     */
    @Override
    public final void onColorChanged(int color) {
        this.textColor = color;
        Sticker currentSticker = this.stickerView.getCurrentSticker();
        if (currentSticker == null || !(currentSticker instanceof CustomTextSticker)) {
            try {
                ((TextSticker) currentSticker).setTextColor(this.textColor);
                this.stickerView.invalidate();
            } catch (Exception unused) {
            }
        } else {
            ((CustomTextSticker) currentSticker).setTextColor(this.textColor);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void onPickerClosed() {
    }

    /**
     * Records the alignment, but applies it only to a CustomTextSticker flagged isManualAdded. For
     * such a sticker it builds a new one with the same text, size, flag, color and typeface plus
     * the new alignment, and swaps it in through replace. With no current sticker the user is
     * prompted. A CustomTextSticker without the flag gets a notice. Any other sticker type is left
     * unchanged without a message.
     */
    public final void setAlignment(Layout.Alignment newAlignment) {
        this.alignment = newAlignment;
        Sticker currentSticker = this.stickerView.getCurrentSticker();
        if (currentSticker == null) {
            showToast("First add some text.");
        } else if (currentSticker instanceof CustomTextSticker) {
            CustomTextSticker customTextSticker = (CustomTextSticker) currentSticker;
            if (customTextSticker.isManualAdded) {
                // Rebuild the sticker so the new alignment is applied to its layout.
                CustomTextSticker alignedSticker = new CustomTextSticker(this);
                alignedSticker.text = customTextSticker.text;
                // The old sticker's textSize becomes the new sticker's maximum size before
                // resizeManualText sizes it.
                alignedSticker.setMaxTextSize(customTextSticker.textSize);
                alignedSticker.isManualAdded = customTextSticker.isManualAdded;
                alignedSticker.setTextColor(customTextSticker.color);
                alignedSticker.setTypeface(customTextSticker.typeface);
                alignedSticker.alignment = this.alignment;
                alignedSticker.resizeManualText();
                this.stickerView.replace(alignedSticker);
                return;
            }
            showToast("Alignment Works On New Added Text.");
        }
    }

    /**
     * Stops the loading animation if it is marked started, then always shows the confirmation
     * dialog. super.onBackPressed is not called, so only the dialog's BACK button closes the
     * screen.
     */
    @Override
    public final void onBackPressed() {
        if (this.rotateLoading.started) {
            this.rotateLoading.stop();
        }
        showExitConfirmation();
    }

    /**
     * setCancelable(false) means neither the back key nor an outside tap dismisses the dialog.
     * BACK removes every sticker and finishes the activity; CANCEL only closes the dialog.
     */
    public final void showExitConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.changes_might_be_lost));
        builder.setMessage(getString(R.string.unsaved_changes));
        builder.setPositiveButton("BACK", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                NewAiCardInvitationActivity.this.stickerView.removeAllStickers();
                NewAiCardInvitationActivity.this.stickerView.invalidate();
                dialogInterface.dismiss();
                NewAiCardInvitationActivity.this.finish();
            }
        });
        builder.setNegativeButton("CANCEL", new CancelDialogListener());
        builder.create().show();
    }

    /**
     * Returns null when motionView is missing from the layout or its selected entity is not a
     * TextEntity.
     */
    public final TextEntity getSelectedTextEntity() {
        if (this.motionView == null || !(this.motionView.getSelectedEntity() instanceof TextEntity)) {
            return null;
        }
        return (TextEntity) this.motionView.getSelectedEntity();
    }

    /**
     * "left" maps to ALIGN_NORMAL and "right" to ALIGN_OPPOSITE, which match left and right in
     * left-to-right text. Unknown names do nothing, and a null name throws NullPointerException
     * from the string switch.
     */
    public final void setAlignmentByName(String name) {
        switch (name) {
            case "center":
                setAlignment(Layout.Alignment.ALIGN_CENTER);
                return;
            case "left":
                setAlignment(Layout.Alignment.ALIGN_NORMAL);
                return;
            case "right":
                setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                return;
            default:
                return;
        }
    }

    /**
     * The two layouts toggle independently, so if they start in different states they stay
     * opposite.
     */
    public final void toggleLayoutVisibility(LinearLayout linearLayout) {
        // Only GONE counts as hidden, so an INVISIBLE layout is treated as shown and becomes GONE.
        if (this.updateTextLayout.getVisibility() == View.GONE) {
            this.updateTextLayout.setVisibility(View.VISIBLE);
        } else {
            this.updateTextLayout.setVisibility(View.GONE);
        }
        // With a null argument, only updateTextLayout is toggled.
        if (linearLayout != null) {
            if (linearLayout.getVisibility() == View.GONE) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 5 edits the selected text, 1 adds new text, and 2 adds a drawable sticker; code 2
        // does not check the result code.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
            String text = data.getStringExtra("text");
            try {
                // With no sticker selected the cast passes on null, and the text assignment then
                // throws the NullPointerException that is swallowed below.
                TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
                textSticker.text = text;
                textSticker.resizeText();
                this.stickerView.invalidate();
            } catch (NullPointerException unused) {
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String text = data.getStringExtra("text");
            // The new sticker gets fixed constructor arguments, a max size of 19, black text and
            // the font at index 4, so fontNames must hold at least five entries. It is centered
            // and flagged isManualAdded, which setAlignment requires before it will realign the
            // sticker.
            CustomTextSticker customTextSticker = new CustomTextSticker(this, null, 600, 400, 0);
            customTextSticker.text = text;
            customTextSticker.isManualAdded = true;
            customTextSticker.setMaxTextSize(19.0f);
            customTextSticker.setTextColor(getResources().getColor(R.color.black));
            customTextSticker.setTypeface(this.fontProvider.getTypeface(this.fontNames.get(4)));
            customTextSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            customTextSticker.resizeManualText();
            this.stickerView.addSticker(customTextSticker);
        } else if (requestCode == 2 && data != null) {
            // 0 is both the default for a missing extra and the skip value, so a result without an
            // id adds nothing.
            int stickerId = data.getIntExtra("extra_sticker_id", 0);
            if (stickerId != 0) {
                this.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, stickerId)));
            }
        }
        // super is called last for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled and counts as denied.
        if (requestCode == 3) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "You denied write external storage permission.", Toast.LENGTH_LONG).show();
                return;
            }
            // The frame is captured from editCardLayout, the same edit_card view that saveCard
            // draws.
            View view = this.editCardLayout;
            // showFrame is cleared on the current sticker before the capture and set back after it,
            // so the drawing cache is taken with it off.
            if (this.stickerView.getStickerCount() > 0) {
                Sticker currentSticker = this.stickerView.getCurrentSticker();
                this.stickerView.locked = true;
                this.stickerView.invalidate();
                if (StickerView.handlingSticker != null) {
                    if (currentSticker != null) {
                        currentSticker.showFrame = false;
                    }
                    this.stickerView.invalidate();
                }
            }
            // The drawing cache is enabled here and stays enabled after this method returns.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();
            if (this.stickerView.getStickerCount() > 0) {
                Sticker currentSticker = this.stickerView.getCurrentSticker();
                if (!(StickerView.handlingSticker == null || currentSticker == null || currentSticker.showFrame)) {
                    currentSticker.showFrame = true;
                    this.stickerView.invalidate();
                }
            }
            // The captured bitmap and the activity go to SaveInvitationTask, which runs on a new
            // thread rather than the main thread.
            new Thread(new SaveInvitationTask(this, drawingCache)).start();
        }
    }

    @Override
    public final void onDestroy() {
        // onStop performs the same check, so the animation may already be stopped when the
        // activity is destroyed.
        if (this.rotateLoading.started) {
            this.rotateLoading.stop();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        if (this.rotateLoading.started) {
            this.rotateLoading.stop();
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
