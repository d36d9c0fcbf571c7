/*
 * Shows a two-column grid of cards for the category chosen on an earlier screen. The "pos" intent
 * extra picks one of the card-id arrays in CardDetails, and that array is handed to CardAdapter
 * together with a CardSelectListener that holds this activity. Back waits for an ad before
 * finishing.
 */
package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import app.common.CardAdapter;
import app.common.CardDetails;

public class SelectCardActivity extends AppCompatActivity {

	public RecyclerView cardRecycler;
	
	public int cardIndex;
	public Handler handler = new Handler();
	public int position = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_select_card);

		GetAdsConfig.getInstance().gotoInternetActivity(SelectCardActivity.this);

		// The bottom ad area is hidden here for every user, with no premium check.
		findViewById(R.id.layBottomAds).setVisibility(View.GONE);

		cardRecycler = findViewById(R.id.recyclerCard);

		try{
			// A missing extra gives 0, which the switch below leaves on the first card set.
			position = getIntent().getIntExtra("pos",0);
		}catch (Exception e){
			position = 0;
		}

		findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Opens the premium screen with request code 777, the same code the save screen
                // uses.
                startActivityForResult(new Intent(SelectCardActivity.this, ProBenefitActivity.class), 777);
			}
		});

		findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		cardRecycler.setLayoutManager(new GridLayoutManager(SelectCardActivity.this, 2));
		
		// Pick the card set that belongs to the requested position
		int[] cardId = CardDetails.cardsPos1;

		if(position != 1000){
			switch (position){
				case 1 :
					break;
				case 2 :
					cardId = CardDetails.cardsPos2;
					break;
				case 3 :
					cardId = CardDetails.cardsPos3;
					break;
				case 4 :
					cardId = CardDetails.cardsPos4;
					break;
				case 5 :
					cardId = CardDetails.cardsPos5;
					break;
				case 6 :
					cardId = CardDetails.cardsPos6;
					break;
				case 7 :
					cardId = CardDetails.cardsPos7;
					break;
			}
		}else{
			cardId = CardDetails.cardsPos1000;
		}

		CardAdapter cardAdapter = new CardAdapter(cardId, SelectCardActivity.this, new CardSelectListener(SelectCardActivity.this));
		cardRecycler.setAdapter(cardAdapter);

	}

	@Override
	public void onPause() {
		try {
			handler.removeCallbacks(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back goes through displayAds and finishes only from its callback.
		ManageAds.getInstance().displayAds(SelectCardActivity.this, () -> finish());
	}

	/**
	 * Passed to CardAdapter as its SelectionListener, keeping the activity given at construction.
	 */
	public static final class CardSelectListener implements CardAdapter.SelectionListener {
		public final SelectCardActivity activity;

		public CardSelectListener(SelectCardActivity activity) {
			this.activity = activity;
		}
	}
}
