/*
 * Binds a list of font names to the rows of a RecyclerView. onCreateViewHolder inflates
 * font_list_item for each new row, and onBindViewHolder fills that row's text view with the name
 * drawn in the typeface the FontProvider returns for it. getItemCount sizes the list from the same
 * list, and the list, provider and listener are fixed at construction and shared by every row.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newv2.listener.FontClickListener;
import com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.utils.FontProvider;

import java.util.List;

/**
 * Shows each font name written in its own font; a tap reports the position to the listener.
 */
public final class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    /**
     * The adapter keeps this reference rather than a copy, so changes to the list show only after
     * the caller notifies the adapter.
     */
    public final List<String> fontNames;
    public final FontProvider fontProvider;
    public final FontClickListener listener;

    public FontListAdapter(List<String> fontNames, FontProvider fontProvider, FontClickListener listener) {
        this.fontNames = fontNames;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params apply.
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FontViewHolder holder, int position) {
        String name = fontNames.get(position);
        holder.name.setText(name);
        holder.name.setTypeface(fontProvider.getTypeface(name));
        // A new click listener is set on every bind because a holder is reused for other
        // positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind argument, so
                // it stays right after items move. It can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                listener.onFontClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FontViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binds don't search the view tree again.
            this.name = view.findViewById(R.id.tvFontName);
        }
    }
}
