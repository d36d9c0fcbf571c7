/*
 * Bridges a CardView to a CardViewDrawable background so that corner radius, background color and
 * maximum shadow elevation live as fields on that drawable, while the current elevation lives on
 * the view itself. initialize must run first, because every other method casts the card's
 * background to CardViewDrawable and reads or writes it. updateCardPadding is the shared step: it
 * pushes changed shadow settings into the drawable and then sets the card's shadow padding from
 * CardViewMath, and radius, compat-padding and refresh changes all route through it or through the
 * same bounds-and-invalidate pair.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardViewDelegate;

import app.compat.ViewCompatHelper;

public final class CardViewDelegateImpl implements  CardViewBackend {

    @Override
    public void initialize(@NonNull CardViewDelegate cardViewDelegate, @NonNull Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // The drawable is built with radius and color only; its maxElevation and padding flags are
        // filled in by the updateCardPadding call at the end.
        CardViewDrawable background = new CardViewDrawable(radius, backgroundColor);
        cardViewDelegate.setCardBackground(background);
        View cardView = cardViewDelegate.getCardView();
        ViewCompatHelper.prepareForElevation(cardView);
        cardView.setElevation(elevation);
        // Padding is computed last because it reads the radius back from the background installed
        // just above.
        this.updateCardPadding(cardViewDelegate, maxElevation);
    }

    @Override
    public void refreshPadding(CardViewDelegate cardViewDelegate) {
        // Reuses the maxElevation already stored on the drawable, so only the delegate's flags or
        // radius can change the result.
        this.updateCardPadding(cardViewDelegate, this.getMaxElevation(cardViewDelegate));
    }

    @Override
    public void initStatic() {
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardViewDelegate, ColorStateList colorStateList) {
        // Throws ClassCastException if the background was replaced by anything other than the
        // drawable set in initialize.
        CardViewDrawable drawable = (CardViewDrawable) cardViewDelegate.getCardBackground();
        drawable.setBackgroundColor(colorStateList);
        drawable.invalidateSelf();
    }

    @Override
    public float getRadius(CardViewDelegate cardViewDelegate) {
        return ((CardViewDrawable) cardViewDelegate.getCardBackground()).radius;
    }

    @Override
    public void updateCardPadding(@NonNull CardViewDelegate cardViewDelegate, float maxElevation) {
        CardViewDrawable drawable = (CardViewDrawable) cardViewDelegate.getCardBackground();
        boolean useCompatPadding = cardViewDelegate.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewDelegate.getPreventCornerOverlap();
        // Bounds are rebuilt and a redraw requested only when one of the three settings differs,
        // so repeated calls with the same values do no drawing work.
        if (maxElevation != drawable.maxElevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.maxElevation = maxElevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }

        // Without compat padding the card reserves no room for the shadow, even when maxElevation
        // is nonzero.
        if (!cardViewDelegate.getUseCompatPadding()) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0);
        } else {
            // Reads back the value stored above, which equals the argument once the block has run.
            maxElevation = this.getMaxElevation(cardViewDelegate);
            float radius = this.getRadius(cardViewDelegate);
            // Rounds up so the shadow is never clipped, e.g. a computed 4.2 pixels becomes 5; left
            // and right share the horizontal value and top and bottom share the vertical one.
            int horizontal = (int) Math.ceil(CardViewMath.horizontalPadding(maxElevation, radius, cardViewDelegate.getPreventCornerOverlap()));
            int vertical = (int) Math.ceil(CardViewMath.verticalPadding(maxElevation, radius, cardViewDelegate.getPreventCornerOverlap()));
            cardViewDelegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
        }
    }
    @Override
    public void setRadius(CardViewDelegate cardViewDelegate, float radius) {
        CardViewDrawable drawable = (CardViewDrawable) cardViewDelegate.getCardBackground();
        // Unlike updateCardPadding, this does not recompute the card's shadow padding, so a caller
        // that needs padding to follow the new radius must also call refreshPadding.
        if (radius != drawable.radius) {
            drawable.radius = radius;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }

    }

    @Override
    public void setElevation(CardViewDelegate cardViewDelegate, float elevation) {
        // Changes only the view's elevation; the drawable's maxElevation, and with it the shadow
        // padding, stays as it was.
        cardViewDelegate.getCardView().setElevation(elevation);
    }

    @Override
    public float getElevation(CardViewDelegate cardViewDelegate) {
        return cardViewDelegate.getCardView().getElevation();
    }

    @Override
    public float getMinWidth(CardViewDelegate cardViewDelegate) {
        // The card must be at least as wide as two corners, e.g. radius 8 gives a minimum width of
        // 16.
        return this.getRadius(cardViewDelegate) * (float) 2;
    }

    @Override
    public float getMinHeight(CardViewDelegate cardViewDelegate) {
        return this.getRadius(cardViewDelegate) * (float) 2;
    }

    @NonNull
    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate) {
        return ((CardViewDrawable) cardViewDelegate.getCardBackground()).backgroundColor;
    }

    @Override
    public void onCompatPaddingChanged(@NonNull CardViewDelegate cardViewDelegate) {
        this.updateCardPadding(cardViewDelegate, this.getMaxElevation(cardViewDelegate));
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardViewDelegate) {
        return ((CardViewDrawable) cardViewDelegate.getCardBackground()).maxElevation;
    }
}
