/*
 * FrameLayout that only holds a selected motion entity reference; it neither draws nor manages
 * entities itself, so getSelectedEntity returns whatever was last assigned, null by default.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.entity.MotionEntity;

/**
 * Holder of motion entities over the card. No entity is added on this screen, so none is
 * selected.
 */
public class MotionView extends FrameLayout {
    public MotionEntity selectedEntity;

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionEntity getSelectedEntity() {
        return selectedEntity;
    }
}
