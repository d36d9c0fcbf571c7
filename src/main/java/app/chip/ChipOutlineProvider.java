/*
 * Supplies the chip view's outline, which the platform uses for shadows and clipping, from the
 * ChipDrawable held in g_3.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.ChipDrawable chipDrawable = chip.g_3;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }
}
