/*
 * Drives the home screen under Robolectric and checks where each tap leads by reading the started
 * intents from the activity shadow. open() builds and sets up the activity, then drains the main
 * looper so work posted during creation has run. nextScreen() then takes one recorded intent at a
 * time, so each assertion consumes exactly the launch it checks. Permission and network state are
 * set on the application shadows before open(), because the activity asks for storage access
 * during setup. deny() answers that system request and checks the toast and settings launch that
 * follow.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.SelectCardLangActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.activity.SelectCategoryNewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its six entries, the storage permission, back to exit, ads for premium, offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The application shadow holds granted permissions and system services, so tests change them
     * here before the activity is built.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper after setup runs anything the activity posted during creation before
     * tests read the started intents; offlineOpensTheNoConnectionScreen relies on this to find the
     * offline launch.
     */
    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls give two different
     * launches, and null means nothing is queued. Explicit intents report their target class name;
     * implicit ones, such as the permission request or settings, report their action.
     */
    private static String nextScreen(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void withPermissionEachEntryOpensItsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = open();
        // With the permission granted nothing is launched on start, so the queue is empty before
        // the loop; a leftover intent would otherwise be read as the first entry's target.
        assertNull(nextScreen(home));
        // entries and screens are parallel arrays: the view at index i must open the activity at
        // index i, for example btnRemoveAds at 5 opens ProBenefitActivity.
        int[] entries = {R.id.layCreateCard, R.id.layReadyMadeCard, R.id.layMyCreation, R.id.laySetting, R.id.layNewV2, R.id.btnRemoveAds};
        Class<?>[] screens = {CardStyleActivity.class, SelectCardLangActivity.class, MyCreationActivity.class,
                SettingActivity.class, SelectCategoryNewActivity.class, ProBenefitActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(home));
        }
    }

    /** The user answers the system permission dialog with Deny. */
    private static void deny(HomeActivity home) {
        // Robolectric records a permission request as a started activity with the
        // request-permissions action, so the system dialog is the next started intent. Passing the
        // names and results extras to receiveResult delivers the denial back to the activity.
        Intent dialog = shadowOf(home).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        shadowOf(home).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.READ_MEDIA_IMAGES})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // After a denial the activity shows this toast and then starts the app details settings
        // for its own package, which is checked through the package: data URI.
        assertEquals("Please allow permission", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void withoutPermissionTheGatedEntriesAskAndADenialOpensAppSettings() {
        // No permission is granted here, so setup itself makes a request; the test pins its
        // request code at 555.
        HomeActivity home = open();
        assertEquals(555, shadowOf(home).getLastRequestedPermission().requestCode);
        // The start-up request is answered first; otherwise its dialog intent would still be
        // queued when the entry clicks below read the next launch.
        deny(home);
        // These three entries are the gated ones. Each click asks again, and after the denial
        // nothing else is queued, so no screen opened.
        for (int entry : new int[]{R.id.layCreateCard, R.id.layReadyMadeCard, R.id.layMyCreation}) {
            home.findViewById(entry).performClick();
            deny(home);
            assertNull(nextScreen(home));
        }
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsCloses() {
        HomeActivity home = open();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Advancing the clock 2.1 s lets the two-second window expire. The second press therefore
        // only starts a new window, and the third press, made inside that window, finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void premiumHidesTheAdPlaceholder() {
        // The premium flag is set before the activity is built so that creation already sees it;
        // the placeholder must be GONE straight after setup.
        GetAdsConfig.getInstance().setPremium(app, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.shimmerContainer).getVisibility());
    }

    @Test
    public void offlineOpensTheNoConnectionScreen() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity shadow report no connection. The permission
        // is granted so that the only launch at start is the offline screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = open();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InternetOnOffActivity.class.getName(), next.getComponent().getClassName());

        // The offline screen is built from the very intent home sent, and its first content child
        // is expected to be a TextView holding the no_internet string.
        InternetOnOffActivity offline = Robolectric.buildActivity(InternetOnOffActivity.class, next).setup().get();
        TextView message = (TextView) ((ViewGroup) offline.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.no_internet), message.getText().toString());
    }
}
