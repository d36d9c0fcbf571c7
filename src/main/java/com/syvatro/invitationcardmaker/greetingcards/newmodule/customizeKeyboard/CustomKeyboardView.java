/*
 * Gives the platform KeyboardView a subclass with the context-and-attributes constructor, so it
 * can be inflated from an XML layout.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.customizeKeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs){
        super(context,attrs);
    }
}
