package com.syvatro.invitationcardmaker.greetingcards;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Every constructor calls setType, so instances inflated from XML and created in code all get the
 * asset font. Typeface.NORMAL adds no synthetic bold or italic.
 */
public class MyFontcaption extends TextView {
    public MyFontcaption(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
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
        setTypeface(Typeface.createFromAsset(context.getAssets(), "LobsterTwo-BoldItalic.otf"), Typeface.NORMAL);
    }
}
