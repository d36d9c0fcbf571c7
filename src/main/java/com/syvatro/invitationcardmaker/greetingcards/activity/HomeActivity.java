/*
 * Main menu that sends the user to card creation, ready-made cards, saved creations, settings, the
 * new category screen and the pro screen. The storage permission is READ_MEDIA_IMAGES on API 33
 * and above and WRITE_EXTERNAL_STORAGE below that. It is requested at start-up and checked again
 * before the three card tiles. Start-up also begins a billing connection, loads full-screen ads
 * for non-premium users and asks for an in-app review flow. Exiting takes two Back presses, with a
 * HomeActivityFlagReset posted 2000 ms after the first press.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.SelectCardLangActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.activity.SelectCategoryNewActivity;

import app.core.AppState;
import app.listeners.BillingSetupListener;
import app.listeners.HomeActivityFlagReset;
import app.review.ReviewInfoSuccessListener;

public class HomeActivity extends AppCompatActivity {
    /**
     * Equal to RESULT_CANCELED, so onActivityResult treats canceled and OK results alike.
     */
    public final static int defaultResultCode = 0;
    public Animation viewPushAnimation;

    public ReviewManager reviewManager;

    public LinearLayout createCardLayout;
    public LinearLayout readyMadeLayout;
    public LinearLayout myCreationLayout;
    public LinearLayout settingLayout;
    public LinearLayout removeAdsLayout;

    public ImageView newModuleImage;

    /**
     * Asks Play for a review flow; once it is ready, ReviewInfoSuccessListener launches it.
     */
    public final void requestInAppReview() {
        // A new ReviewManager replaces the field on every call. ReviewInfoSuccessListener receives
        // this activity so it can launch the flow.
        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        reviewManager.requestReviewFlow().addOnSuccessListener(new ReviewInfoSuccessListener(this));
    }

    /**
     * Checks the same permission that requestStoragePermission asks for on this API level, so the
     * two stay paired.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 555 is the value onRequestPermissionsResult looks for.
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 555);
        } else {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 555);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555) {
            // For request 555, only a result other than canceled (0) or OK (-1) triggers a review
            // request. A custom result code of 1 is one example.
            if (resultCode != defaultResultCode && resultCode != RESULT_OK) {
                requestInAppReview();
            }
        }
    }

    /**
     * Marks that Back was pressed once. Only a second press while it is true closes the app.
     */
    public boolean backPressedOnce = false;

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            // finishAffinity finishes this activity and every activity below it in the task that
            // shares its affinity.
            finishAffinity();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The Handler is bound to the main thread's looper, so the reset task runs on the UI
            // thread 2000 ms later.
            new Handler().postDelayed(new HomeActivityFlagReset(HomeActivity.this), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        GetAdsConfig.getInstance().gotoInternetActivity(HomeActivity.this);
        viewPushAnimation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.viewpush);

        createCardLayout = findViewById(R.id.layCreateCard);
        readyMadeLayout = findViewById(R.id.layReadyMadeCard);
        myCreationLayout = findViewById(R.id.layMyCreation);
        settingLayout = findViewById(R.id.laySetting);
        removeAdsLayout = findViewById(R.id.btnRemoveAds);
        newModuleImage = findViewById(R.id.imgNewModule);

        // Billing setup errors are swallowed so that the menu still loads. startConnection is
        // asynchronous, and its result goes to BillingSetupListener along with the client.
        try {
            // No purchase is made from this screen, so updates are ignored.
            PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            };
            BillingClient billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
            billingClient.startConnection(new BillingSetupListener(HomeActivity.this, billingClient));
        } catch (Exception e) {
        }

        getSharedPreferences("MySharedPref", MODE_PRIVATE);

        Animation bounceAnimation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.bounce);
        newModuleImage.startAnimation(bounceAnimation);

        // Asks at start-up so that most users already have the permission before they tap a tile.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }

        createCardLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (hasStoragePermission()) {
                    v.startAnimation(viewPushAnimation);
                    // Mode 1 makes EnterInvitationDetailsActivity start with empty fields for a
                    // new card.
                    AppState.detailsMode = 1;
                    startActivity(new Intent(HomeActivity.this, CardStyleActivity.class));
                } else {
                    requestStoragePermission();
                }
            }
        });

        readyMadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasStoragePermission()) {
                    v.startAnimation(viewPushAnimation);
                    AppState.detailsMode = 1;
                    startActivity(new Intent(HomeActivity.this, SelectCardLangActivity.class));
                } else {
                    requestStoragePermission();
                }
            }
        });

        myCreationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two tiles above, this one plays no animation and leaves detailsMode
                // as it is.
                if (hasStoragePermission()) {
                    startActivity(new Intent(HomeActivity.this, MyCreationActivity.class));
                } else {
                    requestStoragePermission();
                }
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SettingActivity.class));
            }
        });

        findViewById(R.id.layNewV2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SelectCategoryNewActivity.class));
            }
        });

        ShimmerFrameLayout shimmerContainerCenter = findViewById(R.id.shimmerContainer);
        // Premium users get no shimmer placeholder. Everyone else loads the full-screen ad
        // waterfall starting from the first configured ad type.
        if (GetAdsConfig.getInstance().isPremium(HomeActivity.this)) {
            try {
                shimmerContainerCenter.stopShimmer();
                shimmerContainerCenter.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        } else {
            // When the remote config or its full-screen order is missing, the offline config is
            // loaded before index 0 is read.
            if (GetAdsConfig.getInstance().adsData == null || GetAdsConfig.getInstance().adsData.fullScreenAdsOrder == null) {
                GetAdsConfig.getInstance().getOfflineConfig();
            }
            try {
                ManageAds.getInstance().loadInitWaterFall(HomeActivity.this, GetAdsConfig.getInstance().adsData.fullScreenAdsOrder.get(0));
            } catch (Exception e) {
                GetAdsConfig.getInstance().getOfflineConfig();
            }
        }

        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, ProBenefitActivity.class));
            }
        });

        // Runs on every onCreate, so recreating the activity asks for a review again.
        requestInAppReview();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 555) {
            // An empty grantResults array means the request was interrupted. It is handled like a
            // denial, and the user is sent to this app's system settings page.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(HomeActivity.this, "Please allow permission", Toast.LENGTH_SHORT).show();

                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
