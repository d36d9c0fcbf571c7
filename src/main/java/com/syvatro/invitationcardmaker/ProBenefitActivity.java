/*
 * Shows the premium subscription screen: a user who is not premium picks one of three subscription
 * rows, then the code connects to Google Play Billing, looks up the chosen product and launches
 * its purchase flow; a premium user instead sees the stored expiry and a continue button. The row
 * click handlers write selectedPlan, which later picks both the product id from skuList in
 * startPurchase and the subscription length in onPurchasesUpdated. Each purchase or restore tap
 * builds a fresh billingClient with this activity as its purchase listener, so completed purchases
 * arrive in onPurchasesUpdated. That method stores an expiry time under the "expireOn" preference
 * and calls activatePremium, which sets the premium flag and closes the screen.
 */
package com.syvatro.invitationcardmaker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every BillingClient built here passes this activity to setListener, so all purchase results,
 * including restored ones, come back through onPurchasesUpdated.
 */
public class ProBenefitActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int DEFAULT_FLAG = 0;
    public ImageView imgClose;
    /**
     * Replaced by a new client on every purchase or restore tap and null until the first one;
     * launchBillingFlow and onPurchasesUpdated read whichever client was built last.
     */
    public BillingClient billingClient;
    /**
     * Created in onCreate, shown when purchase or restore starts, and dismissed only through
     * hideProgressDialog.
     */
    public ProgressDialog progressDialog;
    public CardView cardSaveMonth;
    public CardView cardSaveYear;
    public CardView cardForever;
    public LinearLayout layMonth;
    public LinearLayout layYear;
    public LinearLayout layWeek;
    public TextView tvTotalMonth;
    public TextView tvMonth;
    public TextView tvMonthPrice;
    public TextView tvTotalYear;
    public TextView tvYear;
    public TextView tvYearPrice;
    public TextView tvWeekTotal;
    public TextView tvWeek;
    public TextView tvExpireIn;
    public TextView tvConfirm;
    public TextView tvFreeDays;
    public TextView tvWeekPrice;
    public LinearLayout layPurchase;
    public LinearLayout layAfterPurchase;
    /* Subscription product ids, indexed by selectedPlan. */
    public ArrayList<String> skuList = new ArrayList<>();
    /**
     * Index into skuList, kept in the range 0 to 2 by the row handlers; it starts at 2, the same
     * value the layYear row sets, so confirming without tapping a row buys the last id in skuList.
     */
    public int selectedPlan = 2;

    /**
     * Posts the dismissal onto the main looper so it runs on the UI thread, even though it is
     * called from billing setup callbacks.
     */
    public final void hideProgressDialog() {
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProBenefitActivity.this.progressDialog.dismiss();
            }
        });
    }

    /**
     * Receives the outcome of any billing flow launched on a client built by this activity; a null
     * list with any response code other than 7, such as a cancelled flow, changes nothing.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (list != null && list.size() > 0) {
            // Only the first purchase is handled; any others in the list are ignored.
            Purchase purchase = list.get(0);
            String purchaseToken = purchase.getPurchaseToken();
            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            // The listener only shows a toast and does not read the response code in result.
            AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
                public final void onAcknowledgePurchaseResponse(BillingResult result) {
                    Toast.makeText(ProBenefitActivity.this, "Acknowledge successful", Toast.LENGTH_SHORT).show();
                }
            };
            // Acknowledge the purchase
            this.billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
            // Consume the purchase
            String consumeToken = purchase.getPurchaseToken();
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(consumeToken).build();
            // Consumption is issued straight after acknowledgement without waiting for it, and
            // PurchaseCallback ignores its result.
            PurchaseCallback consumeListener = new PurchaseCallback();
            this.billingClient.consumeAsync(consumeParams, consumeListener);
            // Subscription length: 30 days by default, 90 days for plan 1, 360 days for plan 2
            long duration = 2592000000L;
            // Uses the plan selected when the purchase completes. For example, plan 2 adds
            // 31104000000 ms, so a purchase at time T stores T + 31104000000, while plan 0 keeps
            // the 2592000000 default.
            int i2 = this.selectedPlan;
            if (i2 == 1) {
                duration = 7776000000L;
            } else if (i2 == 2) {
                duration = 31104000000L;
            }
            long timeInMillis = System.currentTimeMillis() + duration;
            // Appending the long to an empty builder turns it into its decimal string, the form
            // that onCreate later reads back with Long.parseLong.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(timeInMillis);
            GetAdsConfig.getInstance().setPref(this, "expireOn", sb.toString());
            // Runs after expireOn is written, so the after-purchase screen can read the new value
            // the next time it opens.
            activatePremium();
        } else if (billingResult.getResponseCode() == 7) {
            activatePremium();
        }
    }

    /**
     * The premium flag is stored before finish() is posted to the main thread, so the next
     * onCreate takes the after-purchase branch.
     */
    public final void activatePremium() {
        GetAdsConfig.getInstance().setPremium(this, true);
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProBenefitActivity.this.finish();
            }
        });
    }

    public final void startPurchase() {
        this.progressDialog.show();
        // One-element list holding the product id for selectedPlan; selectedPlan must index one of
        // the three ids added in onCreate.
        final ArrayList arrayList = new ArrayList();
        arrayList.add(this.skuList.get(this.selectedPlan));
        // The library requires enablePendingPurchases before build, and setListener(this) routes
        // purchase results to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(BillingResult billingResult) {
                // Code 0 is BillingResponseCode.OK; any other setup result only hides the dialog.
                if (billingResult.getResponseCode() == 0) {
                    if (ProBenefitActivity.this.billingClient.isReady()) {
                        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                        paramsBuilder.setSkusList(new ArrayList<>(arrayList));
                        // "subs" is the subscription SkuType, so the id is looked up as a
                        // subscription, not a one-time product.
                        paramsBuilder.setType("subs");
                        ProBenefitActivity.this.billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsResponseListener() {
                            @Override
                            public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                if (billingResult.getResponseCode() == 0) {
                                    // If no details come back, no flow is launched and the user is
                                    // shown nothing further.
                                    if (list.size() > 0) {
                                        launchBillingFlow(list.get(0));
                                    }
                                } else {
                                    Log.e("esle", "cannot query product");
                                }
                            }
                        });
                        // The dialog is hidden as soon as the query is sent, before its response
                        // arrives.
                        ProBenefitActivity.this.hideProgressDialog();
                    }
                } else {
                    ProBenefitActivity.this.hideProgressDialog();
                }
            }

            @Override
            public final void onBillingServiceDisconnected() {
                // A lost connection only hides the dialog; no reconnect is attempted, and the next
                // tap builds a new client.
                ProBenefitActivity.this.hideProgressDialog();
            }
        });
    }

    /* Builds the billing flow parameters for the given product and opens the purchase screen. */
    private void launchBillingFlow(SkuDetails details) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        this.billingClient.launchBillingFlow(this, flowParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why these window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_premium_page);
        // Insertion order fixes the indices used by selectedPlan: 0 is the one-month id, 1 the
        // three-month id and 2 the one-year id.
        this.skuList.add("invitation_one_month_sub");
        this.skuList.add("invitation_three_month_sub");
        this.skuList.add("invitation_one_year_sub");
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle(getResources().getString(R.string.app_name));
        this.progressDialog.setMessage("Please Wait...");
        this.imgClose = findViewById(R.id.imgClose);
        this.layPurchase = findViewById(R.id.layPurchase);
        this.layAfterPurchase = findViewById(R.id.layAfterPurchase);
        this.cardSaveMonth = findViewById(R.id.cardSaveMonthPre);
        this.cardSaveYear = findViewById(R.id.cardSaveYearPer);
        this.cardForever = findViewById(R.id.cardForeverPer);
        TextView tvSavePer = findViewById(R.id.tvSavePer);
        TextView tvYearPer = findViewById(R.id.tvYearPer);
        TextView tvForeverPer = findViewById(R.id.tvForeverPer);
        this.layMonth = findViewById(R.id.layMonth);
        this.layYear = findViewById(R.id.layYear);
        this.layWeek = findViewById(R.id.layWeek);
        this.tvTotalMonth = findViewById(R.id.tvTotalMonth);
        this.tvMonth = findViewById(R.id.tvMonth);
        this.tvMonthPrice = findViewById(R.id.tvMontPrice);
        this.tvTotalYear = findViewById(R.id.tvTotalYear);
        this.tvYear = findViewById(R.id.tvYear);
        this.tvYearPrice = findViewById(R.id.tvYearPrice);
        this.tvWeekTotal = findViewById(R.id.tvWeekTotal);
        this.tvWeek = findViewById(R.id.tvWeek);
        this.tvWeekPrice = findViewById(R.id.tvWeekPrice);
        this.tvExpireIn = findViewById(R.id.tvExpireIn);
        this.tvConfirm = findViewById(R.id.tvConfirm);
        this.tvFreeDays = findViewById(R.id.tvFreeDays);
        // The week row's label shows the one-month price and the month row's label shows the
        // three-month price, matching plans 0 and 1 that those rows select.
        try {
            this.tvWeekPrice.setText(GetAdsConfig.getInstance().adsData.inApp1Month);
            this.tvMonthPrice.setText(GetAdsConfig.getInstance().adsData.inApp3Month);
            this.tvYearPrice.setText(GetAdsConfig.getInstance().adsData.inApp12Month);
        } catch (Exception e2) {
            // Any exception while reading the prices loads the offline config instead, and the
            // price labels are not filled during this launch.
            GetAdsConfig.getInstance().getOfflineConfig();
        }
        this.imgClose.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                ProBenefitActivity.this.finish();
            }
        });
        // Non-premium users get the plan picker and purchase and restore buttons; premium users
        // fall through to the expiry view below.
        if (!GetAdsConfig.getInstance().isPremium(this)) {
            this.layPurchase.setVisibility(View.VISIBLE);
            this.layAfterPurchase.setVisibility(View.GONE);
            // The three row handlers share one pattern: the tapped row gets theme_border,
            // teditTextColor text and a visible badge card, while the other two get
            // lightgrey_border, black text and invisible badges. This row selects plan 1, the
            // three-month id, and shows the free-days text.
            this.layMonth.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.tvFreeDays.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.tvConfirm.setText("Try Premium membership - 3 days for free");
                    ProBenefitActivity.this.cardSaveMonth.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.layMonth.setBackgroundResource(R.drawable.theme_border);
                    ProBenefitActivity.this.tvTotalMonth.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.tvMonth.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.tvMonthPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.cardSaveYear.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layYear.setBackgroundResource(R.drawable.lightgrey_border);
                    ProBenefitActivity.this.tvTotalYear.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvYear.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvYearPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.cardForever.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layWeek.setBackgroundResource(R.drawable.lightgrey_border);
                    ProBenefitActivity.this.tvWeekTotal.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvWeek.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvWeekPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.selectedPlan = 1;
                }
            });
            // Selects plan 2, the one-year id, hides the free-days text and changes the confirm
            // label to a plain purchase prompt.
            this.layYear.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.tvFreeDays.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.tvConfirm.setText("Purchase Now");
                    ProBenefitActivity.this.cardSaveMonth.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layMonth.setBackgroundResource(R.drawable.lightgrey_border);
                    ProBenefitActivity.this.tvTotalMonth.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvMonth.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvMonthPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.cardSaveYear.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.layYear.setBackgroundResource(R.drawable.theme_border);
                    ProBenefitActivity.this.tvTotalYear.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.tvYear.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.tvYearPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.cardForever.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layWeek.setBackgroundResource(R.drawable.lightgrey_border);
                    ProBenefitActivity.this.tvWeekTotal.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvWeek.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvWeekPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.selectedPlan = 2;
                }
            });
            // Selects plan 0, the one-month id, and shows the free-days text as plan 1 does.
            this.layWeek.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.tvFreeDays.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.tvConfirm.setText("Try Premium membership - 3 days for free");
                    ProBenefitActivity.this.cardSaveMonth.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layMonth.setBackgroundResource(R.drawable.lightgrey_border);
                    ProBenefitActivity.this.tvTotalMonth.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvMonth.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvMonthPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.cardSaveYear.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layYear.setBackgroundResource(R.drawable.lightgrey_border);
                    ProBenefitActivity.this.tvTotalYear.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvYear.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.tvYearPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.black));
                    ProBenefitActivity.this.cardForever.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.layWeek.setBackgroundResource(R.drawable.theme_border);
                    ProBenefitActivity.this.tvWeekTotal.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.tvWeek.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.tvWeekPrice.setTextColor(ContextCompat.getColor(ProBenefitActivity.this, R.color.teditTextColor));
                    ProBenefitActivity.this.selectedPlan = 0;
                }
            });
            this.tvConfirm.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // Any exception thrown synchronously by startPurchase is caught here, so the
                    // tap has no further effect.
                    try {
                        ProBenefitActivity.this.startPurchase();
                    } catch (Exception e) {
                    }
                }
            });
            findViewById(R.id.tvRestore).setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.progressDialog.show();
                    // Restore builds its own client in the same way as startPurchase, so restored
                    // purchases delivered to onPurchasesUpdated take the same expiry and premium
                    // path. The setup result goes to BillingSetupListener, which is given this
                    // activity.
                    ProBenefitActivity.this.billingClient = BillingClient.newBuilder(ProBenefitActivity.this).setListener(ProBenefitActivity.this).enablePendingPurchases().build();
                    ProBenefitActivity.this.billingClient.startConnection(new BillingSetupListener(ProBenefitActivity.this));
                }
            });
            // Returning here keeps the premium-only setup below from running for non-premium
            // users.
            return;
        }
        this.layPurchase.setVisibility(View.GONE);
        this.layAfterPurchase.setVisibility(View.VISIBLE);
        try {
            // expireOn holds milliseconds as text, written by onPurchasesUpdated; if it is missing
            // or not numeric, parseLong throws and tvExpireIn is left unchanged.
            this.tvExpireIn.setText(GetAdsConfig.getInstance().getExpireTime(Long.parseLong(GetAdsConfig.getInstance().getPref(this, "expireOn", ""))));
        } catch (Exception e3) {
        }
        findViewById(R.id.tvContinueWithApp).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Leaves through the normal back handling rather than calling finish directly.
                ProBenefitActivity.this.onBackPressed();
            }
        });
    }
}
