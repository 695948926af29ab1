/*
 * Exercises the Retrofit API interfaces against a RestServer loaded from a sample-data JSON file,
 * started before each test and stopped after it. startServer points one ApiClient at the server's
 * URL and builds every service from it; the tests then post request objects through call, which
 * finds the interface method named after the request, runs it and expects HTTP 200. Records carry
 * versions: a list request with a version returns only records above it, so the tests take highest
 * before a change and then list from there to see just what changed. Creates, updates, deletes,
 * tracker timestamps, file upload and download are checked this way.
 */
package io.swagger.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import de.mitaria.android.mts_smart.webservice.FileService;

import io.swagger.client.api.AssetPortalApi;
import io.swagger.client.api.FilePortalApi;
import io.swagger.client.api.MetaPortalApi;
import io.swagger.client.api.UserPortalApi;
import io.swagger.client.model.*;

import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import restserver.RestData;
import restserver.RestServer;
import retrofit2.Call;
import retrofit2.Response;

/** The REST jobs through ApiClient and the API interfaces, against the service stand-in. */
public class RestServiceTest {
    /**
     * A new server per test, so each test starts from the sample data unchanged by the others.
     */
    private RestServer server;
    private UserPortalApi users;
    private AssetPortalApi assets;
    private MetaPortalApi meta;
    private FilePortalApi fileApi;
    private FileService files;

