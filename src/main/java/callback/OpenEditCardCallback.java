/*
 * Ad-dismiss callback that holds an intent built by SelectCardActivity. It starts that intent from
 * the activity once ManageAds reports the interstitial closed or skipped.
 */
package callback;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.SelectCardActivity;

public final class OpenEditCardCallback implements ManageAds.OnAdsDismiss {
    public final SelectCardActivity activity;
    public final Intent intent;

    public OpenEditCardCallback(SelectCardActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdsDismiss() {
        this.activity.startActivity(this.intent);
    }
}
