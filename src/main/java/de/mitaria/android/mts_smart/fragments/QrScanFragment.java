/*
 * Shows a camera preview that scans QR and Data Matrix codes and looks up the code's name among
 * the known trackers. On a match that has assets, it selects the tracker's first asset and pops
 * back to the previous fragment. onCreateView builds the detector chain and the camera source.
 * onResume and showing the fragment start the camera through startCamera, while onPause and hiding
 * stop it. CameraFocusRunnable reads the running and autoFocusDone flags to decide whether to keep
 * refocusing, and detectionCount limits each scanning session to one accepted hit.
 */
package de.mitaria.android.mts_smart.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.ui.CroppedFrameDetector;
import de.mitaria.android.mts_smart.fragments.qr.BarcodeGraphic;
import de.mitaria.android.mts_smart.fragments.qr.BarcodeProcessor;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.BarcodeCameraSource;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.CameraSourceBuilder;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.CameraSourcePreview;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.GraphicOverlay;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.io.IOException;
import java.util.List;

/**
 * Camera module to scan QR codes
 */
public final class QrScanFragment extends Fragment {
    private CameraSourcePreview preview;
    private GraphicOverlay<BarcodeGraphic> graphicOverlay;
    /**
     * Counts matching detections since the last reset. It is reset to 0 in onResume and when the
     * fragment is shown again, so only the first match in a session acts.
     */
    private int detectionCount = 0;

