/*
 * Fills a grid with one cell per TemplateX, showing the template name and an image loaded from its
 * bundled asset file. Each bind attaches a new CardClickListener for that position. That listener
 * casts the activity to SelectCardActivity, so only that screen should create this adapter.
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
import com.syvatro.invitationcardmaker.greetingcards.newv2.modals.TemplateX;

import assetimage.AssetImageLoader;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter {
   public Activity activity;
   public List<TemplateX> cards;
   public CardClickCallback listener;

   /**
    * A new click listener is made on every bind so it carries the position this recycled view now
    * shows.
    */
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      ((CardViewHolder)holder).title.setText(this.cards.get(position).getTemplate_name());
      ((CardViewHolder)holder).image.setOnClickListener(new CardClickListener(this, position));

      ((CardViewHolder)holder).image.setImageDrawable(AssetImageLoader.loadDrawable(this.activity, this.cards.get(position).getImage_file()));

   }

   @Override
   public int getItemCount() {
      return this.cards.size();
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Inflated unattached (false), since the RecyclerView adds the view itself.
      return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_layout_card, parent, false));
   }

   public interface CardClickCallback {
   }

   /**
    * Looks up the image and title views once for each inflated cell.
    */
   public final class CardViewHolder extends RecyclerView.ViewHolder {
      public ImageView image;
      public TextView title;

      public CardViewHolder(View view) {
         super(view);
         this.image = view.findViewById(R.id.imgSelectCards);
         this.title = view.findViewById(R.id.tvTitle);
      }
   }

   public CardAdapter(List cards, Activity activity, CardClickCallback listener) {
      this.cards = cards;
      this.activity = activity;
      this.listener = listener;
   }
}
