/*
 * Lists colour swatches in a RecyclerView: each array entry is a colour resource id, resolved to a
 * colour int at bind time and painted as a CircleDrawable behind the swatch's text view, and a tap
 * passes that colour to the pick-photo activity.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.PickGalleryImageActivity;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Must be a PickGalleryImageActivity, since the click handler casts it to that type; it is
     * also used to resolve the colour resources.
     */
    public Context context;
    public int[] colors;


    public ColorAdapter(int[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        TextView view = colorViewHolder.swatch;
        int colorId = this.colors[position];
        final int color;
        // Context.getColor exists from API 23 onward; older versions fall back to the Resources
        // call, which takes the same resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getColor(colorId);
        } else {
            color = context.getResources().getColor(colorId);
        }
        // Each bind creates a new drawable, which sizes its circle from the view's bounds once
        // they are set.
        view.setBackground(new CircleDrawable(color));
        // A tap makes this colour the border of the photo on the pick-photo screen.
        view.setOnClickListener(v -> ((PickGalleryImageActivity) context).setBorderColor(color));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_layout_color, parent, false);
        return new ColorViewHolder(view);
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.swatch = itemView.findViewById(R.id.tvColorSquare);
        }
    }
}
