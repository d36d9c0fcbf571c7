/*
 * Lists the texts in RimanHelper.list_content through MessageAdapter. Tapping a row stores that
 * text in RimanHelper.msg_details, then opens EnterCardDetailActivity and closes this screen. A
 * static field keeps a handle to the live instance.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageContentActivity extends AppCompatActivity {

    Typeface typeface;
    TextView tvTitle;
    ListView listEventContain;
    List containList;
    MessageAdapter messageAdapter;
    public static Activity message_content_activity;
    private View viewFb;
    private LinearLayout adContainer;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_content);
        message_content_activity = this;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");
        tvTitle = findViewById(R.id.tvTitle);

        // Empty fallback list, kept if wrapping RimanHelper.list_content throws.
        containList=new ArrayList();
        messageAdapter=new MessageAdapter(MessageContentActivity.this);
        try {
            // Arrays.asList gives a fixed-size view backed by the array. If wrapping throws,
            // finish is requested, but onCreate still continues with the empty list.
            containList=Arrays.asList(RimanHelper.list_content);
        }catch (Exception e){
            finish();
        }

        listEventContain=findViewById(R.id.listEventContain);
        // The adapter keeps this list by reference, so rows always reflect containList.
        messageAdapter.setMessages(containList);
        listEventContain.setAdapter(messageAdapter);
        listEventContain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedContain(i);
            }
        });




    }

    private void selectedContain(int i) {
        // The raw List gives back Object, so toString turns the tapped entry into the message
        // text.
        RimanHelper.msg_details=containList.get(i).toString();

            startActivity(new Intent(MessageContentActivity.this,EnterCardDetailActivity.class));
            // Closing this screen means Back from the next one does not return to the list.
            finish();
        }
        @Override
        public void onBackPressed() {
            super.onBackPressed();
            finish();
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
