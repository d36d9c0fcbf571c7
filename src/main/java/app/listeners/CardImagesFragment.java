/*
 * Shows a grid of thumbnails for the files in a folder named after the app under the shared
 * Pictures directory. onCreateView lists and sorts the files, keeps their paths in filePaths,
 * decodes one downsampled bitmap per path into imageList and hands that list to ImageAdapter. The
 * listeners in this package read the public fields and use a grid position as an index into
 * filePaths, so both lists must keep the same order.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvatro.invitationcardmaker.greetingcards.R;

import app.grid.BitmapHolder;
import app.grid.ImageAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class CardImagesFragment extends Fragment {

    public TextView noImagesText;
    public GridView gridView;
    public File outputDir;
    public File[] files;
    public String[] filePaths;
    public String[] fileNames;
    public ImageAdapter imageAdapter;
    public Animation slideAnimation;
    public ArrayList<BitmapHolder> imageList;

    public CardImagesFragment() {
    }

    /**
     * Downsamples by a power of two while both sides stay at least 390 pixels. Returns null if the
     * file cannot be read.
     */
    public static Bitmap decodeSampledBitmap(File f) {
        // Two streams are needed because the bounds pass consumes the first one, and the pixel
        // pass must start again from the beginning of the file.
        try (FileInputStream boundsIn = new FileInputStream(f); FileInputStream pixelsIn = new FileInputStream(f)) {
            final int REQUIRED_SIZE = 390;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsIn, null, o);
            int scale = 1;
            // For a 1600 by 1200 image, 800 and 600 both pass, so scale becomes 2. Then the height
            // gives 300, which fails, so the loop stops and the image decodes at about 800 by 600.
            while ((o.outWidth / scale / 2 >= REQUIRED_SIZE)
                    && (o.outHeight / scale / 2 >= REQUIRED_SIZE))
                scale *= 2;
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeStream(pixelsIn, null, o2);
        } catch (IOException e) {
            e.toString();
        }
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image, container, false);

        noImagesText = rootView.findViewById(R.id.tvNoImages);
        gridView = rootView.findViewById(R.id.gridCreatedCardImage);

        noImagesText.setVisibility(View.GONE);

        this.imageList = new ArrayList<>();
        this.outputDir = null;
        this.filePaths = null;
        this.files = null;

        this.imageList.clear();

        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.viewpush);

        this.outputDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
                + "/"
                + requireActivity().getResources().getString(R.string.app_name));

        this.outputDir.mkdirs();

        if (outputDir.isDirectory()) {

            this.files = outputDir.listFiles();
            if (this.files != null) {
                // Sorting happens before the arrays are filled, so each index matches the grid
                // position of the same file.
                Arrays.sort(this.files, new FileModifiedComparator());

                this.filePaths = new String[this.files.length];

                this.fileNames = new String[this.files.length];

                for (int i = 0; i < files.length; i++) {
                    this.filePaths[i] = this.files[i].getAbsolutePath();

                    this.fileNames[i] = this.files[i].getName();
                }
            }
        }

        try {

            // If the folder could not be listed, filePaths is still null and this loop throws. The
            // catch then leaves imageList empty, so the no-images text shows.
            for (String path : filePaths) {
                BitmapHolder imageItem = new BitmapHolder();
                // A file that cannot be decoded still takes a slot, with a null bitmap, so
                // positions stay aligned with filePaths.
                imageItem.bitmap = decodeSampledBitmap(new File(path));
                this.imageList.add(imageItem);
            }

        } catch (Exception e) {
            Log.e("Error", "" + e.toString());

        }


        if (this.imageList != null) {
            // Set Image Adapter
            if (this.imageList.size() > 0) {
                // Set visibility of TextView
                noImagesText.setVisibility(View.GONE);
                // imageAdapter is only set here, so it stays null for an empty folder. The code
                // that uses it is reached only by clicking an existing grid item.
                imageAdapter = new ImageAdapter(getActivity(), this.imageList);
                gridView.setAdapter(imageAdapter);
            } else
                // Set visibility of TextView
                noImagesText.setVisibility(View.VISIBLE);

            gridView.setOnItemClickListener(new ThumbnailItemClickListener(this));
        }
        return rootView;
    }
}
