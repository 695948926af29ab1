/*
 * Drives a barcode-scanning inventory screen: camera frames go to a barcode detector, and each
 * decoded code becomes a tag that is paired with the device's last known GPS fix and the location
 * chosen in the spinner. A detection calls scanWithLocation, which calls processAssetScan; that
 * either books the tag at once through submitScan or first opens a dialog asking for asset
 * attributes and a collection amount. The scanPending flag is shared by these steps and blocks
 * further detections while a dialog is pending. Lifecycle methods start and stop the camera
 * preview and GPS updates, and each result is signalled with tones, vibration and a short ok or
 * error icon.
 */
package de.mitaria.android.mts_smart.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.AssetAdapter;
import de.mitaria.android.mts_smart.adapters.AssetIdListener;
import de.mitaria.android.mts_smart.adapters.AssetListAdapter;
import de.mitaria.android.mts_smart.adapters.AssetSearchAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.ui.CroppedFrameDetector;
import de.mitaria.android.mts_smart.fragments.qr.BarcodeGraphic;
import de.mitaria.android.mts_smart.fragments.qr.BarcodeProcessor;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.BarcodeCameraSource;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.CameraSourceBuilder;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.CameraSourcePreview;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.GraphicOverlay;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.LinkRecord;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Order;
import de.mitaria.android.mts_smart.webservice.models.Payment;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.RecordEntry;
import de.mitaria.android.mts_smart.webservice.models.Subscription;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the spinner's selection listener for the location choice, and as the AssetIdListener
 * that the manual search dialog's adapter calls back through onIdSelected.
 */
public class InventoryFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemSelectedListener, AssetIdListener {
    static final String TAG = "bw";


    /**
     * Location chosen in the spinner, or null while position 0, the placeholder entry, is
     * selected. It is handed to every scan and decides which assets the location list shows.
     */
    private Location2 selectedLocation = null;
    /**
     * Loaded once in onCreateView from the local database. onItemSelected maps spinner position p
     * to locations.get(p - 1), because the spinner has an extra placeholder at position 0.
     */
    private List<Location2> locations = null;
    AssetListAdapter assetsAdapter = null;
    private com.google.android.gms.location.LocationCallback locationCallback = null;
    float bestAccuracy;
    TextView accuracyText;
    /**
     * Nothing shown assigns this, so it stays false: the recent-scan list and its title are hidden
     * in onViewCreated, and refreshAssetList returns at once.
     */
    private boolean showAssets = false;
    private CameraSourcePreview cameraPreview;
    private GraphicOverlay<BarcodeGraphic> overlay;
    private Spinner locationSpinner;
    private ImageView feedbackOkView = null;
    private ImageView feedbackErrorView = null;
    private android.support.v7.app.AlertDialog manualScanDialog;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    /**
     * Tag of the last code that played the error tone in submitScan. Together with lastScanTime it
     * keeps one repeated unknown code from sounding more than once every five seconds.
     */
    private String lastCode = null;
    /**
     * Epoch milliseconds at which the error tone last played for lastCode; it is only updated when
     * the tone actually plays.
     */
    private long lastScanTime = 0;
    /**
     * While true, detected barcodes still raise the snackbar but are not passed to
     * scanWithLocation. showAssetScanResult and the attribute dialog path set it; the
     * direct-submit and error paths of processAssetScan clear it.
     */
    boolean scanPending = false;

    /**
     * Sets the scanPending gate; while it is true, detections skip scanWithLocation.
     */
    final void setScanning(boolean scanning) {
        scanPending = scanning;
    }
    /**
     * Read from the default shared preferences on resume and whenever the fragment is shown again.
     * When false, processAssetScan builds no attribute values and no attribute fields, so only a
     * collection amount can still open its dialog.
     */
    private boolean readAttributes = true;
    /**
     * Built in onViewCreated once the camera permission is available. It stays null if the builder
     * throws, and startCameraSource releases and nulls it after a failed start; later resumes then
     * skip the preview.
     */
    BarcodeCameraSource cameraSource;
    /**
     * True between a successful preview start and the next stop in onPause or onHiddenChanged, and
     * false after a start that threw.
     */
    boolean cameraActive = true;
    /**
     * Text of the manual search. Each time the manual scan dialog opens, it is written back into
     * the search field and applied again as the filter.
     */
    CharSequence searchQuery = "";
    boolean autoFocusDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, the options-menu callbacks below, onPrepareOptionsMenu and
        // onOptionsItemSelected, are not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View scanView = inflater.inflate(R.layout.fragment_scan, container, false);

        cameraPreview = (CameraSourcePreview) scanView.findViewById(R.id.preview);
        overlay = (GraphicOverlay<BarcodeGraphic>) scanView.findViewById(R.id.graphicOverlay);

        // The list is kept in the locations field; the spinner entries, the restored selection and
        // the GPS guess below are all derived from it.
        locations = MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();
        // Remote id of the location chosen last time, which onItemSelected stores in the
        // activity's private preferences. It is 0 when nothing is stored or when the placeholder
        // was chosen.
        Long savedLocationId = 0l;
        SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
        // Read from the same activity-private preferences file that onItemSelected writes to, with
        // 0 as the default.
        if (sharedPref != null) savedLocationId = sharedPref.getLong(getString(R.string.saved_scan_location_id), 0);

        locationSpinner = (Spinner) scanView.findViewById(R.id.location);
        ArrayAdapter adapter = new ArrayAdapter<>(this.getActivity(), R.layout.spinner_dropdown_item);
        // Integer resource. A value of 0 or more pins the spinner to that position and disables
        // it; a negative value leaves the choice to the user.
        int fixedLocation = getResources().getInteger(R.integer.scan_fixed_location);
        int idx = 0;
        int selection = 0;
        // Placeholder at position 0. Each non-null location follows it in list order, so the first
        // one sits at position 1.
        adapter.add(getString(R.string.no_value_select));
        if (locations != null) {
            for (Location2 val : locations) {
                if (val != null ) {
                    // The saved id is matched with Long.equals against each remote id. Example: if
                    // it equals the remote id of the third non-null location, idx is 2 when that
                    // entry is reached, so selection becomes 3.
                    if (val.getRemoteId().equals(savedLocationId)) selection = idx+1;
                    adapter.add(val.getName());
                    idx++;
                }
            }
            // The fixed position wins over the saved one, and it is only applied when the list
            // loaded. Example: a resource value of 2 selects the second stored location, and the
            // user can no longer change it.
            if (fixedLocation >= 0) {
                locationSpinner.setEnabled(false);
                selection=fixedLocation;
            }
        }
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        locationSpinner.setAdapter(adapter);
        locationSpinner.setOnItemSelectedListener(this);
        // The listener is attached first, so the initial selection also reaches onItemSelected,
        // which sets selectedLocation and stores the id again.
        locationSpinner.setSelection(selection);

