/*
 * No-op implementation of the sticker view's operation callbacks. Every callback has an empty
 * body: adding, clicking, deleting, double-tapping, finishing a drag, flipping, touching down and
 * finishing a zoom. A caller can give the view a listener that ignores all of these events and
 * still satisfies the interface.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2;

import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.CustomStickerView;
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.Sticker;

public final class EmptyStickerOperationListener implements CustomStickerView.OnStickerOperationListener {
    @Override
    public final void onStickerAdded(Sticker sticker, int index) {
    }

    @Override
    public final void onStickerClicked(Sticker sticker, int index) {
    }

    @Override
    public final void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public final void onStickerDoubleTapped(Sticker sticker) {
    }

    @Override
    public final void onStickerDragFinished(Sticker sticker) {
    }

    @Override
    public final void onStickerFlipped(Sticker sticker) {
    }

    @Override
    public final void onStickerTouchedDown(Sticker sticker) {
    }

    @Override
    public final void onStickerZoomFinished(Sticker sticker) {
    }
}
