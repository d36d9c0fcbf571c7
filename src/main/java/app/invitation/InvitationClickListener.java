/*
 * Handles clicks in the invitation editor by the action id fixed at construction, with each id
 * calling into the shared activity. Most ids toggle one of three panels (text size, fonts,
 * alignment) or set an alignment by name; id 8 opens the text editor behind an ad, and id 11 opens
 * a colour picker. Several ids repeat a behaviour, such as 3 and 4, 5 and 9, or 6 and 13, while 7,
 * 12, 14 and 15 do nothing visible. Any id outside 0 to 16 unlocks the sticker view.
 */
package app.invitation;

import android.content.Intent;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorShape;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newv2.NewAiCardInvitationActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.UpdateTextActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.CustomStickerView;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.CustomTextSticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.Sticker;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.TextSticker;

import java.util.Objects;

public final class InvitationClickListener implements View.OnClickListener {
    /**
     * Chosen per view by the caller; it selects the switch branch in onClick.
     */
    public final int actionId;
    public final NewAiCardInvitationActivity activity;

    public InvitationClickListener(NewAiCardInvitationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.showExitConfirmation();
                return;
            case 1:
                // Alignment is named by string: ids 1, 2 and 16 pass "center", "right" and "left".
                this.activity.setAlignmentByName("center");
                return;
            case 2:
                this.activity.setAlignmentByName("right");
                return;
            case 3: {
                NewAiCardInvitationActivity activity = this.activity;
                activity.toggleLayoutVisibility(activity.textSizeLayout);
                // Each toggle of the size panel through ids 3 and 4 resets its label to "Increase
                // by: 0"; id 10 toggles the same panel without the reset.
                activity.textSizeView.setText("Increase by: 0");
                return;
            }
            case 4: {
                NewAiCardInvitationActivity activity = this.activity;
                activity.toggleLayoutVisibility(activity.textSizeLayout);
                activity.textSizeView.setText("Increase by: 0");
                return;
            }
            case 5: {
                NewAiCardInvitationActivity activity = this.activity;
                activity.toggleLayoutVisibility(activity.fontsLayout);
                return;
            }
            case 6: {
                NewAiCardInvitationActivity activity = this.activity;
                activity.toggleLayoutVisibility(activity.alignmentLayout);
                return;
            }
            case 7:
                return;
            case 8: {
                final NewAiCardInvitationActivity activity = this.activity;
                Sticker currentSticker = activity.stickerView.getCurrentSticker();
                // Both a missing selection and a sticker that is not a TextSticker take this
                // branch, which opens the editor with a null "text_to_update" extra and, after the
                // ad, request code 1.
                if (currentSticker == null || !(currentSticker instanceof TextSticker)) {
                    Intent intent = new Intent(activity, UpdateTextActivity.class);
                    intent.putExtra("text_to_update", (String) null);
                    // The launch is held in UpdateTextLauncher, whose onAdsDismiss starts the
                    // intent for result.
                    ManageAds.getInstance().displayAds(activity, new UpdateTextLauncher(activity, intent));
                    return;
                }
                // A selected TextSticker sends its text for editing and uses request code 5; apart
                // from the extra, the code is the only difference from the branch above.
                Intent intent = new Intent(activity, UpdateTextActivity.class);
                intent.putExtra("text_to_update", ((TextSticker) currentSticker).text);
                ManageAds.getInstance().displayAds(activity, new UpdateTextLauncherWithSticker(activity, intent));
                return;
            }
            case 9: {
                NewAiCardInvitationActivity activity = this.activity;
                activity.toggleLayoutVisibility(activity.fontsLayout);
                return;
            }
            case 10: {
                NewAiCardInvitationActivity activity = this.activity;
                activity.toggleLayoutVisibility(activity.textSizeLayout);
                return;
            }
            case 11: {
                final NewAiCardInvitationActivity activity = this.activity;
                // Throws NullPointerException at once if the activity field is null, before any
                // view is read.
                Objects.requireNonNull(activity);
                // Start from the selected custom text sticker's color, else the default text color.
                Sticker currentSticker = activity.stickerView.getCurrentSticker();
                int color;
                if (currentSticker == null || !(currentSticker instanceof CustomTextSticker)) {
                    color = activity.textColor;
                } else {
                    color = ((CustomTextSticker) currentSticker).color;
                }
                // Opens in the presets view at the starting colour, with Material presets, colour
                // shades, an alpha slider and a custom tab; dialog id 0 comes back in both
                // callbacks and is ignored there.
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                        .setDialogId(0)
                        .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                        .setColor(color)
                        .setPresets(ColorPickerDialog.MATERIAL_COLORS)
                        .setShowAlphaSlider(true)
                        .setAllowCustom(true)
                        .setAllowPresets(true)
                        .setDialogTitle(R.string.cpv_default_title)
                        .setShowColorShades(true)
                        .setColorShape(ColorShape.CIRCLE)
                        .setPresetsButtonText(R.string.cpv_presets)
                        .setCustomButtonText(R.string.cpv_custom)
                        .setSelectedButtonText(R.string.cpv_select)
                        .create();
                // The picked colour goes to the editor's onColorChanged, and the close to onPickerClosed.
                colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                    @Override
                    public void onColorSelected(int dialogId, int picked) {
                        // The picked colour, alpha included, is passed on as one int.
                        activity.onColorChanged(picked);
                    }

                    @Override
                    public void onDialogDismissed(int dialogId) {
                        activity.onPickerClosed();
                    }
                });
                // The dialog is added under the tag "color-picker-dialog", which lets the fragment
                // manager find it again.
                colorPickerDialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
                return;
            }
            case 12:
                // Only checks the activity for null; no other step follows.
                Objects.requireNonNull(this.activity);
                return;
            case 13: {
                NewAiCardInvitationActivity activity = this.activity;
                activity.toggleLayoutVisibility(activity.alignmentLayout);
                return;
            }
            // The size steps change nothing, also with a text entity selected.
            case 14:
                return;
            case 15:
                return;
            case 16:
                this.activity.setAlignmentByName("left");
                return;
            default:
                // Any id not listed, including negative ids and those above 16, clears the view's
                // locked flag and calls invalidate so the view redraws.
                CustomStickerView customStickerView = this.activity.stickerView;
                customStickerView.locked = false;
                customStickerView.invalidate();
                return;
        }
    }
}
