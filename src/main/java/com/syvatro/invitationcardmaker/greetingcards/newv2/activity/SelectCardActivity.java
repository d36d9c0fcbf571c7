/*
 * Shows the templates of the category chosen on SelectCategoryNewActivity in a full-screen
 * two-column grid. The templates are read from that class's static templateCollection and
 * selectedCategory, so this screen relies on that one having loaded the catalogue first. If the
 * data is missing or the index is out of range, it shows a toast and finishes. Back and the back
 * icon show an ad and close the screen only after the ad is dismissed.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newv2.modals.TemplateX;

import java.util.ArrayList;
import java.util.List;

public class SelectCardActivity extends AppCompatActivity {

    /**
     * Static so the choice outlives this activity; CardClickListener sets it before the editor
     * opens.
     */
    public static TemplateX selectedTemplate;
    public List<TemplateX> templates = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_card);
        GetAdsConfig.getInstance().gotoInternetActivity(this);

        // Hides the bottom ad area of the shared layout on this screen.
        findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerCard);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        try {
            if (SelectCategoryNewActivity.templateCollection == null || SelectCategoryNewActivity.templateCollection.getReady_made_templates() == null || SelectCategoryNewActivity.templateCollection.getReady_made_templates().isEmpty()) {
                Toast.makeText(this, "There is some issue please try again later", Toast.LENGTH_SHORT).show();
                // finish() does not end onCreate, so the button listeners below are still set.
                finish();
            }else {
                // If selectedCategory is past the end, for example 3 with three categories, get
                // throws and the catch below shows the same toast and finishes.
                templates = SelectCategoryNewActivity.templateCollection.getReady_made_templates().get(SelectCategoryNewActivity.selectedCategory).getTemplates();
                recyclerView.setAdapter(new CardAdapter(templates, this, new CardAdapter.CardClickCallback() {
                }));
            }
        }catch (Exception e){
            Toast.makeText(this, "There is some issue please try again later", Toast.LENGTH_SHORT).show();
            finish();
        }
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SelectCardActivity.this, ProBenefitActivity.class), 777);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Closing waits for the ad flow to call onAdsDismiss, and finish runs only there.
        ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                finish();
            }
        });
    }

}