    /**
     * Error indicator, shown for one second after an unknown code and hidden on creation and on
     * resume.
     */
    private ImageView feedbackView = null;
    // autofocus is needed for recognition
    boolean autoFocusDone = false;
    // determine autofocus activity
    boolean running = true;
    // camera source to process camera frames
    BarcodeCameraSource cameraSource;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Required so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scan_qr, container, false);
        preview = view.findViewById(R.id.preview);
        graphicOverlay = view.findViewById(R.id.graphicOverlay);

        // onCreateView runs on the UI thread, so runOnUiThread executes this block at once.
        // cameraSource is therefore set, or left null on failure, before the view is returned.
        getActivity().runOnUiThread(() -> {
            Context context = getActivity().getApplicationContext();

            // barcode detector for the formats to recognize
            BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE | Barcode.DATA_MATRIX).build();

            // crop the camera frames to the scan area
            int cameraDisplaySizeX = getResources().getDimensionPixelOffset(R.dimen.qr_scan_width);
            int cameraDisplaySizeY = getResources().getDimensionPixelOffset(R.dimen.qr_scan_height);
            // The detector is wrapped with the scan-area size from the dimension resources. The
            // same two sizes are requested as the camera preview size below.
            CroppedFrameDetector frameDetector = new CroppedFrameDetector(barcodeDetector, cameraDisplaySizeX, cameraDisplaySizeY);

            BarcodeProcessor barcodeProcessor = new BarcodeProcessor(graphicOverlay, new BarcodeListener(this));
            // A MultiProcessor uses barcodeProcessor as its factory to create a tracker for each
            // detected barcode. Results reach onBarcodeDetected through BarcodeListener.
            frameDetector.setProcessor(new MultiProcessor.Builder<>(barcodeProcessor).build());
            // When the detector is not yet operational, the low-storage check below only informs
            // the user. The camera source is still built.
            if (!barcodeDetector.isOperational()) {
                Log.w("ContentValues", "Detector dependencies are not yet available.");

                // check for low storage
                IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                // Registering a null receiver just returns the current sticky broadcast for the
                // filter. A non-null result means the low-storage state is active.
                boolean hasLowStorage = getActivity().registerReceiver(null, lowStorageFilter) != null;

                if (hasLowStorage) {
                    Toast.makeText(getActivity(), "low storage", Toast.LENGTH_LONG).show();
                    Log.w("ContentValues", "low storage");
                }
            }

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            try {
                // If building fails, cameraSource stays null. startCamera then does nothing, and
                // the user sees only the failure toast.
                cameraSource = new CameraSourceBuilder(getActivity().getApplicationContext(), frameDetector)
                        .setFacing(BarcodeCameraSource.CAMERA_FACING_BACK)
                        .setRequestedFps(30.0f)
                        .setRequestedPreviewSize(cameraDisplaySizeX, cameraDisplaySizeY)
                        .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                        .build();

            } catch (Exception e){
                Toast.makeText(getActivity(), getString(R.string.camera_init_failure), Toast.LENGTH_LONG).show();
            }
        });

        feedbackView = view.findViewById(R.id.feedbackError);
        if (feedbackView != null) {
            feedbackView.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // mark scanning active
        if (preview != null && preview.isShown()) {
            startCamera();
        }

        if (feedbackView != null) {
            feedbackView.setVisibility(View.INVISIBLE);
        }
        // Opens a new scanning session, so the next matching code is handled again.
        detectionCount = 0;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // mark scanning inactive
        if (preview != null) {
            // Clearing running makes CameraFocusRunnable stop reposting on its next run.
            running = false;
            preview.stop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            // Frees the camera resources held by the preview. stop in onPause does not do this.
            preview.release();
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The shared sync menu items are hidden first, then the scan-specific items are adjusted.
        MainApplication.getInstance().hideSyncMenuItems(menu);

        // hide synchronize in this scan fragment
        MenuItem item = menu.findItem(R.id.action_sync);
        if (item != null) {
            item.setVisible(false);
        }

        // only show scan results if there are trackers carrying QR barcodes
        item = menu.findItem(R.id.action_scan_results);
        if (item != null) {
            item.setVisible(MainApplication.getInstance().isScanResultsEnabled());
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide the preview when calling the menu - convenience function to directly see the camera again
        if (preview != null) {
            // Hiding and showing mirror onPause and onResume, so the camera runs only while the
            // fragment is visible.
            if (hidden) {
                // mark scanning inactive
                running = false;
                preview.stop();
            } else {
                // mark scanning active
                startCamera();
                // Restarting the camera starts a new session, so the counter is reset here as in
                // onResume.
                detectionCount = 0;
            }
        }
    }

    /**
     * processing code of hit.
     * @param barcode the recognized barcode
     */
    final void onBarcodeDetected(Barcode barcode) {

        // important to regard only the name for comparison
        String name = MainApplication.getInstance().getAfterLastSemicolon(barcode.rawValue);

        // search for the selected asset in the known asset list
        ContactInfo tracker = TrackerDataHelper.findTrackerByName(name);

        // A known tracker without any assets does nothing here, not even the error feedback. Only
        // an unknown name reaches the else branch.
        if (tracker != null) {
            List<Product> assets = TrackerDataHelper.findAssetsOfTracker(tracker);
            if (assets != null && assets.size() > 0) {
                // trigger only once per scan
                detectionCount++;
                // Further detections before the next reset only raise the counter. The tone, the
                // asset selection and popBackStack therefore happen once, even while the code
                // stays in view.
                if (detectionCount == 1) {

                    // QR code contains a name that matches the name of a known asset
                    MainApplication.getInstance().playTone(true);
                    MainApplication.getInstance().vibrate();

                    // set the selection
                    MainApplication.getInstance().setSelectedId(assets.get(0).getId());

                    // switch back
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        } else {
            // QR code does not match an asset ID:
            // display feedback for 1 second
            if (feedbackView != null) {
                feedbackView.setVisibility(View.VISIBLE);
            }
            // This runs on the UI thread, since BarcodeListener posts here through runOnUiThread.
            // So the Handler is bound to the main looper and hides the indicator there 1000 ms
            // later.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (feedbackView != null) {
                    feedbackView.setVisibility(View.INVISIBLE);
                }
            }, 1000);
            MainApplication.getInstance().playTone(false);
            MainApplication.getInstance().vibrate();
        }
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void startCamera() throws SecurityException {
        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getActivity().getApplicationContext());

        // If Play Services are missing, only the error dialog is shown, and the camera start below
        // is still attempted.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, 9001);
            dlg.show();
        }

        // With no camera source, because building failed or an earlier start failed, nothing
        // starts and running keeps its previous value.
        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
                running = true;
                // Resetting autoFocusDone makes the new CameraFocusRunnable repeat the focus-mode
                // check for this start.
                autoFocusDone = false;
                // initialize autofocus to support recognition
                Handler handler = new Handler();
                // Each start posts a new runnable on a new Handler, and its first run comes 500 ms
                // later.
                handler.postDelayed(new CameraFocusRunnable(this, handler), 500);

            } catch (IOException e) {
                // After a failed start the source is released and set to null, so later
                // startCamera calls skip the camera until onCreateView builds a new one.
                Log.e("ContentValues", "Unable to start camera source.", e);
                running = false;
                cameraSource.release();
                cameraSource = null;
            }
        }
    }
}
