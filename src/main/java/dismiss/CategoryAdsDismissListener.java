/*
 * Ad-dismiss callback bound to one category screen; when the ad closes, it starts
 * SelectCardActivity from that screen with a plain intent. The intent carries no extras, so which
 * category's templates show is not passed through it.
 */
package dismiss;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.newv2.activity.SelectCardActivity;
import com.syvatro.invitationcardmaker.greetingcards.newv2.activity.SelectCategoryNewActivity;

/**
 * Opens the templates of the category just tapped once the ad closes. The category screen stays
 * on the back stack.
 */
public final class CategoryAdsDismissListener implements ManageAds.OnAdsDismiss {
    public final SelectCategoryNewActivity activity;

    public CategoryAdsDismissListener(SelectCategoryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsDismiss() {
        this.activity.startActivity(new Intent(this.activity, SelectCardActivity.class));
    }
}
