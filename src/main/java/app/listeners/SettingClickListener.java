/*
 * Click handler that forwards any click on its view to SettingActivity.openPlayStore and ignores
 * which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.activity.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPlayStore();
    }
}