        Button endButton = (Button) scanView.findViewById(R.id.buttonFinish);
        endButton.setOnClickListener(new RetryClickListener(this));
        // The nearest-location guess, scanWithLocation, showLocationDistance and the periodic
        // updates started in onResume all use this client.
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this.getActivity());
        accuracyText = (TextView) scanView.findViewById(R.id.positionAccuracyText);
        feedbackOkView = (ImageView) scanView.findViewById(R.id.feedbackOk);
        // Both feedback icons start hidden; showFeedback makes one of them visible for a second
        // after each scan.
        if (feedbackOkView != null) feedbackOkView.setVisibility(View.INVISIBLE);
        feedbackErrorView = (ImageView) scanView.findViewById(R.id.feedbackError);
        if (feedbackErrorView != null) feedbackErrorView.setVisibility(View.INVISIBLE);

        // guess closest location based on gps position
        if ( MainApplication.getInstance().isNearestLocationEnabled() && locationClient != null
                && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
            // Runs asynchronously after the view has been returned, so a position found here
            // overrides both the saved and the fixed selection made above. getLastLocation may
            // deliver null, and then nothing changes.
            locationClient.getLastLocation().addOnSuccessListener(this.getActivity(), location -> {
                if (location != null && locations != null) {
                    int bestPos = -1;
                    // Spinner position of the current entry. It starts at 1 to skip the
                    // placeholder and advances for every list entry, whether null or not.
                    int currentPos = 1;
                    // Start value of 10^10 metres, larger than any distance on Earth, so the first
                    // usable location always becomes the best one.
                    double distance = 10000000000d;
                    Double lat;
                    Double lon;
                    for (Location2 val : locations) {
                        if (val != null) {
                            lat = val.getLatitude();
                            lon = val.getLongitude();
                            if (lat != null && lon != null)
                                if (lat != 0d && lon != 0d && location.getAccuracy() < 50.0d) {
                                    // A throwaway Location with an empty provider name carries the
                                    // stored coordinates, so that distanceTo can measure metres
                                    // from the device fix to them.
                                    android.location.Location loc = new android.location.Location("");
                                    loc.setLatitude(lat);
                                    loc.setLongitude(lon);
                                    double d = location.distanceTo(loc);
                                    if (d < distance) {
                                        distance = d;
                                        bestPos = currentPos;
                                    }
                                }
                        }
                        currentPos++;
                    }
                    // bestPos stays -1 when no location qualified, so the spinner is only touched
                    // when a candidate was found.
                    if (bestPos > 0 && locationSpinner != null) locationSpinner.setSelection(bestPos);
                }
            });
        }

        return scanView;
    }

    /**
     * Summarises the pending scans: when TrackerDataHelper reports pending entries, it shows a
     * dialog with their total and a count per location name. Otherwise it goes back at once
     * through the activity.
     */
    final void showAssetScanResult() {
        // Set first so detections are ignored while the summary dialog is open; it also stays set
        // on the path that calls onBackPressed.
        scanPending = true;
        List<UsageStats> scans = TrackerDataHelper.findPendingTimeStamps();
        if (scans != null && scans.size() > 0) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getActivity());
            StringBuilder message = new StringBuilder();
            // The first line holds the total number of pending entries, formatted into the result
            // string resource.
            message.append(String.format(getString(R.string.asset_scan_result_assets), scans.size()));
            message.append("\n");
            List<Location2> allLocations = MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();
            if (allLocations != null && allLocations.size() > 0) {
                // locationNames and counts are parallel arrays indexed like allLocations; a null
                // location leaves its name null and its count at 0.
                String[] locationNames = new String[allLocations.size()];
                Integer[] counts = new Integer[allLocations.size()];
                // Every count starts at 0, including those of null locations, so the increment
                // below never unboxes a null Integer.
                for (int idx = 0; idx < allLocations.size(); idx++) {
                    counts[idx] = 0;
                    Location2 location = allLocations.get(idx);
                    if (location != null) locationNames[idx] = location.getName();
                }
                // count scanned assets per location name
                for (UsageStats scan : scans) {
                    if (scan != null) {
                        // Each scan is resolved to its location through its remote id. A scan
                        // whose location or name is missing is counted in no row, but it still
                        // counts in the total above.
                        Location2 location = TrackerDataHelper.findLocation(scan.getLocationRemoteId());
                        if (location != null) {
                            String name = location.getName();
                            if (name != null && name.length() > 0) {
                                // Matching is by name, not by id, so when two stored locations
                                // share a name, both of their counters grow for such a scan.
                                // Example: one scan at each of two locations named Hall raises
                                // both Hall counters to 2.
                                for (int idx = 0; idx < allLocations.size(); idx++) {
                                    if (name.equals(locationNames[idx])) counts[idx] = counts[idx] + 1;
                                }
                            }
                        }
                    }
                }
                for (int idx = 0; idx < allLocations.size(); idx++) {
                    // Only locations with a non-empty name and at least one scan get a line, so a
                    // location with zero scans is left out.
                    if (locationNames[idx] != null && locationNames[idx].length() > 0 && counts[idx] > 0) {
                        message.append(String.format(getString(R.string.asset_scan_result_assets_location), counts[idx], locationNames[idx]));
                        message.append("\n");
                    }
                }
            }
            // A blank line separates the breakdown from the closing question.
            message.append("\n").append(getString(R.string.asset_scan_result_assets_question));
            builder.setTitle(getString(R.string.asset_scan_result));
            builder.setMessage(message.toString());
            // Yes, No and Cancel, and cancelling the dialog, are each handled by a helper listener
            // that receives this fragment.
            builder.setPositiveButton(getString(R.string.yes), new LogoutConfirmListener(this));
            builder.setNegativeButton(getString(R.string.no), new BackPressClickListener(this));
            builder.setNeutralButton(getString(R.string.cancel), new ResetClickListener(this));
            builder.setOnCancelListener(new ResetCancelListener(this));
            builder.create().show();
            return;
        }
        // With no pending scans there is no dialog, and the back press goes straight to the
        // activity.
        this.getActivity().onBackPressed();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // From API 23 the camera permission is granted at run time, so this setup only runs once
        // it has been granted; without it cameraSource stays null and startCameraSource shows no
        // preview. The else branch repeats the same setup for older versions, where permissions
        // are granted at install time.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // onViewCreated runs on the main thread, where runOnUiThread executes the block
                // right away, so this setup is complete before showLocationDistance is called
                // below.
                this.getActivity().runOnUiThread(() -> {

                    Context context = getActivity().getApplicationContext();

                    // 272: barcode formats to detect
                    com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector =
                            new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(context)
                                    .setBarcodeFormats(272).build();

                    // Pixel size of the scan window, taken from dimension resources and handed to
                    // CroppedFrameDetector together with the barcode detector.
                    int scanWidth = getResources().getDimensionPixelOffset(R.dimen.qr_scan_inventur_width);
                    int scanHeight = getResources().getDimensionPixelOffset(R.dimen.qr_scan_inventur_height);
                    CroppedFrameDetector detector = new CroppedFrameDetector(barcodeDetector, scanWidth, scanHeight);
                    // Runs on the UI thread. Shows the raw value in a snackbar only when connected. Only the text after
                    // the last semicolon is used as the tag.
                    BarcodeProcessor processor = new BarcodeProcessor(overlay, barcode -> getActivity().runOnUiThread(() -> {
                        // The snackbar with the raw value still appears while scanPending blocks
                        // the scan itself.
                        if (MainApplication.getInstance().isConnected()) {
                            Snackbar.make(getActivity().findViewById(R.id.snackbar), barcode.rawValue, Snackbar.LENGTH_SHORT).show();
                        }

                        // Every detection passes through here, so the gate must stay closed while
                        // a dialog is open; otherwise the same code, seen again in following
                        // frames, would start further scans.
                        if (!scanPending) {
                            scanWithLocation(MainApplication.getInstance().getAfterLastSemicolon(barcode.rawValue));
                        }
                    }));

                    // The MultiProcessor uses processor as the factory for one tracker per
                    // detected barcode, so several codes within one frame are followed separately.
                    detector.setProcessor(new com.google.android.gms.vision.MultiProcessor.Builder<>(processor).build());

                    // isOperational stays false until the Play services detection library is
                    // available on the device. The setup carries on regardless, so detection can
                    // start once the library arrives.
                    if (!barcodeDetector.isOperational()) {
                        Log.w(TAG, "Detector dependencies are not yet available.");

                        // Check for low storage.  If there is low storage, the native library will not be
                        // downloaded, so detection will not become operational.
                        IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                        // Registering a null receiver only returns the current sticky broadcast,
                        // so a non-null result means the low-storage state is active; nothing
                        // stays registered.
                        boolean hasLowStorage = getActivity().registerReceiver(null, lowStorageFilter) != null;

                        if (hasLowStorage) {
                            if (MainApplication.getInstance().isConnected())
                                Toast.makeText(getActivity(), "low storage", Toast.LENGTH_LONG).show();
                            Log.w(TAG, "low storage");
                        }
                    }

                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    try {
                        // Requests the back camera at 30 frames per second with continuous-picture
                        // focus, fed into the cropping detector. Any exception only shows a toast
                        // and leaves cameraSource as it was, which is null on a first creation.
                        cameraSource = (new CameraSourceBuilder(getActivity().getApplicationContext(), detector))
                                .setFacing(BarcodeCameraSource.CAMERA_FACING_BACK)
                                .setRequestedFps(30.0f)
                                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                                .build();
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), getString(R.string.camera_init_failure), Toast.LENGTH_LONG).show();
                    }

                    if (!showAssets) {
                        // With showAssets false, both the title and the recent-scan list are
                        // hidden; the locationAssets list below is set up in every case.
                        TextView assetsView = (TextView) view.findViewById(R.id.assetsTitle);
                        if (assetsView != null) assetsView.setVisibility(View.GONE);
                    }
                    RecyclerView assetList = (RecyclerView) view.findViewById(R.id.assets);
                    if (assetList != null) {
                        if (!showAssets) {
                            assetList.setVisibility(View.GONE);
                        } else {
                            // Most recent entries, limited in number by the scan_max_values
                            // integer resource.
                            List<UsageStats> values = TrackerDataHelper.getRecentTimeStamps(getResources().getInteger(R.integer.scan_max_values), true);
                            assetsAdapter = new AssetListAdapter(values);
                            assetList.setAdapter(assetsAdapter);
                            assetList.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getActivity(), android.support.v7.widget.DividerItemDecoration.VERTICAL));
                            assetList.setHasFixedSize(true);
                            assetList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            assetList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
                            // swipe left or right
                            new android.support.v7.widget.helper.ItemTouchHelper(new SwipeDeleteCallback(this, 0, 12)).attachToRecyclerView(assetList);
                        }
                    }
                    // show assets of the selected location
                    assetList = (RecyclerView) view.findViewById(R.id.locationAssets);
                    // The location asset list gets its layout here and its data from
                    // refreshLocationAssets, which filters by selectedLocation.
                    if (assetList != null) {
                        assetList.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getActivity(), android.support.v7.widget.DividerItemDecoration.VERTICAL));
                        assetList.setHasFixedSize(true);
                        assetList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        assetList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
                        refreshLocationAssets();
                    }
                });
            }
        } else {
            // Same setup as the branch above, run without a permission check.
            this.getActivity().runOnUiThread(() -> {

                Context context = getActivity().getApplicationContext();

                // 272: barcode formats to detect
                com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector =
                        new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(context)
                                .setBarcodeFormats(272).build();

                int scanWidth = getResources().getDimensionPixelOffset(R.dimen.qr_scan_inventur_width);
                int scanHeight = getResources().getDimensionPixelOffset(R.dimen.qr_scan_inventur_height);
                CroppedFrameDetector detector = new CroppedFrameDetector(barcodeDetector, scanWidth, scanHeight);
                // Same callback as in the API 23 branch: a snackbar when connected, and a scan of
                // the text after the last semicolon unless scanPending is set.
                BarcodeProcessor processor = new BarcodeProcessor(overlay, barcode -> getActivity().runOnUiThread(() -> {
                    if (MainApplication.getInstance().isConnected()) {
                        Snackbar.make(getActivity().findViewById(R.id.snackbar), barcode.rawValue, Snackbar.LENGTH_SHORT).show();
                    }

                    if (!scanPending) {
                        scanWithLocation(MainApplication.getInstance().getAfterLastSemicolon(barcode.rawValue));
                    }
                }));

                detector.setProcessor(new com.google.android.gms.vision.MultiProcessor.Builder<>(processor).build());

                if (!barcodeDetector.isOperational()) {
                    Log.w(TAG, "Detector dependencies are not yet available.");

                    // Check for low storage.  If there is low storage, the native library will not be
                    // downloaded, so detection will not become operational.
                    IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                    boolean hasLowStorage = getActivity().registerReceiver(null, lowStorageFilter) != null;

                    if (hasLowStorage) {
                        if (MainApplication.getInstance().isConnected())
                            Toast.makeText(getActivity(), "low storage", Toast.LENGTH_LONG).show();
                        Log.w(TAG, "low storage");
                    }
                }

                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                try {
                    cameraSource = (new CameraSourceBuilder(getActivity().getApplicationContext(), detector))
                            .setFacing(BarcodeCameraSource.CAMERA_FACING_BACK)
                            .setRequestedFps(30.0f)
                            .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                            .build();
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), getString(R.string.camera_init_failure), Toast.LENGTH_LONG).show();
                }

                if (!showAssets) {
                    TextView assetsView = (TextView) view.findViewById(R.id.assetsTitle);
                    if (assetsView != null) assetsView.setVisibility(View.GONE);
                }
                RecyclerView assetList = (RecyclerView) view.findViewById(R.id.assets);
                if (assetList != null) {
                    if (!showAssets) {
                        assetList.setVisibility(View.GONE);
                    } else {
                        List<UsageStats> values = TrackerDataHelper.getRecentTimeStamps(getResources().getInteger(R.integer.scan_max_values), true);
                        assetsAdapter = new AssetListAdapter(values);
                        assetList.setAdapter(assetsAdapter);
                        assetList.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getActivity(), android.support.v7.widget.DividerItemDecoration.VERTICAL));
                        assetList.setHasFixedSize(true);
                        assetList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        assetList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
                        // swipe left or right
                        new android.support.v7.widget.helper.ItemTouchHelper(new SwipeDeleteCallback(this, 0, 12)).attachToRecyclerView(assetList);
                    }
                }
                // show assets of the selected location
                assetList = (RecyclerView) view.findViewById(R.id.locationAssets);
                if (assetList != null) {
                    assetList.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getActivity(), android.support.v7.widget.DividerItemDecoration.VERTICAL));
                    assetList.setHasFixedSize(true);
                    assetList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    assetList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
                    // Filled here once; it is filled again when the spinner selection changes and
                    // after each successful scan.
                    refreshLocationAssets();
                }
            });
        }

        // Runs on both branches after the setup, and does nothing while selectedLocation is still
        // null.
        showLocationDistance();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts the preview each time the fragment resumes, matching the stop in onPause. When
        // cameraSource is null, only the Play services check runs.
        startCameraSource();

        if (android.support.v4.content.ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A new callback is created on each resume and stored, so that onPause removes exactly
            // this one.
            locationCallback = new LocationUpdateCallback(this);
            // 100: high accuracy priority
            LocationRequest locationRequest = new LocationRequest()
                    .setInterval(TimeUnit.SECONDS.toMillis(1))
                    .setFastestInterval(TimeUnit.SECONDS.toMillis(1))
                    .setMaxWaitTime(TimeUnit.SECONDS.toMillis(10))
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            try {
                // Callbacks arrive on the looper of the calling thread, which in onResume is the
                // main thread. The request asks for a fix every second, delivered in batches at
                // most 10 seconds late, at high accuracy. A SecurityException from the client is
                // only logged.
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            } catch (SecurityException ex) {
                Log.e(TAG, "locationRequest", ex);
            }
        }
        this.getActivity().setTitle(getString(R.string.title_scan));

        if (feedbackOkView != null) feedbackOkView.setVisibility(View.INVISIBLE);
        if (feedbackErrorView != null) feedbackErrorView.setVisibility(View.INVISIBLE);

        SharedPreferences sharedPreferences = android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read again on every resume, with true as the default, so a changed setting takes effect
        // on the next scan.
        if (sharedPreferences!=null) readAttributes = sharedPreferences.getBoolean("scan_read_attribute_preference", true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the preview but keeps cameraSource, so onResume can start it again; release
        // happens only in onDestroy.
        if (cameraPreview!=null) {
            cameraActive = false;
            cameraPreview.stop();
        }
        // Removes the callback registered in onResume, so no GPS updates arrive while the fragment
        // is paused.
        if (locationCallback != null && locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The only place the preview is released; onPause and onHiddenChanged only stop it.
        if (cameraPreview!=null) cameraPreview.release();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment in a transaction does not pause or resume it, so this
        // repeats the camera and preference handling of onPause and onResume. GPS updates keep
        // running while the fragment is hidden.
        if (cameraPreview!=null) {
            if (hidden) {
                if (cameraPreview!=null)
                {
                    cameraActive = false;
                    cameraPreview.stop();
                }
            } else {
                if (feedbackOkView != null) feedbackOkView.setVisibility(View.INVISIBLE);
                if (feedbackErrorView != null) feedbackErrorView.setVisibility(View.INVISIBLE);
                startCameraSource();
                SharedPreferences sharedPreferences = android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
                if (sharedPreferences!=null) readAttributes = sharedPreferences.getBoolean("scan_read_attribute_preference", true);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 is the placeholder: the selection is cleared and 0 is stored as the saved id,
        // which the next onCreateView matches to no location and so turns back into position 0.
        if (pos == 0) {
            selectedLocation = null;
            Long locationId = 0l;
            SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
            if (sharedPref != null) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putLong(getString(R.string.saved_scan_location_id), locationId);
                editor.apply();
            }
            refreshLocationAssets();
        } else if (pos <= locations.size()) {
            selectedLocation = locations.get(pos - 1);
            Long locationId = selectedLocation.getRemoteId();
            SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
            if (sharedPref != null) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putLong(getString(R.string.saved_scan_location_id), locationId);
                editor.apply();
            }
            refreshLocationAssets();
            // Only a real selection shows the distance toast; clearing the selection does not.
            showLocationDistance();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The app-wide sync items are hidden, and the scan-results item follows its own app-wide
        // switch.
        MainApplication.getInstance().hideSyncMenuItems(menu);
        MenuItem syncItem = menu.findItem(R.id.action_sync);
        if (syncItem != null) syncItem.setVisible(false);

        MenuItem scanResultItem = menu.findItem(R.id.action_scan_results);
        if (scanResultItem != null) scanResultItem.setVisible( MainApplication.getInstance().isScanResultsEnabled() );
        MenuItem manualItem = menu.findItem(R.id.action_manual_scan);
        // The manual scan item is only switched on here, when manual scanning is enabled;
        // otherwise its visibility stays as the menu defines it.
        if (manualItem != null && MainApplication.getInstance().isManualScanEnabled()) manualItem.setVisible(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens a dialog that lists every stored asset, narrowed by the search text. The
            // adapter gets this fragment as its AssetIdListener, so a picked asset arrives in
            // onIdSelected, which scans the asset's trackers and closes the dialog.
            case R.id.action_manual_scan:
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getActivity());

                builder.setTitle(getString(R.string.dialog_asset_manual_scan));

                LayoutInflater inflater = this.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_manual_scan, null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), getResources().getDimensionPixelOffset(R.dimen.dialog_vmargin_caption), getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), 0);

                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), getResources().getDimensionPixelOffset(R.dimen.dialog_vmargin_text), getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), 0);
                RecyclerView assetList = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
                List<Product> values;
                // All assets are loaded into the adapter; the list is narrowed only through its
                // filter.
                values = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
                AssetSearchAdapter assetSearchAdapter = new AssetSearchAdapter(values);
                assetList.setAdapter(assetSearchAdapter);
                assetList.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getActivity(), android.support.v7.widget.DividerItemDecoration.VERTICAL));
                assetList.setHasFixedSize(true);
                assetList.setLayoutManager(new LinearLayoutManager(getActivity()));
                assetList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
                assetSearchAdapter.setListener(this);

                EditText searchTextEdit = (EditText) dialogView.findViewById(R.id.search);
                if (searchQuery!=null) searchTextEdit.setText(searchQuery);
                // Editor actions and text changes are handled by helper classes that receive this
                // fragment together with the field or the adapter.
                searchTextEdit.setOnEditorActionListener(new EditorDoneListener(this, searchTextEdit));
                searchTextEdit.addTextChangedListener(new SearchTextWatcher(this, assetSearchAdapter));

                // Applies the stored query straight away, so the list already opens filtered when
                // text had been entered before.
                assetSearchAdapter.getFilter().filter(searchQuery);

                builder.setView(dialogView);
                builder.setNegativeButton("Cancel", new CancelClickListener(this));
                builder.setOnCancelListener(new DismissCancelListener(this));
                // Kept in manualScanDialog so that onIdSelected can dismiss it after a pick.
                manualScanDialog = builder.create();
                if (manualScanDialog != null) manualScanDialog.show();

                return true;
            default:
        }

        // Returning false leaves every other menu item to the activity or to other fragments.
        return false;
    }

    /**
     * Starts the preview with the current cameraSource and schedules the first focus step. It can
     * run several times during one lifetime, from onResume and from onHiddenChanged.
     */
    private void startCameraSource() throws SecurityException {

        // check that the device has play services available.
        int code = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this.getActivity().getApplicationContext());
        // A missing or outdated Play services install only shows the platform's error dialog; the
        // method still goes on to start the camera.
        if (code != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            com.google.android.gms.common.GoogleApiAvailability.getInstance()
                    .getErrorDialog(this.getActivity(), code, 9001).show();
        }

        if (cameraSource != null) {
            try {
                cameraPreview.start(cameraSource, overlay);
                // initial autofocus
                final Handler handler = new Handler();
                cameraActive = true;
                autoFocusDone = false;
                // The first focus step runs 500 ms after start. autoFocusDone is reset on every
                // start.
                handler.postDelayed(new AutoFocusRunnable(this, handler), 500);
            } catch (IOException e) {
                // On failure the source is released and dropped, so later calls skip the start
                // until onViewCreated builds a new one.
                Log.e(TAG, "Unable to start camera source.", e);
                cameraActive = false;
                if ( cameraSource != null ) cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Decides how a scanned tag is booked. It returns false when the tag is unknown or its asset
     * cannot be handled, and the callers then add the error feedback. It returns true when there
     * is nothing to do, when the scan was submitted directly, or when the attribute dialog was
     * opened; in that last case DialogShowListener receives all of the scan data.
     */
    private boolean processAssetScan(
            final String tag,
            Location2 location,
            double longitude,
            double latitude,
            double altitude,
            double accuracy,
            byte status) {
        // An unknown tag ends here with false and no dialog; scanPending is left untouched.
        if (TrackerDataHelper.trackerExists(tag)) {
            // When hasMovedAssets returns false, the scan is accepted with true, and no submit and
            // no feedback happen.
            if (TrackerDataHelper.hasMovedAssets(tag, location, longitude, latitude, altitude, (byte) 0)) {
                // show input dialog
                scanPending = true;
                if (tag != null) {
                    // find assets for tracker
                    ContactInfo contactInfo = TrackerDataHelper.findTrackerByName(tag);
                    if ( contactInfo != null ) {
                        List<Product> assets = TrackerDataHelper.findAssetsOfTracker(contactInfo);
                        if (assets != null && assets.size() > 0) {
                            // Only the first asset linked to the tracker is used.
                            Product asset = assets.get(0);
                            if (asset != null) {
                                // A collection needs a location, because the collection block
                                // below reads location.getAssetId() to look up the stored count at
                                // that location.
                                if (asset.getAmount() > 1 && location == null) {
                                    // Example: an asset with amount 5, scanned while the
                                    // placeholder is selected, shows this toast and returns false,
                                    // so the caller adds the error feedback as well.
                                    Toast toast = Toast.makeText(this.getActivity(), getString(R.string.toast_asset_collection_scan_no_location), Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                                    toast.show();
                                    scanPending = false;
                                    return false;
                                }
                                // The asset type's attribute group id; null means the type has no
                                // attribute group.
                                Long attributeTypeGroupId = TrackerDataHelper.findAssetType(asset.getAssetTypeId()).getAttributeGroupId();
                                // The dialog is needed for an attribute group or for a collection,
                                // that is an amount above 1. A single asset without a group is
                                // submitted directly in the else branch.
                                if (attributeTypeGroupId != null || asset.getAmount() > 1) {
                                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getActivity());

                                    builder.setTitle(getString(R.string.attribute_scan_header));

                                    LayoutInflater inflater = this.getLayoutInflater();
                                    View dialogView = inflater.inflate(R.layout.fragment_dialog_scan_attribute, null);

                                    LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    captionParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), getResources().getDimensionPixelOffset(R.dimen.dialog_vmargin_caption), getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), 0);
                                    LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    fieldParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), getResources().getDimensionPixelOffset(R.dimen.dialog_vmargin_text), getResources().getDimensionPixelOffset(R.dimen.dialog_hmargin), 0);

                                    // Values prefilled for the dialog, one for each group type
                                    // that passes the checks below.
                                    ArrayList<Payment> attributes = new ArrayList<Payment>();
                                    EditText firstField = null;
                                    EditText collectionAmountEdit = null;
                                    CheckBox checkBox;
                                    TextView text;
                                    // Stored values for the asset's category, used to prefill the
                                    // fields. For each type, the first stored entry whose attribute
                                    // type id matches the type's remote id wins. Without a match
                                    // the defaults are an empty text attribute, double attribute
                                    // 0.0, integer attribute 0 and the current time.
                                    List<Payment> attributeValues = TrackerDataHelper.findAttributes(SyncManager.FILE_TYPE_ASSET, asset.getRemoteId());
                                    // Group entries that decide which attributes the dialog asks
                                    // for; a null result produces no fields at all.
                                    List<Subscription> groupTypes = TrackerDataHelper.findAttributeGroupTypes(attributeTypeGroupId);
                                    if (readAttributes && groupTypes != null) {
                                        // Only group entries with isAutoRenew set become fields.
                                        // Each one resolves a type through its parent id, then the
                                        // referenced type through linkedAttributeTypeId, and a value
                                        // is built only when both report the same getDataType.
                                        for (Subscription groupInfo : groupTypes) {
                                            // Entries are skipped when they are null or when
                                            // isShouldBeSet returns false.
                                            if (groupInfo != null && groupInfo.isShouldBeSet()) {
                                                // attributeType is the group entry's own type; its
                                                // linked type id points to the type under which the
                                                // value is stored.
                                                Order attributeType = TrackerDataHelper.findAttributeType(groupInfo.getAttributeTypeId());
                                                if (attributeType != null && attributeType.getLinkedAttributeTypeId() != null) {
                                                    Order referencedType = TrackerDataHelper.findAttributeType(attributeType.getLinkedAttributeTypeId());
                                                    // The new value is keyed by the referenced type's
                                                    // remote id, while stored values are looked up under
                                                    // the group type's own remote id.
                                                    if (referencedType != null && referencedType.getDataType() == attributeType.getDataType()) {
                                                        Payment value = new Payment();
                                                        value.setAttributeTypeId(referencedType.getRemoteId());
                                                        value.setEntityType(SyncManager.ENTITY_TYPE_TIMESTAMP);
                                                        if (referencedType.getDataType() == SyncManager.ATTRIBUTE_TYPE_STRING) {
                                                            String reference = "";
                                                            // The loop stops at the first match even when that
                                                            // match has no text, so the empty default is kept
                                                            // instead of a later match being read.
                                                            if (attributeValues != null) for (Payment prev : attributeValues) {
                                                                if (prev != null && java.util.Objects.equals(prev.getAttributeTypeId(), attributeType.getRemoteId())) {
                                                                    if (prev.getTextAttribute() != null)
                                                                        reference = prev.getTextAttribute();
                                                                    break;
                                                                }
                                                            }
                                                            value.setTextAttribute(reference);
                                                        }

                                                        if (referencedType.getDataType() == SyncManager.ATTRIBUTE_TYPE_DOUBLE) {
                                                            double amount = 0.0d;
                                                            if (attributeValues != null) for (Payment prev : attributeValues) {
                                                                if (prev != null && java.util.Objects.equals(prev.getAttributeTypeId(), attributeType.getRemoteId())) {
                                                                    if (prev.getDoubleAttribute() != null)
                                                                        amount = prev.getDoubleAttribute();
                                                                    break;
                                                                }
                                                            }
                                                            value.setDoubleAttribute(amount);
                                                        }

                                                        // Example: a stored integer of 3 for this type gives
                                                        // a value holding 3; without a stored entry it holds
                                                        // 0.
                                                        if (referencedType.getDataType() == SyncManager.ATTRIBUTE_TYPE_NUMBER) {
                                                            int storedStatus = 0;
                                                            if (attributeValues != null) for (Payment prev : attributeValues) {
                                                                if (prev != null && java.util.Objects.equals(prev.getAttributeTypeId(), attributeType.getRemoteId())) {
                                                                    if (prev.getIntegerAttribute() != null)
                                                                        storedStatus = prev.getIntegerAttribute();
                                                                    break;
                                                                }
                                                            }
                                                            value.setIntegerAttribute(storedStatus);
                                                        }
                                                        if (referencedType.getDataType() == SyncManager.ATTRIBUTE_TYPE_DATE_TIME) {
                                                            Date date = new Date();  // current date and time
                                                            if (attributeValues != null) for (Payment prev : attributeValues) {
                                                                if (prev != null && java.util.Objects.equals(prev.getAttributeTypeId(), attributeType.getRemoteId())) {
                                                                    if (prev.getDateAttribute() != null) {
                                                                        date = prev.getDateAttribute();
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                            value.setDateAttribute(date);
                                                        }
                                                        // A value is added only when the type pair matched,
                                                        // so attributes can end up shorter than groupTypes.
                                                        attributes.add(value);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A group that yields no usable value, on an asset that is no
                                    // collection, is submitted directly with count 1 and the
                                    // default product status instead of showing an empty dialog.
                                    if (attributes.size() == 0 && asset.getAmount() <= 1) {
                                        submitScan(tag, location, longitude, latitude, altitude, accuracy, (byte) 0, null, 1, SyncManager.PRODUCT_STATUS_DEFAULT);
                                        scanPending = false;
                                        return true;
                                    }
                                    LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.attribute_layout);
                                    RadioGroup modeGroup = null;
                                    // Collection block: the amount field goes first in the layout.
                                    if (asset.getAmount() > 1) {
                                        View assetCollection = inflater.inflate(R.layout.asset_collection, null);
                                        if (assetCollection != null) {
                                            // firstField is still null at this point, so the
                                            // amount field always takes that role when the
                                            // collection layout inflates.
                                            firstField = (EditText) assetCollection.findViewById(R.id.asset_amount);
                                            if (firstField != null) {
                                                // Looks up stored entries for this asset at
                                                // location.getRemoteId(), and the first entry's
                                                // amount becomes the hint when it is non-zero.
                                                // Example: a stored amount of 12 shows 12 as a hint,
                                                // while an amount of 0 leaves the field without a
                                                // hint.
                                                List<RecordEntry> recordEntries = TrackerDataHelper.findAssetLocationsAt(asset.getRemoteId(), location.getRemoteId());
                                                if (recordEntries != null && recordEntries.size() > 0 && recordEntries.get(0).getAmount() != 0)
                                                    firstField.setHint(String.valueOf(recordEntries.get(0).getAmount()));
                                            }
                                            // modeGroup stays null for single assets and is passed
                                            // on to the show listener either way.
                                            modeGroup = (RadioGroup) assetCollection.findViewById(R.id.radio_group_asset_amount);

                                            SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
                                            // Restores the last chosen counting mode from the
                                            // activity's preferences, with radio_asset_absolute as
                                            // the default.
                                            if (sharedPref != null)
                                                modeGroup.check(sharedPref.getInt(getString(R.string.asset_collection_mode_id_preference), R.id.radio_asset_absolute));
                                            linearLayout.addView(assetCollection);
                                            // Both references point at the amount field;
                                            // firstField stays on it, because later fields only
                                            // take that role while it is still null.
                                            collectionAmountEdit = firstField;
                                        }
                                    }
                                    // Six parallel lists. Each rendered attribute appends exactly
                                    // one entry to every list, with its widget in the list for its
                                    // kind and null in the others, so position i in each list
                                    // belongs to the same field.
                                    ArrayList<EditText> inputTextFields = new ArrayList<EditText>();
                                    ArrayList<EditText> inputDecimalFields = new ArrayList<EditText>();
                                    ArrayList<EditText> inputIntegerFields = new ArrayList<EditText>();
                                    ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
                                    ArrayList<DatePicker> datePickers = new ArrayList<DatePicker>();
                                    ArrayList<TimePicker> timePickers = new ArrayList<TimePicker>();
                                    // Fields are built from the prefilled values in order; each
                                    // value carries the referenced type's id, so that type's data
                                    // type and value format choose the widget.
                                    if (readAttributes) for (Payment value : attributes) {
                                        if (value != null) {
                                            Order attributeType = TrackerDataHelper.findAttributeType(value.getAttributeTypeId());
                                            if (attributeType != null) {
                                                // Each field gets a caption with the type's name
                                                // placed above it.
                                                text = new TextView(this.getActivity());
                                                text.setText(attributeType.getName());
                                                text.setLayoutParams(captionParams);
                                                linearLayout.addView(text);

                                                if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_STRING) {
                                                    // create edit field for first attribute
                                                    EditText textEdit = new EditText(this.getActivity());
                                                    // The first text field becomes firstField
                                                    // unless the collection amount already took that
                                                    // role. The keyboard-dismiss listeners work on it.
                                                    if (firstField == null) firstField = textEdit;
                                                    // Stored values are shown as hints, not as text, so
                                                    // a field the user leaves empty displays the old
                                                    // value without containing it.
                                                    textEdit.setHint(value.getTextAttribute());
                                                    textEdit.setLayoutParams(fieldParams);
                                                    textEdit.setInputType(InputType.TYPE_CLASS_TEXT);

                                                    linearLayout.addView(textEdit);

                                                    inputTextFields.add(textEdit);
                                                    inputDecimalFields.add(null);
                                                    datePickers.add(null);
                                                    timePickers.add(null);
                                                    checkBoxes.add(null);
                                                    inputIntegerFields.add(null);
                                                } else if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_DOUBLE) {
                                                    EditText decimalEdit = new EditText(this.getActivity());
                                                    if (firstField == null) firstField = decimalEdit;
                                                    // Example: a stored 2.5 shows the hint 2.5; the
                                                    // field accepts signed decimals.
                                                    decimalEdit.setHint(Double.toString(value.getDoubleAttribute()));
                                                    decimalEdit.setLayoutParams(fieldParams);
                                                    decimalEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

                                                    linearLayout.addView(decimalEdit);

                                                    inputTextFields.add(null);
                                                    inputDecimalFields.add(decimalEdit);
                                                    datePickers.add(null);
                                                    timePickers.add(null);
                                                    checkBoxes.add(null);
                                                    inputIntegerFields.add(null);
                                                } else if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_NUMBER) {
                                                    // Integer types with the boolean value format become
                                                    // a checkbox; any other integer type becomes a
                                                    // signed number field.
                                                    if (attributeType.getValueFormat() == SyncManager.FORMAT_TYPE_BOOLEAN) {
                                                        checkBox = new CheckBox(this.getActivity());
                                                        int storedStatus = 0;
                                                        if (value.getIntegerAttribute() != null)
                                                            storedStatus = value.getIntegerAttribute();
                                                        // Status 1 shows as checked, and any other stored
                                                        // value shows as unchecked, as the submit stores it.
                                                        // Example: stored 0 gives an unchecked box.
                                                        if (storedStatus == 1) checkBox.setChecked(true);
                                                        else checkBox.setChecked(false);
                                                        checkBox.setLayoutParams(fieldParams);

                                                        linearLayout.addView(checkBox);

                                                        inputTextFields.add(null);
                                                        inputIntegerFields.add(null);
                                                        inputDecimalFields.add(null);
                                                        checkBoxes.add(checkBox);
                                                        datePickers.add(null);
                                                        timePickers.add(null);
                                                    } else {
                                                        EditText integerEdit = new EditText(this.getActivity());
                                                        if (firstField == null)
                                                            firstField = integerEdit;
                                                        int storedStatus = 0;
                                                        if (value.getIntegerAttribute() != null)
                                                            storedStatus = value.getIntegerAttribute();
                                                        // Example: a stored 7 gives the hint 7, and a
                                                        // missing value gives the hint 0.
                                                        integerEdit.setHint(Integer.toString(storedStatus));
                                                        integerEdit.setLayoutParams(fieldParams);
                                                        integerEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

                                                        linearLayout.addView(integerEdit);

                                                        inputTextFields.add(null);
                                                        inputIntegerFields.add(integerEdit);
                                                        inputDecimalFields.add(null);
                                                        checkBoxes.add(null);
                                                        datePickers.add(null);
                                                        timePickers.add(null);
                                                    }
                                                } else if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_DATE_TIME) {
                                                    Date date = value.getDateAttribute();
                                                    if (date == null) date = new Date();  // current date and time
                                                    // If inflating the picker gives null, the attribute
                                                    // gets no entry in any of the lists.
                                                    DatePicker datePicker = (DatePicker) inflater.inflate(R.layout.date_picker, null);
                                                    if (datePicker != null) {
                                                        TimePicker timePicker = null;
                                                        if (date != null) {
                                                            Calendar cal = Calendar.getInstance();
                                                            cal.setTime(date);
                                                            // Calendar months are zero-based, as DatePicker
                                                            // expects, so the month is passed unchanged;
                                                            // Calendar.DATE is the day of the month.
                                                            datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                                                            linearLayout.addView(datePicker);
                                                            // A time picker in 24-hour mode is added only for
                                                            // the date-time value format; plain dates keep a
                                                            // null entry in timePickers.
                                                            if (attributeType.getValueFormat() == SyncManager.FORMAT_TYPE_DATE_TIME) {
                                                                timePicker = (TimePicker) inflater.inflate(R.layout.time_picker, null);
                                                                timePicker.setIs24HourView(true);
                                                                timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
                                                                timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
                                                                linearLayout.addView(timePicker);
                                                            }
                                                        }
                                                        inputTextFields.add(null);
                                                        inputDecimalFields.add(null);
                                                        datePickers.add(datePicker);
                                                        timePickers.add(timePicker);
                                                        checkBoxes.add(null);
                                                        inputIntegerFields.add(null);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    builder.setView(dialogView);

                                    // The OK button gets no click listener here.
                                    // DialogShowListener receives the dialog, every field list,
                                    // the collection widgets, the asset and the full scan data.
                                    builder.setPositiveButton(this.getString(R.string.button_ok), null);
                                    builder.setNegativeButton(this.getString(R.string.button_cancel),
                                            new KeyboardDismissClickListener(this, firstField));
                                    builder.setOnCancelListener(
                                            new KeyboardDismissCancelListener(this, firstField));
                                    android.support.v7.app.AlertDialog attributeDialog = builder.create();
                                    attributeDialog.setOnShowListener(
                                            new DialogShowListener(this, attributeDialog, attributes, inputTextFields, inputDecimalFields, checkBoxes, inputIntegerFields, datePickers, timePickers, modeGroup, collectionAmountEdit, asset, firstField, tag, location, longitude, latitude, altitude, accuracy, (byte) 0));
                                    attributeDialog.show();
                                    // Asks for the keyboard to be visible when the dialog window
                                    // gets focus, and the forced toggle below shows it right away.
                                    attributeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                                    InputMethodManager inputManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // SHOW_FORCED keeps the keyboard up until it is hidden
                                    // explicitly.
                                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                } else {
                                    // asset has no attributes and single item
                                    submitScan(tag, location, longitude, latitude, altitude, accuracy, (byte) 0, null, 1, SyncManager.PRODUCT_STATUS_DEFAULT);
                                    scanPending = false;
                                    return true;
                                }
                            } else {
                                // No asset object in the first slot: the gate opens again and the
                                // caller gives the error feedback.
                                scanPending = false;
                                return false;
                            }
                        } else {
                            // The tracker has no linked assets, so the same error result follows.
                            scanPending = false;
                            return false;
                        }
                    } else {
                        // No tracker was found under this name, so the same error result follows.
                        scanPending = false;
                        return false;
                    }
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
        // Reached only after the attribute dialog has been shown; scanPending stays true here.
        return true;
    }

    /**
     * Books a scan and gives its feedback. For a tag with linked assets it calls
     * updateTrackerPosition with the position, attributes, count and product status, passing
     * !isOfflineMode() as the last argument. On success it plays the tone with true, vibrates,
     * refreshes both lists and shows the ok icon. A tag without assets gets the error tone and
     * icon, and a null tag returns false with no feedback.
     */
    final boolean submitScan(final String tag,
                             Location2 location,
                             double longitude,
                             double latitude,
                             double altitude,
                             double accuracy,
                             byte status,
                             List<Payment> attributes,
                             int count,
                             int productStatus) {
        if (tag != null) {
            // check if tracker id is an id of an asset
            if (TrackerDataHelper.hasTrackerAssets(tag)) {
                // A false result from updateTrackerPosition returns false here with no tone and no
                // icon.
                if (TrackerDataHelper.updateTrackerPosition(tag, location, longitude, latitude, altitude, accuracy, status, attributes, count, productStatus, !MainApplication.getInstance().isOfflineMode())) {
                    // playTone gets true only on this success path and false on every error path
                    // of this class.
                    MainApplication.getInstance().playTone(true);
                    MainApplication.getInstance().vibrate();

                    refreshAssetList();
                    refreshLocationAssets();
                    showFeedback(true);
                    return true;
                } else return false;
            }
            // Debounces the error tone: it plays for a new tag, or once 5 seconds have passed
            // since it last played. Example: the same tag at 0 s, 3 s and 6 s plays at 0 s and 6
            // s, because at 3 s lastScanTime is not earlier than 3000 - 5000. The error icon shows
            // every time.
            if (lastCode != null) {
                long nowTime = new Date().getTime();
                long timeFrame = 5 * 1000;
                if (!lastCode.equals(tag) || (lastScanTime < nowTime - timeFrame)) {
                    MainApplication.getInstance().playTone(false);

                    lastCode = tag;
                    lastScanTime = nowTime;
                }
            } else {
                MainApplication.getInstance().playTone(false);

                lastCode = tag;
                lastScanTime = new Date().getTime();
            }
            showFeedback(false);
        }
        return false;
    }

    /**
     * Rebuilds the recent-scan list adapter after a successful scan. It needs the fragment's view,
     * so it may only run between onCreateView and onDestroyView.
     */
    final void refreshAssetList() {
        if (!showAssets) return;
        RecyclerView assetList = (RecyclerView) getView().findViewById(R.id.assets);
        if (assetList != null) {
            List<UsageStats> values = TrackerDataHelper.getRecentTimeStamps(getResources().getInteger(R.integer.scan_max_values), true);
            assetsAdapter = new AssetListAdapter(values);
            assetList.setAdapter(assetsAdapter);
        }
    }

    private void refreshLocationAssets() {
        // Finds the list through the spinner's root view, so locationSpinner must already have
        // been set by onCreateView.
        RecyclerView assetList = (RecyclerView) locationSpinner.getRootView().findViewById(R.id.locationAssets);
        if (assetList != null) {
            List<Product> values;
            // A selected location lists only its own assets; with no selection, every stored asset
            // is listed.
            if (selectedLocation != null)
                values = TrackerDataHelper.findAssetsAtLocation(selectedLocation.getRemoteId());
            else
                values = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
            AssetAdapter assetAdapter = new AssetAdapter(values, false);
            assetList.setAdapter(assetAdapter);
        }
    }

    /**
     * Entry point for a scanned or picked tag: fetches the last known fix, then runs
     * processAssetScan with it and the selected location. Without a location client or the fine
     * location permission, nothing happens.
     */
    public final void scanWithLocation(String id) {
        if (locationClient != null && android.support.v4.content.ContextCompat.checkSelfPermission(this.getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Passing the activity scopes the listener to it, so the listener is removed when the
            // activity stops, and a late result is then dropped.
            locationClient.getLastLocation().addOnSuccessListener(this.getActivity(), location -> {
                double longitude = 0.0;
                double latitude = 0.0;
                double altitude = 0.0;
                // -1 marks a missing fix, and the coordinates then stay 0. Example: a null
                // location from getLastLocation leads to a scan with 0, 0, 0 and accuracy -1.
                float accuracy = -1;

                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    altitude = location.getAltitude();
                    // Accuracy is the fix's estimated radius in metres; all four values also go to
                    // the debug log.
                    accuracy = location.getAccuracy();
                    Log.d(TAG, "GPS: " + String.valueOf(latitude) + " " + String.valueOf(longitude) + " " + String.valueOf(altitude) + " " + String.valueOf(accuracy));
                }

                // A false result gets the error icon, the error tone and a vibration; a true
                // result leaves any feedback to submitScan.
                if (!processAssetScan(id, selectedLocation, longitude, latitude, altitude, accuracy,(byte) 0)) {
                    showFeedback(false);
                    MainApplication.getInstance().playTone(false);
                    MainApplication.getInstance().vibrate();
                }
            }).addOnFailureListener(new LoadFailureListener(this, id));
        }
    }

    /**
     * Same as the success path of scanWithLocation, but with zero coordinates and accuracy -1.
     */
    final void scanWithoutLocation(String id) {
        if (!processAssetScan(id, selectedLocation, 0d, 0d, 0d, -1f, (byte) 0)) {
            showFeedback(false);
            MainApplication.getInstance().playTone(false);
            MainApplication.getInstance().vibrate();
        }
    }

    /**
     * Shows the ok or the error icon and hides it again after one second.
     */
    private void showFeedback(boolean status) {
        if (feedbackOkView != null && status)
            feedbackOkView.setVisibility(View.VISIBLE);

        if (feedbackErrorView != null && !status)
            feedbackErrorView.setVisibility(View.VISIBLE);

        // The handler is bound to the calling thread's looper, so this must run on a thread that
        // has one, here the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Only the icon kind shown by this call is hidden. An icon of the same kind shown
            // again within the second is hidden early: two ok scans 0.6 s apart leave the second
            // icon visible for only 0.4 s.
            if (feedbackOkView != null && status) feedbackOkView.setVisibility(View.INVISIBLE);
            if (feedbackErrorView != null && !status)
                feedbackErrorView.setVisibility(View.INVISIBLE);
        }, 1000);
    }

    /**
     * Once the checks pass, it logs the distance from the last known fix to the selected location,
     * and shows it in a toast when the distance toast is enabled.
     */
    private void showLocationDistance() {
        if (selectedLocation == null) return;
        if (locationClient != null && android.support.v4.content.ContextCompat.checkSelfPermission(this.getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnSuccessListener(this.getActivity(), location -> {

                if (location != null) {
                    Double lat = selectedLocation.getLatitude();
                    Double lon = selectedLocation.getLongitude();
                    if (lat != null && lon != null)
                        if (lat != 0.d && lon != 0.d && location.getAccuracy() > 0.d && location.getAccuracy() < 50.d) {
                            android.location.Location loc = new android.location.Location("");
                            loc.setLatitude(lat);
                            loc.setLongitude(lon);
                            double distance = location.distanceTo(loc);
                            String distanceText = null;
                            String unit = "";
                            // Above 1000 m the value is shown in kilometres. Example: 1534.2 m
                            // gives 1.53 km, and 850 m gives 850.00 m. String.format uses the
                            // default locale, so the decimal separator may be a comma.
                            if (distance > 1000d) {
                                distanceText = String.format("%.2f", (distance / 1000));
                                unit = " km";
                            } else {
                                distanceText = String.format("%.2f", distance);
                                unit = " m";
                            }
                            // The toast sits near the top edge, offset by the toast_top_margin
                            // dimension.
                            if (distanceText != null && MainApplication.getInstance().isDistanceToastEnabled()) {
                                Toast toast = Toast.makeText(getActivity(), getString(R.string.toast_location_distance) + " " + distanceText + unit, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, getResources().getDimensionPixelSize(R.dimen.toast_top_margin));
                                // Beyond 200 m the message text gets a partly transparent red
                                // background.
                                if (distance > 200) {
                                    TextView messageView = (TextView) toast.getView().findViewById(android.R.id.message);
                                    if (messageView != null) messageView.setBackgroundColor(Color.argb(150, 255, 10, 10));
                                }
                                toast.show();
                            }
                            Log.d(TAG, "LocationDistance: " + String.valueOf(distance));
                        }
                }
            });
        }
    }

    /**
     * Called with the asset picked in the manual search. Every tracker linked to the asset that
     * has an identifier gets its own scanWithLocation call, so an asset with two trackers is
     * scanned twice.
     */
    @Override
    public final void onIdSelected(Long assetId) {
        if (assetId != null) {
            TrackerDataHelper.findAsset(assetId);
            List<LinkRecord> trackerLinks = TrackerDataHelper.findTrackerAssets(assetId);
            if (trackerLinks != null) for (LinkRecord trackerLink : trackerLinks) {
                if (trackerLink != null) {
                    ContactInfo contactInfo = TrackerDataHelper.findTracker(trackerLink.getTrackerId());
                    if (contactInfo != null) {
                        String tag = contactInfo.getTrackerIdentifier();
                        if (tag != null) {
                            scanWithLocation(tag);
                        }
                    }
                }
            }
        }
        // The dialog is dismissed even when assetId is null or no tracker was found.
        if (manualScanDialog != null) manualScanDialog.dismiss();
    }
}
