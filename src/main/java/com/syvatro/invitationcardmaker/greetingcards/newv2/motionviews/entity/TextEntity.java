/*
 * Subclass whose release does nothing and whose getLayer returns null, the same as the base
 * defaults.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.entity;

import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.viewmodel.Layer;

public class TextEntity extends MotionEntity
{
    @Override
    public void release() {

    }

    @Override
    public Layer getLayer() {
        return null;
    }
}
