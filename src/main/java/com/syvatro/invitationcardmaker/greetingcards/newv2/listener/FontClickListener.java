/*
 * Callback given the position of the tapped entry in a font list.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.listener;

/**
 * Told which entry of the font list was tapped.
 */
public interface FontClickListener {
    void onFontClicked(int position);
}
