/*
 * Built with the preview activity and one Typeface. Each click reads the activity's nine public
 * text-view fields and its dialog field at that moment, so all ten must be set before the first
 * click.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.activity.CardDisplayPreviewActivity;

/**
 * Click handler that gives one typeface to all nine text views of the card preview.
 */
public final class FontRow12TypefaceListener implements View.OnClickListener {
    public final CardDisplayPreviewActivity activity;

    public final Typeface typeface;

    public FontRow12TypefaceListener(CardDisplayPreviewActivity activity, Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    /**
     * The clicked view is unused, so repeated clicks just reapply the same typeface.
     */
    @Override
    public void onClick(View view) {

        // Every text field gets the same typeface. None of them keeps its previous font.
        activity.eventContentText.setTypeface(typeface);

        // If this or any later text-view field is null, the click throws here and the dialog stays
        // open.
        activity.fromPersonText.setTypeface(typeface);
        activity.toPersonText.setTypeface(typeface);

        activity.venueNameText.setTypeface(typeface);

        activity.eventDateText.setTypeface(typeface);
        activity.eventTimeText.setTypeface(typeface);
        activity.dearText.setTypeface(typeface);
        activity.mrText.setTypeface(typeface);
        activity.missText.setTypeface(typeface);
        // The dialog closes only after all nine views have the new typeface.
        activity.dialog.dismiss();
    }
}
