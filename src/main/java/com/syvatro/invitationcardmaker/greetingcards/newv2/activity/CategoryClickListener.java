/*
 * Handles a tap on a category tile by storing its index in SelectCategoryNewActivity's static
 * selectedCategory, which SelectCardActivity later uses to pick that category's templates. It then
 * shows an ad, with CategoryAdsDismissListener as the dismiss callback.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.activity;

import android.view.View;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;

import dismiss.CategoryAdsDismissListener;

public final class CategoryClickListener implements View.OnClickListener {
     public final int position;
     public final CategoryAdapter adapter;

     @Override
     public void onClick(View v) {
          SelectCategoryNewActivity activity = (SelectCategoryNewActivity) this.adapter.activity;
          SelectCategoryNewActivity.selectedCategory = this.position;
          ManageAds.getInstance().displayAds(activity, new CategoryAdsDismissListener(activity));

     }

     public CategoryClickListener(CategoryAdapter adapter, int position) {
          this.adapter = adapter;
          this.position = position;
     }
}
