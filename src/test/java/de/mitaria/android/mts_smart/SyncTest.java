/*
 * Tests the app's sync against a local REST server loaded with sample data. Each test starts the
 * app, changes server data through post(), triggers SyncManager or the home screen's menu, and
 * then checks DAO counts, server JSON or view state. SyncManager answers through ApiCallback, so
 * the helpers copy callback arguments into small arrays and block in waitFor until a slot is
 * filled. App and tests share TestMainApplication.server, so stopping it leaves the app without a
 * reachable server.
 */
package de.mitaria.android.mts_smart;

import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.fragments.MainFragment;
import de.mitaria.android.mts_smart.webservice.ApiCallback;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Booking;
import de.mitaria.android.mts_smart.webservice.models.DaoSession;
import de.mitaria.android.mts_smart.webservice.models.GenericEntity;
import de.mitaria.android.mts_smart.webservice.models.LinkRecord;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.Payment;
import de.mitaria.android.mts_smart.webservice.models.Product;

/** Sync with the REST stand-in: the home screen's sync, the pull, the push, files, permissions, the demo start. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Test
    public void homeScreenSyncShowsProgressThenResultAndBringsServerChanges() throws Exception {
        MainActivity main = startApp();
        MainFragment home = (MainFragment) screen(main);
        // The server-side rename is made before the sync, so the later name check proves the pull
        // brought it.
        post("UpdateAsset", "{Asset:{AssetID:2,Name:'Pump P8'}}");

        MenuItem sync = selectSync(main, home);
        // Checked right after selection, before any waiting, while the sync is still running.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.progress_layout).getVisibility());
        String text = waitForSnackbar(main);

        // On success the snackbar text equals sync_ok exactly; on failure it only starts with
        // sync_error.
        assertEquals(main.getString(R.string.sync_ok), text);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.main_layout).getVisibility());
        assertEquals("Pump P8", TrackerDataHelper.findAsset(2L).getName());
        // getCreatedFromResId tells which drawable resource the sync item's icon was built from:
        // the white one after a good sync.
        assertEquals(R.drawable.ic_sync_white_24px, shadowOf(sync.getIcon()).getCreatedFromResId());
    }

    @Test
    public void refusedPushKeepsTheScanShowsErrorAndRedIcon() throws Exception {
        MainActivity main = startApp();
        MainFragment home = (MainFragment) screen(main);
        // One scan of QR-0001 at location 1 leaves one tracker timestamp row waiting to be pushed.
        scan("QR-0001", null);
        // After this server-side change to tracker 1, the sync is expected to end in an error.
        post("UpdateTracker", "{Tracker:{TrackerID:1,Status:99}}");

        MenuItem sync = selectSync(main, home);
        String text = waitForSnackbar(main);

        // The snackbar text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(text, text.startsWith(main.getString(R.string.sync_error)));
        // The failed push keeps its single timestamp row instead of deleting it.
        assertEquals(1, db().getTrackerTimeStampDao().count());
        assertEquals(R.drawable.ic_sync_red_24px, shadowOf(sync.getIcon()).getCreatedFromResId());
        // A second, direct sync reports the timestamp upload error text in slot 1.
        assertEquals(main.getString(R.string.rest_service_error_timstamp_upload), sync()[1]);
    }

    @Test
    public void startUpSyncRunsOnceWhenTheHomeScreenShows() throws Exception {
        MainActivity main = startApp();
        MainFragment home = (MainFragment) screen(main);
        // startupSyncEnabled is private, so reflection turns it on for the application instance
        // before the resume.
        java.lang.reflect.Field enabled = MainApplication.class.getDeclaredField("startupSyncEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(MainApplication.getInstance(), true);
        post("UpdateAsset", "{Asset:{AssetID:2,Name:'Pump P8'}}");

        // onResume is called directly, as when the home screen shows. Idling the main looper for
        // 100 ms runs the work it posts.
        home.onResume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.progress_layout).getVisibility());
        assertEquals(main.getString(R.string.sync_ok), waitForSnackbar(main));
        assertEquals("Pump P8", TrackerDataHelper.findAsset(2L).getName());

        // The second resume leaves the progress layout invisible, so the startup sync starts only
        // once.
        home.onResume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, home.getView().findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void aNewEndpointIsUsedForTheNextSync() throws Exception {
        MainApplication app = MainApplication.getInstance();
        startApp();
        // Port 0 lets the second server take any free port; it serves the same sample data file.
        restserver.RestServer other = restserver.RestServer.start(java.nio.file.Paths.get("stubs/rest-server/sample-data.json"), 0);
        try {
            // Stopping the first server makes any request still aimed at it fail, so only the new
            // address can make the sync succeed.
            TestMainApplication.server.stop();
            String host = other.url().replaceFirst("^http://", "").replaceFirst("/$", "");
            SyncManager.getInstance().setBaseUrl(host);
            app.setServerUrl(host);
            // After initDatabase the asset table starts empty, so the four assets counted later
            // can only come from the new server.
            app.initDatabase();
            assertEquals(0, db().getAssetDao().count());
            assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);
            assertEquals(4, db().getAssetDao().count());
        } finally {
            other.stop();
        }
    }

    @Test
    public void pullStoresEveryKindThenASecondPullBringsOnlyWhatChanged() throws Exception {
        startApp();
        // Before the first sync, asset 3 is given trackers 3 and 2 on the server, so the
        // tracker-asset links are part of the pull.
        post("UpdateAsset", "{Asset:{AssetID:3,Tracker:[{TrackerID:3},{TrackerID:2}]}}");
        assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);

        DaoSession db = db();
        // The expected counts are those of the sample data after that one change.
        assertEquals(4, db.getAttributeTypeDao().count());
        assertEquals(2, db.getAttributeGroupDao().count());
        assertEquals(5, db.getAttributeGroupAttributeTypeDao().count());
        assertEquals(4, db.getAssetTypeDao().count());
        assertEquals(2, db.getTrackerTypeDao().count());
        assertEquals("Main yard", TrackerDataHelper.findLocation(1L).getName());
        Product containers = TrackerDataHelper.findAsset(3L);
        assertEquals(Long.valueOf(3), containers.getCategoryId());
        assertEquals(2, TrackerDataHelper.findAssetLocations(3L).size());
        assertEquals("Main yard", TrackerDataHelper.findAssetLocations(3L).get(0).getLocationName());
        // The link IDs are sorted so the check does not depend on the order the links come back
        // in.
        List<Long> trackers = new ArrayList<>();
        for (LinkRecord link : TrackerDataHelper.findTrackerAssets(3L)) trackers.add(link.getTrackerId());
        Collections.sort(trackers);
        assertEquals("[2, 3]", trackers.toString());
        assertEquals("SN-4711", TrackerDataHelper.findAttributes(SyncManager.FILE_TYPE_ASSET, 1L).get(0).getTextAttribute());
        assertEquals(2, db.getUserGroupDao().count());
        assertEquals(2, db.getUserDao().count());
        assertEquals(1, db.getLocationRightDao().count());
        assertEquals(4, db.getTrackerDao().count());
        assertEquals(4, db.getCategoryDao().count());
        Booking order = TrackerDataHelper.findOrder(1L);
        assertEquals("Containers to North", order.getName());
        assertEquals(1, TrackerDataHelper.findOrderItems(order).size());
        // The asset sync version stored by the pull must be positive now and must rise with the
        // next pull.
        int assetVersion = TrackerDataHelper.getLocalConfigInt("LastSyncVersionAssets", 0);
        assertTrue(assetVersion > 0);
        assertTrue(SyncManager.getInstance().hasAssetPermission() && SyncManager.getInstance().hasOrderPermission());

        // a local change to an asset the server leaves alone survives: only changed records come again
        Product pump = TrackerDataHelper.findAsset(1L);
        pump.setName("changed here");
        db.getAssetDao().update(pump);
        post("UpdateAsset", "{Asset:{AssetID:2,Name:'Pump P8'}}");
        // After this server-side change, asset 4 is gone locally once the next pull has run, and
        // findAsset returns null.
        post("UpdateAsset", "{Asset:{AssetID:4,Status:99}}");
        assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);

        // Asset 1 was not changed on the server, so it is not sent again and the local edit stays.
        assertEquals("changed here", TrackerDataHelper.findAsset(1L).getName());
        assertEquals("Pump P8", TrackerDataHelper.findAsset(2L).getName());
        assertNull(TrackerDataHelper.findAsset(4L));
        assertTrue(TrackerDataHelper.getLocalConfigInt("LastSyncVersionAssets", 0) > assetVersion);
    }

    @Test
    public void pushSendsPhotosScansAndOrdersAndCleansUp() throws Exception {
        startApp();
        DaoSession db = db();
        // Two zero-filled files of 300 and 200 bytes are queued for upload, one for asset 1 and
        // one for location 2.
        pendingPhoto(SyncManager.FILE_TYPE_ASSET, 1L, "asset.jpg", 300);
        pendingPhoto(SyncManager.FILE_TYPE_LOCATION, 2L, "site.jpg", 200);
        Payment hours = new Payment();
        // Attribute type 4 with integer value 1300 is attached to the scan, and the server's asset
        // 1 attributes must show it afterwards.
        hours.setAttributeTypeId(4L);
        hours.setEntityType(SyncManager.ENTITY_TYPE_TIMESTAMP);
        hours.setIntegerAttribute(1300);
        scan("QR-0001", hours);
        Booking created = new Booking();
        created.setName("New order");
        created.setLocationId(1L);
        db.getOrderDao().insert(created);
        Booking changed = TrackerDataHelper.findOrder(1L);
        changed.setName("Containers to North, changed");
        // setChanged marks the existing order for the push. The address edited below travels with
        // that order and comes back as the address Name.
        changed.setChanged(true);
        db.getOrderDao().update(changed);
        GenericEntity address = db.getAddressDao().load(changed.getAddressId());
        address.setCompany("North site company");
        db.getAddressDao().update(address);

        // One sync both pushes the local queues and pulls, as the counts at the end show.
        assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);

        JsonObject asset = post("GetAssets", "{AssetID:1}").getAsJsonArray("Assets").get(0).getAsJsonObject();
        JsonObject photo = asset.getAsJsonArray("Documents").get(0).getAsJsonObject();
        // The server records the uploaded length, 300, equal to the bytes written by pendingPhoto.
        assertEquals(300, photo.getAsJsonObject("FileReference").get("FileLength").getAsInt());
        JsonObject site = post("GetLocations", "{LocationID:2}").getAsJsonArray("Locations").get(0).getAsJsonObject();
        // EntityType comes back as a string, so the constant is compared through String.valueOf.
        assertEquals(String.valueOf(SyncManager.FILE_TYPE_LOCATION), site.getAsJsonArray("Documents").get(0).getAsJsonObject().get("EntityType").getAsString());
        assertEquals(1300, find(asset.getAsJsonArray("Attributes"), "AttributeTypeID", 4).get("IntAttribute").getAsInt());
        assertEquals(1, post("GetTrackerTimestamps", "{}").getAsJsonArray("TrackerTimestamps").size());
        JsonArray orders = post("GetOrders", "{}").getAsJsonArray("Orders");
        // The order created locally appears on the server as order 2, next to the existing order
        // 1.
        assertEquals("New order", find(orders, "OrderID", 2).get("Name").getAsString());
        assertEquals("Containers to North, changed", find(orders, "OrderID", 1).get("Name").getAsString());
        assertEquals("North site company", find(orders, "OrderID", 1).getAsJsonObject("Address").get("Name").getAsString());

        // After a good push, documents, timestamps and their asset backups are emptied. Orders
        // stay at two: order 1 and the new one.
        assertEquals(0, db.getLocalDocumentDao().count());
        assertEquals(0, db.getTrackerTimeStampDao().count());
        assertEquals(0, db.getTrackerTimeStampAssetBackupDao().count());
        assertEquals(2, db.getOrderDao().count());
        // The pull brings the uploaded photo back as a document of asset 1.
        assertEquals(1, TrackerDataHelper.findDocuments(SyncManager.FILE_TYPE_ASSET, 1L).size());
    }

    @Test
    public void downloadServesTheCachedFileOrFetchesIt() throws Exception {
        startApp();
        // The file reference id is created, filled by upload, and linked to asset 1 as a document,
        // so the sync knows about the file.
        long ref = post("PreCreateFileReference", "{FileName:'manual.pdf'}").getAsJsonObject("FileReference").get("FileReferenceID").getAsLong();
        upload(ref, "pdf bytes".getBytes(StandardCharsets.UTF_8));
        post("UpdateAsset", "{Asset:{AssetID:1,Documents:[{FileReferenceID:" + ref + ",EntityType:'1'}]}}");
        assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);

        Object[] fetched = download(ref);
        // Slot 0 is the HTTP-like code and slot 2 the local path of the saved file.
        assertEquals(200, fetched[0]);
        File file = new File((String) fetched[2]);
        assertTrue(file.getPath().startsWith(SyncManager.getInstance().getDownloadDir()));
        assertEquals("pdf bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // The server is stopped, yet the same id still answers 200 with the same path, so the file
        // already on disk is used. There is no waitFor here: the callback must have run before
        // downloadFile returns.
        TestMainApplication.server.stop();
        final Object[] cached = new Object[3];
        ApiCallback callback = (code, message, data) -> { cached[0] = code; cached[2] = data; };
        SyncManager.getInstance().downloadFile(ref, callback);
        assertEquals(200, cached[0]);
        assertEquals(file.getPath(), cached[2]);

        // An id with no file on disk, asked for while the server is down, ends in ERROR_REQUEST.
        assertEquals(SyncManager.ERROR_REQUEST, download(4711L)[0]);
    }

    @Test
    public void permissionsOfTheSignedInUserEnableTheHomeButtons() throws Exception {
        MainActivity main = startApp();
        MainFragment home = (MainFragment) screen(main);
        // With the session that startApp leaves, the inventory button is enabled.
        assertTrue(main.findViewById(R.id.button_inventory).isEnabled());

        final Object[] login = new Object[1];
        ApiCallback callback = (code, message, data) -> login[0] = code;
        // Signing in as Field and syncing loads that user's rights. The home buttons then follow
        // them: inventory is disabled along with the missing order permission, while search and
        // map stay enabled.
        SyncManager.getInstance().login("Field", "Field12345", callback);
        waitFor(() -> login[0] != null);
        assertEquals(SyncManager.SUCCESS_CODE, login[0]);
        selectSync(main, home);
        waitForSnackbar(main);

        SyncManager sync = SyncManager.getInstance();
        assertTrue(sync.hasAssetPermission() && sync.hasTrackerPermission());
        assertFalse(sync.hasOrderPermission());
        assertFalse(main.findViewById(R.id.button_inventory).isEnabled());
        assertTrue(main.findViewById(R.id.button_search).isEnabled() && main.findViewById(R.id.button_map).isEnabled());
    }

    @Test
    public void aLoginOlderThanHalfAnHourIsRenewedBeforeTheSync() throws Exception {
        startApp();
        final Object[] login = new Object[1];
        ApiCallback callback = (code, message, data) -> login[0] = code;
        SyncManager.getInstance().login("Field", "Field12345", callback);
        waitFor(() -> login[0] != null);
        // This server-side change to user 2 comes right after a fresh login, and the sync still
        // succeeds.
        post("UpdateUser", "{User:{UserId:2,Status:99}}");
        assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);

        // the app's code reads the real clock: the last login is moved 31 minutes back
        java.lang.reflect.Field lastLogin = SyncManager.class.getDeclaredField("lastSyncTime");
        lastLogin.setAccessible(true);
        // Moving the stored time back 31 minutes puts it past the half-hour limit, so the next
        // sync logs in again first. With user 2 still changed on the server, that sync returns 0.
        lastLogin.setLong(SyncManager.getInstance(), lastLogin.getLong(SyncManager.getInstance()) - 31 * 60 * 1000);
        assertEquals(0, sync()[0]);
        // Setting status 1 again lets the renewed login pass, and the pull then brings the renamed
        // asset.
        post("UpdateUser", "{User:{UserId:2,Status:1}}");
        post("UpdateAsset", "{Asset:{AssetID:2,Name:'Pump P8'}}");
        assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);
        assertEquals("Pump P8", TrackerDataHelper.findAsset(2L).getName());
    }

    @Test
    public void demoStartLoadsDataWorksOfflineAndAfterDatabaseRecreation() throws Exception {
        MainApplication app = MainApplication.getInstance();
        startApp();
        // The demo start signs in user 1, who has order permission.
        assertEquals(1L, SyncManager.getInstance().getUserId());
        assertTrue(SyncManager.getInstance().hasOrderPermission());

        // a new version loads only what changed since the first load
        Product pump = TrackerDataHelper.findAsset(1L);
        pump.setName("changed here");
        db().getAssetDao().update(pump);
        post("UpdateAsset", "{Asset:{AssetID:2,Name:'Pump P8'}}");
        // The sync task runs with the argument "update" on the thread pool. waitFor polls until
        // asset 2 has the server's name, while the local edit to asset 1 must survive.
        new WebserviceSyncTask(app).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, "update");
        waitFor(() -> "Pump P8".equals(TrackerDataHelper.findAsset(2L).getName()));
        assertEquals("changed here", TrackerDataHelper.findAsset(1L).getName());

        // a database that cannot be opened is recreated empty and the next sync loads everything
        File dbFile = null;
        // The database file is found by its Smart_ prefix and .db suffix. Replacing it with a
        // directory makes it impossible to open.
        for (File f : app.getExternalFilesDir(null).listFiles()) if (f.getName().startsWith("Smart_") && f.getName().endsWith(".db")) dbFile = f;
        app.getDaoSession().getDatabase().close();
        assertTrue(dbFile.delete() && dbFile.mkdir());
        // initDatabase must recreate a regular file with no assets, and the next sync refills all
        // four.
        app.initDatabase();
        assertTrue(dbFile.isFile());
        assertEquals(0, db().getAssetDao().count());
        assertEquals(SyncManager.SUCCESS_CODE, sync()[0]);
        assertEquals(4, db().getAssetDao().count());

        // offline login: the rights stored by the last sync, no server
        TestMainApplication.server.stop();
        // Field's remote id is read from the local user table, because no server is reachable.
        SyncManager.getInstance().setUserId(TrackerDataHelper.findUserByName("Field").getRemoteId());
        SyncManager.getInstance().startOffline();
        assertTrue(SyncManager.getInstance().hasAssetPermission());
        assertFalse(SyncManager.getInstance().hasOrderPermission());
    }

    // ---- helpers

    private static DaoSession db() {
        return MainApplication.getInstance().getDaoSession();
    }

    /** The sync as the app starts it; returns code and message. */
    private static Object[] sync() throws InterruptedException {
        // Slot 0 receives the result code and slot 1 the message. waitFor returns once the
        // callback has set the code.
        final Object[] result = new Object[2];
        ApiCallback callback = (code, message, data) -> { result[0] = code; result[1] = message; };
        SyncManager.getInstance().startSync(callback);
        waitFor(() -> result[0] != null);
        return result;
    }

    private static Object[] download(long ref) throws InterruptedException {
        // Slots hold code, message and data; on success the data is the local file path.
        final Object[] result = new Object[3];
        ApiCallback callback = (code, message, data) -> { result[0] = code; result[1] = message; result[2] = data; };
        SyncManager.getInstance().downloadFile(ref, callback);
        waitFor(() -> result[0] != null);
        return result;
    }

    /** Opens the home screen's menu and selects its sync item. */
    private static MenuItem selectSync(MainActivity main, MainFragment home) {
        // The PopupMenu only provides an empty Menu to inflate into. onPrepareOptionsMenu lets the
        // fragment adjust the items as it would for the action bar.
        Menu menu = new PopupMenu(main, home.getView()).getMenu();
        main.getMenuInflater().inflate(R.menu.main, menu);
        home.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_sync);
        // Feature id 0 is the options panel, and the activity must report the item as handled.
        assertTrue(main.onMenuItemSelected(0, item));
        return item;
    }

    /** A scan of the tracker at the main yard, as the scan screen records it. */
    private static void scan(String tracker, Payment attribute) {
        // A null attribute gives an empty list. The position update must report success, or the
        // test stops here.
        List<Payment> attributes = new ArrayList<>();
        if (attribute != null) attributes.add(attribute);
        assertTrue(TrackerDataHelper.updateTrackerPosition(tracker, TrackerDataHelper.findLocation(1L), 10.0, 53.0, 0, 5,
                (byte) 1, attributes, 1, SyncManager.COUNT_MODE_SET, true));
    }

    /**
     * Writes size zero bytes to a file in the external files dir, then queues a LocalDocument with
     * state as its entity type, the entity id and both file names.
     */
    private static void pendingPhoto(int state, long entityId, String name, int size) throws Exception {
        File file = new File(MainApplication.getInstance().getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        LocalDocument doc = new LocalDocument();
        doc.setEntityType(state);
        doc.setEntityId(entityId);
        doc.setFileName(name);
        doc.setAbsoluteFileName(file.getAbsolutePath());
        db().getLocalDocumentDao().insert(doc);
    }

    private static String waitForSnackbar(MainActivity main) throws InterruptedException {
        final String[] text = new String[1];
        // The lambda stores the found text inside its condition, so the text is kept when polling
        // stops. Only texts starting with sync_ok or sync_error count.
        waitFor(() -> (text[0] = findText(main.findViewById(R.id.snackbar), main.getString(R.string.sync_ok), main.getString(R.string.sync_error))) != null);
        return text[0];
    }

    /**
     * Depth-first search that returns the first TextView text starting with any prefix. It returns
     * null when none matches, including when the view itself is null.
     */
    private static String findText(View view, String... starts) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            for (String start : starts) if (text.startsWith(start)) return text;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i), starts);
                if (text != null) return text;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, long id) {
        // Linear search by numeric key; it returns null when no element matches.
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** One call to the stand-in, as the service's other clients make it. */
    private static JsonObject post(String op, String json) throws Exception {
        // Each operation is a POST to svc/ plus its name. Parsing and re-serializing the JSON
        // turns the single-quoted shorthand used in the tests into standard JSON.
        HttpURLConnection c = (HttpURLConnection) new URL(TestMainApplication.server.url() + "svc/" + op).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(JsonParser.parseString(json).toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            // The answer's Status must be 1, so a refused setup call fails the test right here.
            assertEquals(1, answer.get("Status").getAsInt());
            return answer;
        }
    }

    private static void upload(long ref, byte[] bytes) throws Exception {
        // Sends a hand-built multipart body with boundary b: one part named file, the raw bytes,
        // then the closing --b-- line.
        HttpURLConnection c = (HttpURLConnection) new URL(TestMainApplication.server.url() + "files/upload?id=" + ref).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        OutputStream out = c.getOutputStream();
        out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"f\"\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.write("\r\n--b--\r\n".getBytes(StandardCharsets.ISO_8859_1));
        // getResponseCode sends the request and waits for the server's status.
        assertEquals(200, c.getResponseCode());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the stream in 4 KiB chunks until read signals the end.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
