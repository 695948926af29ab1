/*
 * Tests the inventory and QR scan screens end to end by feeding made-up camera frames. Each scan
 * encodes a QR code with ZXing into an NV21 preview frame and hands it to the preview callback of
 * the private camera inside BarcodeCameraSource. The two nested shadows let this run on the host:
 * one encodes YUV frames as JPEG, the other gives text toasts a readable message view. start
 * grants permissions, adds a back camera and a GPS fix before startApp, and keeps the activity in
 * the main field. openInventory also sets the attribute-reading preference and creates the preview
 * surface, which every camera scan needs first. Outcomes are checked in the DAO session, the
 * played tones, the vibrator and the dialogs.
 */
package de.mitaria.android.mts_smart.fragments;

import static de.mitaria.android.mts_smart.AppDriver.idle;
import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import de.mitaria.android.mts_smart.MainActivity;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.fragments.qr.ui.camera.BarcodeCameraSource;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.DaoSession;
import de.mitaria.android.mts_smart.webservice.models.Order;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

/** The inventory screen from the home screen: camera scans, dialogs, manual scan, finish, results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {InventoryTest.ShadowJpegYuvImage.class, InventoryTest.ShadowTextToast.class})
public class InventoryTest {
    // These are the tone types lastTone returns for an accepted scan and a rejected one.
    private static final int TONE_OK = 27, TONE_ERROR = 44;

    // With a fix near Main yard, that location is preselected with a distance toast and its three
    // assets are listed. A new fix with accuracy 3.456 shows "3,46 m", rounded to two decimals.
    @Test
    public void cameraScanOfKnownTrackerRecordsTheAsset() throws Exception {
        InventoryFragment inv = openInventory(false);
        Spinner spinner = inv.getView().findViewById(R.id.location);
        assertEquals("nearest location preselected", "Main yard", spinner.getSelectedItem());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(inv.getString(R.string.toast_location_distance)));
        assertEquals(3, ((RecyclerView) inv.getView().findViewById(R.id.locationAssets)).getAdapter().getItemCount());
        shadowOf(locationManager()).simulateLocation(fix(3.456f));
        idle();
        assertEquals("3,46 m", ((TextView) inv.getView().findViewById(R.id.positionAccuracyText)).getText().toString());

        // One scan writes one timestamp for the asset's remote id, moves the asset to location 1
        // at the fix's latitude and keeps one backup row. It also plays the OK tone and vibrates
        // for 500 ms.
        scan(inv, "x;QR-0001");
        List<UsageStats> scans = session().getTrackerTimeStampDao().loadAll();
        assertEquals(1, scans.size());
        Product asset = TrackerDataHelper.findAsset(1L);
        assertEquals(scans.get(0).getAssetRemoteId(), asset.getRemoteId());
        assertEquals(Long.valueOf(1), asset.getLastLocationId());
        assertEquals(53.5437, asset.getLastLatitude(), 1e-9);
        assertEquals(1, session().getTrackerTimeStampAssetBackupDao().count());
        assertEquals(TONE_OK, lastTone());
        assertEquals(500, shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(View.VISIBLE, inv.getView().findViewById(R.id.feedbackOk).getVisibility());

        // Selecting the far location shows its distance in km on a toast whose message background
        // is argb(150, 255, 10, 10); reading that view needs ShadowTextToast.
        spinner.setSelection(2); // some 10 km away: the distance is shown in red
        idle();
        assertEquals("Building site North", spinner.getSelectedItem());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().endsWith(" km"));
        assertEquals(Color.argb(150, 255, 10, 10), ((ColorDrawable) message.getBackground()).getColor());
    }

    // An unknown code plays only the error tone and shows the error feedback, with no timestamp
    // written.
    @Test
    public void cameraScanOfUnknownCodeGivesTheErrorTone() throws Exception {
        InventoryFragment inv = openInventory(false);
        scan(inv, "x;QR-9999");
        assertEquals(TONE_ERROR, lastTone());
        assertEquals(0, session().getTrackerTimeStampDao().count());
        assertEquals(View.VISIBLE, inv.getView().findViewById(R.id.feedbackError).getVisibility());
    }

    // With attribute reading on, the dialog lists a label and then a field whose hint is the
    // current value, SN-4711. The typed value is stored both on asset 1 and on the new timestamp.
    @Test
    public void attributeDialogIsPrefilledAndStoresTheValue() throws Exception {
        InventoryFragment inv = openInventory(true);
        scan(inv, "x;QR-0001");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout fields = dialog.findViewById(R.id.attribute_layout);
        assertEquals("Serial number", ((TextView) fields.getChildAt(0)).getText().toString());
        EditText serial = (EditText) fields.getChildAt(1);
        assertEquals("SN-4711", serial.getHint().toString());
        serial.setText("SN-9999");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(TONE_OK, lastTone());
        assertEquals("SN-9999", TrackerDataHelper.findAttributes(SyncManager.FILE_TYPE_ASSET, 1L).stream()
                .filter(a -> a.getAttributeTypeId() == 1L).findFirst().get().getTextAttribute());
        UsageStats scan = session().getTrackerTimeStampDao().loadAll().get(0);
        assertEquals("SN-9999", TrackerDataHelper.findAttributes(SyncManager.ENTITY_TYPE_TIMESTAMP, scan.getId()).get(0).getTextAttribute());
    }

    // The hint 3 is the amount booked now. Taking 7 out is refused with a toast and the dialog
    // stays open; switching to "in" with 2 books 3 + 2 = 5 at location 1, and the next scan of the
    // same asset preselects "in".
    @Test
    public void collectionScanBooksAnAmount() throws Exception {
        InventoryFragment inv = openInventory(false);
        scan(inv, "x;QR-0003");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.asset_amount);
        assertEquals("3", amount.getHint().toString());
        amount.setText("7");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(inv.getString(R.string.toast_asset_collection_amount_big), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.radio_asset_in)).setChecked(true);
        amount.setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(5, TrackerDataHelper.findAssetLocationsAt(3L, 1L).get(0).getAmount());

        scan(inv, "y;QR-0003");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("remembered mode", R.id.radio_asset_in, ((RadioGroup) dialog.findViewById(R.id.radio_group_asset_amount)).getCheckedRadioButtonId());
    }

    // A submit refused for its amount must not lose the pairing between fields and attributes. The
    // serial number typed afterwards into the last field still lands on asset 3's attribute type
    // 1.
    @Test
    public void collectionDialogKeepsEachFieldWithItsAttributeWhenAnAmountIsRefused() throws Exception {
        InventoryFragment inv = openInventory(true);
        scan(inv, "x;QR-0003");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout fields = dialog.findViewById(R.id.attribute_layout);
        EditText serial = (EditText) fields.getChildAt(fields.getChildCount() - 1);
        EditText amount = dialog.findViewById(R.id.asset_amount);
        amount.setText("7"); // too many, and the serial number still empty
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        serial.setText("SN-2000");
        amount.setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("SN-2000", TrackerDataHelper.findAttributes(SyncManager.FILE_TYPE_ASSET, 3L).stream()
                .filter(a -> a.getAttributeTypeId() == 1L).findFirst().get().getTextAttribute());
    }

    // Linking attribute type 1 to type 99 removes the only attribute to ask for, so the scan is
    // recorded without a dialog.
    @Test
    public void attributeLinkedToAMissingTypeIsLeftOutOfTheScan() throws Exception {
        InventoryFragment inv = openInventory(true);
        Order serial = TrackerDataHelper.findAttributeType(1L);
        serial.setLinkedAttributeTypeId(99L);
        session().getAttributeTypeDao().update(serial);
        scan(inv, "x;QR-0001"); // nothing left to ask: recorded at once
        assertEquals(1, session().getTrackerTimeStampDao().count());
        assertEquals(TONE_OK, lastTone());
    }

    // The manual scan dialog filters by name to one asset. measure and layout create the row so
    // child 0 can be clicked, and recording runs asynchronously, so waitFor polls for the
    // timestamp.
    @Test
    public void manualScanScansTheTrackersOfThePickedAsset() throws Exception {
        InventoryFragment inv = openInventory(false);
        shadowOf(main).clickMenuItem(R.id.action_manual_scan);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.search)).setText("Pump");
        idle();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        waitFor(() -> session().getTrackerTimeStampDao().count() > 0);
        assertFalse(dialog.isShowing());
        assertEquals(Long.valueOf(1), TrackerDataHelper.findAsset(2L).getLastLocationId());
    }

    // The neutral button closes the dialog, keeps the inventory screen and clears scanPending.
    // Finishing again with the positive button returns home, leaves no pending timestamps and
    // keeps the one scan.
    @Test
    public void finishWithYesKeepsTheScansForTheNextSync() throws Exception {
        InventoryFragment inv = finishDialogAfterOfflineScan();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertSame("cancel goes on scanning", inv, screen(main));
        assertFalse(inv.scanPending);
        tap(main, R.id.buttonFinish);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen(main) instanceof MainFragment);
        assertEquals(0, TrackerDataHelper.findPendingTimeStamps().size());
        assertEquals(1, session().getTrackerTimeStampDao().count());
    }

    // The negative button deletes the offline scan, puts asset 2 back at location 2 and marks its
    // backup row as deleted.
    @Test
    public void finishWithNoRestoresTheAssets() throws Exception {
        finishDialogAfterOfflineScan();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen(main) instanceof MainFragment);
        assertEquals(0, session().getTrackerTimeStampDao().count());
        assertEquals(Long.valueOf(2), TrackerDataHelper.findAsset(2L).getLastLocationId());
        assertTrue(session().getTrackerTimeStampAssetBackupDao().loadAll().get(0).isDeleted());
    }

    // A code read on the QR screen opened from search opens that asset's details with its id as
    // argument, and back returns to the same search fragment.
    @Test
    public void qrScanScreenPicksTheAssetForSearch() throws Exception {
        start();
        tap(main, R.id.button_search);
        Fragment search = screen(main);
        tap(main, R.id.buttonScan);
        QrScanFragment qr = (QrScanFragment) screen(main);
        createSurface(qr.getView());
        scan(qr.cameraSource, "x;QR-0002");
        assertEquals(TONE_OK, lastTone());
        assertTrue(screen(main) instanceof AssetFragment);
        assertEquals(TrackerDataHelper.findAsset(2L).getId().longValue(), screen(main).getArguments().getLong("id"));
        main.onBackPressed();
        assertSame(search, screen(main));
    }

    // The second item decoration is taken to be the ItemTouchHelper. Its private callback is
    // swiped directly, which removes the timestamp and its backup row and shows the empty-results
    // view.
    @Test
    public void swipingAScanResultUndoesIt() throws Exception {
        InventoryFragment inv = openInventory(false);
        scan(inv, "x;QR-0001");
        shadowOf(main).clickMenuItem(R.id.action_scan_results);
        ScanResultFragment results = (ScanResultFragment) screen(main);
        RecyclerView list = results.getView().findViewById(R.id.scan_result_items);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(1);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        idle();
        assertEquals(0, session().getTrackerTimeStampDao().count());
        assertEquals(0, session().getTrackerTimeStampAssetBackupDao().count());
        assertEquals(View.VISIBLE, results.getView().findViewById(R.id.no_scan_results).getVisibility());
    }

    // --- helpers ---

    private MainActivity main;

    /** Offline, as the offline login starts it (scans stay unverified), Pump P7 scanned at Main yard, then the finish button. */
    private InventoryFragment finishDialogAfterOfflineScan() throws Exception {
        InventoryFragment inv = openInventory(false);
        // Offline mode is started after the inventory screen is open and before the scan.
        SyncManager.getInstance().startOffline();
        scan(inv, "x;QR-0002");
        assertEquals(Long.valueOf(1), TrackerDataHelper.findAsset(2L).getLastLocationId());
        tap(main, R.id.buttonFinish);
        // The finish dialog's message must count the one scan at Main yard before the caller picks
        // a button.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("1 an Main yard"));
        return inv;
    }

    private static DaoSession session() {
        return MainApplication.getInstance().getDaoSession();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    // These coordinates are near Main yard. Both wall time and elapsed realtime are set, so the
    // fix counts as current by either clock.
    private static Location fix(float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.5437);
        fix.setLongitude(9.9662);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    // The type of the most recently played tone; at least one tone must have been played.
    private static int lastTone() {
        List<ShadowToneGenerator.Tone> tones = ShadowToneGenerator.getPlayedTones();
        return tones.get(tones.size() - 1).type();
    }

    /** Camera and location allowed, a back camera, a GPS fix close to Main yard. */
    private static void grantAndFix() {
        // The camera info gives the app a back-facing camera at index 0, and the fix uses an
        // accuracy of 5 m.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(locationManager()).simulateLocation(fix(5f));
    }

    private void start() throws Exception {
        // Permissions, camera and location are set before startApp, so the app finds them from its
        // first screen on.
        grantAndFix();
        main = startApp();
    }

    private InventoryFragment openInventory(boolean readAttributes) throws Exception {
        // commit writes the preference synchronously before the app starts, so the inventory
        // screen reads the chosen value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("scan_read_attribute_preference", readAttributes).commit();
        start();
        tap(main, R.id.button_inventory);
        InventoryFragment inv = (InventoryFragment) screen(main);
        createSurface(inv.getView());
        return inv;
    }

    /** The preview's surface comes into being, as on a device once the view is laid out. */
    private static void createSurface(View screen) {
        // The preview's first child is the SurfaceView. Calling surfaceCreated on each registered
        // callback plays what a device does once the view is laid out, and idle runs the work that
        // follows.
        SurfaceView surface = (SurfaceView) ((ViewGroup) screen.findViewById(R.id.preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        idle();
    }

    private static void scan(InventoryFragment inv, String text) throws Exception {
        // Scans through the inventory screen's own camera source.
        scan(inv.cameraSource, text);
    }

    /** Hands one camera frame showing a QR code of the given text to the camera's preview callback. */
    private static void scan(BarcodeCameraSource source, String text) throws Exception {
        // The camera is read from the source's private field, and the frame is sized to the
        // camera's preview size.
        Field field = BarcodeCameraSource.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(source);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // The QR side is half the frame height; for a 640×480 preview it is 240 px, placed at left
        // (640 − 240) / 2 = 200 and top (480 − 240) / 2 = 120.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h / 2, h / 2);
        // NV21 holds w·h luminance bytes followed by w·h/2 interleaved chroma bytes, so 640×480
        // gives 307200 + 153600 = 460800. Filling with 128 makes the chroma neutral, leaving a
        // grey-scale picture.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        int left = (w - qr.getWidth()) / 2, top = (h - qr.getHeight()) / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int qx = x - left, qy = y - top;
                boolean dark = qx >= 0 && qy >= 0 && qx < qr.getWidth() && qy < qr.getHeight() && qr.get(qx, qy);
                // Only the luminance plane is written: 0 for a dark QR module, 255 for everything
                // else, including the margin around the code.
                nv21[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The tone count and the latest dialog are noted first, so the wait ends once this frame
        // has produced a new tone or a new dialog.
        int tones = ShadowToneGenerator.getPlayedTones().size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(camera).invokePreviewCallback(nv21);
        waitFor(() -> ShadowToneGenerator.getPlayedTones().size() > tones || ShadowDialog.getLatestDialog() != dialog);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The loop runs up to 200 rounds of main-looper work plus 50 ms of real time, then idles
        // once more. It asserts nothing, so callers check the outcome themselves.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** Below target 30 a device's text toast carries the framework's view; the host's toast has none. */
    @Implements(Toast.class)
    public static class ShadowTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // The toast is built by ShadowToast as usual. Only when the app targets below 30 does
            // it get ToastPresenter's text view, found by reflection, with android.R.id.message
            // inside.
            Toast toast = ShadowToast.makeText(context, text, duration);
            if (context.getApplicationInfo().targetSdkVersion < 30)
                toast.setView(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Toast.class.getClassLoader(), "android.widget.ToastPresenter"),
                        "getTextToastView", ClassParameter.from(Context.class, context), ClassParameter.from(CharSequence.class, text)));
            return toast;
        }
    }

    /** The host's graphics lack YuvImage's JPEG encoder: this one encodes the luminance of the rectangle. */
    @Implements(YuvImage.class)
    public static class ShadowJpegYuvImage {
        /**
         * Robolectric injects the YuvImage being shadowed, whose data and width this shadow reads.
         */
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // Only the Y plane, which NV21 stores first, is read, row by row at (rect.top + y) ·
            // width + rect.left + x. The & 0xff turns a signed byte such as (byte) 0xFF into 255.
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    int l = real.getYuvData()[(rect.top + y) * real.getWidth() + rect.left + x] & 0xff;
                    pixels[y * rect.width() + x] = Color.rgb(l, l, l);
                }
            }
            // The grey pixels become an ARGB bitmap that the native graphics mode compresses to
            // JPEG at the requested quality; the result is whatever compress returns.
            Bitmap bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }
}
