/*
 * Shows stored products as clustered markers on a Google map, with a spinner that filters them by
 * saved location and an optional one-time jump to the device position. onCreateView starts the
 * MapView and asks for the map asynchronously. onMapReady then sets up clustering, asks for the
 * location permission or builds the location client, loads icons, fills the spinner and draws the
 * first markers. updateMarkers rebuilds every cluster item from the database and moves the camera,
 * using the map, clusterManager and typeIcons set by onMapReady. Taps open asset screens by
 * posting NavigationEvents on the default EventBus.
 */
package de.mitaria.android.mts_smart.fragments;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.RecordEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapFragment extends android.support.v4.app.Fragment implements android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback,
        AdapterView.OnItemSelectedListener, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    private static final String TAG = "MapFragment";
    /**
     * Also used by PermissionRationaleClickListener, so a grant from the rationale dialog arrives
     * with the code handled here.
     */
    static final int REQUEST_CODE_MAP_LOCATION_PERMISSION = 99;
    /**
     * A tapped cluster whose items span less than this many degrees in both directions opens an
     * asset list as well as zooming; 0.0001 degrees of latitude is roughly 11 meters.
     */
    private static final double CLUSTER_MIN_DISTANCE = 0.0001;
    /**
     * Zoom used when the camera centers on a selected location for which no positions were
     * collected.
     */
    private static final float CAMERA_MOVE_ZOOM = 19;
    /**
     * Scale of the random offset added to each marker's longitude in updateMarkers; at 0.0 every
     * marker stays on its exact coordinates.
     */
    private static final double XRANDOM = 0.0;
    /**
     * Same scale for latitude; at 0.0 latitude is unchanged.
     */
    private static final double YRANDOM = 0.0;
    private View rootView;
    private com.google.android.gms.maps.GoogleMap map;
    /**
     * Locations offered by the spinner; position 0 is the no-selection entry, so spinner position
     * p stands for savedLocations.get(p - 1).
     */
    private List<Location2> savedLocations;
    /**
     * Marker icons keyed by device symbol, filled in onMapReady and looked up in updateMarkers by
     * each product's symbol.
     */
    private Map<String, com.google.android.gms.maps.model.BitmapDescriptor> typeIcons;
    /**
     * Unknown-marker icon for products whose symbol has no entry in typeIcons; stays null if the
     * drawable fails to decode.
     */
    private com.google.android.gms.maps.model.BitmapDescriptor defaultMarkerIcon;
    private com.google.maps.android.clustering.ClusterManager<ClusterMarker> clusterManager;
    /**
     * While true, the next location update animates the camera to the device. It is set to false
     * by that update and by the camera moves in onMapReady and updateMarkers.
     */
    private boolean followLocation = true;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * Last known device position, written by onMapReady, onConnected and onLocationChanged, and
     * read by onMapReady to place the first camera.
     */
    private Location lastLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment object survives configuration changes while its view is rebuilt;
        // onDestroyView drops the client, and the next onMapReady replaces the map, cluster
        // manager, icons and locations.
        this.setRetainInstance(true);
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        MapView mapView = rootView.findViewById(R.id.mapView);
        // The embedded MapView is driven by forwarded lifecycle calls; it is created and resumed
        // right away so the map can load.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        try {
            // Initializes the Maps SDK so factories such as CameraUpdateFactory and
            // BitmapDescriptorFactory can be used; an exception is only printed and setup goes on.
            com.google.android.gms.maps.MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onMapReady runs later; until then map is null, which onResume and onPreferenceChanged
        // check before touching it.
        mapView.getMapAsync(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set correct map type
        if (map != null) {
            int current = map.getMapType();
            // The map type is stored as a string and parsed as an int; a non-numeric value throws
            // NumberFormatException. The number goes unchanged to setMapType.
            int configured = Integer.parseInt(android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("map_type_preference", getString(R.string.map_type_default)));
            if (current != configured) {
                map.setMapType(configured);
            }
        }

        // The same instance must reach unregister in onPause(). Holding it in a field also keeps it
        // reachable, since SharedPreferences holds listeners weakly.
        if (preferenceListener == null)
            preferenceListener = new MapPreferenceListener(this);

        android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(preferenceListener);
        // Location updates removed in onPause are requested again.
        if (apiClient != null && apiClient.isConnected())
            onConnected(null);
    }

    /**
     * The map and its client go with the view; the next map-ready callback builds a new client.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field lets onRequestPermissionsResult build a fresh client later, and keeps
        // onResume from restarting updates on a disconnected one.
        if (apiClient != null) {
            apiClient.disconnect();
            apiClient = null;
        }
    }

    /**
     * Called through MapPreferenceListener for every changed key, but only between onResume and
     * onPause, when the listener is registered.
     */
    void onPreferenceChanged(String key) {
        // Other keys are ignored. Without a map, the type is applied later by onResume() or by map setup.
        if ("map_type_preference".equals(key)) {
            if (map != null) {
                int current = map.getMapType();
                // Same parse as in onResume: the stored string must hold an integer map type.
                int configured = Integer.parseInt(android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("map_type_preference", getString(R.string.map_type_default)));
                if (current != configured) {
                    map.setMapType(configured);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removal is tried whenever a client exists, connected or not, and any exception from it
        // is swallowed so onPause always goes on to unregister the listener.
        if (apiClient != null) {
            try {
                com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            } catch (Exception e) {
                // ignore
            }
        }

        // Unregisters the same instance that onResume registered, so no preference changes reach
        // the fragment while it is paused.
        if (preferenceListener != null)
            android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Sync items stay hidden here. Scan results follow isScanResultsEnabled(), and intro appears only in
        // demo-update mode.
        MainApplication.getInstance().hideSyncMenuItems(menu);
        MenuItem sync = menu.findItem(R.id.action_sync);
        if (sync != null) {
            sync.setVisible(false);
        }

        MenuItem scanResults = menu.findItem(R.id.action_scan_results);
        if (scanResults != null) {
            scanResults.setVisible(MainApplication.getInstance().isScanResultsEnabled());
        }

        // This branch only ever shows the intro item and never hides it, so outside demo-update
        // mode its visibility comes from the menu definition.
        if (MainApplication.getInstance().isDemoUpdate()) {
            MenuItem intro = menu.findItem(R.id.action_intro);
            if (intro != null) {
                intro.setVisible(true);
            }
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // Each new view leads here again. Every field below is rebuilt, and the map must be set
        // before anything else touches it.
        map = googleMap;

        // Set correct map type
        int currentMapType = map.getMapType();
        // Same parse as in onResume; a non-numeric stored value throws here before any map setup.
        int configuredMapType = Integer.parseInt(android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("map_type_preference", getString(R.string.map_type_default)));
        if (currentMapType != configuredMapType) {
            map.setMapType(configuredMapType);
        }

        map.setMaxZoomPreference(35f);

        com.google.android.gms.maps.UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(true);

        clusterManager = new com.google.maps.android.clustering.ClusterManager<>(this.getActivity(), map);
        // The cluster manager needs camera-idle events to recluster after each pan or zoom, and
        // marker clicks to route them to its cluster and item listeners.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);

        // Render cluster items with their own icon, z-index and anchor
        ClusterMarkerRenderer renderer = new ClusterMarkerRenderer(this, this.getActivity(), map, clusterManager);
        clusterManager.setRenderer(renderer);
        // Cluster taps reach onClusterClick through ClusterDistanceFilter, with
        // CLUSTER_MIN_DISTANCE as the span threshold.
        clusterManager.setOnClusterClickListener(new ClusterDistanceFilter(this, CLUSTER_MIN_DISTANCE));
        // Items with an asset id open that asset's screen; items without one show the info window
        // of the marker the renderer made for them. Returning true marks the tap as handled.
        clusterManager.setOnClusterItemClickListener(item -> {
            if (item.getAssetId() != null) {
                AssetFragment assetFragment = new AssetFragment();
                Bundle args = new Bundle();
                args.putLong("id", item.getAssetId());
                args.putBoolean("show_on_map", false);
                assetFragment.setArguments(args);

                org.greenrobot.eventbus.EventBus.getDefault().post(new NavigationEvent(assetFragment, "ASSET", R.string.title_map, true, false, true));
            } else {
                renderer.getMarker(item).showInfoWindow();
            }

            return true;
        });

        Bundle args = getArguments();
        long locationId = 0;
        if (args != null) {
            locationId = args.getLong("id", 0);
        }

        // Below Android 6, permissions are granted at install time, so the else branch builds the
        // client and enables the location layer right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    new android.support.v7.app.AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.location_permission_title))
                            .setMessage(getString(R.string.location_permission_text))
                            .setPositiveButton("OK", new PermissionRationaleClickListener(this))
                            .create()
                            .show();
                } else {
                    // No explanation needed; request the permission
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_CODE_MAP_LOCATION_PERMISSION);

                    // REQUEST_CODE_MAP_LOCATION_PERMISSION is an
                    // app-defined int constant. The callback method gets the
                    // result of the request.
                }
            }
        } else {
            // The client connects asynchronously; onConnected then requests location updates and
            // reads the last position.
            buildGoogleApiClient();
            // Reached only with the permission held or below Android 6, where enabling the
            // location layer is allowed.
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        }

        // The last known location is read only on Android 6 and later with the permission, once the
        // client is connected (it connects asynchronously). Otherwise lastLocation keeps its value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && apiClient.isConnected()) {
            lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
        }

        // Starting at the last position at zoom 15 clears followLocation, so later location
        // updates leave the camera alone.
        if (lastLocation != null) {
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15));
            followLocation = false;
        } else {
            // No last known location - show default, if any
            String defaultLon = getString(R.string.map_default_longitude);
            String defaultLat = getString(R.string.map_default_latitude);
            if (defaultLon != null && defaultLat != null) {
                try {
                    double lat = Double.parseDouble(defaultLat);
                    double lon = Double.parseDouble(defaultLon);
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15));
                    followLocation = false;
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // load icons
        typeIcons = new HashMap<>();
        // One icon per distinct non-empty symbol. A failed decode leaves the code out, so a later
        // device with the same code tries again. Markers look icons up by product symbol, so only
        // codes matching a device symbol get their own icon.
        final List<Device> devices = MainApplication.getInstance().getDaoSession().getAssetTypeDao().loadAll();
        if (devices != null) {
            for (Device device : devices) {
                String code = device.getSymbol();
                if (code != null && code.length() > 0 && !typeIcons.containsKey(code)) {
                    Resources res = getResources();
                    // "<code>_map" drawable, or the unknown marker if there is none
                    int resId;
                    if (device == null) {
                        resId = 0;
                    } else {
                        String key = device.getSymbol();
                        if (key != null && key.length() > 0) {
                            // getIdentifier looks up a drawable named after the symbol plus _map,
                            // so a symbol x gives x_map; 0 means no such drawable, which falls
                            // back to unknown_map.
                            resId = getActivity().getResources().getIdentifier(key + "_map", "drawable", getActivity().getPackageName());
                            if (resId == 0) {
                                resId = R.drawable.unknown_map;
                            }
                        } else {
                            resId = R.drawable.unknown_map;
                        }
                    }
                    // decodeResource returns null if the resource can't be decoded as a bitmap;
                    // the code then stays out of typeIcons.
                    Bitmap bitmap = BitmapFactory.decodeResource(res, resId, null);
                    if (bitmap != null) {
                        com.google.android.gms.maps.model.BitmapDescriptor icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
                        typeIcons.put(code, icon);
                    }
                }
            }
        }
        Resources res = getResources();
        // Decoded once per map setup; each product whose symbol has no typeIcons entry gets this
        // icon.
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.unknown_map, null);
        if (bitmap != null)
            defaultMarkerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);

        Spinner spinner = rootView.findViewById(R.id.location_spinner);
        ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<>(this.getActivity(), R.layout.spinner_dropdown_item);

        // A non-negative value fixes the spinner to that position and disables it. For example, 2
        // selects the second location; a negative value keeps the remembered choice.
        int scanFixedLocation = getResources().getInteger(R.integer.scan_fixed_location);

        // Position 0 is the no-selection entry, so the first location lands at position 1.
        spinnerAdapter.add(getString(R.string.no_value_select));
        savedLocations = MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();
        long savedId = 0;
        SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        if (prefs != null) {
            // Remote id of the location last chosen in the spinner, written by onItemSelected; 0
            // if nothing was saved.
            savedId = prefs.getLong(getString(R.string.saved_map_location_id), 0);
        }
        int selectedLocation = 0;
        // index tracks adapter positions as entries are added, so selectedLocation ends on the
        // entry whose remote id equals savedId.
        int index = 1;
        if (savedLocations != null) {
            for (Location2 location : savedLocations) {
                if (location != null) {
                    // savedId is boxed to Long, so equals compares values. A null remote id throws
                    // here.
                    if (location.getRemoteId().equals(savedId)) {
                        selectedLocation = index;
                    }
                    ++index;
                    spinnerAdapter.add(location.getName());
                }
            }
            // The fixed position applies only when locations were loaded, since the check sits
            // inside the null test.
            if (scanFixedLocation >= 0) {
                spinner.setEnabled(false);
                selectedLocation = scanFixedLocation;
            }
        }

        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(selectedLocation);
        if (MainApplication.getInstance().isLocationSpinnerEnabled())
            spinner.setVisibility(View.VISIBLE);
        else
            spinner.setVisibility(View.GONE);

        // Draws markers for the remembered location id, where 0 means all products regardless of
        // location.
        updateMarkers(savedId);
    }

    /**
     * Opens the asset whose id is the marker's tag, or shows the info window when there is no tag.
     * The tag must be a Long or the cast throws. Returning true marks the tap as handled.
     */
    @Override
    public final boolean onMarkerClick(final com.google.android.gms.maps.model.Marker marker) {
        if (marker.getTag() != null) {
            AssetFragment assetFragment = new AssetFragment();
            Bundle args = new Bundle();
            args.putLong("id", (Long) marker.getTag());
            assetFragment.setArguments(args);

            org.greenrobot.eventbus.EventBus.getDefault().post(new NavigationEvent(assetFragment, "ASSET", R.string.title_map, true, false, false));
        } else {
            marker.showInfoWindow();
        }

        return true;
    }

    /**
     * Zooms to fit a tapped cluster. When the items lie closer together than minDistance degrees,
     * so zooming can't separate them, it also opens an asset list with their ids. It returns true
     * in every case.
     */
    final boolean onClusterClick(final double minDistance, final com.google.maps.android.clustering.Cluster cluster) {
        final com.google.android.gms.maps.model.LatLngBounds.Builder builder = LatLngBounds.builder();

        for (com.google.maps.android.clustering.ClusterItem item : (Collection<com.google.maps.android.clustering.ClusterItem>) cluster.getItems()) {
            builder.include(item.getPosition());
        }

        LatLngBounds bounds = builder.build();

        // 100 is the padding in pixels kept around the bounds.
        map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 100));

        // Span is the larger of the longitude and latitude extents in degrees. For example, items
        // at latitudes 50.00000 and 50.00005 on one longitude give 0.00005, which is below 0.0001,
        // so the list opens.
        double distance = Math.max(
                Math.abs(bounds.northeast.longitude - bounds.southwest.longitude),
                Math.abs(bounds.northeast.latitude - bounds.southwest.latitude)
        );

        if (distance < minDistance) {
            List<Long> ids = new ArrayList<Long>();
            for (com.google.maps.android.clustering.ClusterItem item : (Collection<com.google.maps.android.clustering.ClusterItem>) cluster.getItems()) {
                ids.add(((ClusterMarker) item).getAssetId());
            }

            // Ids are unboxed into a long array for the bundle, and an item without an asset id is
            // sent as 0.
            if (ids.size() > 0) {
                long[] idArray = new long[ids.size()];
                int i = 0;
                for (Long productId : ids) {
                    if (productId != null) {
                        idArray[i] = productId;
                    } else {
                        idArray[i] = 0;
                    }

                    ++i;
                }

                Bundle args = new Bundle();
                args.putLongArray("ids", idArray);

                AssetListFragment assetListFragment = new AssetListFragment();
                assetListFragment.setArguments(args);

                org.greenrobot.eventbus.EventBus.getDefault().post(new NavigationEvent(assetListFragment, "ASSETLIST", R.string.title_asset_list, true, false, true));
            }
        }

        return true;
    }

    /**
     * Position p above 0 and within the list selects savedLocations.get(p - 1), redraws markers
     * for its remote id and saves that id. Position 0, or any position past the list, redraws all
     * products with id 0.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (savedLocations == null) {
            return;
        }

        if (position > 0 && position < savedLocations.size() + 1) {
            Long locationId = savedLocations.get(position - 1).getRemoteId();
            updateMarkers(locationId);
            SharedPreferences prefs = this.getActivity().getPreferences(Context.MODE_PRIVATE);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(getString(R.string.saved_map_location_id), locationId);
                // apply writes in the background; onMapReady reads this id back to restore the
                // selection.
                editor.apply();
            }
        } else {
            updateMarkers(0L);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // do nothing
    }

    /**
     * Replaces every cluster item with positions built from the product table for locationId,
     * where 0 means all locations. It then reclusters and moves the camera to the markers, or to
     * the location itself when nothing was collected. The map and cluster manager set by
     * onMapReady must exist.
     */
    private void updateMarkers(Long locationId) {
        // Old items are dropped first, so each call shows only the current selection.
        if (clusterManager != null)
            clusterManager.clearItems();

        // The timestamps bracket the database load and the marker building, and are logged in
        // microseconds at the end.
        long startNanos = System.nanoTime();

        List<Product> products = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
        long loadedNanos = System.nanoTime();

        if (products != null) {
            // Collect the bounds of all markers
            com.google.android.gms.maps.model.LatLngBounds.Builder builder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
            // Counts every position collected, including (0, 0) ones that are later not drawn; it
            // decides below whether to fall back to the location's own coordinates.
            int realItemCounter = 0;

            // The focus stays at (0, 0) unless a product with database id 0 is drawn.
            double latFocus = 0;
            double lonFocus = 0;
            // Each drawn marker takes the next z-index from 10 upward, so later markers draw above
            // earlier ones.
            float zIndex = 10;
            for (Product product : products) {
                if (product == null)
                    continue;

                double longitude = product.getLastLongitude();
                double latitude = product.getLastLatitude();

                // All positions for this product are gathered first, then filtered and drawn in
                // one loop below.
                ArrayList<Pair<Double, Double>> markers = new ArrayList<>();

                // Single items carry their own coordinates, longitude first and latitude
                // second, matching the pair order read below.
                if (product.getAmount() == 1) {
                    // skip products that do not belong to the selected location
                    if ((product.getLastLocationId() == null || product.getLastLocationId().longValue() == 0) && locationId != 0)
                        continue;

                    // An item with a last location id is shown only when it matches the selected location,
                    // or when no location is selected.
                    if ((product.getLastLocationId() != null && product.getLastLocationId().longValue() != 0)
                            && !product.getLastLocationId().equals(locationId) && locationId != 0)
                        continue;

                    // fall back to the secondary coordinates if the primary ones are not set
                    if (longitude == 0 && latitude == 0 && (product.getLastLocationId() != null && product.getLastLocationId().longValue() != 0)) {
                        // Example: an item at location 7 with its own coordinates (0, 0) and
                        // location coordinates (8.4, 49.0) is placed at longitude 8.4, latitude
                        // 49.0.
                        double locationLongitude = product.getLastLocationLongitude();
                        double locationLatitude = product.getLastLocationLatitude();
                        if (locationLatitude != 0 || locationLongitude != 0) {
                            longitude = locationLongitude;
                            latitude = locationLatitude;
                        }
                    }

                    markers.add(new Pair<>(longitude, latitude));
                    ++realItemCounter;
                } else if (locationId != 0) {
                    // Products with an amount other than 1 are placed by their tracker records at
                    // the selected location, so one product can yield several markers.
                    List<RecordEntry> records = TrackerDataHelper.findAssetLocationsAt(product.getRemoteId(), locationId);
                    for (RecordEntry record : records) {
                        // Records of amount 0 are skipped. Each kept record adds one marker and
                        // counts toward realItemCounter.
                        if (record != null && record.getAmount() != 0) {
                            markers.add(new Pair<>(record.getLongitude(), record.getLatitude()));
                            ++realItemCounter;
                        }
                    }
                } else {
                    // With no location selected, every tracker record of the product is used.
                    List<RecordEntry> records = TrackerDataHelper.findAssetLocations(product.getRemoteId());
                    for (RecordEntry record : records) {
                        if (record != null && record.getAmount() != 0) {
                            markers.add(new Pair<>(record.getLongitude(), record.getLatitude()));
                            ++realItemCounter;
                        }
                    }
                }

                for (Pair<Double, Double> coords : markers) {
                    double lon = coords.first;
                    double lat = coords.second;

                    // A (0, 0) pair counts as no position and is neither drawn nor added to the
                    // bounds. Items without an asset type id or code are dropped as well.
                    if (lon != 0 || lat != 0) {
                        if (product.getAssetTypeId() == null || product.getAssetTypeId().longValue() == 0) {
                            continue;
                        }

                        String code = product.getSymbol();
                        if (code == null) {
                            continue;
                        }

                        // A symbol without an icon falls back to defaultMarkerIcon, and to the
                        // icon-less constructor if that icon failed to decode.
                        com.google.android.gms.maps.model.BitmapDescriptor icon = typeIcons.get(code);

                        // The bounds take the exact position, before any random offset is added.
                        builder.include(new LatLng(lat, lon));

                        // A focus set here only keeps the location fallback below from running;
                        // focusLocationId stays 0, so the camera still fits the bounds.
                        if (0 == product.getId()) {
                            latFocus = lat;
                            lonFocus = lon;
                        }

                        if (icon != null) {
                            // Math.random() - 0.5 lies in [-0.5, 0.5); scaled by XRANDOM and
                            // YRANDOM, both 0.0, it adds nothing to the position.
                            double deltaLat = Math.random() - 0.5;
                            double deltaLon = Math.random() - 0.5;
                            lon += XRANDOM * deltaLon;
                            lat += YRANDOM * deltaLat;

                            clusterManager.addItem(new ClusterMarker(product.getName(), icon,
                                    new LatLng(lat, lon),
                                    product.getId(), zIndex, 0.5f, 1));
                        } else {
                            double deltaLat = Math.random() - 0.5;
                            double deltaLon = Math.random() - 0.5;
                            lon += XRANDOM * deltaLon;
                            lat += YRANDOM * deltaLat;

                            if (defaultMarkerIcon != null) {
                                clusterManager.addItem(new ClusterMarker(product.getName(), defaultMarkerIcon,
                                        new LatLng(lat, lon),
                                        product.getId(), zIndex, 0.5f, 1));
                            } else {
                                clusterManager.addItem(new ClusterMarker(product.getName(),
                                        new LatLng(lat, lon),
                                        product.getId(), zIndex, 0.5f, 1));
                            }
                        }

                        zIndex++;
                    }
                }
            }

            long focusLocationId = 0;
            // The selected location's own coordinates become the focus only if no positions were
            // collected for it and no product set a focus; the camera then zooms to it at
            // CAMERA_MOVE_ZOOM.
            if (latFocus == 0 && lonFocus == 0 && locationId != 0 && realItemCounter == 0) {
                Location2 location = TrackerDataHelper.findLocation(locationId);
                // Both coordinates must be non-zero, so a location lying exactly on the equator or
                // the prime meridian is not focused.
                if (location.getLongitude() != 0 && location.getLatitude() != 0) {
                    latFocus = location.getLatitude();
                    lonFocus = location.getLongitude();
                    focusLocationId = locationId;
                }
            }

            long builtNanos = System.nanoTime();

            // The added and cleared items show on the map only after reclustering.
            clusterManager.cluster();

            // Animate camera to boundaries
            try {
                if (focusLocationId != 0 && latFocus != 0 && lonFocus != 0) {
                    // A duration of 1 ms makes the move all but instant.
                    map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(latFocus, lonFocus), CAMERA_MOVE_ZOOM), 1, null);
                    followLocation = false;
                } else {
                    // build() throws IllegalStateException when no position was included. The
                    // catch then leaves the camera and followLocation as they were.
                    LatLngBounds bounds = builder.build();
                    // 150 pixels of padding keep the outer markers clear of the map edge.
                    map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 150), 1, null);
                    followLocation = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Logs the load time and the build time in microseconds, that is, nanoseconds divided
            // by 1000.
            Log.d(TAG, String.format("%d %d", ((loadedNanos - startNanos) / 1000), ((builtNanos - loadedNanos) / 1000)));
        }
    }

    /**
     * Builds a location-services client with this fragment as its connection callbacks and starts
     * connecting, which ends in onConnected or onConnectionFailed.
     */
    private synchronized void buildGoogleApiClient() {
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .build();
        apiClient.connect();
    }

    /**
     * Asks for balanced-power location updates every second, delivered to onLocationChanged, if
     * fine location is granted, then refreshes lastLocation. onResume also calls it with null to
     * restart the updates removed in onPause. Any exception is swallowed.
     */
    @Override
    public void onConnected(Bundle bundle) {
        try {
            LocationRequest locationRequest = new LocationRequest();

            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(1000L);
            // balanced power accuracy
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            // Without the permission, no updates are requested; any exception from getLastLocation
            // below is caught as well.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
        } catch (Exception e) {
            // pass
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    /**
     * Stores each update. Only while followLocation is still true does it animate once to the
     * update at zoom 17 over one second.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;

        if (followLocation) {
            if (location != null)
                map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17), 1000, null);
            // Cleared even for a null location, so the camera follows at most one update.
            followLocation = false;
        }
    }

    /**
     * Handles the answer to the permission request made in onMapReady or from the rationale
     * dialog. On a grant it builds a client only if none exists, so repeated grants don't create a
     * second client.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_MAP_LOCATION_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        break;

                    if (apiClient == null)
                        buildGoogleApiClient();
                    // map is set by now, because both requests start from onMapReady.
                    map.setMyLocationEnabled(true);
                    map.getUiSettings().setMyLocationButtonEnabled(true);
                } else {

                    // permission denied
                    Toast.makeText(getActivity(), "permission denied", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

}
