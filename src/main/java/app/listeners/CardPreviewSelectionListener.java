package app.listeners;

import com.syvatro.invitationcardmaker.greetingcards.activity.CardDisplayPreviewActivity;

public final class CardPreviewSelectionListener implements app.selection.ValueSelectedListener {
    public final CardDisplayPreviewActivity activity;

    public CardPreviewSelectionListener(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueSelected(int i2) {
        // The picked value is only stored in selectedColor. No view is updated here.
        activity.selectedColor = i2;
    }
}
