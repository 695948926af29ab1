/*
 * Drives the app's map screens end to end under Robolectric: it starts the app through AppDriver,
 * opens the map from the home screen, and reads private state of the fragments and of GoogleMap
 * through reflection. The tests check what the user sees: markers and icons built from the synced
 * sample assets, the location filter and how it persists after the map is reopened, cluster taps,
 * the route to one asset with its distance, and how a permission answer reaches the map. Every
 * helper follows one pattern: act on a view, then run the main looper with idle or settle, so that
 * camera animations and posted work finish before marker lists or camera positions are read.
 */
package de.mitaria.android.mts_smart.fragments;

import static de.mitaria.android.mts_smart.AppDriver.assertScreen;
import static de.mitaria.android.mts_smart.AppDriver.idle;
import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.mitaria.android.mts_smart.AppDriver;
import de.mitaria.android.mts_smart.MainActivity;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Product;

/** The map screens: all assets, the location filter, clusters, one asset with the way to it, the location permission. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void syncedAssetsAreMarkersWithTypeIconsAndTheMapTypeFollowsTheSettings() throws Exception {
        MainActivity main = startApp();
        MapFragment fragment = openMap(main);
        // get reads the fragment's private field by name, so the test depends on that field being
        // called map.
        GoogleMap map = get(fragment, "map");
        // one marker per single asset, one per location record of the container collection
        List<String> titles = new ArrayList<>();
        // items expands each marker into the cluster items behind it, so the titles cover every
        // asset even when several share one cluster marker; the latitude is appended so the two
        // container records can be told apart.
        for (ClusterMarker item : items(fragment)) {
            titles.add(item.getTitle() + " " + item.getPosition().latitude);
            // Only titles starting with Pump or Excavator have their icon checked; resourceOf
            // traces the bitmap back to the drawable it was decoded from.
            if (item.getTitle().startsWith("Pump")) assertEquals(R.drawable.pump_map, resourceOf(item.getIcon()));
            if (item.getTitle().startsWith("Excavator")) assertEquals(R.drawable.machine_map, resourceOf(item.getIcon()));
        }
        // Sorting makes the comparison independent of the order in which the renderer hands out
        // markers and items.
        Collections.sort(titles);
        assertEquals("[Containers 20 ft 53.5436, Containers 20 ft 53.631, Excavator E1 53.5436, Hammer drill H2 53.5436, Pump P7 53.631]", titles.toString());
        // the camera is fitted to both sites
        double latitude = map.getCameraPosition().target.latitude;
        // The camera target must lie strictly between the two site latitudes, and the zoom must be
        // above 5, which shows the camera was fitted to the bounds and not left at a world view.
        assertTrue(latitude > 53.5436 && latitude < 53.631 && map.getCameraPosition().zoom > 5);

        // commit writes synchronously, so the change is already stored when idle runs the
        // listeners; the test expects the stored value 2 to give the satellite type.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("map_type_preference", "2").commit();
        idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
    }

    @Test
    public void theLocationFilterShowsThatLocationsAssetsAndIsRemembered() throws Exception {
        MainActivity main = startApp();
        MapFragment fragment = openMap(main);
        Spinner spinner = (Spinner) fragment.getView().findViewById(R.id.location_spinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals("Main yard", spinner.getItemAtPosition(1).toString());
        // Picking position 1, Main yard, should leave only the assets at latitude 53.5436.
        spinner.setSelection(1);
        settle();
        // Three markers remain: the excavator, the hammer drill and one container record, the
        // three items at 53.5436 in the first test's title list.
        assertEquals(3, markers((GoogleMap) get(fragment, "map")).size());
        for (ClusterMarker item : items(fragment)) assertEquals(53.5436, item.getPosition().latitude, 1e-9);

        // Going back and tapping the map button again builds a new fragment, so the selected
        // position has to come from stored state and not from the old view.
        main.onBackPressed();
        fragment = openMap(main);
        spinner = (Spinner) fragment.getView().findViewById(R.id.location_spinner);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals(3, items(fragment).size());
    }

    @Test
    public void aClusterTapZoomsInOrListsATightClusterAndAMarkerTapOpensTheAsset() throws Exception {
        MainActivity main = startApp();
        // two more machines in the main yard make five items on one spot there
        Product excavator = asset("Excavator E1");
        // i runs from 2 to 3 and makes Excavator E2 and E3, copying type, symbol, last location
        // and coordinates from E1 so both land exactly on its spot.
        for (int i = 2; i <= 3; i++) {
            Product copy = new Product();
            copy.setName("Excavator E" + i);
            copy.setAmount(1);
            copy.setAssetTypeId(excavator.getAssetTypeId());
            copy.setSymbol(excavator.getSymbol());
            copy.setLastLocationId(excavator.getLastLocationId());
            copy.setLastLongitude(excavator.getLastLongitude());
            copy.setLastLatitude(excavator.getLastLatitude());
            MainApplication.getInstance().getDaoSession().getAssetDao().insert(copy);
        }
        MapFragment fragment = openMap(main);
        GoogleMap map = get(fragment, "map");
        List<Marker> markers = markers(map);
        // At the first zoom all seven items of both sites collapse into one cluster marker.
        assertEquals(1, markers.size());
        float zoom = map.getCameraPosition().zoom;
        // This cluster spans two sites, so the tap is expected to zoom in and stay on the map
        // instead of opening a list.
        tapMarker(fragment, markers.get(0));
        assertScreen(main, MapFragment.class);
        assertTrue(map.getCameraPosition().zoom > zoom);
        // After zooming there are three markers: the Main yard cluster of five, plus the container
        // record and the pump at the other site.
        assertEquals(3, markers(map).size());

        tapMarker(fragment, marker(map, "Containers 20 ft"));
        assertScreen(main, AssetFragment.class);
        // The asset screen gets the tapped asset's database id in its arguments under the key id.
        assertEquals((long) asset("Containers 20 ft").getId(), screen(main).getArguments().getLong("id"));
        main.onBackPressed();
        assertScreen(main, MapFragment.class);

        // marker(map, null) finds the marker without a title, the remaining cluster; its five
        // items share one spot, so the tap lists them instead of zooming further.
        tapMarker(fragment, marker(map, null));
        assertScreen(main, AssetListFragment.class);
        RecyclerView list = (RecyclerView) screen(main).getView().findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void oneAssetShowsItsMarkerTheLineFromTheUserAndTheDistance() throws Exception {
        // The permission is granted before start, so the screen can turn on the my-location layer
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startApp();
        main.navigateToAsset("QR-0002");
        idle();
        assertScreen(main, AssetFragment.class);
        tap(main, R.id.buttonShowOnMap);
        settle();
        // The show-on-map button leads to MapSearchFragment, not MapFragment, so its own private
        // fields are read.
        MapSearchFragment fragment = (MapSearchFragment) screen(main);
        GoogleMap map = get(fragment, "map");
        assertTrue(map.isMyLocationEnabled());
        Marker marker = markers(map).get(0);
        // QR-0002 is expected to resolve to the asset at 53.631, 10.005 with the pump icon.
        assertEquals(new LatLng(53.631, 10.005), marker.getPosition());
        assertEquals(R.drawable.pump_map, resourceOf(marker.getIcon()));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(53.5436);
        here.setLongitude(9.9661);
        here.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the LocationManager.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        settle();
        Polyline line = get(fragment, "polyline");
        // The line runs from the user's position to the asset, in that order.
        assertEquals(Arrays.asList(new LatLng(53.5436, 9.9661), new LatLng(53.631, 10.005)), line.getPoints());
        TextView distance = (TextView) fragment.getView().findViewById(R.id.distance);
        assertEquals(View.VISIBLE, distance.getVisibility());
        // From (53.5436, 9.9661) to (53.631, 10.005) is about 9.72 km north and 2.57 km east,
        // roughly 10.05 km; the pattern only fixes the 10, two decimals and the unit.
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("10\\.\\d\\d km"));

        AppDriver.pauseAndResume(main); // the line follows the user again
        // Copying here keeps the provider, longitude and time, so only the latitude moves to
        // 53.55.
        Location there = new Location(here);
        there.setLatitude(53.55);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(there);
        settle();
        // Only the start point is checked; the asset end does not change.
        assertEquals(new LatLng(53.55, 9.9661), ((Polyline) get(fragment, "polyline")).getPoints().get(0));
    }

    @Test
    public void theLocationPermissionAnswerReachesTheMap() throws Exception {
        MainActivity main = startApp();
        // startApp leaves a permission request pending; it is answered with a denial before the
        // map is opened.
        answer(main, PackageManager.PERMISSION_DENIED);
        // after a refusal: the rationale, then the request through the activity, denied
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // With the rationale flag set, opening the map shows an AlertDialog whose positive button
        // leads to the request.
        openMap(main);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The request must be recorded on the activity with code 99, and no toast may appear
        // before the answer arrives.
        assertEquals(99, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(0, ShadowToast.shownToastCount());
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());

        // asked by the map itself and granted: the my-location layer and the user's position
        main.onBackPressed();
        // Without the rationale flag, opening the map asks for the permission directly, with no
        // dialog.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        MapFragment fragment = openMap(main);
        // answer grants the permission in the application before it dispatches, so the map's later
        // permission checks see it granted.
        answer(main, PackageManager.PERMISSION_GRANTED);
        settle();
        assertTrue(((GoogleMap) get(fragment, "map")).isMyLocationEnabled());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(53.6);
        here.setLongitude(10.0);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        // The map keeps the newest fix delivered after the grant in its private lastLocation
        // field.
        assertEquals(53.6, ((Location) get(fragment, "lastLocation")).getLatitude(), 1e-9);
    }

    /** The system's answer to the activity's last permission request, as the system delivers it. */
    private static void answer(MainActivity main, int result) throws Exception {
        // The shadow activity records each request, so a request must have been made before this
        // is called.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // There is one result per requested permission, and all of them get the same value.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Only a grant changes the application's permission state; a denial leaves that state as
        // it was.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // These extras carry the names and results under the keys Activity reads when it unpacks a
        // permission result.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Activity's private dispatchActivityResult, called with the permission-request who
        // prefix, routes the intent to onRequestPermissionsResult and on to the fragments, the
        // same way a system answer would arrive.
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(main, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data, "answer");
        // idle runs whatever the result handlers posted, such as the toast or the map setup.
        idle();
    }

    private static Product asset(String title) {
        // Loads every asset and returns the first one whose name equals the title; a missing title
        // fails the test with the title as its message.
        for (Product product : MainApplication.getInstance().getDaoSession().getAssetDao().loadAll()) {
            if (title.equals(product.getName())) return product;
        }
        throw new AssertionError(title);
    }

    /** The map's marker with that title (null: the cluster marker). */
    private static Marker marker(GoogleMap map, String title) throws Exception {
        for (Marker marker : markers(map)) {
            // Objects.equals lets a null title match a marker that has no title.
            if (java.util.Objects.equals(title, marker.getTitle())) return marker;
        }
        throw new AssertionError(title);
    }

    /** The drawable a marker icon was decoded from. */
    private static int resourceOf(BitmapDescriptor icon) {
        // Two shadow steps: the descriptor's bitmap was created from another bitmap, and that
        // bitmap records the resource id it was decoded from.
        return shadowOf(shadowOf(icon.getBitmap()).getCreatedFromBitmap()).getCreatedFromResId();
    }

    private static MapFragment openMap(MainActivity main) {
        tap(main, R.id.button_map);
        // settle instead of idle, so the map's setup and its first camera fit end before the
        // fragment is returned.
        settle();
        return (MapFragment) screen(main);
    }

    /** Runs the main looper until the map's camera moves have ended. */
    private static void settle() {
        idle();
        // Advancing the looper clock by two seconds runs delayed work such as camera animations,
        // which idle alone leaves waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String name) throws Exception {
        // getDeclaredField looks only in the owner's own class, so a field that is inherited is
        // not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Object owner, String name, Class<?> type, Object arg) throws Exception {
        // The method is always looked up on GoogleMap, whatever the owner is; a null type means a
        // method with no arguments.
        Method method = type == null ? GoogleMap.class.getDeclaredMethod(name) : GoogleMap.class.getDeclaredMethod(name, type);
        method.setAccessible(true);
        return (T) (type == null ? method.invoke(owner) : method.invoke(owner, arg));
    }

    /** The markers the map shows. */
    private static List<Marker> markers(GoogleMap map) throws Exception {
        // The list comes back in whatever order the map keeps, so callers sort it or search it by
        // title.
        return call(map, "getMarkers", null, null);
    }

    /** The cluster items behind the map's markers. */
    private static List<ClusterMarker> items(MapFragment fragment) throws Exception {
        ClusterManager<ClusterMarker> manager = get(fragment, "clusterManager");
        // The renderer is read from ClusterManager's private field, so each marker can be mapped
        // back to its cluster or item.
        Field field = ClusterManager.class.getDeclaredField("renderer");
        field.setAccessible(true);
        DefaultClusterRenderer<ClusterMarker> renderer = (DefaultClusterRenderer<ClusterMarker>) field.get(manager);
        List<ClusterMarker> items = new ArrayList<>();
        for (Marker marker : markers(get(fragment, "map"))) {
            // A marker stands either for a cluster, which adds all its items, or for one single
            // item.
            if (renderer.getCluster(marker) != null) items.addAll(renderer.getCluster(marker).getItems());
            else items.add(renderer.getClusterItem(marker));
        }
        return items;
    }

    /** Taps the map where the marker is drawn (just above its anchor). */
    private static void tapMarker(Fragment fragment, Marker marker) throws Exception {
        // toScreen gives the marker's pixel x and y; moving 3 pixels up puts the touch on the
        // icon, which is drawn above the anchor.
        float[] point = call(get(fragment, "map"), "toScreen", LatLng.class, marker.getPosition());
        View mapView = fragment.getView().findViewById(R.id.mapView);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same time and place form a tap, which the map view reads as a click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1] - 3, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1] - 3, 0));
        // settle lets the zoom or screen change that the tap starts run to its end.
        settle();
    }
}
