/*
 * Robolectric tests that reach the Settings screen the way a user does, from Home, then click each
 * entry and check the intent it starts, the dialog it shows or the theme it applies. openFromHome
 * gives every test the same path in: it grants the media permissions, builds Home, clicks its
 * settings entry and builds SettingActivity from the intent Home started. The click helper clicks,
 * idles the main looper and returns the next started intent. The theme test depends on the night
 * mode being stored both as AppCompatDelegate's default and in the "AppSettingsPrefs" preference.
 * It rebuilds Settings and Home after each switch so they are created under the new mode.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.syvatro.invitationcardmaker.greetingcards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 6: Settings (version, theme, share, rate, about, policy, back) and the theme screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The market URI that both the Rate entry and the About dialog's rate button must open when
     * some app can handle it.
     */
    private final String store = "market://details?id=" + app.getPackageName();

    /** Home's Settings entry, as a user opens it. */
    private SettingActivity openFromHome() {
        // Both media permissions are granted before Home is built, so Home sets up as it would for
        // a user who has already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.laySetting).performClick();
        // getNextStartedActivity pops the intent Home recorded. Checking its class proves the
        // click navigates to Settings before the screen is built from it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    private Intent click(SettingActivity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs anything the click posted to the main looper. Without it, a start posted
        // rather than made at once would not be recorded yet, and this would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void versionLabelShowsTheVersionName() throws Exception {
        SettingActivity screen = openFromHome();
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("Version : " + versionName, ((TextView) screen.findViewById(R.id.txtVersion)).getText().toString());
    }

    /** The screen's theme background and one of its texts are drawn dark-on-light or light-on-dark. */
    private static void assertDrawn(boolean dark, Activity screen, TextView text) {
        TypedValue background = new TypedValue();
        // With resolveRefs true, background.data holds the final colour value rather than a
        // reference to another resource.
        screen.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // Light drawing means background luminance of 0.5 or more and text luminance of 0.5 or
        // less; dark is the reverse. For example, a white background has luminance 1.0, so it
        // passes only when dark is false.
        assertEquals(dark, Color.luminance(background.data) < 0.5f);
        assertEquals(dark, Color.luminance(text.getCurrentTextColor()) > 0.5f);
    }

    /** The theme screen, Settings and Home as they open now. */
    private void assertScreensDrawn(boolean dark, LightDarkThemesActivity theme) {
        assertDrawn(dark, theme, theme.modeButton);
        // Settings and Home are rebuilt here so they are created under the current default night
        // mode, not the one in force when the test began.
        SettingActivity settings = openFromHome();
        assertDrawn(dark, settings, settings.findViewById(R.id.txtVersion));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first child of the create-card layout is taken as the text whose colour must follow
        // the theme.
        assertDrawn(dark, home, (TextView) ((ViewGroup) home.findViewById(R.id.layCreateCard)).getChildAt(0));
    }

    @Test
    public void themeScreenSwitchesBetweenLightAndDark() {
        Intent themeIntent = click(openFromHome(), R.id.theme);
        assertEquals(LightDarkThemesActivity.class.getName(), themeIntent.getComponent().getClassName());
        LightDarkThemesActivity theme = Robolectric.buildActivity(LightDarkThemesActivity.class, themeIntent).setup().get();
        Button mode = theme.findViewById(R.id.btnChangeMode);
        assertEquals("LIGHT MODE", mode.getText().toString());
        assertScreensDrawn(false, theme);

        // One click must set the global mode, store NightMode as true, finish this screen and
        // start it again, as the asserts below check in that order.
        mode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(app.getSharedPreferences("AppSettingsPrefs", Context.MODE_PRIVATE).getBoolean("NightMode", false));
        assertTrue(theme.isFinishing());
        Intent reopen = shadowOf(theme).getNextStartedActivity();
        assertEquals(LightDarkThemesActivity.class.getName(), reopen.getComponent().getClassName());

        // The theme screen is rebuilt from the restart intent, so its label and colours come from
        // the stored mode.
        theme = Robolectric.buildActivity(LightDarkThemesActivity.class, reopen).setup().get();
        mode = theme.findViewById(R.id.btnChangeMode);
        assertEquals("DARK MODE", mode.getText().toString());
        assertScreensDrawn(true, theme);
        mode.performClick();
        // On the second click the label changes on this same instance, before the screen restarts.
        assertEquals("LIGHT MODE", mode.getText().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The default here is true, so the assert fails if the key is missing rather than false.
        assertFalse(app.getSharedPreferences("AppSettingsPrefs", Context.MODE_PRIVATE).getBoolean("NightMode", true));
        // The restart intent from the second click must open a theme screen drawn light again.
        assertScreensDrawn(false, Robolectric.buildActivity(LightDarkThemesActivity.class, shadowOf(theme).getNextStartedActivity()).setup().get());
    }

    @Test
    public void shareSendsTheShareTextWithThePackage() {
        Intent send = click(openFromHome(), R.id.share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is share_msg followed directly by the package name, with nothing between
        // them.
        assertEquals(app.getString(R.string.share_msg) + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        SettingActivity screen = openFromHome();
        // With no handler registration checked, the first click yields the market URI.
        assertEquals(Uri.parse(store), click(screen, R.id.rate).getData());

        // No store app: only a browser can open the page.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // checkActivities makes startActivity throw when no registered activity resolves the
        // intent. Only the web intent has one, so the market start fails and the screen must fall
        // back to the web page.
        shadowOf(app).checkActivities(true);
        assertEquals(web, click(screen, R.id.rate).getData());
    }

    @Test
    public void aboutShowsVersionAndItsRateAndCloseWork() {
        SettingActivity screen = openFromHome();
        screen.findViewById(R.id.about).performClick();
        // The About click shows a dialog rather than starting an activity, so the latest shown
        // dialog is inspected.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The dialog's version text must match the screen's appVersion field, with the same prefix
        // as the settings label.
        assertEquals("Version : " + screen.appVersion, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.bt_rate).performClick();
        assertEquals(Uri.parse(store), shadowOf(screen).getNextStartedActivity().getData());
        about.findViewById(R.id.bt_close).performClick();
        // Clicking close must dismiss the dialog, not just hide its content.
        assertFalse(about.isShowing());
    }

    @Test
    public void policyOpensThePolicyAddress() {
        Intent policy = click(openFromHome(), R.id.policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(app.getString(R.string.privacyPolicyUrl)), policy.getData());
    }

    @Test
    public void backClosesSettingsAndThemeScreens() {
        SettingActivity screen = openFromHome();
        // The theme intent is captured before back is clicked, so the theme screen can still be
        // built after Settings finishes.
        Intent themeIntent = click(screen, R.id.theme);
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
        LightDarkThemesActivity theme = Robolectric.buildActivity(LightDarkThemesActivity.class, themeIntent).setup().get();
        theme.findViewById(R.id.imgBack).performClick();
        assertTrue(theme.isFinishing());
    }
}
