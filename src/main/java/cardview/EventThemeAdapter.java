/*
 * Backs a grid with a list of EventTheme objects. The list is stored by reference, not copied, so
 * the grid reflects whatever the caller's list holds when it is asked for rows.
 */
package cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvatro.invitationcardmaker.greetingcards.R;

import java.util.ArrayList;

/**
 * Grid adapter of the event tiles: each EventTheme shows its picture and name in an event_item row.
 */
public final class EventThemeAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<EventTheme> themes;

    public EventThemeAdapter(Context context, ArrayList<EventTheme> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the grid offers one. Inflating with parent but attachToRoot
        // false gives the row the grid's layout params without adding it to the grid twice.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.event_item, parent, false);
        }
        // Image and name are set on every call, so a recycled row never keeps the previous tile's
        // content.
        EventTheme theme = themes.get(position);
        ((ImageView) convertView.findViewById(R.id.imgEvent)).setImageResource(theme.imageResId);
        ((TextView) convertView.findViewById(R.id.tvEventName)).setText(theme.name);
        return convertView;
    }
}
