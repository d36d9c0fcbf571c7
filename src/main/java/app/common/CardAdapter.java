/*
 * Shows card images in a RecyclerView: each row inflates a card layout, Glide loads the drawable
 * resource at that position, and a tap goes to a CardClickListener that carries this adapter and
 * the row position.
 */
package app.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.SelectCardActivity;

public final class CardAdapter extends RecyclerView.Adapter {
    public int[] cardImages;
    public Activity activity;
    /**
     * Typed as the empty SelectionListener but set by the constructor from a
     * SelectCardActivity.CardSelectListener, which CardClickListener casts it back to.
     */
    public SelectionListener listener;

    public CardAdapter(int[] cardImages, Activity activity, SelectCardActivity.CardSelectListener listener) {
        this.cardImages = cardImages;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // Each entry is a drawable resource id; Glide.with(activity) ties the load to the
        // activity's lifecycle.
        Glide.with(activity).load(cardImages[position]).into(cardViewHolder.image);
        // A new listener is attached on every bind so a recycled view reports the position it now
        // shows, not the one it was created for.
        cardViewHolder.image.setOnClickListener(new CardClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return cardImages.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_layout_card, parent, false);
        return new CardViewHolder(view);
    }

    public interface SelectionListener {}

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CardViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imgSelectCards);
        }
    }
}
