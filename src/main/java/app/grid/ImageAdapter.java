/*
 * Grid adapter that shows bitmap holders as image tiles. Each row's image view is found once and
 * kept in a tag-stored holder, so recycled rows skip the lookup. The list passed in is the
 * caller's own list, not a copy.
 */
package app.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.syvatro.invitationcardmaker.greetingcards.R;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<BitmapHolder> images = new ArrayList<BitmapHolder>();

    public ImageAdapter(FragmentActivity activity, ArrayList<BitmapHolder> images) {
        this.images = images;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id zero, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageViewHolder imageViewHolder;

        // A row is inflated only when no recycled view is offered; otherwise its holder is read
        // back from the tag set below.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.mywork_images_row, parent, false);

            imageViewHolder = new ImageViewHolder();
            RelativeLayout mainLayout = convertView.findViewById(R.id.layMain);
            imageViewHolder.image = convertView.findViewById(R.id.imgCardsImage);

            convertView.setTag(imageViewHolder);

        } else {

            imageViewHolder = (ImageViewHolder) convertView.getTag();

        }
        // A holder whose bitmap is still null leaves the tile blank.
        imageViewHolder.image.setImageBitmap(images.get(position).bitmap);

        return convertView;
    }

    /**
     * Caches the row's image view so a reused row does not call findViewById again.
     */
    public static final class ImageViewHolder {

        public ImageView image;

    }
}
