/*
 * Launches the app through the launch intent the package manager returns for its own package, then
 * follows each activity that screen starts, giving every screen up to 30 seconds of main-looper
 * time to move on. Each newly started activity is built with its own intent and becomes the
 * current screen. The chain stops after five hops, after a silent wait, or at an intent with no
 * component. The screen reached is printed with its visible texts and must be HomeActivity.
 */
package com.syvatro.invitationcardmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would: the manifest's launcher activity under InvitationApp, the
 * looper run past the splash, then prints the screen reached and its visible texts.
 * README: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsAtHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Five hops bound the chain, so a screen that keeps starting others cannot loop forever;
        // whatever screen is current when the loop ends is the one checked.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = null;
            // Moves the fake clock one second at a time so delayed splash work fires, and stops as
            // soon as a start is recorded; 30 seconds with no start ends the chain.
            for (int second = 0; second < 30 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An intent without a component names no class that could be built here, so the
            // current screen counts as final.
            if (next == null || next.getComponent() == null) break;
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Runs any work still posted so the final layout and texts are settled before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        assertEquals(HomeActivity.class, screen.getClass());
    }

    /**
     * Depth-first walk of the view tree that prints the non-empty text of every shown TextView; a
     * hidden view returns at once, which also skips its subtree, since its children cannot be
     * shown either.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
