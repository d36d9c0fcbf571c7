/*
 * Applies the colour confirmed in the picker dialog to the invitation preview. The value goes into
 * the activity's selectedColor and onto each text view named in onClick.
 */
package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.syvatro.invitationcardmaker.greetingcards.activity.CardDisplayPreviewActivity;

/**
 * Ok of the text-colour picker: keeps the chosen colour and recolours the card's texts (all but
 * tvAnd, as the older preview screen did).
 */
public final class TextColorOkListener implements ColorPickerClickListener {
    public final CardDisplayPreviewActivity activity;

    public TextColorOkListener(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // selectedColor is also written by TextColorSelectedListener on every live pick. Here it
        // takes the value the user confirmed with Ok.
        activity.selectedColor = selectedColor;
        // Every view gets the same colour. A text view added to the card is only recoloured if a
        // matching line is added to this list.
        activity.eventTitleText.setTextColor(selectedColor);
        activity.eventContentText.setTextColor(selectedColor);
        activity.fromPersonText.setTextColor(selectedColor);
        activity.toPersonText.setTextColor(selectedColor);
        activity.venueNameText.setTextColor(selectedColor);
        activity.eventDateText.setTextColor(selectedColor);
        activity.eventTimeText.setTextColor(selectedColor);
        activity.dearText.setTextColor(selectedColor);
        activity.fromTitleText.setTextColor(selectedColor);
        activity.venueTitleText.setTextColor(selectedColor);
        activity.dateTitleText.setTextColor(selectedColor);
        activity.timeNameText.setTextColor(selectedColor);
        activity.commaText.setTextColor(selectedColor);
        activity.mrText.setTextColor(selectedColor);
        activity.missText.setTextColor(selectedColor);
    }
}
