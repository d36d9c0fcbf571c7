/*
 * Lists event names in the language given by the "lan" extra. It returns the picked name and its
 * position code as the activity result.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class SelectEventTypeActivity extends AppCompatActivity {
    /**
     * Matches each name array by index. The eleventh entry, Other, maps to 1000 rather than 10, so
     * all four arrays must keep the same length and order as this one.
     */
    public static final int[] EVENT_POSITIONS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 1000};
    public static final String[] EVENTS_EN = {"Wedding", "Engagement", "Baby Shower", "Christmas", "New Year", "Birthday", "Opening", "Holiday", "Reception", "Anniversary", "Other"};
    public static final String[] EVENTS_GU = {"લગ્ન", "સગાઈ", "સીમંત", "નાતાલ", "નવું વર્ષ", "જન્મદિવસ", "ઉદ્ઘાટન", "રજા", "સ્વાગત સમારંભ", "લગ્નજયંતિ", "અન્ય"};
    public static final String[] EVENTS_HI = {"शादी", "सगाई", "गोद भराई", "क्रिसमस", "नया साल", "जन्मदिन", "उद्घाटन", "छुट्टी", "स्वागत समारोह", "सालगिरह", "अन्य"};

    public String[] events;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_event_type);

        String language = getIntent().getStringExtra("lan");
        // Any value other than "gu" or "hi", including a missing extra, falls back to English.
        events = "gu".equals(language) ? EVENTS_GU : "hi".equals(language) ? EVENTS_HI : EVENTS_EN;

        ListView listEvents = findViewById(R.id.listEvents);
        listEvents.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, events));
        listEvents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Example: tapping the sixth row returns that row's name in the chosen language
                // and selectedPos 5. Tapping the last row returns selectedPos 1000.
                setResult(RESULT_OK, new Intent().putExtra("event", events[i]).putExtra("selectedPos", EVENT_POSITIONS[i]));
                finish();
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes without setResult, so the caller gets RESULT_CANCELED and no data.
                finish();
            }
        });
    }
}
