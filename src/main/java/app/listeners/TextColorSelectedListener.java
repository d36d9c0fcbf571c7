/*
 * Live-selection callback of the text-colour picker. It keeps the preview activity's selectedColor
 * in step with the colour currently under the user's finger.
 */
package app.listeners;

import com.syvatro.invitationcardmaker.greetingcards.activity.CardDisplayPreviewActivity;

public final class TextColorSelectedListener implements com.flask.colorpicker.OnColorSelectedListener {
    public final CardDisplayPreviewActivity activity;

    public TextColorSelectedListener(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int color) {
        // The live pick is only stored in selectedColor. The texts are recoloured on Ok.
        activity.selectedColor = color;
    }
}
