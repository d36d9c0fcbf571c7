/*
 * Sends a tap on a card to one of two editor screens, depending on the category the selecting
 * activity has open, and passes the ad manager a callback that holds the prepared intent.
 */
package app.common;

import android.content.Intent;
import android.view.View;

import callback.OpenEditCardCallback;
import callback.OpenEditCardNewCallback;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.EditCardActivity;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.EditCardActivityNew;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.SelectCardActivity;

public final class CardClickListener implements View.OnClickListener {
    public final int position;
    public final CardAdapter adapter;

    public CardClickListener(CardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // CardAdapter's constructor only accepts a CardSelectListener, so this cast holds unless
        // the public field has been replaced.
        SelectCardActivity.CardSelectListener selectListener = (SelectCardActivity.CardSelectListener) adapter.listener;
        SelectCardActivity selectCardActivity = selectListener.activity;
        // Categories 0, 1, 8 and 9 open the older editor
        if (selectCardActivity.position == 0 || selectCardActivity.position == 1 || selectCardActivity.position == 8 || selectCardActivity.position == 9) {
            // The older editor uses 1-based card numbers: tapping the third card (position 2)
            // stores 3.
            selectCardActivity.cardIndex = position + 1;
            Intent intent = new Intent(selectCardActivity, EditCardActivity.class);
            // A count in this activity's own launch intent takes precedence; otherwise the 1-based
            // card number is sent, 3 in the example above.
            int count = selectCardActivity.getIntent().getIntExtra("count", selectCardActivity.cardIndex);
            intent.putExtra("count", count);
            ManageAds.getInstance().displayAds(selectCardActivity, new OpenEditCardCallback(selectCardActivity, intent));
        } else {
            Intent intent = new Intent(selectCardActivity, EditCardActivityNew.class);
            // The newer editor gets the category and the 0-based position as separate extras.
            intent.putExtra("cat", selectCardActivity.position);
            intent.putExtra("pos", position);
            ManageAds.getInstance().displayAds(selectCardActivity, new OpenEditCardNewCallback(selectCardActivity, intent));
        }
    }
}
