/*
 * Fills a grid with one cell per ReadyMadeTemplate category, showing its name and tray image from
 * the bundled assets, and reuses the card cell layout. Each bind attaches a CategoryClickListener
 * for that position. That listener casts the activity to SelectCategoryNewActivity, so only that
 * screen should create this adapter.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newv2.modals.ReadyMadeTemplate;

import assetimage.AssetImageLoader;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
   public Activity activity;
   public List<ReadyMadeTemplate> templates;
   public CategoryClickCallback listener;

   /**
    * The click listener is rebuilt on each bind so a recycled cell reports its current position.
    */
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      ((CategoryViewHolder)holder).title.setText(this.templates.get(position).getName());
      ((CategoryViewHolder)holder).image.setImageDrawable(AssetImageLoader.loadDrawable(this.activity, this.templates.get(position).getTray_image_file()));
      ((CategoryViewHolder)holder).image.setOnClickListener(new CategoryClickListener(this,position));
   }

   @Override
   public int getItemCount() {
      // The list must be non-null; an empty list gives an empty grid.
      return this.templates.size();
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Uses the same layout and view ids as the card grid, so both screens share one cell design.
      return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_layout_card, parent, false));
   }

   public interface CategoryClickCallback {
   }

   /**
    * Looks up the image and title views once for each inflated cell.
    */
   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public ImageView image;
      public TextView title;

      public CategoryViewHolder(View view) {
         super(view);
         this.image = view.findViewById(R.id.imgSelectCards);
         this.title = view.findViewById(R.id.tvTitle);
      }
   }

   public CategoryAdapter(List templates, Activity activity, CategoryClickCallback listener) {
      this.templates = templates;
      this.activity = activity;
      this.listener = listener;
   }
}
