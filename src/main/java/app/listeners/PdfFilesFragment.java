/*
 * Lists the PDF files in the app's external Downloads folder, newest first, and shows them in a
 * grid through PdfAdapter, or shows the no-files text when none are found. onCreateView finds the
 * views and then calls loadPdfs. loadPdfs rebuilds pdfPaths from disk on every call, so calling it
 * again refreshes the grid. MyWorkFragmentHolder gives the adapter a reference back to this
 * fragment.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvatro.invitationcardmaker.greetingcards.R;

import app.grid.PdfAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class PdfFilesFragment extends Fragment {


    public static final int DEFAULT_INDEX = 0;
    public TextView noFilesText;
    public GridView gridView;
    public File outputDir;
    public File[] pdfFiles;
    public ArrayList<String> pdfPaths;

    public PdfFilesFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pdf, container, false);
        noFilesText = rootView.findViewById(R.id.tvNoImages);
        gridView = rootView.findViewById(R.id.gridCreatedCardImage);
        noFilesText.setVisibility(View.GONE);
        // loadPdfs writes to noFilesText and gridView, so it must run after both are looked up.
        loadPdfs();
        return rootView;
    }

    public final void loadPdfs() {
        // A new list on each call keeps a reload from showing stale paths.
        this.pdfPaths = new ArrayList<>();
        this.outputDir = null;
        this.pdfFiles = null;

        this.pdfPaths.clear();
        AnimationUtils.loadAnimation(getActivity(), R.anim.viewpush);

        // While the fragment is detached, getActivity is null, so nothing is loaded and the views
        // keep their current state.
        if(getActivity()!=null) {
            String folderPath = "";
            // Only paths ending in ".pdf" are kept further down. The check is case-sensitive, so
            // ".PDF" files are skipped.
            // Without shared storage there is no folder, and the empty text shows.
            File downloads = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (downloads != null) {
                folderPath = downloads.getAbsolutePath() + "/";
                outputDir = new File(folderPath);
                outputDir.mkdirs();
            }
            if (outputDir != null && outputDir.isDirectory()) {
                // An exception while listing stops the scan, but paths added before it are still
                // shown.
                try {
                    pdfFiles = outputDir.listFiles();
                    if (pdfFiles != null) {
                        // Sorting happens before filtering, so pdfPaths keeps the newest-first
                        // order.
                        Arrays.sort(pdfFiles, new NewestFirstFileComparator());
                        for (int i = 0; i < pdfFiles.length; i++) {
                            if (pdfFiles[i].getAbsolutePath().endsWith(".pdf")) {
                                pdfPaths.add(pdfFiles[i].getAbsolutePath());
                            }
                        }
                    }
                } catch (Exception ignored) {
                }

            }


            if (pdfPaths != null) {
                // Set Image Adapter
                if (pdfPaths.size() > DEFAULT_INDEX) {
                    // Set visibility of TextView
                    noFilesText.setVisibility(View.GONE);
                    final PdfAdapter pdfAdapter = new PdfAdapter(getActivity(), pdfPaths,
                            new MyWorkFragmentHolder(this));
                    gridView.setAdapter(pdfAdapter);

                } else
                    // Set visibility of TextView
                    noFilesText.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Listener handed to PdfAdapter; its rename handler reloads the list through fragment.
     */
    public static final class MyWorkFragmentHolder implements PdfAdapter.PdfListener {
        public final PdfFilesFragment fragment;

        public MyWorkFragmentHolder(PdfFilesFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Orders files by lastModified, largest first. A file changed at 2000 ms compared with one
     * changed at 1000 ms gives -1, so it sorts ahead. Equal times give 0, and since Arrays.sort is
     * stable for objects, such files keep their listFiles order.
     */
    public static final class NewestFirstFileComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            File f1 = (File) o1;
            File f2 = (File) o2;

            if (f1.lastModified() > f2.lastModified()) {
                return -1;
            } else if (f1.lastModified() < f2.lastModified()) {
                return 1;
            } else {
                return 0;

            }
        }
    }
}
