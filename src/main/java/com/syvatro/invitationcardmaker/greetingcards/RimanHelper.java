/*
 * An Application subclass holding static values shared between screens; SaveAndShareActivity
 * resets current_event_pos to 0.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Application;

public class RimanHelper extends Application {
    public static String msg_details;
    public static int current_event_pos = 0;
    public static int current_frame_pos = 0;
    public static String[] list_content;
}
