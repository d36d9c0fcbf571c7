/*
 * TextView that loads its typeface from a bundled font asset when it is built from layout XML.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView written in the Museo font from the app's assets.
 */
public class MuseoTextView extends AppCompatTextView {

    public MuseoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createFromAsset throws when the asset cannot be read; catching that keeps inflation from
        // failing.
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "newvs/fonts/Museo700.otf"));
        } catch (RuntimeException e) {
            // the default font stays
        }
    }
}
