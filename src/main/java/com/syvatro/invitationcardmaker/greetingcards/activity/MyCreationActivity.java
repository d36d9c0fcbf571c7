/*
 * Shows the user's saved creations in two swipeable tabs, card images first and PDF files second,
 * inside a full-screen activity with a back button. onCreate builds the layout, attaches a
 * CreationPagerAdapter to the ViewPager and then links the TabLayout to that pager, so the tab
 * labels come from the adapter's page titles. A banner ad is loaded in the bottom area unless the
 * premium check passes, in which case the whole ad area is removed.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import app.listeners.CardImagesFragment;
import app.listeners.PdfFilesFragment;

public class MyCreationActivity extends AppCompatActivity {

    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both value and mask, so only that bit changes.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_mycreation);
        GetAdsConfig.getInstance().gotoInternetActivity(this);
        TextView tvTitle = findViewById(R.id.tvTitle);


        // The back arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        this.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCreationActivity.this.onBackPressed();
            }
        });
        this.viewPager = this.findViewById(R.id.viewPager);

        CreationPagerAdapter adapter = new CreationPagerAdapter(this.getSupportFragmentManager());

        this.viewPager.setAdapter(adapter);
        TabLayout tabLayout = this.findViewById(R.id.tabs);
        // This must follow setAdapter, because the tabs are built from the adapter's count and
        // getPageTitle, which gives two tabs, Images and PDF.
        tabLayout.setupWithViewPager(this.viewPager);

        // Premium users get the bottom ad container hidden. Other users get a banner loaded from
        // the first entry of the configured banner order. Any exception there, such as an empty
        // order list, is caught, so the screen still opens without a banner.
        if (GetAdsConfig.getInstance().isPremium(MyCreationActivity.this)) {
            findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        } else {
            LinearLayout bannerLayout = findViewById(R.id.layBanner);
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.layShimmer);

            try {
                ManageAds.getInstance().loadBannerWaterFall(MyCreationActivity.this, bannerLayout, shimmerLayout,
                        GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
            } catch (Exception ex) {
            }
        }

    }

    /**
     * This is a fixed two-page adapter. FragmentPagerAdapter keeps created pages attached and
     * calls getItem only when a position has no fragment yet.
     */
    public final class CreationPagerAdapter extends FragmentPagerAdapter {

        public CreationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the image list. Every other position, which with a count of 2 can only
            // be 1, is the PDF list.
            return position == 0 ? new CardImagesFragment() : new PdfFilesFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Images" : "PDF";
        }
    }
}
