/*
 * Shows one image in a zoomable PhotoView, taking its source from the fragment arguments. When
 * "FileName" is given, the local file is loaded directly with Picasso and PhotoLoadCallback ends
 * the loading state. Otherwise the file with the given "FileReferenceId" is requested from
 * SyncManager, and onResult loads the returned path. A "Name" entry, when present, becomes the
 * title.
 */
package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.ApiCallback;
import de.mitaria.android.mts_smart.webservice.SyncManager;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public final class PhotoFragment extends Fragment implements ApiCallback {

    /**
     * Package-private, like progressBar, so that PhotoLoadCallback can reach both fields.
     */
    PhotoView photoView;
    ProgressBar progressBar;
    private TextView titleView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PhotoFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_image, container, false);

        photoView = rootView.findViewById(R.id.image);
        progressBar = rootView.findViewById(R.id.progress);
        titleView = rootView.findViewById(R.id.textview_documents_title);

        if(progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        // getLong yields 0 when "FileReferenceId" is absent, so a bundle with neither file key
        // requests reference 0.
        Long fileReferenceId = 0L;
        // Without arguments, nothing is loaded and the progress bar stays visible.
        if(bundle != null) {
            fileReferenceId = bundle.getLong("FileReferenceId");

            String name = bundle.getString("Name");
            if(titleView != null && name != null) {
                titleView.setText(name);
            }

            String fileName = bundle.getString("FileName");
            if (fileName != null) {
                File file = new File(fileName);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                Picasso.with(getActivity()).load(file).into(photoView, new PhotoLoadCallback(this));
            } else {
                SyncManager.getInstance().downloadFile(fileReferenceId, this);
            }
        }

        return rootView;
    }

    @Override
    public final void onResult(int resultCode, String resultMessage, Object data) {
        if(data != null && photoView != null) {
            // data holds the downloaded file's path as a String, and null data skips loading.
            String fileName = (String)data;
            File file = new File(fileName);

            Picasso.with(getActivity()).load(file).into(photoView);
        }

        // Hidden on every result, failures included, right after the load is queued, because
        // Picasso loads asynchronously.
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MainApplication.getInstance().hideSyncMenuItems(menu);

        // The sync action is always hidden on this screen.
        MenuItem item = menu.findItem(R.id.action_sync);
        if(item != null)
            item.setVisible(false);

        item = menu.findItem(R.id.action_scan_results);
        if(item != null)
            item.setVisible(MainApplication.getInstance().isScanResultsEnabled());
    }
}
