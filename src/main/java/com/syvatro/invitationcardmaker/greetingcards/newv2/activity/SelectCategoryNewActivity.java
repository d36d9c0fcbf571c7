/*
 * Loads the template catalogue on each creation and lists its categories in a full-screen
 * two-column grid. The JSON is read from the asset newvs/ready_made_templates.json and parsed into
 * a TemplateCollection. If that gives null, the bundled raw copy is parsed instead, and if that
 * also fails the screen shows a toast and finishes. The parsed catalogue and the tapped category
 * index live in static fields, which SelectCardActivity reads after a category is chosen.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newv2.modals.TemplateCollection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import jsondecode.JsonModelReader;

public class SelectCategoryNewActivity extends AppCompatActivity {

    /**
     * Index into the catalogue's category list. It starts at 0 and keeps its last value across
     * instances until another tap changes it.
     */
    public static int selectedCategory = 0;
    /**
     * Replaced on every onCreate and shared with SelectCardActivity through this static field.
     */
    public static TemplateCollection templateCollection;
    public RecyclerView recyclerView;
    public Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_card);

        findViewById(R.id.layBottomAds).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerCard);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        String json = null;
        try {
            InputStream is = getAssets().open("newvs/ready_made_templates.json");

            // The whole asset is read with a single read call into a buffer sized by available().
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);


        } catch (IOException ex) {
            // On an IOException json stays null, and that null is what gets parsed next.
            ex.printStackTrace();
        }

        templateCollection = new JsonModelReader().read(TemplateCollection.class, json);
        if(templateCollection == null){
            // fall back to the bundled raw copy when the asset JSON could not be parsed
            InputStream inputStream = getResources().openRawResource(R.raw.ready_made_templates);

            // Copies the raw resource in 1024-char chunks; a 2500-char file is read as 1024, 1024
            // and 452 chars before read returns -1.
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
                inputStream.close();
            }catch (Exception e){}
            catch (Throwable e) {
                // Only Throwables that are not Exceptions, such as Errors, reach here and are
                // rethrown. Exceptions are swallowed above, leaving whatever text was copied so
                // far.
                throw e;
            }

            String jsonString = writer.toString();
            templateCollection = new JsonModelReader().read(TemplateCollection.class, jsonString);
        }

        // Null here means neither source produced a catalogue.
        if(templateCollection == null){
            Toast.makeText(this, "There is some issue please try again later", Toast.LENGTH_SHORT).show();
            finish();
        }else {
            recyclerView.setAdapter(new CategoryAdapter(templateCollection.getReady_made_templates(), this, new CategoryAdapter.CategoryClickCallback() {
            }));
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
                startActivityForResult(new Intent(SelectCategoryNewActivity.this, ProBenefitActivity.class), 777);
            }
        });

    }

    @Override
    public final void onBackPressed() {
        // Back closes the screen only after the ad flow calls onAdsDismiss.
        ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
            @Override
            public void onAdsDismiss() {
                finish();
            }
        });
    }
    @Override
    public final void onPause() {
        try {
            handler.removeCallbacks(null);
        }catch (Exception e){e.printStackTrace();}
        super.onPause();
    }
}
