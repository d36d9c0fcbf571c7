/*
 * Robolectric tests of the paywall screen ProBenefitActivity and of the premium state stored by
 * GetAdsConfig. Each test starts from the offline ads config; afterwards, any purchase planted
 * with BillingClient.setPurchaseForTest is cleared, so none leaks into the next test. Purchases
 * are built from JSON with a fixed purchase time of 5000, which lets restore tests predict the
 * exact expiry, while purchase tests can only bound it by the clock before and after the click.
 * Idling the main looper lets posted billing callbacks run before the checks.
 */
package com.syvatro.invitationcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;
import com.syvatro.invitationcardmaker.greetingcards.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The paywall: plans, purchase and restore against the unpaid billing stand-in, and the stored premium state. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Milliseconds in a day, used to turn plan lengths into expiry times.
     */
    private static final long DAY = 86400000L;
    private final GetAdsConfig config = GetAdsConfig.getInstance();

    @Before
    public void offlineConfig() {
        // Loads the bundled config, so prices and ad settings do not depend on the network.
        config.getOfflineConfig();
    }

    @After
    public void noPurchase() {
        // Runs after every test, even a failing one, so the next test starts with no purchase on
        // offer.
        BillingClient.setPurchaseForTest(null);
    }

    private static ProBenefitActivity open() {
        // setup runs the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(ProBenefitActivity.class).setup().get();
    }

    private static void idle() {
        // Runs everything queued on the main looper, including results the activity posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Indexed by plan, in the same order as the week, month and year rows, with DAYS giving each
     * plan's length.
     */
    private static final String[] PRODUCTS = {"invitation_one_month_sub", "invitation_three_month_sub", "invitation_one_year_sub"};
    /**
     * Plan lengths in days; the year counts as 360.
     */
    private static final long[] DAYS = {30, 90, 360};

    private static Purchase purchase(String product, int state) throws Exception {
        // The purchaseTime of 5000 ms is what a restored expiry is counted from, and state comes
        // from Purchase.PurchaseState.
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"tok\",\"purchaseTime\":5000,\"purchaseState\":" + state + "}", "sig");
    }

    private boolean premium() {
        return config.isPremium(RuntimeEnvironment.getApplication());
    }

    private long expireOn() {
        // Expiry is stored as text holding milliseconds; a missing value reads as 0.
        return Long.parseLong(config.getPref(RuntimeEnvironment.getApplication(), "expireOn", "0"));
    }

    private static void assertStarts(Activity from, int clickId) {
        from.findViewById(clickId).performClick();
        // Only the next started intent is checked, so the click must start the paywall directly.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProBenefitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void opensFromRemoveAdsAndFromAProIcon() {
        assertStarts(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.btnRemoveAds);
        assertStarts(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.imgPro);
    }

    private static int fill(View row) {
        // The cast fails the test unless the row background is a BitmapDrawable; its top-left
        // pixel is taken as the row's fill colour.
        return ((BitmapDrawable) row.getBackground()).getBitmap().getPixel(0, 0);
    }

    /** Each text of the row stands out from the row's fill by at least the 4.5:1 contrast of readable text. */
    private static void assertReadable(ViewGroup row) {
        // Color.luminance gives the relative luminance, from 0 to 1.
        float back = Color.luminance(fill(row));
        for (int i = 0; i < row.getChildCount(); i++) {
            float text = Color.luminance(((TextView) row.getChildAt(i)).getCurrentTextColor());
            // Contrast ratio puts the lighter colour over the darker; e.g. white on black gives
            // 1.05 / 0.05 = 21.
            assertTrue((Math.max(back, text) + 0.05f) / (Math.min(back, text) + 0.05f) >= 4.5f);
        }
    }

    /**
     * Native graphics mode renders real pixels, which the fill and contrast checks read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachPlanSelectsItselfWithItsPriceAndButtonText() {
        ProBenefitActivity a = open();
        // A user without premium sees the plans and not the after-purchase panel.
        assertEquals(View.VISIBLE, a.layPurchase.getVisibility());
        assertEquals(View.GONE, a.layAfterPurchase.getVisibility());
        int[] rows = {R.id.layWeek, R.id.layMonth, R.id.layYear};
        ViewGroup[] rowViews = {a.layWeek, a.layMonth, a.layYear};
        TextView[] prices = {a.tvWeekPrice, a.tvMonthPrice, a.tvYearPrice};
        String[] configured = {config.adsData.inApp1Month, config.adsData.inApp3Month, config.adsData.inApp12Month};
        // Only the year plan comes without free days, which is why tvFreeDays is hidden for plan 2
        // alone.
        String[] buttons = {"Try Premium membership - 3 days for free", "Try Premium membership - 3 days for free", "Purchase Now"};
        int selectedColor = ContextCompat.getColor(a, R.color.teditTextColor);
        for (int plan = 0; plan < 3; plan++) {
            a.findViewById(rows[plan]).performClick();
            assertEquals(plan, a.selectedPlan);
            assertEquals(configured[plan], prices[plan].getText().toString());
            assertEquals(buttons[plan], a.tvConfirm.getText().toString());
            assertEquals(plan == 2 ? View.INVISIBLE : View.VISIBLE, a.tvFreeDays.getVisibility());
            for (int other = 0; other < 3; other++) {
                // Exactly the selected plan's price takes the highlight colour.
                assertEquals(other == plan, prices[other].getCurrentTextColor() == selectedColor);
                assertReadable(rowViews[other]);
                // The selected row's fill must differ from every other row's fill, while each
                // row's text stays readable on its own fill.
                if (other != plan) assertNotEquals(fill(rowViews[plan]), fill(rowViews[other]));
            }
        }
        // The close icon finishes the paywall.
        a.imgClose.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void continueEndsUnpaidAndTheScreenStays() {
        ProBenefitActivity a = open();
        // With no purchase planted, the billing flow ends unpaid: the progress dialog shows on
        // click and is gone after the looper idles.
        a.tvConfirm.performClick();
        assertTrue(a.progressDialog.isShowing());
        idle();
        assertFalse(a.progressDialog.isShowing());
        assertFalse(premium());
        assertFalse(a.isFinishing());
    }

    @Test
    public void restoreReportsNoSubscriptionFound() {
        ProBenefitActivity a = open();
        // Restore with nothing owned shows a toast and keeps the user on the paywall.
        a.findViewById(R.id.tvRestore).performClick();
        idle();
        assertEquals("No Subscription Found", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
        assertFalse(premium());
        assertFalse(a.isFinishing());
    }

    @Test
    public void storedPremiumShowsTheExpiryAndContinueCloses() {
        // An expiry ten days ahead, stored as text, plus the premium flag makes the screen open in
        // its after-purchase state.
        config.setPref(RuntimeEnvironment.getApplication(), "expireOn", "" + (System.currentTimeMillis() + 10 * DAY));
        config.setPremium(RuntimeEnvironment.getApplication(), true);
        ProBenefitActivity a = open();
        assertEquals(View.GONE, a.layPurchase.getVisibility());
        assertEquals(View.VISIBLE, a.layAfterPurchase.getVisibility());
        // The shown expiry must be exactly what getExpireTime formats for the stored value.
        assertEquals(config.getExpireTime(expireOn()), a.tvExpireIn.getText().toString());
        a.findViewById(R.id.tvContinueWithApp).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPurchaseSetsPremiumAndExpiryPerPlan() throws Exception {
        int[] rows = {R.id.layWeek, R.id.layMonth, R.id.layYear};
        for (int plan = 0; plan < 3; plan++) {
            // Premium is cleared at the start of each round, since the previous plan's purchase
            // set it.
            config.setPremium(RuntimeEnvironment.getApplication(), false);
            BillingClient.setPurchaseForTest(purchase(PRODUCTS[plan], Purchase.PurchaseState.PURCHASED));
            ProBenefitActivity a = open();
            // Selecting the row before Continue decides which plan is bought.
            a.findViewById(rows[plan]).performClick();
            // The clock is read before the click, so expiry can be bounded between before plus the
            // plan length and now plus the plan length.
            long before = System.currentTimeMillis();
            a.tvConfirm.performClick();
            idle();
            assertTrue(premium());
            assertTrue(a.isFinishing());
            long expected = before + DAYS[plan] * DAY;
            // E.g. for the year plan with before = T, the expiry must lie between T + 360 days and
            // now + 360 days.
            assertTrue(expireOn() >= expected && expireOn() <= System.currentTimeMillis() + DAYS[plan] * DAY);
        }
    }

    @Test
    public void aRestoredPurchaseSetsPremiumAndExpiryPerProduct() throws Exception {
        for (int plan = 0; plan < 3; plan++) {
            config.setPremium(RuntimeEnvironment.getApplication(), false);
            BillingClient.setPurchaseForTest(purchase(PRODUCTS[plan], Purchase.PurchaseState.PURCHASED));
            ProBenefitActivity a = open();
            a.findViewById(R.id.tvRestore).performClick();
            idle();
            assertTrue(premium());
            // Restore counts from the purchase's own time, not the clock; e.g. the month plan
            // gives 5000 + 30 * 86400000 = 2592005000.
            assertEquals(5000 + DAYS[plan] * DAY, expireOn());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void aPendingPurchaseIsNotRestored() throws Exception {
        // A pending purchase is planted, which restore must not count as a subscription.
        BillingClient.setPurchaseForTest(purchase("invitation_one_year_sub", Purchase.PurchaseState.PENDING));
        ProBenefitActivity a = open();
        a.findViewById(R.id.tvRestore).performClick();
        idle();
        assertEquals("No Subscription Found", ShadowToast.getTextOfLatestToast());
        assertFalse(premium());
    }

    @Test
    public void itemAlreadyOwnedSetsPremium() {
        ProBenefitActivity a = open();
        // Calls the billing listener directly with ITEM_ALREADY_OWNED and no purchase list; that
        // response code alone must grant premium and close the screen.
        a.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        idle();
        assertTrue(premium());
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeClearsStoredPremiumWithoutAPurchaseAndKeepsItWithOne() throws Exception {
        // First round: premium is stored but no purchase exists, so opening home must clear it.
        config.setPremium(RuntimeEnvironment.getApplication(), true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        assertFalse(premium());
        config.setPremium(RuntimeEnvironment.getApplication(), true);
        // Second round: with a purchased year subscription on offer, home keeps the stored
        // premium.
        BillingClient.setPurchaseForTest(purchase("invitation_one_year_sub", Purchase.PurchaseState.PURCHASED));
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        assertTrue(premium());
    }
}
