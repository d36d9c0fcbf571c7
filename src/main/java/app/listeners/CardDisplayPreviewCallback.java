package app.listeners;

import com.syvatro.invitationcardmaker.greetingcards.activity.CardDisplayPreviewActivity;

/**
 * Keeps the preview activity but defines no callbacks of its own.
 */
public final class CardDisplayPreviewCallback implements app.preview.PreviewListener {
    public final CardDisplayPreviewActivity activity;

    public CardDisplayPreviewCallback(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }
}
