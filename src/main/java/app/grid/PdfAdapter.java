/*
 * Backs the list of saved PDF files, where each row shows a file name and offers preview, rename
 * and share actions for its position. Preview goes through an ad first, via the preview click
 * listener. Rename moves the file into the app's downloads folder and asks the owning fragment to
 * reload its list. Sharing is open only to premium users; others are sent to an upgrade screen.
 * The path list is the caller's list held by reference, not a copy.
 */
package app.grid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.io.File;
import java.util.ArrayList;

import app.listeners.PdfFilesFragment.MyWorkFragmentHolder;

public final class PdfAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<String> paths = new ArrayList<>();
    public Activity activity;
    /**
     * Set from the fragment holder passed to the constructor; the rename handler casts it back to
     * that type to reach the fragment.
     */
    public PdfListener listener;

    public PdfAdapter(FragmentActivity activity, ArrayList<String> paths, MyWorkFragmentHolder listener) {
        this.activity = activity;
        this.paths = paths;
        this.listener = listener;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id zero, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PdfViewHolder pdfViewHolder;

        // A row is inflated only when no recycled view is offered; otherwise its cached holder
        // comes from the tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.mywork_images_row_pdf, parent, false);

            pdfViewHolder = new PdfViewHolder();
            pdfViewHolder.card = convertView.findViewById(R.id.layMain);
            pdfViewHolder.sharePdfLayout = convertView.findViewById(R.id.layShareAsPdf);
            pdfViewHolder.renameLayout = convertView.findViewById(R.id.layRename);
            pdfViewHolder.title = convertView.findViewById(R.id.tvTitle);

            convertView.setTag(pdfViewHolder);

        } else {

            pdfViewHolder = (PdfViewHolder) convertView.getTag();

        }

        // Only the last path segment is shown, so "/x/downloads/party.pdf" displays as
        // "party.pdf".
        File file = new File(paths.get(position));
        pdfViewHolder.title.setText(file.getName());
        // Listeners are replaced on every bind, so a recycled row always acts on its current
        // position rather than the one it was first built for.
        pdfViewHolder.card.setOnClickListener(new PreviewClickListener(this, position));

        pdfViewHolder.renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read again when the button is tapped, so it uses the list as it is
                // then.
                final File file = new File(paths.get(position));

                // Initialize a new alert dialog builder object
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                // Set the alert dialog title
                builder.setTitle("Rename file");

                // Initialize a new edit text holding the current file name
                final EditText text = new EditText(activity);
                // The field starts with the full current name, extension included.
                text.setText(file.getName());
                builder.setView(text);

                // Set the alert dialog yes button click listener
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list reloads only when the rename took effect.
                        dialog.dismiss();
                        // An empty entry still yields a name: "" becomes ".pdf".
                        String name = text.getText().toString();

                        String fileName;
                        boolean renamed = false;
                        // The renamed file is moved into the app's downloads folder, always with a .pdf extension
                        try {
                            // If the external files directory is unavailable and null comes back,
                            // the exception is swallowed below and the rename counts as failed.
                            String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
                            // The check is case-sensitive, so "card" becomes "card.pdf" but
                            // "card.PDF" becomes "card.PDF.pdf".
                            if (!name.endsWith(".pdf")) {
                                fileName = name + ".pdf";
                            } else {
                                fileName = name;
                            }
                            // Any folder in the original path is dropped; the target always sits
                            // directly in the downloads folder.
                            File target = new File(path, fileName);
                            // A file already under that name would be replaced, so that is refused.
                            renamed = target.equals(file) || (!target.exists() && file.renameTo(target));
                        } catch (Exception e) {
                        }
                        // Covers a refused or failed move and any exception above; the list is
                        // left untouched and only a toast is shown.
                        if (!renamed) {
                            Toast.makeText(activity, R.string.rename_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        ((MyWorkFragmentHolder) listener).fragment.loadPdfs();
                    }
                });

                // Set the alert dialog no button click listener
                builder.setNegativeButton("Cancel", new CancelClickListener());

                builder.create();
                // Display the alert dialog on interface
                builder.show();

            }
        });

        pdfViewHolder.sharePdfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The premium check decides between sharing the file directly and opening the
                // upgrade screen.
                if (GetAdsConfig.getInstance().isPremium(activity)) {
                    GetAdsConfig.getInstance().shareFile(paths.get(position), activity, "");
                } else {
                    Intent intent = new Intent(activity, ProBenefitActivity.class);
                    // The outcome arrives in the hosting activity's result handler under request
                    // code 777, not in this adapter.
                    activity.startActivityForResult(intent, 777);
                }
            }
        });

        return convertView;
    }

    public interface PdfListener {
    }

    /**
     * Caches the row's card, title and the two action layouts so a reused row skips the view
     * lookups.
     */
    public static final class PdfViewHolder {
        public CardView card;
        public TextView title;
        public LinearLayout sharePdfLayout, renameLayout;
    }
}
