/*
 * Share button handler: it plays the slide animation, then passes the absolute path of the card at
 * this grid position, together with the activity, to shareFile on the shared GetAdsConfig
 * instance.
 */
package app.listeners;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;

import java.io.File;

public final class ShareCardClickListener implements View.OnClickListener {
    public final CardImagesFragment fragment;
    public final int position;

    public ShareCardClickListener(CardImagesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(fragment.slideAnimation);
        File cardFile;
        cardFile = new File(fragment.filePaths[position]);
        GetAdsConfig.getInstance().shareFile(cardFile.getAbsolutePath(),fragment.getActivity(), "");

    }
}
