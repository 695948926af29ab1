/*
 * Shows a PDF in a PDFView. A local path in the FileName argument loads at once; otherwise the
 * file with the FileReferenceId is requested from SyncManager with this fragment as the callback,
 * and onResult loads the path it returns. The progress bar shows from view creation until the
 * local file is loaded or a result arrives. The options menu hides the sync items and shows scan
 * results only when that feature is enabled.
 */
package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.barteksc.pdfviewer.PDFView;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;

import java.io.File;

/**
 * Fragment für das PDF-Anzeigen
 */
public final class PdfViewerFragment extends android.support.v4.app.Fragment implements de.mitaria.android.mts_smart.webservice.ApiCallback {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Both views are looked up in onCreateView and stay null if the layout lacks them, hence the
     * null checks before every use.
     */
    private PDFView pdfView;
    private ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pdf, container, false);
        pdfView = view.findViewById(R.id.pdf_view);
        progressBar = view.findViewById(R.id.progress);
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        Bundle args = getArguments();
        // Stays 0 without arguments. getLong without a default also yields 0 when the key is
        // absent. The download is only started when an arguments bundle exists.
        Long id = 0L;
        if (args != null) {
            id = args.getLong("FileReferenceId");
            String fileName = args.getString("FileName");
            if (fileName != null) {
                // Lokale Datei
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (pdfView != null) {
                    File file = new File(fileName);
                    pdfView.fromFile(file).load();
                }
            } else
                // Evtl. Download noch starten
                de.mitaria.android.mts_smart.webservice.SyncManager.getInstance().downloadFile(id, this);
        }
        return view;
    }

    @Override
    public final void onResult(int result, String message, Object data) {
        // Any non-null data is taken as a file path String. The progress bar is hidden whatever
        // the result, even when nothing could be loaded.
        if (data != null && pdfView != null) {
            String fileName = (String)data;
            File file = new File(fileName);
            pdfView.fromFile(file).load();
        }
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MainApplication.getInstance().hideSyncMenuItems(menu);
        MenuItem menuItemSync = menu.findItem(R.id.action_sync);
        if (menuItemSync != null)
            menuItemSync.setVisible(false);
        MenuItem menuItemScanResults = menu.findItem(R.id.action_scan_results);
        if (menuItemScanResults != null)
            menuItemScanResults.setVisible(MainApplication.getInstance().isScanResultsEnabled());
    }

}
