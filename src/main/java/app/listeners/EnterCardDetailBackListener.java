/*
 * Click handler that sends any click on its view through EnterCardDetailActivity.onBackPressed, so
 * the button behaves like the system back key on that screen.
 */
package app.listeners;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.activity.EnterCardDetailActivity;

public final class EnterCardDetailBackListener implements View.OnClickListener {
    public final EnterCardDetailActivity activity;

    public EnterCardDetailBackListener(EnterCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
