/*
 * Reads the file path from the intent and shows the file name as the title. Each page is rendered
 * at its own size onto a white ARGB_8888 bitmap, and one ImageView per page is appended to
 * layPages.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows the saved PDF at the "path" extra, one image per page drawn with Android's PdfRenderer.
 * Opened from the PDF tab of My creations (app.grid.AdDismissListener, with "fromApp" set).
 */
public class PDFPreviewActivity extends AppCompatActivity {

    public LinearLayout pagesLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_preview);
        // The extra must be present: new File(null) throws NullPointerException, and it does so
        // before the try, so the catch below does not cover it.
        File pdfFile = new File(getIntent().getStringExtra("path"));
        ((TextView) findViewById(R.id.tvTitle)).setText(pdfFile.getName());
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pagesLayout = findViewById(R.id.layPages);
        // Try-with-resources closes the renderer and then the descriptor once every page is drawn,
        // or when an error stops the loop.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Page size is in points, so a 612 x 792 page gives a 612 x 792 bitmap. Every page
                // bitmap stays in memory while the screen is open.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Pages have no background of their own, so they are drawn on white.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // A page must be closed before the next is opened, because PdfRenderer allows only
                // one open page at a time.
                page.close();
                ImageView pageView = new ImageView(this);
                // Lets each view's height follow its bitmap's aspect ratio inside the vertical
                // list.
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(bitmap);
                // Pages added before a failure stay on screen when the catch runs.
                pagesLayout.addView(pageView);
            }
        } catch (Exception | LinkageError e) {
            // A missing or damaged file (or no native PDF support) leaves the screen open without pages.
            Toast.makeText(this, "Cannot open this PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