    @Before
    public void startServer() throws Exception {
        server = RestServer.start(Paths.get("stubs/rest-server/sample-data.json"), 0);
        ApiClient client = new ApiClient();
        // The base URL is set on the adapter builder before any createService call, so every
        // service below is built against this server.
        client.getAdapterBuilder().baseUrl(server.url());
        users = client.createService(UserPortalApi.class);
        assets = client.createService(AssetPortalApi.class);
        meta = client.createService(MetaPortalApi.class);
        fileApi = client.createService(FilePortalApi.class);
        files = client.createService(FileService.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginChecksUserAndPassword() throws Exception {
        // Status 1 means success and comes with the current user and that user's groups.
        LoginResponse ok = login("Demo", "Demo12345");
        assertEquals(1, ok.getStatus().intValue());
        assertEquals(1L, ok.getCurrentUser().getUserId().longValue());
        assertEquals(Long.valueOf(1), ok.getCurrentUser().getUserGroups().get(0));

        // The password differs only in case and is rejected, so the check is case-sensitive; a
        // wrong password or an unknown user gives status 0 and no user.
        LoginResponse wrong = login("Demo", "demo12345");
        assertEquals(0, wrong.getStatus().intValue());
        assertNull(wrong.getCurrentUser());
        assertEquals(0, login("Nobody", "Demo12345").getStatus().intValue());
    }

    /** Each kind: all records, then none newer than the highest version seen. */
    @Test
    public void listsAnswerByVersion() throws Exception {
        // Each lambda builds that kind's list request with the given version, posts it through
        // call and returns the list; the second argument reads a record's version for highest.
        checkVersions(v -> {
            GetAttributeTypesRequest r = new GetAttributeTypesRequest();
            r.setVersion(v);
            return call(meta, r, GetAttributeTypesResponse.class).getAttributeTypes();
        }, AttributeType::getVersion);
        checkVersions(v -> {
            GetAttributeGroupsRequest r = new GetAttributeGroupsRequest();
            r.setVersion(v);
            return call(meta, r, GetAttributeGroupsResponse.class).getAttributeGroups();
        }, AttributeGroup::getVersion);
        checkVersions(v -> {
            GetAssetTypesRequest r = new GetAssetTypesRequest();
            r.setVersion(v);
            return call(meta, r, GetAssetTypesResponse.class).getAssetTypes();
        }, AssetType::getVersion);
        checkVersions(v -> {
            GetTrackerTypesRequest r = new GetTrackerTypesRequest();
            r.setVersion(v);
            return call(meta, r, GetTrackerTypesResponse.class).getTrackerTypes();
        }, TrackerType::getVersion);
        checkVersions(v -> {
            GetCategoriesRequest r = new GetCategoriesRequest();
            r.setVersion(v);
            return call(meta, r, GetCategoriesResponse.class).getCategories();
        }, Category::getVersion);
        checkVersions(v -> {
            GetUserGroupsRequest r = new GetUserGroupsRequest();
            r.setVersion(v);
            return call(users, r, GetUserGroupsResponse.class).getUserGroups();
        }, UserGroup::getVersion);
        checkVersions(v -> {
            GetUsersRequest r = new GetUsersRequest();
            r.setVersion(v);
            return call(users, r, GetUsersResponse.class).getUsers();
        }, User::getVersion);
        checkVersions(v -> {
            GetTrackersRequest r = new GetTrackersRequest();
            r.setVersion(v);
            return call(assets, r, GetTrackersResponse.class).getTrackers();
        }, Tracker::getVersion);
        // Locations, assets and orders reuse the list helpers below; orders are listed without
        // deleted ones.
        checkVersions(this::locations, Location2::getVersion);
        checkVersions(this::assets, Asset::getVersion);
        checkVersions(v -> orders(v, false), Order::getVersion);

        // A request with no version set returns the full list, as the null case in checkVersions
        // does.
        User demo = call(users, new GetUsersRequest(), GetUsersResponse.class).getUsers().get(0);
        assertTrue(demo.getResourceRights().isEmpty());
        assertEquals("QR-0001", call(assets, new GetTrackersRequest(), GetTrackersResponse.class).getTrackers().get(0).getTrackerIdentifier());
    }

    /**
     * Creates and updates an asset, a location and an order, each time reading back only the
     * records above the highest version taken just before the change.
     */
    @Test
    public void createAndUpdateAssetLocationOrder() throws Exception {
        int since = highest(assets(null), Asset::getVersion);
        CreateAssetRequest createAsset = new CreateAssetRequest();
        // The asset is built from a JSON literal with Gson rather than with setters, including one
        // location row and one attribute.
        createAsset.setAsset(new Gson().fromJson("{\"Name\":\"Crane K1\",\"AssetTypeID\":1,\"Amount\":1,"
                + "\"Locations\":[{\"LocationID\":2,\"Amount\":1}],"
                + "\"Attributes\":[{\"AttributeTypeID\":1,\"TextAttribute\":\"SN-1\"}]}", Asset.class));
        // The create answer is read as a plain Map, and Gson turns JSON numbers in a Map into
        // Double, hence 1.0 rather than 1.
        assertEquals(1.0, call(assets, createAsset, Map.class).get("Status"));
        // The only record above since is the new crane; the server fills its AssetID into its
        // location row and an AttributeID into its attribute.
        Asset crane = assets(since).get(0);
        assertEquals("Crane K1", crane.getName());
        assertEquals(crane.getAssetID(), crane.getLocations().get(0).getAssetID());
        assertNotNull(crane.getAttributes().get(0).getAttributeID());
        assertTrue(crane.getDocuments().isEmpty());

        crane.getAttributes().get(0).setTextAttribute("SN-2");
        UpdateAssetRequest updateAsset = new UpdateAssetRequest();
        updateAsset.setAsset(crane);
        assertEquals(1, call(assets, updateAsset, UpdateAssetResponse.class).getStatus().intValue());
        // Listing above the crane's old version returns just the crane, showing that the update
        // raised its version.
        List<Asset> changed = assets(crane.getVersion());
        assertEquals(1, changed.size());
        assertEquals("SN-2", changed.get(0).getAttributes().get(0).getTextAttribute());

        since = highest(locations(null), Location2::getVersion);
        CreateLocationRequest createLocation = new CreateLocationRequest();
        createLocation.setLocation(new Gson().fromJson("{\"Name\":\"Store South\",\"LocationType\":1,"
                + "\"Latitude\":53.4,\"Longitude\":10.1}", Location2.class));
        assertEquals(1.0, call(assets, createLocation, Map.class).get("Status"));
        Location2 store = locations(since).get(0);
        assertEquals("Store South", store.getName());
        // A pre-created file reference is attached as a document; after the update the server has
        // set the document's EntityID to the location's id.
        store.getDocuments().add(document(preCreate("plan.pdf")));
        UpdateLocationRequest updateLocation = new UpdateLocationRequest();
        updateLocation.setLocation(store);
        assertEquals(1, call(assets, updateLocation, UpdateLocationResponse.class).getStatus().intValue());
        Document plan = locations(store.getVersion()).get(0).getDocuments().get(0);
        assertEquals(store.getLocationID(), plan.getEntityID());
        assertEquals("plan.pdf", plan.getFileReference().getName());

        since = highest(orders(null, false), Order::getVersion);
        Order order = new Order();
        // A new order is sent with OrderID 0; the server assigns the id, expected to be 2 with the
        // sample data.
        order.setOrderID(0L);
        order.setName("Pump to yard");
        order.setLocationID(1L);
        Address address = new Address();
        address.setCity("Hamburg");
        order.setAddress(address);
        OrderItem item = new OrderItem();
        item.setArticleNumber("M-1002");
        item.setQuantity(1);
        order.setOrderItems(java.util.Collections.singletonList(item));
        CreateOrderRequest createOrder = new CreateOrderRequest();
        createOrder.setOrder(order);
        assertEquals(1, call(assets, createOrder, CreateOrderResponse.class).getStatus().intValue());
        Order created = orders(since, false).get(0);
        assertEquals(2L, created.getOrderID().longValue());
        assertEquals("Hamburg", created.getAddress().getCity());
        assertNotNull(created.getOrderItems().get(0).getOrderItemID());

        created.setName("Pump to yard, urgent");
        UpdateOrderRequest updateOrder = new UpdateOrderRequest();
        updateOrder.setOrder(created);
        assertEquals(1, call(assets, updateOrder, UpdateOrderResponse.class).getStatus().intValue());
        assertEquals("Pump to yard, urgent", orders(created.getVersion(), false).get(0).getName());

        // deleted records come back only when asked for, marked with Status 99
        since = highest(orders(null, false), Order::getVersion);
        // The same request object still holds created, so setting Status 99 and sending it again
        // marks the order as deleted.
        created.setStatus(99);
        assertEquals(1, call(assets, updateOrder, UpdateOrderResponse.class).getStatus().intValue());
        // The ordinary list above since is now empty, the list with deleted records returns it
        // marked 99, and the full list is back to one order.
        assertTrue(orders(since, false).isEmpty());
        assertEquals(99, orders(since, true).get(0).getStatus().intValue());
        assertEquals(1, orders(null, false).size());

        // Updating an id the server does not have must fail with a status other than 1.
        created.setOrderID(42L);
        assertFalse(call(assets, updateOrder, UpdateOrderResponse.class).getStatus() == 1);
    }

    /**
     * A tracker timestamp for tracker 1 moves the asset it belongs to: position, last timestamp,
     * the amount at the given location and the attached attribute all change.
     */
    @Test
    public void trackerTimestampMovesTheTrackersAsset() throws Exception {
        int since = highest(assets(null), Asset::getVersion);
        DateTime now = DateTime.now();
        TrackerTimestamp scan = new TrackerTimestamp();
        scan.setTimestampType(10L);
        scan.setTimestamp(now);
        scan.setTrackerID(1L);
        scan.setLatitude(53.63);
        scan.setLongitude(10.0);
        scan.setLocationID(2L);
        scan.setAmount(1);
        // RELATION_SET sets the amount at location 2 to the timestamp's amount and RELATION_ADD
        // adds to it, so 1 and then 2 more gives 3.
        scan.setRelation(RestData.RELATION_SET);
        Attribute2 hours = new Attribute2();
        hours.setAttributeTypeID(4L);
        hours.setIntAttribute(1300);
        scan.addAttributesItem(hours);
        AddTrackerTimestampRequest request = new AddTrackerTimestampRequest();
        request.setTimestamp(scan);
        assertEquals(1, call(assets, request, AddTrackerTimestampResponse.class).getStatus().intValue());

        List<Asset> moved = assets(since);
        assertEquals(1, moved.size());
        Asset excavator = moved.get(0);
        assertEquals(1L, excavator.getAssetID().longValue());
        // A delta of 0 demands the exact coordinates sent.
        assertEquals(53.63, excavator.getLastPositionLatitude(), 0);
        assertEquals(10.0, excavator.getLastPositionLongitude(), 0);
        assertEquals(now.getMillis(), excavator.getLastTimestamp().getMillis());
        // The moved-to location is expected at index 1 of the asset's locations and the attached
        // attribute at index 1 of its attributes, each after the entry the asset already had.
        assertEquals(2L, excavator.getLocations().get(1).getLocationID().longValue());
        assertEquals(1, excavator.getLocations().get(1).getAmount().intValue());
        assertEquals(1300, excavator.getAttributes().get(1).getIntAttribute().intValue());

        scan.setRelation(RestData.RELATION_ADD);
        scan.setAmount(2);
        call(assets, request, AddTrackerTimestampResponse.class);
        assertEquals(3, assets(excavator.getVersion()).get(0).getLocations().get(1).getAmount().intValue());

        // A timestamp for a tracker the server does not know must fail with a status other than 1.
        scan.setTrackerID(99L);
        assertFalse(call(assets, request, AddTrackerTimestampResponse.class).getStatus() == 1);
    }

    @Test
    public void fileUploadAndDownload() throws Exception {
        FileReference ref = preCreate("photo.jpg");
        // The payload holds CRLF, a line that looks like a multipart boundary and a non-ASCII
        // character; ISO-8859-1 makes each character one byte, and the download must return
        // exactly those bytes.
        byte[] bytes = "\r\n--not a boundary\r\n\u00ff jpeg bytes".getBytes("ISO-8859-1");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), bytes));
        // Upload is addressed by the id preCreate returned, so the reference must exist before the
        // file is sent.
        assertEquals(200, files.upload(ref.getFileReferenceID(), part).execute().code());

