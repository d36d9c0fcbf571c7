/*
 * Text-entry screen. It shows the string passed as the "text_to_update" extra, puts the cursor at
 * the end and opens the keyboard. Update returns the typed text as the "text" extra with
 * RESULT_OK, but only when the field is not empty. Cancel returns RESULT_CANCELED with an empty
 * intent. Each way out, including back, first calls ManageAds.displayAds and finishes only in its
 * dismiss callback.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

public class UpdateTextActivity extends AppCompatActivity {

    public EditText editText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_update_text_screen);
        editText = findViewById(R.id.edit_text);
        // A missing extra passes null, which leaves the field empty, so the cursor step below is
        // skipped.
        editText.setText(getIntent().getStringExtra("text_to_update"));
        if (this.editText.getText().length() > 0) {
            editText.setSelection(this.editText.getText().length());
        }
        editText.requestFocus();
        // Clearing these flags lets the window take input focus and the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard opens with the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text does nothing: no result is set, no ad is shown and the screen stays
                // open.
                if (editText.getText().length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("text", editText.getText().toString());
                    // The result is set before the ad is shown, so it is already in place when
                    // finish runs in the callback.
                    setResult(RESULT_OK, intent);
                    ManageAds.getInstance().displayAds(UpdateTextActivity.this, new ManageAds.OnAdsDismiss() {
                        @Override
                        public final void onAdsDismiss() {
                            finish();
                        }
                    });

                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED, new Intent());
                ManageAds.getInstance().displayAds(UpdateTextActivity.this, new ManageAds.OnAdsDismiss() {
                    @Override
                    public final void onAdsDismiss() {
                        finish();
                    }
                });

            }
        });

    }

    @Override
    public final void onBackPressed() {
        // Back sets no result, so the caller receives RESULT_CANCELED with no data intent.
        ManageAds.getInstance().displayAds(this, new ManageAds.OnAdsDismiss() {
            @Override
            public final void onAdsDismiss() {
                finish();
            }
        });
    }
}
