package com.syvatro.invitationcardmaker;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;

import app.billing.f_2;
import app.billing.g_2;
import app.billing.h0_2;
import app.billing.i0_2;
import app.billing.k_2;
import app.billing.l0_2;
import app.billing.m_2;
import app.billing.n_2;
import app.billing.o_2;
import app.billing.p;

import d5.u3_2;
import d5.u_2;
import d5.w3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class ProBenefitActivity extends AppCompatActivity implements k_2 {
    public static final int DEFAULT_FLAG = 0;
    public ImageView imgClose;
    public com.android.billingclient.api.a_2 billingClient;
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
    public int selectedPlan = 2;

    public final void hideProgressDialog() {
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProBenefitActivity.this.progressDialog.dismiss();
            }
        });
    }

    @Override
    public final void d(com.android.billingclient.api.c_2 billingResult, List<Purchase> list) {
        if (list != null && list.size() > 0) {
            Purchase purchase = list.get(0);
            JSONObject purchaseJson = purchase.c;
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            d2.a_2 acknowledgeParams = new d2.a_2();
            acknowledgeParams.c = purchaseToken;
            d2.b_2 acknowledgeListener = new d2.b_2() {
                public final void a() {
                    Toast.makeText(ProBenefitActivity.this, "Acknowledge successful", Toast.LENGTH_SHORT).show();
                }
            };
            // Acknowledge the purchase
            com.android.billingclient.api.a_2 acknowledgeClient = this.billingClient;
            if (!acknowledgeClient.b()) {
                com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.a;
                acknowledgeListener.a();
            } else if (TextUtils.isEmpty(acknowledgeParams.c)) {
                u_2.f("BillingClient", "Please provide a valid purchase token.");
                com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.a;
                acknowledgeListener.a();
            } else if (!acknowledgeClient.k) {
                com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.a;
                acknowledgeListener.a();
            } else if (acknowledgeClient.j(new l0_2(acknowledgeClient, acknowledgeParams, acknowledgeListener), 30000L,
                    new n_2(acknowledgeListener, 0), acknowledgeClient.f()) == null) {
                acknowledgeClient.h();
                acknowledgeListener.a();
            }
            // Consume the purchase
            JSONObject consumeJson = purchase.c;
            String consumeToken = consumeJson.optString("token", consumeJson.optString("purchaseToken"));
            if (consumeToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            g_2 consumeParams = new g_2();
            consumeParams.a = consumeToken;
            PurchaseCallback consumeListener = new PurchaseCallback();
            com.android.billingclient.api.a_2 consumeClient = this.billingClient;
            if (!consumeClient.b()) {
                com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.a;
            } else if (consumeClient.j(new h0_2(consumeClient, consumeParams, consumeListener), 30000L,
                    new i0_2(consumeParams, consumeListener), consumeClient.f()) == null) {
                consumeClient.h();
            }
            // Subscription length: 30 days by default, 90 days for plan 1, 360 days for plan 2
            long duration = 2592000000L;
            int i2 = this.selectedPlan;
            if (i2 == 1) {
                duration = 7776000000L;
            } else if (i2 == 2) {
                duration = 31104000000L;
            }
            long timeInMillis = System.currentTimeMillis() + duration;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(timeInMillis);
            GetAdsConfig.getInstance().setPref(this, "expireOn", sb.toString());
            activatePremium();
        } else if (billingResult.a == 7) {
            activatePremium();
        }
    }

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
        final ArrayList arrayList = new ArrayList();
        arrayList.add((String) this.skuList.get(this.selectedPlan));
        this.billingClient = new com.android.billingclient.api.a_2(this, this, true);
        this.billingClient.e(new f_2() {
            @Override
            public final void a(com.android.billingclient.api.c_2 billingResult) {
                if (billingResult.a == 0) {
                    if (ProBenefitActivity.this.billingClient.b()) {
                        d_2.a_2 paramsBuilder = new d_2.a_2();
                        paramsBuilder.b = new ArrayList<>(arrayList);
                        paramsBuilder.a = "subs";
                        ProBenefitActivity.this.billingClient.d(paramsBuilder.a(), new m_2() {
                            @Override
                            public final void a(com.android.billingclient.api.c_2 billingResult, ArrayList list) {
                                if (billingResult.a == 0) {
                                    if (list.size() > 0) {
                                        launchBillingFlow((SkuDetails) list.get(0));
                                    }
                                } else {
                                    Log.e("esle", "cannot query product");
                                }
                            }
                        });
                        ProBenefitActivity.this.hideProgressDialog();
                    }
                } else {
                    ProBenefitActivity.this.hideProgressDialog();
                }
            }

            @Override
            public final void b() {
                ProBenefitActivity.this.hideProgressDialog();
            }
        });
    }

    /* Builds the billing flow parameters for the given product and opens the purchase screen. */
    private void launchBillingFlow(SkuDetails details) {
        ArrayList<SkuDetails> detailsList = new ArrayList<>();
        detailsList.add(details);
        boolean hasDetails = !detailsList.isEmpty();
        if (!hasDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (!hasDetails) {
            throw null;
        }
        if (detailsList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        if (detailsList.size() > 1) {
            SkuDetails firstDetails = detailsList.get(0);
            String firstType = firstDetails.d();
            int count = detailsList.size();
            for (int index = 0; index < count; index++) {
                SkuDetails other = detailsList.get(index);
                if (!firstType.equals("play_pass_subs")
                        && !other.d().equals("play_pass_subs")
                        && !firstType.equals(other.d())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackageName = firstDetails.b.optString("packageName");
            int packageCount = detailsList.size();
            for (int index = 0; index < packageCount; index++) {
                SkuDetails other = detailsList.get(index);
                if (!firstType.equals("play_pass_subs")
                        && !other.d().equals("play_pass_subs")
                        && !firstPackageName.equals(other.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        com.android.billingclient.api.b_2 flowParams = new com.android.billingclient.api.b_2();
        flowParams.a = hasDetails && !detailsList.get(0).b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSku && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        com.android.billingclient.api.b_2.b_3 subscriptionUpdateParams = new com.android.billingclient.api.b_2.b_3();
        subscriptionUpdateParams.a = null;
        subscriptionUpdateParams.c = 0;
        subscriptionUpdateParams.b = null;
        flowParams.d = subscriptionUpdateParams;
        flowParams.f = new ArrayList<>(detailsList);
        flowParams.g = false;
        u3_2 unusedList = w3_2.d;
        flowParams.e = d5.b_2.g;

        ProBenefitActivity activity = ProBenefitActivity.this;
        com.android.billingclient.api.a_2 client = activity.billingClient;
        if (!client.b()) {
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.j;
            t4.a_2.g(2, 2, result);
            client.g(result);
            return;
        }
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.addAll(flowParams.f);
        w3_2 productDetailsParamsList = flowParams.e;
        Iterator<SkuDetails> skuIterator = skuDetailsList.iterator();
        SkuDetails firstSku = skuIterator.hasNext() ? skuIterator.next() : null;
        Iterator productIterator = productDetailsParamsList.iterator();
        com.android.billingclient.api.b_2.a_2 productParams = (com.android.billingclient.api.b_2.a_2) (productIterator.hasNext()
                ? productIterator.next() : null);
        if (firstSku == null) {
            productParams.getClass();
            throw null;
        }
        String sku = firstSku.c();
        String skuType = firstSku.d();
        if (skuType.equals("subs") && !client.h) {
            u_2.f("BillingClient", "Current client doesn't support subscriptions.");
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.l;
            t4.a_2.g(9, 2, result);
            client.g(result);
            return;
        }
        boolean hasExtraParams = flowParams.b != null || flowParams.c != null || flowParams.d.b != null
                || flowParams.d.c != 0 || flowParams.a || flowParams.g;
        if (hasExtraParams && !client.j) {
            u_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.g;
            t4.a_2.g(18, 2, result);
            client.g(result);
            return;
        }
        if (skuDetailsList.size() > 1 && !client.o) {
            u_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.n;
            t4.a_2.g(19, 2, result);
            client.g(result);
            return;
        }
        if (!productDetailsParamsList.isEmpty() && !client.p) {
            u_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.p;
            t4.a_2.g(20, 2, result);
            client.g(result);
            return;
        }
        Future future;
        if (client.j) {
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", client.b);
            int prorationMode = flowParams.d.c;
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            }
            if (!TextUtils.isEmpty(flowParams.b)) {
                bundle.putString("accountId", flowParams.b);
            }
            if (!TextUtils.isEmpty(flowParams.c)) {
                bundle.putString("obfuscatedProfileId", flowParams.c);
            }
            if (flowParams.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty(flowParams.d.a)) {
                bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(flowParams.d.b)) {
                bundle.putString("originalExternalTransactionId", flowParams.d.b);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            if (client.k && client.r) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (client.q && client.s) {
                bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
            }
            if (client.t) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            boolean hasSkuPackage = true;
            if (!skuDetailsList.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> offerIds = new ArrayList<>();
                ArrayList<Integer> offerTypes = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                boolean hasOfferIdToken = false;
                boolean hasOfferId = false;
                boolean hasOfferType = false;
                boolean hasSerializedDocId = false;
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
                    }
                    String offerIdToken = skuDetails.b.optString("offerIdToken");
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = skuDetails.b.optString("offer_id_token");
                    }
                    String offerId = skuDetails.b.optString("offer_id");
                    int offerType = skuDetails.b.optInt("offer_type");
                    String serializedDocId = skuDetails.b.optString("serializedDocid");
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    offerIds.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty(offerId);
                    offerTypes.add(Integer.valueOf(offerType));
                    hasOfferType |= offerType != 0;
                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                    serializedDocIds.add(serializedDocId);
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (hasOfferIdToken) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                }
                if (hasSerializedDocId) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (skuDetailsList.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                    for (int index = 1; index < skuDetailsList.size(); index++) {
                        additionalSkus.add(skuDetailsList.get(index).c());
                        additionalSkuTypes.add(skuDetailsList.get(index).d());
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            } else {
                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                if (productDetailsParamsList.size() > 0) {
                    ((com.android.billingclient.api.b_2.a_2) productDetailsParamsList.get(0)).getClass();
                    throw null;
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.o;
                t4.a_2.g(21, 2, result);
                client.g(result);
                return;
            }
            if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                bundle.putString("skuPackageName", firstSku.b.optString("packageName"));
            } else {
                if (productParams != null) {
                    throw null;
                }
                hasSkuPackage = false;
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            Intent activityIntent = activity.getIntent();
            if (activityIntent == null) {
                u_2.f("BillingClient", "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", proxyPackage);
                try {
                    bundle.putString("proxyPackageVersion",
                            client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            int requestType = client.p && !productDetailsParamsList.isEmpty() ? 17
                    : client.n && hasSkuPackage ? 15 : client.k ? 9 : 6;
            future = client.j(new o_2(client, requestType, sku, skuType, flowParams, bundle), 5000L, null, client.c);
        } else {
            future = client.j(new p(client, sku, skuType), 5000L, null, client.c);
        }
        try {
            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = u_2.a(buyIntentBundle, "BillingClient");
            String debugMessage = u_2.d(buyIntentBundle, "BillingClient");
            if (responseCode != 0) {
                u_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                com.android.billingclient.api.c_2 result = new com.android.billingclient.api.c_2();
                result.a = responseCode;
                result.b = debugMessage;
                t4.a_2.g(3, 2, result);
                client.g(result);
                return;
            }
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
        } catch (TimeoutException | CancellationException e) {
            u_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.k;
            t4.a_2.g(4, 2, result);
            client.g(result);
            return;
        } catch (Exception e) {
            u_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.e_2.j;
            t4.a_2.g(5, 2, result);
            client.g(result);
            return;
        }
        com.android.billingclient.api.c_2 okResult = com.android.billingclient.api.e_2.a;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_premium_page);
        this.skuList.add("invitation_one_month_sub");
        this.skuList.add("invitation_three_month_sub");
        this.skuList.add("invitation_one_year_sub");
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle(getResources().getString(R.string.app_name));
        this.progressDialog.setMessage("Please Wait...");
        this.imgClose = (ImageView) findViewById(R.id.imgClose);
        this.layPurchase = (LinearLayout) findViewById(R.id.layPurchase);
        this.layAfterPurchase = (LinearLayout) findViewById(R.id.layAfterPurchase);
        this.cardSaveMonth = (CardView) findViewById(R.id.cardSaveMonthPre);
        this.cardSaveYear = (CardView) findViewById(R.id.cardSaveYearPer);
        this.cardForever = (CardView) findViewById(R.id.cardForeverPer);
        TextView tvSavePer = (TextView) findViewById(R.id.tvSavePer);
        TextView tvYearPer = (TextView) findViewById(R.id.tvYearPer);
        TextView tvForeverPer = (TextView) findViewById(R.id.tvForeverPer);
        this.layMonth = (LinearLayout) findViewById(R.id.layMonth);
        this.layYear = (LinearLayout) findViewById(R.id.layYear);
        this.layWeek = (LinearLayout) findViewById(R.id.layWeek);
        this.tvTotalMonth = (TextView) findViewById(R.id.tvTotalMonth);
        this.tvMonth = (TextView) findViewById(R.id.tvMonth);
        this.tvMonthPrice = (TextView) findViewById(R.id.tvMontPrice);
        this.tvTotalYear = (TextView) findViewById(R.id.tvTotalYear);
        this.tvYear = (TextView) findViewById(R.id.tvYear);
        this.tvYearPrice = (TextView) findViewById(R.id.tvYearPrice);
        this.tvWeekTotal = (TextView) findViewById(R.id.tvWeekTotal);
        this.tvWeek = (TextView) findViewById(R.id.tvWeek);
        this.tvWeekPrice = (TextView) findViewById(R.id.tvWeekPrice);
        this.tvExpireIn = (TextView) findViewById(R.id.tvExpireIn);
        this.tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        this.tvFreeDays = (TextView) findViewById(R.id.tvFreeDays);
        try {
            this.tvWeekPrice.setText(GetAdsConfig.getInstance().adsData.inApp1Month);
            this.tvMonthPrice.setText(GetAdsConfig.getInstance().adsData.inApp3Month);
            this.tvYearPrice.setText(GetAdsConfig.getInstance().adsData.inApp12Month);
        } catch (Exception e2) {
            GetAdsConfig.getInstance().getOfflineConfig();
        }
        this.imgClose.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                ProBenefitActivity.this.finish();
            }
        });
        if (!GetAdsConfig.getInstance().isPremium(this)) {
            this.layPurchase.setVisibility(View.VISIBLE);
            this.layAfterPurchase.setVisibility(View.GONE);
            this.layMonth.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.tvFreeDays.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.tvConfirm.setText("Try Premium membership - 3 days for free");
                    ProBenefitActivity.this.cardSaveMonth.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.layMonth.setBackgroundResource(R.drawable.theme_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvTotalMonth);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvMonth);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvMonthPrice);
                    ProBenefitActivity.this.cardSaveYear.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layYear.setBackgroundResource(R.drawable.lightgrey_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvTotalYear);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvYear);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvYearPrice);
                    ProBenefitActivity.this.cardForever.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layWeek.setBackgroundResource(R.drawable.lightgrey_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvWeekTotal);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvWeek);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvWeekPrice);
                    ProBenefitActivity.this.selectedPlan = 1;
                }
            });
            this.layYear.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.tvFreeDays.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.tvConfirm.setText("Purchase Now");
                    ProBenefitActivity.this.cardSaveMonth.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layMonth.setBackgroundResource(R.drawable.lightgrey_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvTotalMonth);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvMonth);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvMonthPrice);
                    ProBenefitActivity.this.cardSaveYear.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.layYear.setBackgroundResource(R.drawable.theme_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvTotalYear);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvYear);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvYearPrice);
                    ProBenefitActivity.this.cardForever.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layWeek.setBackgroundResource(R.drawable.lightgrey_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvWeekTotal);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvWeek);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvWeekPrice);
                    ProBenefitActivity.this.selectedPlan = 2;
                }
            });
            this.layWeek.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.tvFreeDays.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.tvConfirm.setText("Try Premium membership - 3 days for free");
                    ProBenefitActivity.this.cardSaveMonth.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layMonth.setBackgroundResource(R.drawable.lightgrey_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvTotalMonth);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvMonth);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvMonthPrice);
                    ProBenefitActivity.this.cardSaveYear.setVisibility(View.INVISIBLE);
                    ProBenefitActivity.this.layYear.setBackgroundResource(R.drawable.lightgrey_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvTotalYear);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvYear);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.black, ProBenefitActivity.this.tvYearPrice);
                    ProBenefitActivity.this.cardForever.setVisibility(View.VISIBLE);
                    ProBenefitActivity.this.layWeek.setBackgroundResource(R.drawable.theme_border);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvWeekTotal);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvWeek);
                    androidx.recyclerview.widget.o_2.d(ProBenefitActivity.this, R.color.teditTextColor, ProBenefitActivity.this.tvWeekPrice);
                    ProBenefitActivity.this.selectedPlan = 0;
                }
            });
            this.tvConfirm.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    try {
                        ProBenefitActivity.this.startPurchase();
                    } catch (Exception e) {
                    }
                }
            });
            findViewById(R.id.tvRestore).setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    ProBenefitActivity.this.progressDialog.show();
                    ProBenefitActivity.this.billingClient = new com.android.billingclient.api.a_2(ProBenefitActivity.this, ProBenefitActivity.this, true);
                    ProBenefitActivity.this.billingClient.e(new BillingSetupListener(ProBenefitActivity.this));
                }
            });
            return;
        }
        this.layPurchase.setVisibility(View.GONE);
        this.layAfterPurchase.setVisibility(View.VISIBLE);
        try {
            this.tvExpireIn.setText(GetAdsConfig.getInstance().getExpireTime(Long.parseLong(GetAdsConfig.getInstance().getPref(this, "expireOn", ""))));
        } catch (Exception e3) {
        }
        findViewById(R.id.tvContinueWithApp).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                ProBenefitActivity.this.onBackPressed();
            }
        });
    }
}
