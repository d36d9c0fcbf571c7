/*
 * Fills grid cells with images taken from a list of drawable resource IDs, one image per cell.
 * Recycled cells are reused through a ViewHolder stored as the view's tag. The same list is passed
 * to ArrayAdapter, so the count and item lookups that delegate to it match itemList.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

public class PartyCatAdapter extends ArrayAdapter<Integer> {
    Context mContext;
    private LayoutInflater inflater;
    List<Integer> itemList;

    /**
     * i is the layout resource handed to ArrayAdapter, but getView inflates party_gird itself.
     */
    public PartyCatAdapter(Context context, int i, List<Integer> list) {
        super(context, i, list);
        this.mContext = context;
        this.itemList = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public Integer getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            try {
                // Inflating with a null parent leaves party_gird's root unattached. If inflation
                // throws, the grid gets null for this position.
                convertView = inflater.inflate(R.layout.party_gird, null);
                convertView.setTag(new ViewHolder(convertView));
            } catch (Exception e) {
                e.toString();
                return null;
            }
        }
        vh = (ViewHolder) convertView.getTag();
        vh.galleryimg.setImageResource(itemList.get(i));
        return convertView;
    }

    private static class ViewHolder {
        public ImageView galleryimg;

        public ViewHolder(View v) {
            this.galleryimg = v.findViewById(R.id.grid_image_1);
        }
    }
}
