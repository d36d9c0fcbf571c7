package com.syvatro.invitationcardmaker.greetingcards;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Every constructor calls setType, so instances inflated from XML and created in code all get the
 * asset font. Style 0 adds no synthetic bold or italic.
 */
public class MyFontcaption extends TextView {
    public MyFontcaption(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setType(context);
    }

    public MyFontcaption(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setType(context);
    }

    public MyFontcaption(Context context) {
        super(context);
        setType(context);
    }

    private void setType(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "LobsterTwo-BoldItalic.otf"), 0);
    }
}
