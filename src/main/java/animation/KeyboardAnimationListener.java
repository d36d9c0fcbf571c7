/*
 * Makes the given view visible as soon as an animation starts, so a view kept hidden until then
 * shows for the whole animation; end and repeat do nothing.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;

public final class KeyboardAnimationListener implements Animation.AnimationListener {
    public final View keyboardView;

    public KeyboardAnimationListener(View keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Set on start rather than on end, so the view is visible while it animates.
        this.keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
