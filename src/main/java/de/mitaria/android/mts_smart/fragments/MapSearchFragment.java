/*
 * Shows a Google map with a marker for the product whose id came in the "id" argument, draws a
 * line from the device's position to that marker and can show the distance between them.
 * onCreateView inflates the layout and requests the map asynchronously. onMapReady then applies
 * the stored map type and either asks for fine location permission or builds a GoogleApiClient; it
 * also loads categories and products from the DAO session, adds the marker and moves the camera.
 * Once the client connects, onConnected asks for fused location updates about every second, and
 * each onLocationChanged redraws the line and, on the first fix after the map is ready, fits both
 * points into view. Updates and the preference listener stop in onPause and start again in
 * onResume, and the client is disconnected with the view.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.Location2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapSearchFragment extends android.support.v4.app.Fragment implements android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener,
        com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, OnMapReadyCallback
{
    /**
     * True until the first location fix after onMapReady has fitted the camera to the device and
     * the marker; onMapReady sets it back to true.
     */
    private boolean initialFit = true;

    /**
     * Null until buildApiClient runs, which happens only once the permission is granted, and null
     * again after onDestroyView.
     */
    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * Latest known device position, from getLastLocation or from an update; null until one of them
     * returns a value.
     */
    private Location location;
    /**
     * Set in onMapReady and null before the first callback, which is why onResume and
     * onPreferenceKeyChanged check it.
     */
    private com.google.android.gms.maps.GoogleMap map;
    /**
     * The line from the device to the marker; removed and redrawn on every location update.
     */
    private com.google.android.gms.maps.model.Polyline polyline;
    /**
     * Last marker added in onMapReady, which is the requested product's marker; onLocationChanged
     * draws to it and measures the distance to it.
     */
    private com.google.android.gms.maps.model.Marker marker;
    /**
     * Icon for products whose symbol has no cached icon; stays null if unknown_map fails to
     * decode, and then the map's default marker is used.
     */
    private com.google.android.gms.maps.model.BitmapDescriptor defaultIcon;
    /**
     * Created once and reused, so the instance unregistered in onPause() is the same one registered in
     * onResume().
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    /**
     * Shows the distance to the marker; hidden when a null fix arrives or when the distance
     * setting is off.
     */
    private TextView distanceView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so fields such as map and location outlive
        // activity recreation, while onDestroyView still drops the client with the old view.
        setRetainInstance(true);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_map_search, container, false);

        MapView mapView = view.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        try {
            // An initialization failure is only printed; the view is still returned and the map
            // still requested.
            com.google.android.gms.maps.MapsInitializer.initialize(getActivity().getApplicationContext());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        distanceView = view.findViewById(R.id.distance);

        // onMapReady is called later on the main thread, so nothing that needs map may run before
        // it.
        mapView.getMapAsync(this);

        return view;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // On the first resume map is usually still null because getMapAsync has not called back;
        // onMapReady applies the type then. The preference stores the type as a string, so a
        // non-numeric value makes parseInt throw.
        if (map != null) {
            int mapType = map.getMapType();
            int storedMapType = Integer.parseInt(android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("map_type_preference", getString(R.string.map_type_default)));
            if (mapType != storedMapType) {
                map.setMapType(storedMapType);
            }
        }

        if (prefListener == null) {
            prefListener = new PreferenceChangeListener(this);
        }
        // Registered on every resume and removed in onPause(), so changes are only seen while the
        // listener is registered.
        android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(prefListener);
        // Location updates removed in onPause are requested again.
        if (apiClient != null && apiClient.isConnected()) {
            // onConnected ignores its argument, so null is fine; it requests updates again and
            // refreshes location.
            onConnected(null);
        }
    }

    /**
     * The map and its client go with the view; the next map-ready callback builds a new client.
     */
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        if (apiClient != null) {
            apiClient.disconnect();
            apiClient = null;
        }
    }

    /**
     * Called by PreferenceChangeListener for every key. Only "map_type_preference" is acted on,
     * using the same comparison as onResume().
     */
    final void onPreferenceKeyChanged(String key)
    {
        if ("map_type_preference".equals(key)) {
            if (map != null) {
                int mapType = map.getMapType();
                int storedMapType = Integer.parseInt(android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("map_type_preference", getString(R.string.map_type_default)));
                if (mapType != storedMapType) {
                    map.setMapType(storedMapType);
                }
            }
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        if (apiClient != null) {
            // Stops updates to this listener while paused; onResume requests them again through
            // onConnected.
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        if (prefListener != null) {
            android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(prefListener);
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu)
    {
        // Sync actions are hidden on this screen, and scan results show only when the application
        // setting enables them.
        MainApplication.getInstance().hideSyncMenuItems(menu);

        MenuItem item;
        item = menu.findItem(R.id.action_sync);
        if (item != null) {
            item.setVisible(false);
        }
        item = menu.findItem(R.id.action_scan_results);
        if (item != null) {
            item.setVisible(MainApplication.getInstance().isScanResultsEnabled());
        }
    }

    @Override
    public final void onMapReady(com.google.android.gms.maps.GoogleMap googleMap)
    {
        map = googleMap;

        // Same comparison as in onResume, repeated because the first resume usually runs before
        // the map exists.
        int mapType = map.getMapType();
        int storedMapType = Integer.parseInt(android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("map_type_preference", getString(R.string.map_type_default)));
        if (mapType != storedMapType) {
            map.setMapType(storedMapType);
        }
        map.setMaxZoomPreference(35f);
        // Marker taps go to onMarkerClick, which consumes them.
        map.setOnMarkerClickListener(this);

        com.google.android.gms.maps.UiSettings mapControls = map.getUiSettings();
        mapControls.setMyLocationButtonEnabled(true);
        mapControls.setZoomControlsEnabled(true);

        // Stays 0 when there are no arguments or no "id" entry; then only a product with id 0
        // would match the loop below.
        long assetId = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            assetId = arguments.getLong("id", 0);
        }

        // On M and later without fine location, no client is built here; the user is asked, after
        // a rationale dialog or directly, and onRequestPermissionsResult finishes the setup. Below
        // M the permission is granted at install, so the client is built at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                    // The OK button requests the permission through PermissionRequestClickListener
                    // with the same request code 99.
                    new android.support.v7.app.AlertDialog.Builder(getActivity())
                            .setTitle("Location Permission Needed")
                            .setMessage("This app needs the Location permission, " +
                                    "please accept to use location functionality")
                            .setPositiveButton("OK", new PermissionRequestClickListener(this)).create().show();

                } else {
                    // Request code 99 is the one matched in onRequestPermissionsResult.
                    requestPermissions(
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            99);
                }
            }
        } else {
            buildApiClient();
            // The my-location layer needs the fine location permission, which is held on this
            // path.
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        }

        // The last known position is read only from M onward, once the client is connected (it
        // connects asynchronously). Otherwise location stays as it was until the first update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && apiClient.isConnected())
        {
            location = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
        }
        // location may still hold a fix from an earlier view, because the fragment is retained.
        if (location != null) {
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
        }

        // Icon cache keyed by category symbol, so each symbol's drawable is decoded once.
        Map<String, com.google.android.gms.maps.model.BitmapDescriptor> icons = new HashMap<>();

        List<Device> deviceCategories = MainApplication.getInstance().getDaoSession().getAssetTypeDao().loadAll();
        if (deviceCategories != null) {
            for (Device deviceCategory : deviceCategories) {
                String symbol = deviceCategory.getSymbol();
                // Categories with a null or empty symbol get no entry, and their products fall
                // back to defaultIcon.
                if (symbol != null && symbol.length() > 0) {
                    if (!icons.containsKey(symbol)) {
                        Resources resources = getResources();
                        Bitmap bitmap = null;
                        int resourceId = 0;
                        if (deviceCategory != null) {
                            String iconName = deviceCategory.getSymbol();
                            if (iconName != null) {
                                // Looks up a drawable named after the symbol with a "_map" suffix,
                                // for example "pump" becomes "pump_map"; an unknown name gives 0,
                                // which falls back to unknown_map.
                                iconName += "_map";
                                resourceId = getActivity().getResources().getIdentifier(iconName, "drawable", getActivity().getPackageName());
                                if (resourceId == 0) {
                                    resourceId = R.drawable.unknown_map;
                                }
                            }
                        }
                        // A null decode leaves the symbol out of the cache, so its products use
                        // defaultIcon.
                        bitmap = BitmapFactory.decodeResource(resources, resourceId, null);
                        if (bitmap != null) {
                            icons.put(symbol, com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
                        }
                    }
                }
            }
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.unknown_map, null);
        if (bitmap != null) {
            defaultIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
        }

        List<Product> products = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
        if (products != null) {
            com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
            double assetLatitude = 0;
            double assetLongitude = 0;

            for (Product product : products) {
                if (product != null) {
                    // Only the product whose id equals assetId gets a marker and a point in the
                    // bounds.
                    if (product.getId().longValue() == assetId) {
                        double longitude = product.getLastLongitude();
                        double latitude = product.getLastLatitude();

                        // fall back to the site's position when the product has none
                        Location2 productLocation = product.getLastLocation();
                        if (productLocation != null) {
                            // (0, 0) counts as no position: the product's own coordinates are
                            // replaced by its location's only when both are exactly 0. Example: a
                            // product at (0, 0) with a location at (52.5, 13.4) is placed at
                            // (52.5, 13.4), while a product at (0, 7.1) keeps its own values.
                            if (latitude == 0 && longitude == 0) {
                                longitude = productLocation.getLongitude();
                                latitude = productLocation.getLatitude();
                            }
                        }

                        // Still (0, 0) after the fallback means the product is skipped; a product
                        // without a category or a symbol is skipped as well.
                        if (latitude != 0 || longitude != 0) {
                            Device deviceCategory = product.getAssetType();
                            if (deviceCategory != null) {
                                String symbol = deviceCategory.getSymbol();
                                if (symbol != null) {
                                    com.google.android.gms.maps.model.BitmapDescriptor icon = icons.get(symbol);

                                    // A point is added only where a marker is added, so the bounds
                                    // cover exactly the marked products.
                                    boundsBuilder.include(new LatLng(latitude, longitude));

                                    if (assetId == product.getId().longValue()) {
                                        assetLatitude = latitude;
                                        assetLongitude = longitude;
                                    }

                                    if (icon != null) {
                                        // radius is 0, so the random offset is 0 and the marker
                                        // sits exactly on the product's position.
                                        double radius = 0;
                                        double markerLatitude = latitude + radius * (Math.random() - 0.5);
                                        double markerLongitude = longitude + radius * (Math.random() - 0.5);

                                        marker = googleMap.addMarker(
                                                new com.google.android.gms.maps.model.MarkerOptions()
                                                        .position(new LatLng(markerLatitude, markerLongitude))
                                                        .icon(icon)
                                                        .zIndex(1.0f));
                                    } else {
                                        double radius = 0;
                                        double markerLatitude = latitude + radius * (Math.random() - 0.5);
                                        double markerLongitude = longitude + radius * (Math.random() - 0.5);

                                        // Without a decoded fallback bitmap, the map's default
                                        // marker is used.
                                        if (defaultIcon != null) {
                                            marker = googleMap.addMarker(
                                                    new com.google.android.gms.maps.model.MarkerOptions()
                                                            .position(new LatLng(markerLatitude, markerLongitude))
                                                            .icon(defaultIcon)
                                                            .zIndex(1.0f));
                                        } else {
                                            marker = googleMap.addMarker(
                                                    new com.google.android.gms.maps.model.MarkerOptions()
                                                            .position(new LatLng(markerLatitude, markerLongitude))
                                                            .zIndex(1.0f));
                                        }
                                    }
                                    // The tag carries the product id on the marker.
                                    marker.setTag(product.getId());
                                }
                            }
                        }
                    }
                }
            }

            // Makes the next location fix fit the camera to the device and this marker again.
            initialFit = true;
            try {
                // Fits all included points with 150 px padding unless a requested product was
                // found with both coordinates non-zero; in that case it zooms to level 19 on it.
                // Example: assetId 12 found at (52.5, 0) still takes the bounds path because its
                // longitude is 0. The 1 ms duration makes the move near instant.
                if (assetId == 0 || assetLatitude == 0 || assetLongitude == 0) {
                    // build() throws IllegalStateException when no point was included, for example
                    // when no product matched; the catch below prints it and the camera stays put.
                    LatLngBounds bounds = boundsBuilder.build();
                    googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 150), 1, null);
                } else {
                    googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(assetLatitude, assetLongitude), 19), 1, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 99 is the request code used for fine location by this fragment and by
            // PermissionRequestClickListener.
            case 99: {
                // An empty result array, which Android returns for a cancelled request, counts as
                // denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    {
                        // Builds the client only if none exists; onConnected then starts the
                        // updates.
                        if (apiClient == null) {
                            buildApiClient();
                        }
                        // map is set here, because the request is only made from onMapReady.
                        map.setMyLocationEnabled(true);
                        map.getUiSettings().setMyLocationButtonEnabled(true);
                    }
                } else {
                    Toast.makeText(getActivity(), "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Registers this fragment for both connection callbacks and starts connecting. The location
     * request is made in onConnected().
     */
    private synchronized void buildApiClient()
    {
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(com.google.android.gms.location.LocationServices.API).build();
        apiClient.connect();
    }

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker)
    {
        // Returning true consumes the tap, so the map neither opens an info window nor moves the
        // camera to the marker.
        return true;
    }

    @Override
    public final void onConnected(Bundle connectionHint)
    {
        // Asks for a fix about every second at balanced power accuracy; the permission check below
        // guards both location calls.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            // Reads the last fix at once so location is set before the first update arrives; the
            // result can be null.
            location = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause)
    {
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult)
    {
    }

    @Override
    public final void onLocationChanged(Location newLocation)
    {
        // The previous line is removed on every update, even a null one, so at most one line is on
        // the map.
        location = newLocation;

        if (polyline != null) {
            polyline.remove();
        }

        // A null fix hides the distance, and no new line is drawn.
        if (distanceView != null && location == null) {
            distanceView.setVisibility(View.GONE);
        }

        // Draws a straight line from the device to the product marker.
        if (location != null && marker != null) {
            com.google.android.gms.maps.model.PolylineOptions polylineOptions = new com.google.android.gms.maps.model.PolylineOptions().add(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
            polyline = map.addPolyline(polylineOptions);

            // Only the first fix after onMapReady moves the camera, fitting both points with 150
            // px padding; later fixes leave the camera where the user put it.
            if (initialFit) {
                com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
                boundsBuilder.include(new LatLng(location.getLatitude(), location.getLongitude()));
                boundsBuilder.include(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
                LatLngBounds bounds = boundsBuilder.build();

                map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 150), 1, null);

                initialFit = false;
            }

            if (distanceView != null) {
                // The setting is read on every update, so turning it on or off takes effect with
                // the next fix.
                if (MainApplication.getInstance().isMarkerDistanceEnabled()) {
                    Location markerLocation = new Location("");
                    markerLocation.setLatitude(marker.getPosition().latitude);
                    markerLocation.setLongitude(marker.getPosition().longitude);

                    // distanceTo gives meters.
                    double distance = location.distanceTo(markerLocation);

                    String distanceString;
                    // Below 1000 m the value is shown in meters, otherwise in kilometers, both
                    // with two decimals in the default locale. Example: 850.5 gives "850.50 m",
                    // 2500 gives "2.50 km" and exactly 1000 gives "1.00 km".
                    if (distance < 1000) {
                        distanceString = String.format("%.2f m", distance);
                    } else {
                        distance /= 1000;
                        distanceString = String.format("%.2f km", distance);
                    }

                    distanceView.setText(distanceString);
                    distanceView.setVisibility(View.VISIBLE);
                } else {
                    distanceView.setVisibility(View.GONE);
                }
            }
        }
    }
}