        Response<ResponseBody> download = files.download(String.valueOf(ref.getFileReferenceID())).execute();
        assertEquals(200, download.code());
        assertArrayEquals(bytes, download.body().bytes());
        // An id the server never issued gives 404 instead of a body.
        assertEquals(404, files.download("999").execute().code());

        // attach it to an asset as the sync does
        GetAssetsRequest byId = new GetAssetsRequest();
        byId.setAssetID(2L);
        Asset pump = call(assets, byId, GetAssetsResponse.class).getAssets().get(0);
        pump.getDocuments().add(document(ref));
        UpdateAssetRequest update = new UpdateAssetRequest();
        update.setAsset(pump);
        assertEquals(1, call(assets, update, UpdateAssetResponse.class).getStatus().intValue());
        // After the update the stored reference reports the uploaded byte length and a file name
        // ending with the name given to preCreate.
        FileReference stored = call(assets, byId, GetAssetsResponse.class).getAssets().get(0).getDocuments().get(0).getFileReference();
        assertEquals(bytes.length, stored.getFileLength().intValue());
        assertTrue(stored.getFileName().endsWith("photo.jpg"));
    }

    /**
     * Works like a Function from version to list, but may throw, because call throws Exception.
     */
    private interface Lister<T> {
        List<T> list(Integer version) throws Exception;
    }

    /**
     * Null and 0 must both return the full list, and the highest version seen must return nothing;
     * with n records the three calls give n, n and 0.
     */
    private static <T> void checkVersions(Lister<T> lister, Function<T, Integer> version) throws Exception {
        List<T> all = lister.list(null);
        assertFalse(all.isEmpty());
        assertEquals(all.size(), lister.list(0).size());
        assertTrue(lister.list(highest(all, version)).isEmpty());
    }

    private static <T> int highest(List<T> records, Function<T, Integer> version) {
        // getAsInt throws NoSuchElementException on an empty list; checkVersions asserts the list
        // is non-empty before calling this.
        return records.stream().mapToInt(version::apply).max().getAsInt();
    }

    private List<Asset> assets(Integer version) throws Exception {
        GetAssetsRequest r = new GetAssetsRequest();
        r.setVersion(version);
        return call(assets, r, GetAssetsResponse.class).getAssets();
    }

    private List<Location2> locations(Integer version) throws Exception {
        GetLocationsRequest r = new GetLocationsRequest();
        r.setVersion(version);
        return call(assets, r, GetLocationsResponse.class).getLocations();
    }

    private List<Order> orders(Integer version, boolean withDeleted) throws Exception {
        GetOrdersRequest r = new GetOrdersRequest();
        r.setVersion(version);
        // When includeDeleted is false, orders marked deleted with Status 99 are left out, as the
        // order test checks.
        r.setIncludeDeleted(withDeleted);
        return call(assets, r, GetOrdersResponse.class).getOrders();
    }

    /**
     * Registers a file name with the server and returns the reference whose id later addresses the
     * upload and download, or is attached as a document.
     */
    private FileReference preCreate(String name) throws Exception {
        PreCreateFileReferenceRequest r = new PreCreateFileReferenceRequest();
        r.setFileName(name);
        r.setCreationTime(DateTime.now());
        r.setLastWriteTime(DateTime.now());
        PreCreateFileReferenceResponse answer = call(fileApi, r, PreCreateFileReferenceResponse.class);
        assertEquals(1, answer.getStatus().intValue());
        return answer.getFileReference();
    }

    /**
     * Only the reference id and entity type are set; the server fills the entity id from the
     * record the document is saved with, as the location check shows.
     */
    private static Document document(FileReference ref) {
        Document d = new Document();
        d.setFileReferenceID(ref.getFileReferenceID());
        d.setEntityType("1");
        return d;
    }

    private LoginResponse login(String name, String password) throws Exception {
        LoginRequest r = new LoginRequest();
        r.setUsername(name);
        r.setPassword(password);
        return call(users, r, LoginResponse.class);
    }

    /**
     * Calls the API method of the body's operation (its class name without "Request"), found by the
     * end of the method name; expects HTTP 200.
     */
    private static <T> T call(Object api, Object body, Class<T> answer) throws Exception {
        // For example a GetOrdersRequest gives "ServiceGetOrders", and the first interface method
        // whose name ends with that is called.
        String operation = "Service" + body.getClass().getSimpleName().replace("Request", "");
        // Retrofit services are proxies implementing exactly the one interface they were created
        // for, so getInterfaces()[0] is the API interface.
        for (Method m : api.getClass().getInterfaces()[0].getMethods()) {
            if (m.getName().endsWith(operation)) {
                // The request object is the method's only argument, and execute runs the call
                // synchronously.
                Response<?> response = ((Call<?>) m.invoke(api, body)).execute();
                assertEquals(200, response.code());
                // cast throws ClassCastException if the body was read as a different type than the
                // one asked for.
                return answer.cast(response.body());
            }
        }
        // No method matched the operation name, so the test fails with that name.
        throw new AssertionError("no call " + operation);
    }
}
