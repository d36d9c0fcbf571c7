/*
 * Lets the user pick the card language, English, Hindi or Gujarati, before filling in card
 * details. Each choice highlights its marker, stores the language code under "CLanguage" and the
 * int 1 under "abc" in the LanguagePrefs preferences, applies the locale through LocaleHelper,
 * then shows an ad and opens FillCardDetailsActivity from the ad callback. Back returns to
 * HomeActivity after an uncounted ad, and non-premium users see a banner.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

import app.common.LanguagePrefs;
import app.common.LocaleHelper;

public class SelectCardLangActivity extends AppCompatActivity {

	/**
	 * Tappable language cards and, on the next line, the marker shown on the chosen one; after a
	 * tap exactly one marker is visible.
	 */
	public LinearLayout englishCard, hindiCard, gujaratiCard;
	public LinearLayout englishSelected, hindiSelected, gujaratiSelected;
	/**
	 * Last chosen code, "en", "hi" or "gu"; set only by the click handlers and passed to
	 * LocaleHelper.
	 */
	public String language;
	public LanguagePrefs languagePrefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_select_card_lang);

		GetAdsConfig.getInstance().gotoInternetActivity(SelectCardLangActivity.this);

		// Same banner logic as the save screen: none for premium users, otherwise the first
		// configured banner source, with any failure swallowed.
		if (GetAdsConfig.getInstance().isPremium(SelectCardLangActivity.this)) {
			findViewById(R.id.layBottomAds).setVisibility(View.GONE);
		} else {
			LinearLayout lyBanner = findViewById(R.id.layBanner);
			ShimmerFrameLayout bannerShimmer = findViewById(R.id.layShimmer);

			try {
				ManageAds.getInstance().loadBannerWaterFall(this, lyBanner, bannerShimmer, GetAdsConfig.getInstance().adsData.bannerAdsOrder.get(0));
			} catch (Exception e) {
			}
		}

		englishCard = findViewById(R.id.cardEnglish);
		hindiCard = findViewById(R.id.cardHindi);
		gujaratiCard = findViewById(R.id.cardGujarati);
		englishSelected = findViewById(R.id.layEnglishOn);
		hindiSelected = findViewById(R.id.layHindiOn);
		gujaratiSelected = findViewById(R.id.layGujaratiOn);

		languagePrefs = new LanguagePrefs(SelectCardLangActivity.this);

		englishCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only this card's marker is shown and the other two are hidden, so the highlight
				// matches the stored choice.
				englishSelected.setVisibility(View.VISIBLE);
				gujaratiSelected.setVisibility(View.GONE);
				hindiSelected.setVisibility(View.GONE);

				language = "en";
				// Two separate editors each apply one key; both writes are queued before
				// LocaleHelper runs, and apply returns without waiting for the disk write.
				SharedPreferences.Editor editor = languagePrefs.prefs.edit();
				editor.putString("CLanguage", "en");
				editor.apply();
				SharedPreferences.Editor editor2 = languagePrefs.prefs.edit();
				editor2.putInt("abc", 1);
				editor2.apply();
				LocaleHelper.setLocale(SelectCardLangActivity.this, language);

				// Navigation happens only in the ad callback; CLEAR_TOP closes any activities
				// above an existing FillCardDetailsActivity in the task, and this screen itself is
				// not finished.
				ManageAds.getInstance().displayAds(SelectCardLangActivity.this, () -> startActivity(new Intent(SelectCardLangActivity.this, FillCardDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));;

			}
		});

		gujaratiCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				englishSelected.setVisibility(View.GONE);
				gujaratiSelected.setVisibility(View.VISIBLE);
				hindiSelected.setVisibility(View.GONE);

				language = "gu";
				SharedPreferences.Editor editor = languagePrefs.prefs.edit();
				editor.putString("CLanguage", "gu");
				editor.apply();
				SharedPreferences.Editor editor2 = languagePrefs.prefs.edit();
				editor2.putInt("abc", 1);
				editor2.apply();
				LocaleHelper.setLocale(SelectCardLangActivity.this, language);
				// As for English, the locale is set without rebuilding this screen, so the ad and
				// the navigation below run on the live instance.

				ManageAds.getInstance().displayAds(SelectCardLangActivity.this, () -> startActivity(new Intent(SelectCardLangActivity.this, FillCardDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));;
			}
		});

		hindiCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Same steps as the English card, with the code "hi".
				englishSelected.setVisibility(View.GONE);
				gujaratiSelected.setVisibility(View.GONE);
				hindiSelected.setVisibility(View.VISIBLE);

				language = "hi";
				SharedPreferences.Editor editor = languagePrefs.prefs.edit();
				editor.putString("CLanguage", "hi");
				editor.apply();
				SharedPreferences.Editor editor2 = languagePrefs.prefs.edit();
				editor2.putInt("abc", 1);
				editor2.apply();
				LocaleHelper.setLocale(SelectCardLangActivity.this, language);

				ManageAds.getInstance().displayAds(SelectCardLangActivity.this, () -> startActivity(new Intent(SelectCardLangActivity.this, FillCardDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));;
			}
		});

		findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Opens the premium screen under request code 777.
                startActivityForResult(new Intent(SelectCardLangActivity.this, ProBenefitActivity.class), 777);
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Unlike the forward navigation, back uses displayUncountedAds, then restarts HomeActivity
		// with CLEAR_TOP and NEW_TASK, and finishAffinity closes this screen and those below it in
		// the task.
		ManageAds.getInstance().displayUncountedAds(SelectCardLangActivity.this, () -> {
			startActivity(new Intent(SelectCardLangActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			finishAffinity();
		});
	}
}
