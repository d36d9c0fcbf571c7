package com.syvatro.invitationcardmaker.greetingcards.newmodule.activity;

import android.content.Intent;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;

/**
 * Ad-dismiss callback in the gallery pick flow. It starts CropImageActivity from the activity held
 * by owner.
 */
public final class CropImageAdsDismiss implements ManageAds.OnAdsDismiss {
    public final PickGalleryImageActivity.SaveImageTask owner;

    public CropImageAdsDismiss(PickGalleryImageActivity.SaveImageTask owner) {
        this.owner = owner;
    }

    // Opens the crop screen once the ad is closed
    @Override
    public final void onAdsDismiss() {
        Intent intent = new Intent(owner.activity, CropImageActivity.class);
        // The crop result comes back to owner.activity under request code 3.
        owner.activity.startActivityForResult(intent, 3);
    }
}
