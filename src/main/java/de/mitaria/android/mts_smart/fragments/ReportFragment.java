/*
 * Builds a report form. A category spinner picks a recipient address from preferences and a
 * subject prefix. An optional asset fills asset and location texts; it comes from the id argument,
 * from an id selected in MainApplication, or from a tracker name passed to loadAsset. The user can
 * take a photo and send everything as an e-mail. selectedAsset and selectedCategory hold the
 * current choice and feed both the subject and the description. Between onResume and onPause a
 * ReportPreferenceListener watches preferences, so a changed address shows at once.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ReportFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Index into report_categories and report_subjects. 0 takes the damage address and 1 the
     * service address; any other index leaves the address empty.
     */
    private int selectedCategory = 0;
    private EditText subjectField;
    private AutoCompleteTextView emailField;
    TextView assetTitleView, assetTextView, locationTitleView, locationTextView;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Null until an asset is chosen. It decides whether subject, description and the asset views
     * get the asset's name and ErpId.
     */
    private Product selectedAsset = null;
    private Button scanButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        Spinner spinner = view.findViewById(R.id.category);
        // Spinner positions follow the order of the report_categories array, and onItemSelected
        // maps positions 0 and 1 to the two address preferences.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.report_categories, R.layout.spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Android normally reports the initial selection of position 0 to this listener once the
        // spinner is laid out, which is how the address and subject get their first values.
        spinner.setOnItemSelectedListener(this);
        emailField = view.findViewById(R.id.email);
        // Coordinates default to 0, which the checks below read as no position.
        double latitude = 0D, longitude = 0D;
        Location2 location = null;
        Bundle args = getArguments();
        // 0 means no asset; the default of 0 in getLong also covers a missing key.
        Long id = 0L;
        if (args != null) {
            id = args.getLong("id", 0);
            if (id != 0) {
                selectedAsset = MainApplication.getInstance().getDaoSession().getAssetDao().load(id);
                location = selectedAsset.getLastLocation();
                latitude = selectedAsset.getLastLatitude();
                longitude = selectedAsset.getLastLongitude();
            }
        }
        // Asset und Ort
        assetTitleView = view.findViewById(R.id.textViewAssetTitle);
        assetTextView = view.findViewById(R.id.textViewAssetText);
        locationTitleView = view.findViewById(R.id.textViewLocationTitle);
        locationTextView = view.findViewById(R.id.textViewLocationText);
        String text;
        subjectField = view.findViewById(R.id.editTextSubjectText);
        // Without an asset only the texts are blanked; the title views keep the visibility the
        // layout gives them.
        if (selectedAsset == null) {
            if (assetTextView != null)
                assetTextView.setText("");
            if (locationTextView != null)
                locationTextView.setText("");
        } else {
            if (assetTitleView != null)
                assetTitleView.setVisibility(View.VISIBLE);
            if (assetTextView != null) {
                assetTextView.setVisibility(View.VISIBLE);
                text = selectedAsset.getName() + " (" + selectedAsset.getErpId() + ")";
                assetTextView.setText(text);
            }
            // The location block appears when a named location exists or when the coordinates are
            // not both zero, so an exact 0/0 position counts as no position.
            if (location != null || latitude != 0 || longitude != 0) {
                if (locationTitleView != null)
                    locationTitleView.setVisibility(View.VISIBLE);
                if (locationTextView != null) {
                    locationTextView.setVisibility(View.VISIBLE);
                    text = "";
                    if (location != null)
                        text += location.getName() + "  ";
                    if (latitude != 0 || longitude != 0) {
                        // Printed as "(longitude/latitude)" with six decimals and a German decimal
                        // comma. For example, 8.5 and 49.25 give "(8,500000/49,250000)".
                        text += "(" + String.format(Locale.GERMANY, "%.6f", longitude);
                        text += "/" + String.format(Locale.GERMANY, "%.6f", latitude) + ")";
                    }
                    locationTextView.setText(text);
                }
            }
        }
        EditText descriptionField = view.findViewById(R.id.descriptionText);
        Button buttonSendEmail = view.findViewById(R.id.buttonSendEmail);
        if (buttonSendEmail != null)
            buttonSendEmail.setOnClickListener(new SendEmailClickListener(this, descriptionField));
        Button buttonTakePicture = view.findViewById(R.id.buttonTakePicture);
        if (buttonTakePicture != null)
            buttonTakePicture.setOnClickListener(new TakePictureClickListener(this));
        scanButton = view.findViewById(R.id.buttonScan);
        if (scanButton != null) {
            // Without a camera the button stays visible but disabled, and the shared
            // ScanClickListener instance is attached either way.
            if (!MainApplication.getInstance().hasCamera())
                scanButton.setEnabled(false);
            scanButton.setOnClickListener(ScanClickListener.instance);
        }
        return view;
    }

    /**
     * Builds an ACTION_SEND intent from the address field, the subject field and, if a description
     * field exists, the description extended by asset and location lines plus an attachment URI,
     * then lets the user pick a mail app. Nothing happens at all while emailField is null.
     */
    final void sendEmail(EditText descriptionField) {
        if (emailField != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String to = emailField.getText().toString();
            // EXTRA_EMAIL takes a String array, so the single typed address is wrapped in a
            // one-element array.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
            String subject = subjectField.getText().toString();
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (descriptionField != null) {
                String description = descriptionField.getText().toString();
                // Hinzufügen der Asset- und Positionsbezeichnung, falls angegeben
                if (selectedAsset != null) {
                    Location2 location = selectedAsset.getLastLocation();
                    double latitude = selectedAsset.getLastLatitude();
                    double longitude = selectedAsset.getLastLongitude();
                    // Example: description Broken, asset Pump with ErpId 42, no Location2 and a
                    // position of 8.5/49.25 gives Broken, then a line of the asset title with Pump
                    // (42), then (8,500000/49,250000) on the same line. With a Location2, its name
                    // goes on its own line and the coordinates follow on that line.
                    description += System.getProperty("line.separator") + getString(R.string.report_asset_title) + ": " + selectedAsset.getName() + " (" + selectedAsset.getErpId() + ")";
                    if (location != null)
                        description += System.getProperty("line.separator") + getString(R.string.report_location_title) + ": " + location.getName() + "  ";
                    if (latitude != 0 || longitude != 0)
                        description += "(" + String.format(Locale.GERMANY, "%.6f", longitude) + "/" + String.format(Locale.GERMANY, "%.6f", latitude) + ")";
                }
                intent.putExtra(Intent.EXTRA_TEXT, description);
                // The attachment is MainApplication's current URI and is only added inside the
                // description branch, so without a description field no file is attached.
                Uri uri = MainApplication.getInstance().getCurrentUri();
                if (uri != null)
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, getString(R.string.email_client)));
        }
    }

    /**
     * Creates an empty JPEG file in the public Pictures directory and exposes it through the
     * FileProvider. It grants each app that handles the capture intent read and write access,
     * stores the URI as pending in MainApplication and starts the capture with request code 1. The
     * capture is started from the activity, so its result arrives in the activity's
     * onActivityResult, not in this fragment.
     */
    final void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // The prefix becomes MTSSmart_Report_ followed by the date and time of day and an
                // underscore. Example: a photo taken at 14:05:09 ends in _140509_, and
                // createTempFile then adds a generated part before .jpg.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.GERMANY);
                String timeStamp = sdf.format(new Date());
                String JPEG_FILE_PREFIX = "MTSSmart_Report_" + timeStamp + "_";
                String JPEG_FILE_SUFFIX = ".jpg";
                photoFile = File.createTempFile(JPEG_FILE_PREFIX, JPEG_FILE_SUFFIX, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            } catch (IOException e) {
                // On failure photoFile stays null, so after logging the capture is skipped without
                // any message to the user.
                Log.e("ReportFragment", "onClick: ", e);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                try {
                    Uri photoURI = FileProvider.getUriForFile(getActivity(), getString(R.string.fileprovider), photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // The URI is recorded before the camera starts, so it is already set when the
                    // result returns.
                    MainApplication.getInstance().setPendingUri(photoURI);

                    // Access is granted per package because the capture app writes the photo
                    // through the content URI. MATCH_DEFAULT_ONLY limits the list to activities
                    // that accept the default category.
                    List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    getActivity().startActivityForResult(takePictureIntent, 1);
                } catch (Exception ex) {
                    Log.e("ReportFragment", "", ex);
                }
            }
        }
    }

    /**
     * Static, so it needs no fragment instance; the shared ScanClickListener calls it directly. It
     * navigates by posting an event that carries a new QrScanFragment.
     */
    static final void startScan() {
        QrScanFragment fragment = new QrScanFragment();
        NavigationEvent event =
                new NavigationEvent(fragment, "SCANQR", R.string.title_scan_qr, true, false, false);
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Created once and reused, so the unregister call in onPause() removes the same instance that
        // was registered here.
        if (preferenceListener == null)
            preferenceListener = new ReportPreferenceListener(this);
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(preferenceListener);
        getActivity().setTitle(getString(R.string.title_report));
        // A pending selection in MainApplication is used only once. The asset is loaded and shown,
        // then the id is cleared, so a later resume does not reload it.
        if (MainApplication.getInstance().getSelectedId() != null) {
            // Bestimmtes Asset wurde ausgewählt
            selectedAsset = MainApplication.getInstance().getDaoSession().getAssetDao().load(MainApplication.getInstance().getSelectedId());
            refreshViews();
            MainApplication.getInstance().setSelectedId(null);
        }
    }

    /**
     * Reacts only to the two address keys. The field is refilled from the key of the current
     * category, so a change to the other category's address rewrites the field with the unchanged
     * current value.
     */
    final void onPreferenceChanged(String key) {
        if ("report_damage_email_preference".equals(key) || "report_service_email_preference".equals(key)) {
            if (emailField != null) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String email = "";
                if (selectedCategory == 0)
                    email = sharedPrefs.getString("report_damage_email_preference", "");
                else if (selectedCategory == 1)
                    email = sharedPrefs.getString("report_service_email_preference", "");
                emailField.setText(email);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters the same instance that onResume registered; if onResume never created it,
        // nothing is unregistered.
        if (preferenceListener != null)
            PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The sync items are hidden, and scan results are shown only when that feature is enabled,
        // as in PdfViewerFragment.
        MainApplication.getInstance().hideSyncMenuItems(menu);
        MenuItem menuItemSync = menu.findItem(R.id.action_sync);
        if (menuItemSync != null)
            menuItemSync.setVisible(false);
        MenuItem menuItemScanResults = menu.findItem(R.id.action_scan_results);
        if (menuItemScanResults != null)
            menuItemScanResults.setVisible(MainApplication.getInstance().isScanResultsEnabled());
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Same one-time use of the selected id as in onResume, for when the fragment becomes
            // visible again without being resumed.
            if (MainApplication.getInstance().getSelectedId() != null) {
                // Bestimmtes Asset wurde ausgewählt -> dieses nutzen
                selectedAsset = MainApplication.getInstance().getDaoSession().getAssetDao().load(MainApplication.getInstance().getSelectedId());
                refreshViews();
                MainApplication.getInstance().setSelectedId(null);
            }
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // selectedCategory only changes when the address field exists. The subject below reads it,
        // so without that field the subject keeps the previous category.
        if (emailField != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String email = "";
            if (position == 0)
                email = sharedPrefs.getString("report_damage_email_preference", "");
            else if (position == 1)
                email = sharedPrefs.getString("report_service_email_preference", "");
            emailField.setText(email);
            selectedCategory = position;
        }
        if (subjectField != null) {
            // The subjects array is indexed by the category position, so report_subjects needs at
            // least as many entries as report_categories.
            String[] subjects = getResources().getStringArray(R.array.report_subjects);
            if (selectedAsset == null)
                subjectField.setText(subjects[selectedCategory]);
            else {
                // Example: prefix Damage and asset Pump with ErpId 42 give Damage Pump  (42), with
                // two spaces before the parenthesis.
                String subject = subjects[selectedCategory] + " " + selectedAsset.getName() + "  ("
                        + selectedAsset.getErpId() + ")";
                subjectField.setText(subject);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    /**
     * Resolves a tracker name to its tracker and takes the first asset assigned to it, then plays
     * a tone, vibrates and redraws. An unknown tracker, or one without assets, changes nothing and
     * gives no feedback.
     */
    public final void loadAsset(String trackerName) {
        ContactInfo tracker = TrackerDataHelper.findTrackerByName(trackerName);
        if (tracker != null) {
            List<Product> assets = TrackerDataHelper.findAssetsOfTracker(tracker);
            if (assets != null && assets.size() > 0) {
                selectedAsset = assets.get(0);
                MainApplication.getInstance().playTone(true);
                MainApplication.getInstance().vibrate();
                refreshViews();
            }
        }
    }

    /**
     * Redraws the scan button, asset text, location and subject from selectedAsset. Unlike
     * onCreateView, it also hides the location views when there is no position.
     */
    private void refreshViews() {
        if (scanButton != null)
            scanButton.setVisibility(View.VISIBLE);
        String text;
        double latitude = 0, longitude = 0;
        Location2 location = null;
        if (this.selectedAsset != null) {
            location = this.selectedAsset.getLastLocation();
            latitude = this.selectedAsset.getLastLatitude();
            longitude = this.selectedAsset.getLastLongitude();
        }
        if (assetTitleView != null)
            assetTitleView.setVisibility(View.VISIBLE);
        if (assetTextView != null) {
            assetTextView.setVisibility(View.VISIBLE);
            text = selectedAsset.getName() + " (" + selectedAsset.getErpId() + ")";
            assetTextView.setText(text);
        }
        // Same rule as in onCreateView: a location name or any non-zero coordinate shows the
        // block.
        if (location != null || latitude != 0 || longitude != 0) {
            if (locationTitleView != null)
                locationTitleView.setVisibility(View.VISIBLE);
            if (locationTextView != null) {
                locationTextView.setVisibility(View.VISIBLE);
                text = "";
                if (location != null)
                    text += location.getName() + "  ";
                if (latitude != 0 || longitude != 0) {
                    text += "(" + String.format(Locale.GERMANY, "%.6f", longitude);
                    text += "/" + String.format(Locale.GERMANY, "%.6f", latitude) + ")";
                }
                locationTextView.setText(text);
            }
        } else {
            // The asset has no position: the previous asset's location goes away.
            if (locationTitleView != null)
                locationTitleView.setVisibility(View.GONE);
            if (locationTextView != null)
                locationTextView.setVisibility(View.GONE);
        }
        if (subjectField != null) {
            String[] subjects = getResources().getStringArray(R.array.report_subjects);
            if (this.selectedAsset == null) {
                subjectField.setText(subjects[selectedCategory]);
                // Returns early, so the asset-specific subject below is built only when an asset
                // exists.
                return;
            }
            String subject = subjects[selectedCategory] + " " + selectedAsset.getName() + "  ("
                    + selectedAsset.getErpId() + ")";
            subjectField.setText(subject);
        }
    }

}
