/*
 * Click handler that forwards any click on its view to SaveAndShareActivity.onBackPressed, making
 * the button act like the system back key.
 */
package app.listeners;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.activity.SaveAndShareActivity;

public final class SaveAndShareBackListener implements View.OnClickListener {
    public final SaveAndShareActivity activity;

    public SaveAndShareBackListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
