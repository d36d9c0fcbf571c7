/*
 * Base for movable entities: holds a public selection flag and offers release and getLayer hooks
 * that do nothing or return null by default.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.entity;

import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.viewmodel.Layer;

public abstract class MotionEntity
{
    public boolean isSelected;

    @Override
    public void finalize() throws Throwable {
        // The finally block makes super.finalize run even if release throws.
        try{
            release();
        } finally {
            super.finalize();
        }
    }

    public void release() {}

    public Layer getLayer() {
        return null;
    }

}
