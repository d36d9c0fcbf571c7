/*
 * Built with the preview activity and one Typeface. Each click reads that activity's public
 * text-view and dialog fields at that moment, so all ten must be set before the first click.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.activity.CardDisplayPreviewActivity;

/**
 * Applies the typeface fixed at construction to all nine preview text views, then closes the
 * picker dialog.
 */
public final class FontRow5TypefaceListener implements View.OnClickListener {
    public final CardDisplayPreviewActivity activity;
    public final Typeface typeface;

    public FontRow5TypefaceListener(CardDisplayPreviewActivity activity, Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    /**
     * The clicked view is unused, so repeated clicks reapply the same typeface.
     */
    @Override
    public void onClick(View v) {
        // If this or any later text-view field is null, the click throws and the dialog stays
        // open.
        activity.eventContentText.setTypeface(typeface);
        activity.fromPersonText.setTypeface(typeface);
        activity.toPersonText.setTypeface(typeface);
        activity.venueNameText.setTypeface(typeface);
        activity.eventDateText.setTypeface(typeface);
        activity.eventTimeText.setTypeface(typeface);
        activity.dearText.setTypeface(typeface);
        activity.mrText.setTypeface(typeface);
        activity.missText.setTypeface(typeface);
        // The dialog is dismissed only after every text view above has been updated.
        activity.dialog.dismiss();
    }
}
