/*
 * Single static bitmap slot shared between screens; it is null until assigned.
 */
package com.syvatro.invitationcardmaker.greetingcards.Work;

import android.graphics.Bitmap;

/**
 * Holds the last card bitmap written to a file by the older preview and save screens.
 */
public class WorkHelper {
    public static Bitmap bitFinalBitmap;
}
