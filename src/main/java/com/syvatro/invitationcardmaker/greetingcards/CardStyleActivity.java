/*
 * Shows a grid of 30 card drawables and loads a banner through Adss. Tapping a card records its
 * 1-based number in RimanHelper.current_frame_pos and in the "Key" preferences under "image", then
 * opens SelectEventActivity on top of this screen. The instance also publishes itself in a static
 * field.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatro.invitationcardmaker.greetingcards.activity.SelectEventActivity;

import java.util.ArrayList;
import java.util.List;

public class CardStyleActivity extends AppCompatActivity {
    TextView tvTitle;
    Typeface typeface;
    GridView gridCardList;
    Animation animation;
    /**
     * Drawable resource ids in display order; grid position n maps to card c(n+1).
     */
    List<Integer> cardList = new ArrayList<>();

    /**
     * Last chosen card number, 1-based; it stays 0 until a tap.
     */
    int id = 0;


    /**
     * Holds the most recently created instance so code outside this class can reach it; onDestroy
     * does not clear it.
     */
    public static Activity card_style_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_style);
        // Adss casts this context to Activity, and banner_container must be a LinearLayout to
        // match the type findViewById is inferred to return.
        bannerAd();
        card_style_activity = this;
        animation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");
        tvTitle = findViewById(R.id.tvTitle);
        gridCardList = findViewById(R.id.gridCardList);

        // The list is filled before setAdapter, so the grid has all 30 items when it is first laid
        // out.
        frameArray();

        gridCardList.setAdapter(new PartyCatAdapter(getApplicationContext(), 0, cardList));

        gridCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                view.startAnimation(animation);
                // Position 0, the card c1, is stored as 1, so saved numbers run from 1 to 30.
                RimanHelper.current_frame_pos = position + 1;
                // The qualified name is needed because the click parameter id shadows this field.
                CardStyleActivity.this.id = (position + 1);

                SharedPreferences pref = getSharedPreferences("Key", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("image", CardStyleActivity.this.id);
                // apply writes to disk in the background, but the new value is visible at once to
                // later readers of "Key" in the same process.
                editor.apply();


                Intent in = new Intent(CardStyleActivity.this, SelectEventActivity.class);
                // This activity is not finished, so pressing back on the next screen returns to
                // the grid.
                startActivity(in);
            }

        });


    }

    private void frameArray() {
        cardList.add(R.drawable.c1);
        cardList.add(R.drawable.c2);
        cardList.add(R.drawable.c3);
        cardList.add(R.drawable.c4);
        cardList.add(R.drawable.c5);
        cardList.add(R.drawable.c6);
        cardList.add(R.drawable.c7);
        cardList.add(R.drawable.c8);
        cardList.add(R.drawable.c9);
        cardList.add(R.drawable.c10);
        cardList.add(R.drawable.c11);
        cardList.add(R.drawable.c12);
        cardList.add(R.drawable.c13);
        cardList.add(R.drawable.c14);
        cardList.add(R.drawable.c15);
        cardList.add(R.drawable.c16);
        cardList.add(R.drawable.c17);
        cardList.add(R.drawable.c18);
        cardList.add(R.drawable.c19);
        cardList.add(R.drawable.c20);
        cardList.add(R.drawable.c21);
        cardList.add(R.drawable.c22);
        cardList.add(R.drawable.c23);
        cardList.add(R.drawable.c24);
        cardList.add(R.drawable.c25);
        cardList.add(R.drawable.c26);
        cardList.add(R.drawable.c27);
        cardList.add(R.drawable.c28);
        cardList.add(R.drawable.c29);
        cardList.add(R.drawable.c30);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bannerAd() {
        Adss.loadBanner(this, findViewById(R.id.banner_container));
    }
}
