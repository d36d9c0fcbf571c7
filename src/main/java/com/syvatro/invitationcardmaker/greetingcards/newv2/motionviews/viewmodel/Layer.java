/*
 * Holds a rotation in degrees and a scale factor as public mutable fields.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.viewmodel;

public class Layer {
    public float rotationInDegrees;
    public float scale;
}
