/*
 * Keeps one shared client for the remote portal services and moves data both ways between them and
 * the local greenDAO database. syncFromServer pulls attribute types, attribute groups, asset
 * types, tracker types, locations, assets, user groups, users, trackers, categories and, when
 * enabled, orders, in that order and inside one transaction. It tracks the highest version seen
 * per list so later runs can ask only for changed records. pushLocalChanges uploads pending images
 * first, then sends verified tracker timestamps and new or changed orders, deleting the local rows
 * the server accepted and keeping those timestamp and order deletes only when every item went
 * through. login, startSync and downloadFile hand their network work to LoginTask, ValidateTask
 * and DownloadTask on the thread pool, while loadPermissions turns the stored rights of the
 * current user's groups into the flags the permission checks read.
 */
package de.mitaria.android.mts_smart.webservice;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.models.Assignment;
import de.mitaria.android.mts_smart.webservice.models.Assignment2;
import de.mitaria.android.mts_smart.webservice.models.Booking;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.Contract;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.GenericEntity;
import de.mitaria.android.mts_smart.webservice.models.LinkRecord;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.LocationRight;
import de.mitaria.android.mts_smart.webservice.models.Message;
import de.mitaria.android.mts_smart.webservice.models.Notice;
import de.mitaria.android.mts_smart.webservice.models.Payment;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.RecordEntry;
import de.mitaria.android.mts_smart.webservice.models.Subscription;
import de.mitaria.android.mts_smart.webservice.models.TaskInfo;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;
import de.mitaria.android.mts_smart.webservice.models.Voucher;

import io.swagger.client.ApiClient;
import io.swagger.client.model.AddTrackerTimestampRequest;
import io.swagger.client.model.CreateOrderRequest;
import io.swagger.client.model.GetAssetTypesRequest;
import io.swagger.client.model.GetAssetsRequest;
import io.swagger.client.model.GetAttributeGroupsRequest;
import io.swagger.client.model.GetAttributeTypesRequest;
import io.swagger.client.model.GetCategoriesRequest;
import io.swagger.client.model.GetLocationsRequest;
import io.swagger.client.model.GetOrdersRequest;
import io.swagger.client.model.GetTrackerTypesRequest;
import io.swagger.client.model.GetTrackersRequest;
import io.swagger.client.model.GetUserGroupsRequest;
import io.swagger.client.model.GetUsersRequest;
import io.swagger.client.model.PreCreateFileReferenceRequest;
import io.swagger.client.model.UpdateAssetRequest;
import io.swagger.client.model.UpdateLocationRequest;
import io.swagger.client.model.UpdateOrderRequest;
import io.swagger.client.model.AddTrackerTimestampResponse;
import io.swagger.client.model.CreateOrderResponse;
import io.swagger.client.model.GetAssetTypesResponse;
import io.swagger.client.model.GetAssetsResponse;
import io.swagger.client.model.GetAttributeGroupsResponse;
import io.swagger.client.model.GetAttributeTypesResponse;
import io.swagger.client.model.GetCategoriesResponse;
import io.swagger.client.model.GetLocationsResponse;
import io.swagger.client.model.GetOrdersResponse;
import io.swagger.client.model.GetTrackerTypesResponse;
import io.swagger.client.model.GetTrackersResponse;
import io.swagger.client.model.GetUserGroupsResponse;
import io.swagger.client.model.GetUsersResponse;
import io.swagger.client.model.PreCreateFileReferenceResponse;
import io.swagger.client.model.UpdateAssetResponse;
import io.swagger.client.model.UpdateLocationResponse;
import io.swagger.client.model.UpdateOrderResponse;
import io.swagger.client.model.Address;
import io.swagger.client.model.Asset;
import io.swagger.client.model.Asset2;
import io.swagger.client.model.AssetLocations;
import io.swagger.client.model.AssetType;
import io.swagger.client.model.Attribute2;
import io.swagger.client.model.AttributeGroup;
import io.swagger.client.model.AttributeGroupAttributeType;
import io.swagger.client.model.AttributeType;
import io.swagger.client.model.Category;
import io.swagger.client.model.Document;
import io.swagger.client.model.FileReference;
import io.swagger.client.model.Location2;
import io.swagger.client.model.LocationRights;
import io.swagger.client.model.Order;
import io.swagger.client.model.OrderItem;
import io.swagger.client.model.ResourceRights;
import io.swagger.client.model.Tracker;
import io.swagger.client.model.TrackerTimestamp;
import io.swagger.client.model.TrackerType;
import io.swagger.client.model.User;
import io.swagger.client.model.UserGroup;
import io.swagger.client.api.AssetPortalApi;
import io.swagger.client.api.FilePortalApi;
import io.swagger.client.api.MetaPortalApi;
import io.swagger.client.api.UserPortalApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.greendao.database.Database;
import org.joda.time.DateTime;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One shared instance (see getInstance) whose fields hold the server address, the cached API
 * services, the login credentials, the per-list sync versions and the loaded permission bits;
 * every caller reads and writes this same state.
 */
@SuppressWarnings("CanBeFinal")
public class SyncManager {

	/**
	 * Several type constants share values, e.g. ENTITY_TYPE_ATTRIBUTE and ENTITY_TYPE_ORDER are
	 * both 2, and FILE_TYPE_ASSET and ATTRIBUTE_TYPE_STRING are both 1. Compare with the constant meant
	 * for the field at hand; distinct names do not mean distinct values.
	 */
	public static int ENTITY_TYPE_NONE = 0;
	/**
	 * ENTITY_TYPE_* values name record kinds. FILE_TYPE_ASSET, FILE_TYPE_LOCATION and
	 * ENTITY_TYPE_TIMESTAMP serve as the entity type keys when local documents and attributes are
	 * deleted, uploaded or looked up below.
	 */
	public static int ENTITY_TYPE_ATTRIBUTE = 2;
	public static int ENTITY_TYPE_DOCUMENT = 3;
	/**
	 * Status value that marks a record as deleted in the asset type, asset, tracker and order
	 * responses. For such a record syncFromServer removes the local row and stores no new one.
	 */
	public static int STATUS_DELETED = 99;
	public static int ENTITY_TYPE_UNKNOWN = 0;
	public static int FILE_TYPE_ASSET = 1;
	public static int ENTITY_TYPE_ORDER = 2;
	public static int FILE_TYPE_ATTACHMENT = 3;
	public static int FILE_TYPE_LOCATION = 4;
	public static int ENTITY_TYPE_CATEGORY = 5;
	public static int ENTITY_TYPE_TRACKER_TYPE = 6;
	public static int ENTITY_TYPE_ASSET_TYPE = 7;
	public static int ENTITY_TYPE_ASSET = 8;
	public static int ENTITY_TYPE_LOCATION = 9;
	public static int ENTITY_TYPE_ORDER_ITEM = 11;
	public static int ENTITY_TYPE_RESOURCE = 12;
	public static int ENTITY_TYPE_GROUP = 13;
	public static int ENTITY_TYPE_FILE = 14;

	/**
	 * pushLocalChanges compares a local attribute type's data type with ATTRIBUTE_TYPE_STRING,
	 * _DOUBLE, _DATE_TIME and ATTRIBUTE_TYPE_INTEGER (also 4) to pick which value field goes into
	 * a timestamp attribute.
	 */
	public static int ATTRIBUTE_TYPE_STRING = 1;
	public static int ATTRIBUTE_TYPE_DOUBLE = 2;
	public static int ATTRIBUTE_TYPE_DATE_TIME = 3;
	public static int ATTRIBUTE_TYPE_NUMBER = 4;

	public static int ATTRIBUTE_TYPE_UNKNOWN = 0;
	public static int ATTRIBUTE_TYPE_DATE = 1;
	public static int FORMAT_TYPE_BOOLEAN = 2;
	public static int ATTRIBUTE_TYPE_LINK = 16;
	public static int ATTRIBUTE_TYPE_LOCATION = 33;
	public static int ATTRIBUTE_TYPE_TRACKER = 34;
	public static int ATTRIBUTE_TYPE_INTEGER = 4;

	/**
	 * VALUE_FORMAT of date attributes: date only, or date and time.
	 */
	public static int FORMAT_TYPE_DATE_ONLY = 1;
	public static int FORMAT_TYPE_DATE_TIME = 0;

	/**
	 * RELATION of a timestamp: SET replaces the amount at the location, ADD adds to it.
	 */
	public static int COUNT_MODE_SET = 1;
	public static int COUNT_MODE_ADD = 2;
	public static int MODE_ABSOLUTE = 1;
	public static int MODE_ADJUST = 2;
	public static int PRODUCT_STATUS_DEFAULT = 1;
	/** ENTITY_TYPE of attribute values that travel with a timestamp. */
	public static int ENTITY_TYPE_TIMESTAMP = 8;

	/** Order item and selection type of a category (ENTITY_TYPE_CATEGORY). */
	public static int FILE_TYPE_CATEGORY = 5;

	/** LOCATION_TYPE values. */
	public static int STATUS_IN_PROGRESS = 1;
	public static int STATUS_FINISHED = 2;
	public static int STATUS_COMPLETE = 3;

	/**
	 * PERMISSION_* values are compared with a stored right's resource in loadPermissions; only
	 * PERMISSION_ASSET, PERMISSION_TRACKER and PERMISSION_ORDER are read there.
	 */
	public static int PERMISSION_NONE = 0;
	public static int PERMISSION_ASSET = 1;
	public static int PERMISSION_LOCATION = 2;
	public static int PERMISSION_USER = 3;
	public static int PERMISSION_GROUP = 4;
	public static int PERMISSION_ATTRIBUTE = 5;
	public static int PERMISSION_DOCUMENT = 6;
	public static int PERMISSION_TRACKER = 7;
	public static int PERMISSION_ORDER = 8;
	public static int PERMISSION_ORDER_ITEM = 9;
	public static int PERMISSION_TRACKER_TYPE = 10;
	public static int PERMISSION_ASSET_TYPE = 11;
	public static int PERMISSION_CATEGORY = 12;
	public static int PERMISSION_LOCATION_TYPE = 13;
	public static int PERMISSION_RESOURCE = 14;
	public static int PERMISSION_FILE = 15;
	public static int PERMISSION_USER_GROUP = 16;
	public static int PERMISSION_ATTRIBUTE_GROUP = 17;

	/**
	 * Status the server puts into a response body on success; every response check in this class
	 * compares getStatus() with it.
	 */
	public static int SUCCESS_CODE = 1;

	public static int ACCESS_LEVEL_0 = 0;
	public static int ACCESS_LEVEL_1 = 1;
	public static int ACCESS_LEVEL_2 = 2;
	public static int ACCESS_LEVEL_3 = 3;

	/**
	 * ACCESS_* are bit flags that combine by OR: 3 means read and write, 15 means all four.
	 * Resource right access numbers and the locationPermissions map use this encoding.
	 */
	public static int ACCESS_NONE = 0;
	public static int ACCESS_READ = 1;
	public static int ACCESS_WRITE = 2;
	public static int ACCESS_CREATE = 4;
	public static int ACCESS_DELETE = 8;

	public static int SYNC_MODE_INCREMENTAL = 0;
	public static int SYNC_MODE_FULL = 1;

	/**
	 * Local result codes placed in requestResult.code. ERROR_SERVER, ERROR_ASSET and ERROR_TRACKER
	 * also serve as keys for the texts stored through addErrorMessage.
	 */
	public static int ERROR_INVALID_INPUT = -10;
	public static int ERROR_NOT_LOGGED_IN = -100;
	public static int ERROR_ACCESS_DENIED = -200;
	public static int ERROR_TIMEOUT = -400;

	public static int ERROR_REQUEST = -1000;
	public static int ERROR_CONNECTION = -1001;
	public static int ERROR_SERVER = -1002;
	public static int ERROR_ASSET = -1003;
	public static int ERROR_TRACKER = -1004;

	static final String logTag = "e";

	/**
	 * Only getInstance assigns it, so there is at most one manager, and all its state is shared.
	 */
	private static SyncManager instance;

	/**
	 * Cached service proxies built from apiClient on first use. rebuildApiClient sets them to null
	 * so that the next getter creates them against the new client.
	 */
	private UserPortalApi userApi = null;
	private AssetPortalApi assetApi = null;
	private MetaPortalApi metaApi = null;
	private FilePortalApi fileApi = null;
	private ApiClient apiClient = null;
	private FileService fileService = null;

	/**
	 * errorMessage and errorCode take the message and status of the latest tracker type, location,
	 * user group, user, tracker, category, order or file pre-create response. The other steps
	 * write into the caller's RequestResult instead.
	 */
	private String errorMessage;
	private int errorCode = 0;

	private String scheme = "http";
	private String host = "localhost";
	/**
	 * Highest version seen per list. syncFromServer reloads the stored ones at its start, raises
	 * them while reading records and saves them only after a successful run, so the raises from a
	 * failed run are replaced at the next reload.
	 */
	private int lastSyncVersionAssets = 0;
	private int lastSyncVersionAssetTypes = 0;
	private int lastSyncVersionTrackers = 0;
	private int lastSyncVersionTrackerTypes = 0;
	private int lastSyncVersionLocations = 0;
	private int lastSyncVersionUsers = 0;
	private int lastSyncVersionUserGroups = 0;
	private int lastSyncVersionAttributeTypes = 0;
	private int lastSyncVersionCategories = 0;
	private int lastSyncVersionOrders = 0;
	/**
	 * With the defaults (fullSync true, each incremental flag true), attribute types, tracker
	 * types, locations, user groups, users and categories are cleared and reloaded in full. Asset
	 * types, assets, trackers and orders are instead updated record by record from their last
	 * version.
	 */
	private boolean fullSync = true;
	private boolean incrementalAssets = true;
	private boolean incrementalAssetTypes = true;
	private boolean incrementalTrackers = true;
	private boolean incrementalOrders = true;

	/**
	 * Stored by login so that startSync can log in again with the same credentials.
	 */
	private String username;
	private String password;
	/**
	 * Folder for downloaded files, set and created by setDownloadDir; downloadFile looks for
	 * cached copies there.
	 */
	private String downloadDir = null;
	/**
	 * Time of the last sync in milliseconds, compared with the current time in startSync; nothing
	 * in this class assigns it after its start value of 0.
	 */
	long lastSyncTime = 0;
	/**
	 * Thirty minutes: 1000 * 60 * 30 = 1,800,000 ms.
	 */
	private long syncIntervalMillis = 1000 * 60 * 30;
	/**
	 * Only checked for null here: while it is null, startSync takes the login path before syncing.
	 */
	static HashSet<String> syncedKeys;
	/**
	 * Filled by loadPermissions and set by setOfflineUser. When it is true, every permission check
	 * below passes without looking at the access bits.
	 */
	private boolean isAdmin;
	/**
	 * Access bits of the last matching PERMISSION_ASSET, PERMISSION_TRACKER and PERMISSION_ORDER
	 * rights found by loadPermissions.
	 */
	private long assetPermissions;
	private long trackerPermissions;
	private long orderPermissions;
	/**
	 * Remote id of the current user; loadPermissions looks up its groups by this id.
	 */
	Long userId = 0L;
	/**
	 * Location id mapped to the ACCESS_* bits OR-combined over all the user's groups.
	 */
	private Map<Long, Integer> locationPermissions;
	/**
	 * Null until the first addErrorMessage call; while it is null, the failure paths of
	 * pushLocalChanges leave requestResult.message as the last response set it.
	 */
	private Map<Integer, String> errorMessages;
	/**
	 * Set by setBaseUrl when the host changes. Every service getter checks it and rebuilds the
	 * client before handing out a service.
	 */
	private boolean clientNeedsRebuild = false;
	private int defaultMode = SUCCESS_CODE;

	private SyncManager() {
	}

	/**
	 * The first call creates the instance and later calls return the same object.
	 */
	public static SyncManager getInstance() {
		if (instance == null) {
			instance = new SyncManager();
		}

		return instance;
	}


	/**
	 * Only stores the value. Unlike setBaseUrl it does not mark the client for rebuild, so a new
	 * scheme is used the next time the client is built.
	 */
	public final void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * Marks the client for rebuild only when the host really changes, so setting the same host
	 * twice keeps the current services. The null check guards the comparison, since equals is
	 * called on the old host.
	 */
	public final void setBaseUrl(String host) {
		if (this.host != null) {
			if (!this.host.equals(host)) {
				clientNeedsRebuild = true;
			}
		}
		this.host = host;
	}

	/**
	 * Creates the folder, with any missing parents, when it does not exist yet.
	 */
	public final void setDownloadDir(String downloadDir) {
		this.downloadDir = downloadDir;

		File destDir = new File(this.downloadDir);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
	}

	public final String getDownloadDir() { return downloadDir; }

	/**
	 * Builds a fresh ApiClient with 60-second connect and read timeouts and a LoggingInterceptor
	 * bound to this manager. It then points the Retrofit builder at the base URL and drops every
	 * cached service, so each getter creates its service again on the new client.
	 */
	private void rebuildApiClient() {

		apiClient = new ApiClient();
		Retrofit.Builder retrofitBuilder = apiClient.getAdapterBuilder();

		OkHttpClient.Builder httpClient = apiClient.getOkBuilder();
		httpClient.connectTimeout(60, TimeUnit.SECONDS);
		httpClient.readTimeout(60, TimeUnit.SECONDS);
		httpClient.addInterceptor(new LoggingInterceptor(this));

		try {
			retrofitBuilder.baseUrl(scheme + "://" + host + (host.endsWith("/") ? "" : "/"));
		} catch (IllegalArgumentException ex) {
			return;
		}

		retrofitBuilder.build();

		userApi = null;
		assetApi = null;
		metaApi = null;
		fileApi = null;
		if (fileService != null) {
			fileService = null;
		}
		clientNeedsRebuild = false;
	}

	/**
	 * Rebuilds the client first when none exists or the host changed, then creates the user
	 * service once and caches it. getAssetApi, getMetaApi, getFileApi and getFileService follow
	 * the same pattern for their own services.
	 */
	public final UserPortalApi getUserApi() {
		if (apiClient == null || clientNeedsRebuild) {
			rebuildApiClient();
		}

		if (userApi == null) {
			userApi = apiClient.createService(UserPortalApi.class);
		}
		return userApi;
	}

	private AssetPortalApi getAssetApi() {
		if (apiClient == null || clientNeedsRebuild) {
			rebuildApiClient();
		}

		if (assetApi == null) {
			assetApi = apiClient.createService(AssetPortalApi.class);
		}
		return assetApi;
	}

	private MetaPortalApi getMetaApi() {
		if (apiClient == null || clientNeedsRebuild) {
			rebuildApiClient();
		}

		if (metaApi == null) {
			metaApi = apiClient.createService(MetaPortalApi.class);
		}
		return metaApi;
	}

	private FilePortalApi getFileApi() {
		if (apiClient == null || clientNeedsRebuild) {
			rebuildApiClient();
		}

		if (fileApi == null) {
			fileApi = apiClient.createService(FilePortalApi.class);
		}
		return fileApi;
	}

	/**
	 * The FileService built here carries the multipart upload used by uploadPendingImages and is
	 * cached like the portal services.
	 */
	public final FileService getFileService() {
		if (apiClient == null || clientNeedsRebuild) {
			rebuildApiClient();
		}

		if (fileService == null) {
			fileService = apiClient.createService(FileService.class);
		}
		return fileService;
	}


	/**
	 * Stores the credentials for later logins by startSync, then runs LoginTask on the thread pool
	 * executor so that the request leaves the calling thread; the callback goes to the task.
	 */
	public final void login(String username, String password, ApiCallback callback) {
		this.username = username;
		this.password = password;

		LoginTask task = new LoginTask(this);
		task.setCallback(callback);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, username, password);
	}

	/**
	 * Runs every pull inside one database transaction. Each step returns false on a null list, and
	 * most steps also do so on a status other than SUCCESS_CODE. Returning skips
	 * setTransactionSuccessful, so endTransaction in finally rolls back all earlier steps.
	 * requestResult, when given, ends up with the message and status of the last step that writes
	 * to it, or with ERROR_CONNECTION and the exception message.
	 */
	public final boolean syncFromServer(RequestResult requestResult) {
		Database database = MainApplication.getInstance().getDaoSession().getDatabase();
		// Without a database nothing is pulled and requestResult is left untouched.
		if (database == null) {
			return false;
		}

		database.beginTransaction();

		try {
			// get last sync version from local config
			this.lastSyncVersionAssets = TrackerDataHelper.getLocalConfigInt("LastSyncVersionAssets", 0);
			this.lastSyncVersionAssetTypes = TrackerDataHelper.getLocalConfigInt("LastSyncVersionAssetTypes", 0);
			this.lastSyncVersionTrackers = TrackerDataHelper.getLocalConfigInt("LastSyncVersionTrackers", 0);
			this.lastSyncVersionTrackerTypes = TrackerDataHelper.getLocalConfigInt("LastSyncVersionTrackerTypes", 0);
			this.lastSyncVersionLocations = TrackerDataHelper.getLocalConfigInt("LastSyncVersionLocations", 0);
			this.lastSyncVersionUsers = TrackerDataHelper.getLocalConfigInt("LastSyncVersionUsers", 0);
			this.lastSyncVersionAttributeTypes = TrackerDataHelper.getLocalConfigInt("LastSyncVersionAttributeTypes", 0);
			this.lastSyncVersionCategories = TrackerDataHelper.getLocalConfigInt("LastSyncVersionCategories", 0);
			this.lastSyncVersionOrders = TrackerDataHelper.getLocalConfigInt("LastSyncVersionOrders", 0);

			// With the default flags this cleanup is skipped; document rows are then replaced per
			// location and per asset further down.
			if (fullSync && !incrementalAssets) {
				// for a fresh sync, cleanup documents beforehand
				MainApplication.getInstance().getDaoSession().getDocumentDao().deleteAll();
			}

			GetAttributeTypesRequest getAttributeTypesParam = new GetAttributeTypesRequest();
			// For a full sync no version is sent and the table is cleared first. Otherwise the
			// stored version goes out as a filter, and each returned record replaces its local
			// row.
			if (!fullSync) {
				getAttributeTypesParam.setVersion(lastSyncVersionAssetTypes);
			}
			retrofit2.Response<GetAttributeTypesResponse> attributeTypeResult = getMetaApi()
					.magicMapsSmartDispoServicesMetaPortalServiceGetAttributeTypes(getAttributeTypesParam).execute();

			// Later steps that write requestResult overwrite these two fields.
			if (requestResult != null) {
				requestResult.message = attributeTypeResult.body().getErrorMessage();
				requestResult.code = attributeTypeResult.body().getStatus();
			}

			List<AttributeType> attributeTypes = attributeTypeResult.body().getAttributeTypes();
			// A null list or a failed status aborts the whole sync and rolls back. An empty list
			// with status 1 is valid: a full sync then just empties the table.
			if (attributeTypes == null || attributeTypeResult.body().getStatus() != SUCCESS_CODE) {
				return false;
			} else {
				if (fullSync)
				{
					MainApplication.getInstance().getDaoSession().getAttributeTypeDao().deleteAll();
				}
				// Each record becomes a local Order row. valueFormat and version must be present
				// in every record; dataType and entityType are optional and stay unset when null.
				for (AttributeType a : attributeTypes) {

					// The local row is found by remote id and deleted by its local key, so an
					// updated record replaces the old one instead of adding a second row.
					if (!fullSync) {
						// delete if exists
						de.mitaria.android.mts_smart.webservice.models.Order attributeTypeExists = TrackerDataHelper.findAttributeType(a.getAttributeTypeID());
						if (attributeTypeExists != null) {
							MainApplication.getInstance().getDaoSession().getAttributeTypeDao().deleteByKey(attributeTypeExists.getId());
						}
					}

					de.mitaria.android.mts_smart.webservice.models.Order localAttributeType = new de.mitaria.android.mts_smart.webservice.models.Order();
					localAttributeType.setRemoteId(a.getAttributeTypeID());
					localAttributeType.setName(a.getName());
					localAttributeType.setKey(a.getKey());
					localAttributeType.setValueFormat(a.getValueFormat().intValue());
					localAttributeType.setLinkedAttributeTypeId(a.getLinkedAttributeTypeID());
					if (a.getDataType() != null) {
						localAttributeType.setDataType(a.getDataType().intValue());
					}
					localAttributeType.setVersion(a.getVersion().intValue());
					if (a.getEntityType() != null)
					{
						localAttributeType.setEntityType(a.getEntityType().intValue());
					}

					// Keeps the maximum version whatever the record order: versions 5, 9, 7 leave
					// the counter at 9. The same rule raises every other counter below.
					if (this.lastSyncVersionAttributeTypes < a.getVersion()) {
						this.lastSyncVersionAttributeTypes = a.getVersion();
					}

					MainApplication.getInstance().getDaoSession().getAttributeTypeDao().insert(localAttributeType);
				}
			}

			GetAttributeGroupsRequest getAttributeGroupsParam = new GetAttributeGroupsRequest();
			if (!fullSync) {
				getAttributeGroupsParam.setVersion(lastSyncVersionAssetTypes);
			}
			retrofit2.Response<GetAttributeGroupsResponse> attributeTypeGroupResult = getMetaApi()
					.magicMapsSmartDispoServicesMetaPortalServiceGetAttributeGroups(getAttributeGroupsParam).execute();

			if (requestResult != null) {
				requestResult.message = attributeTypeGroupResult.body().getErrorMessage();
				requestResult.code = attributeTypeGroupResult.body().getStatus();
			}

			List<AttributeGroup> attributeGroups = attributeTypeGroupResult.body().getAttributeGroups();
			if (attributeGroups == null || attributeTypeGroupResult.body().getStatus() != SUCCESS_CODE) {
				return false;
			} else {
				// Whenever this response is valid, attribute groups and their attribute type links
				// are replaced wholesale, whatever fullSync says, so a group missing from the
				// response disappears locally.
				MainApplication.getInstance().getDaoSession().getAttributeGroupDao().deleteAll();
				MainApplication.getInstance().getDaoSession().getAttributeGroupAttributeTypeDao().deleteAll();

				for (AttributeGroup a : attributeGroups) {

					Message attributeGroup = new Message();
					attributeGroup.setRemoteId(a.getAttributeGroupID());
					attributeGroup.setName(a.getName());
					attributeGroup.setStatus(a.getStatus().intValue());
					attributeGroup.setVersion(a.getVersion().intValue());

					// Each non-null link becomes a Subscription row that carries the group id and
					// the attribute type id; shouldBeSet must be present in each of them.
					for (AttributeGroupAttributeType t : a.getAttributeTypes()) {
						if (t == null)
						{
							continue;
						}

						Subscription link = new Subscription();
						link.setRemoteId(t.getAttributeGroupAttributeTypeID());
						link.setAttributeGroupId(t.getAttributeGroupID());
						link.setAttributeTypeId(t.getAttributeTypeID());
						link.setShouldBeSet(t.getShouldBeSet().booleanValue());
						MainApplication.getInstance().getDaoSession().getAttributeGroupAttributeTypeDao().insert(link);
					}
					MainApplication.getInstance().getDaoSession().getAttributeGroupDao().insert(attributeGroup);
				}
			}

			// A version of 0 means nothing was synced yet, so no filter is sent and the whole list
			// comes back. At version 12 the request asks for version 12 and includes deleted
			// records, so deletions can reach the device.
			int assetTypeVersion = incrementalAssetTypes ? lastSyncVersionAssetTypes : 0;
			GetAssetTypesRequest getAssetTypesParam = new GetAssetTypesRequest();
			if (incrementalAssetTypes && assetTypeVersion > 0)
			{
				getAssetTypesParam.setVersion(assetTypeVersion);
				getAssetTypesParam.setIncludeDeleted(true);
			}
			retrofit2.Response<GetAssetTypesResponse> assetTypeResult = getMetaApi()
					.magicMapsSmartDispoServicesMetaPortalServiceGetAssetTypes(getAssetTypesParam).execute();

			if (requestResult != null) {
				requestResult.message = assetTypeResult.body().getErrorMessage();
				requestResult.code = assetTypeResult.body().getStatus();
			}

			List<AssetType> assetTypes = assetTypeResult.body().getAssetTypes();
			// Here only a null list aborts; the status of this response is not compared with
			// SUCCESS_CODE.
			if (assetTypes == null) {
				return false;
			} else {
				if (fullSync)
				{
					if (!incrementalAssetTypes) {
						MainApplication.getInstance().getDaoSession().getAssetTypeDao().deleteAll();
					}
				}
				for (AssetType a :
						assetTypes) {

					// Status 99 (STATUS_DELETED) marks a deleted record. A deleted record still
					// removes any existing local row and still raises the version counter. It is
					// just not re-inserted, so the deletion is not fetched again.
					boolean isDeleted = a.getStatus().intValue() == STATUS_DELETED;

					// Either not a full sync or incremental for asset types: the incoming record
					// first removes its local row with the same remote id.
					if (!fullSync || incrementalAssetTypes) {
						// delete if exists
						Device assetTypeExists = TrackerDataHelper.findAssetType(a.getAssetTypeID());
						if (assetTypeExists != null) {
							MainApplication.getInstance().getDaoSession().getAssetTypeDao().deleteByKey(assetTypeExists.getId());
						}
					}

					Device assetType = new Device();
					assetType.setRemoteId(a.getAssetTypeID());
					assetType.setName(a.getName());
					assetType.setManufacturer(a.getManufacturer());
					assetType.setSymbol(a.getSymbol());
					assetType.setVersion(a.getVersion().intValue());
					assetType.setAttributeGroupId(a.getAttributeGroupID());
					assetType.setMaintenanceIntervall(a.getMaintenanceIntervall().intValue());

					if (this.lastSyncVersionAssetTypes < a.getVersion()) {
						this.lastSyncVersionAssetTypes = a.getVersion();
					}

					if (!isDeleted) {
						MainApplication.getInstance().getDaoSession().getAssetTypeDao().insert(assetType);
					}
				}
			}

			GetTrackerTypesRequest getTrackerTypesParam = new GetTrackerTypesRequest();
			if (!fullSync) {
				getTrackerTypesParam.setVersion(lastSyncVersionTrackerTypes);
			}
			retrofit2.Response<GetTrackerTypesResponse> trackerTypeResult = getMetaApi()
					.magicMapsSmartDispoServicesMetaPortalServiceGetTrackerTypes(getTrackerTypesParam).execute();

			// From here on several steps record their outcome in the errorMessage and errorCode
			// fields rather than in requestResult.
			errorMessage = trackerTypeResult.body().getErrorMessage();
			errorCode = trackerTypeResult.body().getStatus();

			List<TrackerType> trackerTypes = trackerTypeResult.body().getTrackerTypes();
			if (trackerTypes == null || trackerTypeResult.body().getStatus() != SUCCESS_CODE) {
				return false;
			} else {
				if (fullSync)
				{
					MainApplication.getInstance().getDaoSession().getTrackerTypeDao().deleteAll();
				}
				for (TrackerType t : trackerTypes) {

					if (!fullSync) {
						// delete if exists
						Notice trackerTypeExists = TrackerDataHelper.findTrackerType(t.getTrackerTypeID());
						if (trackerTypeExists != null) {
							MainApplication.getInstance().getDaoSession().getTrackerTypeDao().deleteByKey(trackerTypeExists.getId());
						}
					}

					Notice trackerType = new Notice();
					trackerType.setRemoteId(t.getTrackerTypeID());
					trackerType.setName(t.getName());
					trackerType.setVersion(t.getVersion().intValue());

					if (this.lastSyncVersionTrackerTypes < t.getVersion()) {
						this.lastSyncVersionTrackerTypes = t.getVersion();
					}

					MainApplication.getInstance().getDaoSession().getTrackerTypeDao().insert(trackerType);
				}
			}

			GetLocationsRequest getLocationsParam = new GetLocationsRequest();
			if (!fullSync) {
				getLocationsParam.setVersion(lastSyncVersionLocations);
			}

			retrofit2.Response<GetLocationsResponse> locationResult =
					getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceGetLocations(getLocationsParam).execute();

			errorMessage = locationResult.body().getErrorMessage();
			errorCode = locationResult.body().getStatus();

			List<Location2> locations = locationResult.body().getLocations();
			if (locations == null || locationResult.body().getStatus() != SUCCESS_CODE) {
				return false;
			} else {
				if (fullSync)
				{
					MainApplication.getInstance().getDaoSession().getLocationDao().deleteAll();
				}
				for (Location2 l : locations) {
					de.mitaria.android.mts_smart.webservice.models.Location2 location = new de.mitaria.android.mts_smart.webservice.models.Location2();
					location.setRemoteId(l.getLocationID());
					location.setName(l.getName());
					location.setVersion(l.getVersion().intValue());
					location.setAddress(l.getAddress());
					location.setCostCenter(l.getCostCenter());
					location.setDescription(l.getDescription());
					// locationType, latitude and longitude are unboxed and so required; start and
					// end dates are optional and stay unset when null.
					location.setLocationType(l.getLocationType().intValue());
					DateTime endDate = l.getEndDate();
					if (endDate != null) {
						location.setEndDate(endDate.toDate());
					}
					location.setLatitude(l.getLatitude().doubleValue());
					location.setLongitude(l.getLongitude().doubleValue());
					DateTime startDate = l.getStartDate();
					if (startDate != null) {
						location.setStartDate(startDate.toDate());
					}

					if (this.lastSyncVersionLocations < l.getVersion()) {
						this.lastSyncVersionLocations = l.getVersion();
					}

					MainApplication.getInstance().getDaoSession().getLocationDao().insert(location);

					// The documents of this location are deleted and rebuilt from the response.
					// Each file reference is inserted before its document, which refers to it by
					// the remote file reference id.
					TrackerDataHelper.deleteDocuments(FILE_TYPE_LOCATION, location.getRemoteId());
					for (Document d : l.getDocuments()) {
						de.mitaria.android.mts_smart.webservice.models.Document document = new de.mitaria.android.mts_smart.webservice.models.Document();
						document.setRemoteId(d.getDocumentID());
						document.setEntityId(d.getEntityID());
						// The API carries the entity type as a string, so it is parsed to an int;
						// a non-numeric value throws and aborts the whole sync through the catch
						// below.
						document.setEntityType(Integer.valueOf(d.getEntityType()));
						de.mitaria.android.mts_smart.webservice.models.FileReference fileReference = new de.mitaria.android.mts_smart.webservice.models.FileReference();
						fileReference.setRemoteId(d.getFileReference().getFileReferenceID());
						DateTime creationTime = d.getFileReference().getFileCreationTime();
						if (creationTime != null) {
							fileReference.setFileCreationTime(creationTime.toDate());
						}
						DateTime writeTime = d.getFileReference().getFileLastWriteTime();
						if (writeTime != null) {
							fileReference.setFileLastWriteTime(writeTime.toDate());
						}
						fileReference.setFileExtension(d.getFileReference().getFileExtension());
						fileReference.setName(d.getFileReference().getName());
						fileReference.setFileHash(d.getFileReference().getFileHash());
						fileReference.setFileLength(d.getFileReference().getFileLength());
						fileReference.setFilename(d.getFileReference().getFileName());
						fileReference.setFullFilename(d.getFileReference().getFullFileName());
						MainApplication.getInstance().getDaoSession().getFileReferenceDao().insert(fileReference);
						document.setFileReferenceId(d.getFileReferenceID());
						MainApplication.getInstance().getDaoSession().getDocumentDao().insert(document);
					}
				}
			}

			// Same version rule as for asset types: the filter and includeDeleted are sent only
			// once a previous sync has recorded a version above 0.
			int assetVersion = incrementalAssets ? lastSyncVersionAssets : 0;
			GetAssetsRequest getAssetsParam = new GetAssetsRequest();
			if (incrementalAssets && assetVersion > 0)
			{
				getAssetsParam.setVersion(lastSyncVersionAssets);
				getAssetsParam.setIncludeDeleted(true);
			}

			retrofit2.Response<GetAssetsResponse> assetResult =
					getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceGetAssets(getAssetsParam).execute();

			if (requestResult != null) {
				requestResult.message = assetResult.body().getErrorMessage();
				requestResult.code = assetResult.body().getStatus();
			}

			List<Asset> assets = assetResult.body().getAssets();
			if (assets == null) {
				return false;
			} else {

				if (fullSync)
				{
					if (!incrementalAssets) {
						MainApplication.getInstance().getDaoSession().getAssetDao().deleteAll();
					}
				}
				if (fullSync)
				{
					if (!incrementalAssets) {
						MainApplication.getInstance().getDaoSession().getTrackerAssetDao().deleteAll();
					}
				}

				// Per asset: replace its row, then rebuild its location list, tracker links,
				// attributes and documents. A record marked deleted still has all of these
				// cleared, but none of them is inserted again.
				for (Asset d : assets) {

					if (!fullSync || incrementalAssets) {
						// delete if exists
						Product assetExists = TrackerDataHelper.findAsset(d.getAssetID());
						if (assetExists != null) {
							MainApplication.getInstance().getDaoSession().getAssetDao().deleteByKey(assetExists.getId());
						}
					}

					boolean isDeleted = d.getStatus().intValue() == STATUS_DELETED;


					Product asset = new Product();
					asset.setRemoteId(d.getAssetID());
					asset.setName(d.getName());
					asset.setAssetTypeId(d.getAssetTypeID());
					asset.setCategoryId(d.getCategoryID());
					asset.setErpId(d.getErpID());
					// Last position, version, status and amount are unboxed, so each asset record
					// must carry them.
					asset.setLastLatitude(d.getLastPositionLatitude().doubleValue());
					asset.setLastLongitude(d.getLastPositionLongitude().doubleValue());
					asset.setVersion(d.getVersion().intValue());
					asset.setStatus(d.getStatus().intValue());
					asset.setAmount(d.getAmount().intValue());

					if (d.getLastTimestamp() != null)
					{
						asset.setLastTimestamp(d.getLastTimestamp().toDate());
					}
					if (d.getLastTimestampBy() != null)
					{
						asset.setLastTimestampBy(d.getLastTimestampBy());
					}

					// The symbol comes from the local asset type, which the asset type step above
					// has already refreshed; an unknown type leaves it unset.
					Device assetType = TrackerDataHelper.findAssetType(d.getAssetTypeID());
					if (assetType != null) {
						asset.setSymbol(assetType.getSymbol());
					}

					// save locations
					TrackerDataHelper.deleteAssetLocations(d.getAssetID());
					if (!isDeleted) {
						List<AssetLocations> assetLocations = d.getLocations();
						if (assetLocations != null && assetLocations.size() > 0) {
							for (AssetLocations l : assetLocations) {

								if (l == null) { continue; }

								// One RecordEntry per non-null asset location, filled with its
								// asset type's symbol and with the name and coordinates of the
								// local location stored by the location step. A location with an
								// amount above 0 also becomes the asset's last location. With
								// several such entries the last one wins: amounts 0, 3, 2 at
								// locations A, B, C leave C.
								RecordEntry location = new RecordEntry();
								location.setAssetId(l.getAssetID());
								Device locationAssetType = TrackerDataHelper.findAssetType(l.getAssetTypeID());
								if (locationAssetType != null) {
									location.setSymbol(locationAssetType.getSymbol());
								}
								location.setLocationId(l.getLocationID());
								location.setAmount(l.getAmount().intValue());

								de.mitaria.android.mts_smart.webservice.models.Location2 locationEntity = TrackerDataHelper.findLocation(l.getLocationID());
								if (locationEntity != null) {
									location.setLocationName(locationEntity.getName());
									location.setLongitude(locationEntity.getLongitude());
									location.setLatitude(locationEntity.getLatitude());
									if (l.getAmount().intValue() > 0) {
										asset.setLastLocationLongitude(locationEntity.getLongitude());
										asset.setLastLocationLatitude(locationEntity.getLatitude());
										asset.setLastLocationId(l.getLocationID());
									}
								}
								MainApplication.getInstance().getDaoSession().getAssetLocationDao().insert(location);
							}
						}
					}

					if (!isDeleted) {
						// The asset row is inserted only after the location loop, so it already
						// holds the last-location fields set there.
						MainApplication.getInstance().getDaoSession().getAssetDao().insert(asset);
					}

					// rebuild tracker <--> asset bindings
					List<Asset2> trackerLinks = d.getTracker();

					long assetId = d.getAssetID();

					if (this.lastSyncVersionAssets < d.getVersion()) {
						this.lastSyncVersionAssets = d.getVersion();
					}

							// In incremental mode the asset's existing tracker links are removed
							// one by one; a non-incremental full sync has already cleared the
							// whole table above.
							if (!fullSync || incrementalAssets) {
								// delete if exists
								List<LinkRecord> existingTrackerAssets = TrackerDataHelper.findTrackerAssets(assetId);
								if (existingTrackerAssets != null) {
									for (LinkRecord trackerAsset :existingTrackerAssets) {
										if (trackerAsset != null)
											MainApplication.getInstance().getDaoSession().getTrackerAssetDao().deleteByKey(trackerAsset.getId());
									}
								}
							}
					// Each listed tracker becomes a LinkRecord that pairs the remote asset id with
					// the remote tracker id; for a deleted asset the row is built but not stored.
					if (trackerLinks != null) {
						for (Asset2 t : trackerLinks) {
							long trackerId = t.getTrackerID();


							LinkRecord trackerAsset = new LinkRecord();
							trackerAsset.setAssetId(assetId);
							trackerAsset.setTrackerId(trackerId);
							if (!isDeleted)
								MainApplication.getInstance().getDaoSession().getTrackerAssetDao().insert(trackerAsset);
						}
					}

					// attributes
					TrackerDataHelper.deleteAttributes(FILE_TYPE_ASSET, asset.getRemoteId());
					// Attributes are keyed by FILE_TYPE_ASSET and the asset's remote id. The old
					// set was deleted just above, and the response's set is inserted unless the
					// asset is deleted. Date values convert from Joda DateTime to java.util.Date,
					// and the entity type is copied only when present.
					for (Attribute2 a : d.getAttributes()) {

						Payment attribute = new Payment();
						attribute.setRemoteId(a.getAttributeID());
						attribute.setAttributeTypeId(a.getAttributeTypeID());
						if (a.getDateTimeAttribute() != null) {
							attribute.setDateAttribute(a.getDateTimeAttribute().toDate());
						}
						attribute.setDoubleAttribute(a.getDoubleAttribute());
						attribute.setTextAttribute(a.getTextAttribute());
						attribute.setIntegerAttribute(a.getIntAttribute());
						attribute.setEntityId(a.getEntityID());
						if (null != a.getEntityType())
						{
							attribute.setEntityType(a.getEntityType());
						}

						if (!isDeleted)
							MainApplication.getInstance().getDaoSession().getAttributeDao().insert(attribute);

					}

					// delete documents, they will be inserted anew
					TrackerDataHelper.deleteDocuments(FILE_TYPE_ASSET, asset.getRemoteId());


					// rebuild documents
					for (Document doc :
							d.getDocuments()) {

						// Same document rebuild as for locations, except that for a deleted asset
						// neither the file reference nor the document is stored.
						de.mitaria.android.mts_smart.webservice.models.Document document = new de.mitaria.android.mts_smart.webservice.models.Document();
						document.setRemoteId(doc.getDocumentID());
						document.setEntityId(doc.getEntityID());
						document.setEntityType(Integer.valueOf(doc.getEntityType()));

						de.mitaria.android.mts_smart.webservice.models.FileReference fileRef = new de.mitaria.android.mts_smart.webservice.models.FileReference();
						fileRef.setRemoteId(doc.getFileReference().getFileReferenceID());
						DateTime creationTime = doc.getFileReference().getFileCreationTime();
						if (creationTime != null) {
							fileRef.setFileCreationTime(creationTime.toDate());
						}
						DateTime writeTime = doc.getFileReference().getFileLastWriteTime();
						if (writeTime != null) {
							fileRef.setFileLastWriteTime(writeTime.toDate());
						}
						fileRef.setFileExtension(doc.getFileReference().getFileExtension());
						fileRef.setName(doc.getFileReference().getName());
						fileRef.setFileHash(doc.getFileReference().getFileHash());
						fileRef.setFileLength(doc.getFileReference().getFileLength());
						fileRef.setFilename(doc.getFileReference().getFileName());
						fileRef.setFullFilename(doc.getFileReference().getFullFileName());
						if (!isDeleted)
							MainApplication.getInstance().getDaoSession().getFileReferenceDao().insert(fileRef);

						document.setFileReferenceId(doc.getFileReferenceID());

						if (!isDeleted)
							MainApplication.getInstance().getDaoSession().getDocumentDao().insert(document);
					}
				}
			}

			GetUserGroupsRequest getUserGroupsParam = new GetUserGroupsRequest();
			if (!fullSync) {
				getUserGroupsParam.setVersion(lastSyncVersionUserGroups);
			}

			retrofit2.Response<GetUserGroupsResponse> userGroupResult =
					getUserApi().magicMapsSmartDispoServicesUserPortalServiceGetUserGroups(getUserGroupsParam).execute();

			errorMessage = userGroupResult.body().getErrorMessage();
			errorCode = userGroupResult.body().getStatus();

			List<UserGroup> userGroups = userGroupResult.body().getUserGroups();
			if (userGroups == null || userGroupResult.body().getStatus() != SUCCESS_CODE) {
				return false;
			} else {
				// A full sync clears all resource rights here, together with the groups. The user
				// step below adds user rights to the same table without clearing it, so this step
				// must run first or the user rights would be wiped.
				if (fullSync)
				{
					MainApplication.getInstance().getDaoSession().getUserGroupDao().deleteAll();
					MainApplication.getInstance().getDaoSession().getResourceRightDao().deleteAll();
				}
				for (UserGroup d : userGroups) {

					Voucher userGroup = new Voucher();
					userGroup.setAdmin(d.getAdmin().booleanValue());
					userGroup.setRemoteId(d.getUserGroupId());
					userGroup.setName(d.getName());
					userGroup.setVersion(d.getVersion().intValue());
					MainApplication.getInstance().getDaoSession().getUserGroupDao().insert(userGroup);
					// Each group right is stored with the group id; the access number and the
					// resource fields are copied only when present, followed by the four explicit
					// flags.
					for (ResourceRights p : d.getResourceRights()) {
						TaskInfo resourceRight = new TaskInfo();
						resourceRight.setUserGroupId(d.getUserGroupId());

						if (p.getAccess() != null) {
							resourceRight.setAccess(p.getAccess().longValue());
						}
						if (p.getResourceType() != null) {
							resourceRight.setResourceType(p.getResourceType().intValue());
						}
						if (p.getResource() != null) {
							resourceRight.setResource(p.getResource());
						}
						if (p.getResourceTypeString() != null) {
							resourceRight.setResourceTypeString(p.getResourceTypeString());
						}
						resourceRight.setReadAccess(p.getReadAccess());
						resourceRight.setWriteAccess(p.getWriteAccess());
						resourceRight.setCreateAccess(p.getCreateAccess());
						resourceRight.setDeleteAccess(p.getDeleteAccess());
						// The long from getAccess() is read as ACCESS_* bits. A set bit forces
						// the matching flag on; a clear bit leaves the server's explicit flag as
						// it is. For example, 6 turns on write and create.
						if (resourceRight.getAccess() != null && (resourceRight.getAccess().longValue() & ACCESS_READ) == 1L) {
							resourceRight.setReadAccess(true);
						}
						if (resourceRight.getAccess() != null && (resourceRight.getAccess().longValue() & ACCESS_WRITE) != 0L) {
							resourceRight.setWriteAccess(true);
						}
						if (resourceRight.getAccess() != null && (resourceRight.getAccess().longValue() & ACCESS_CREATE) != 0L) {
							resourceRight.setCreateAccess(true);
						}
						if (resourceRight.getAccess() != null && (resourceRight.getAccess().longValue() & ACCESS_DELETE) != 0L) {
							resourceRight.setDeleteAccess(true);
						}
						resourceRight.setResource(p.getResource());
						MainApplication.getInstance().getDaoSession().getResourceRightDao().insert(resourceRight);
					}
				}
			}

			GetUsersRequest getUsersParam = new GetUsersRequest();
			if (!fullSync) {
				getUsersParam.setVersion(lastSyncVersionUsers);
			}

			retrofit2.Response<GetUsersResponse> userResult =
					getUserApi().magicMapsSmartDispoServicesUserPortalServiceGetUsers(getUsersParam).execute();

			errorMessage = userResult.body().getErrorMessage();
			errorCode = userResult.body().getStatus();

			List<User> users = userResult.body().getUsers();
			if (users == null || userResult.body().getStatus() != SUCCESS_CODE) {
				return false;
			} else {
				if (fullSync)
				{
					MainApplication.getInstance().getDaoSession().getUserDao().deleteAll();
					MainApplication.getInstance().getDaoSession().getLocationRightDao().deleteAll();
					MainApplication.getInstance().getDaoSession().getUserUserGroupDao().deleteAll();
				}
				for (User d : users) {

					Contract user = new Contract();
					user.setRemoteId(d.getUserId());
					user.setFirstName(d.getFirstName());
					user.setSurname(d.getSurname());
					user.setUsername(d.getUsername());
					user.setSalutation(d.getSalutation());
					user.setMobile(d.getMobile());
					user.setTitle(d.getTitle());
					user.setVersion(d.getVersion().intValue());
					user.setAdmin(d.getAdmin().booleanValue());

					// User rights go into the same table as group rights, keyed by user id. Unlike
					// the group step, the access number is not expanded into flags here, so only
					// the server's explicit flags count.
					for (ResourceRights p : d.getResourceRights()) {
						TaskInfo resourceRight = new TaskInfo();
						resourceRight.setUserId(d.getUserId());

						if (p.getAccess() != null) {
							resourceRight.setAccess(p.getAccess().longValue());
						}
						if (p.getResourceType() != null) {
							resourceRight.setResourceType(p.getResourceType().intValue());
						}
						if (p.getResource() != null) {
							resourceRight.setResource(p.getResource());
						}
						if (p.getResourceTypeString() != null) {
							resourceRight.setResourceTypeString(p.getResourceTypeString());
						}
						resourceRight.setReadAccess(p.getReadAccess());
						resourceRight.setWriteAccess(p.getWriteAccess());
						resourceRight.setCreateAccess(p.getCreateAccess());
						resourceRight.setDeleteAccess(p.getDeleteAccess());
						resourceRight.setResource(p.getResource());
						MainApplication.getInstance().getDaoSession().getResourceRightDao().insert(resourceRight);
					}

					// Each location right copies its four flags as sent; loadPermissions later
					// combines such flags into ACCESS_* bits.
					for (LocationRights l : d.getLocationRights()) {
						LocationRight locationAccess = new LocationRight();
						locationAccess.setUserId(d.getUserId());
						locationAccess.setLocationId(l.getLocationID());
						locationAccess.setReadAccess(l.getReadAccess());
						locationAccess.setWriteAccess(l.getWriteAccess());
						locationAccess.setCreateAccess(l.getCreateAccess());
						locationAccess.setDeleteAccess(l.getDeleteAccess());
						MainApplication.getInstance().getDaoSession().getLocationRightDao().insert(locationAccess);
					}
					// Each membership links the user's remote id to one group id; loadPermissions
					// starts from the group ids of the current user.
					for (Long id : d.getUserGroups()) {
						Assignment membership = new Assignment();
						membership.setUserGroupId(id);
						membership.setUserId(user.getRemoteId());
						MainApplication.getInstance().getDaoSession().getUserUserGroupDao().insert(membership);
					}

					// The user row is inserted after its rights and memberships, which needs no
					// particular order because none of those rows refers to a local id, only to
					// remote ids.
					MainApplication.getInstance().getDaoSession().getUserDao().insert(user);
				}
			}

			// Trackers follow the asset type rule: the filter and deleted records are requested
			// only after a stored version above 0, and only a null list aborts.
			int trackerVersion = incrementalTrackers ? lastSyncVersionTrackers : 0;
			GetTrackersRequest getTrackersParam = new GetTrackersRequest();
			if (incrementalTrackers && trackerVersion > 0)
			{
				getTrackersParam.setVersion(trackerVersion);
				getTrackersParam.setIncludeDeleted(true);
			}

			retrofit2.Response<GetTrackersResponse> trackerResult =
					getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceGetTrackers(getTrackersParam).execute();

			errorMessage = trackerResult.body().getErrorMessage();
			errorCode = trackerResult.body().getStatus();

			List<Tracker> trackers = trackerResult.body().getTrackers();
			if (trackers == null) {
				return false;
			} else {
				// remove all trackers first
				if (fullSync)
				{
					if (!incrementalTrackers) {
						MainApplication.getInstance().getDaoSession().getTrackerDao().deleteAll();
					}
				}
				for (Tracker t : trackers) {

					if (!fullSync || incrementalTrackers) {
						// delete if exists
						ContactInfo trackerExists = TrackerDataHelper.findTracker(t.getTrackerID());
						if (trackerExists != null) {
							MainApplication.getInstance().getDaoSession().getTrackerDao().deleteByKey(trackerExists.getId());
						}
					}

					boolean isDeleted = t.getStatus().intValue() == STATUS_DELETED;

					ContactInfo tracker = new ContactInfo();
					tracker.setRemoteId(t.getTrackerID());
					tracker.setName(t.getName());
					tracker.setVersion(t.getVersion().intValue());
					tracker.setTrackerIdentifier(t.getTrackerIdentifier());
					tracker.setTrackerTypeId(t.getTrackerTypeID());

					if (this.lastSyncVersionTrackers < t.getVersion()) {
						this.lastSyncVersionTrackers = t.getVersion();
					}

					if (!isDeleted)
						MainApplication.getInstance().getDaoSession().getTrackerDao().insert(tracker);
				}
			}

			GetCategoriesRequest getCategoriesParam = new GetCategoriesRequest();
			if (!fullSync) {
				getCategoriesParam.setVersion(lastSyncVersionCategories);
			}

			retrofit2.Response<GetCategoriesResponse> categoryResult =
					getMetaApi().magicMapsSmartDispoServicesMetaPortalServiceGetCategories(getCategoriesParam).execute();

			errorMessage = categoryResult.body().getErrorMessage();
			errorCode = categoryResult.body().getStatus();

			List<Category> categories = categoryResult.body().getCategories();
			if (categories == null || categoryResult.body().getStatus() != SUCCESS_CODE) {
				return false;
			} else {
				if (fullSync)
				{
					MainApplication.getInstance().getDaoSession().getCategoryDao().deleteAll();
				}
				for (Category t : categories) {

					if (!fullSync) {
						// delete if exists
						de.mitaria.android.mts_smart.webservice.models.Address categoryExists = TrackerDataHelper.findCategory(t.getCategoryID());
						if (categoryExists != null) {
							MainApplication.getInstance().getDaoSession().getCategoryDao().deleteByKey(categoryExists.getId());
						}
					}


					de.mitaria.android.mts_smart.webservice.models.Address category = new de.mitaria.android.mts_smart.webservice.models.Address();
					category.setRemoteId(t.getCategoryID());
					category.setName(t.getName());
					category.setDescription(t.getDescription());
					category.setParentId(t.getParentID());
					category.setVersion(t.getVersion().intValue());

					if (this.lastSyncVersionCategories < t.getVersion()) {
						this.lastSyncVersionCategories = t.getVersion();
					}

					MainApplication.getInstance().getDaoSession().getCategoryDao().insert(category);
				}
			}

			// Orders are pulled only when the application enables order sync; otherwise the local
			// order tables are left as they are.
			if (MainApplication.getInstance().isOrderSyncEnabled()) {

				int orderVersion = incrementalOrders ? lastSyncVersionOrders : 0;
				GetOrdersRequest getOrderParam = new GetOrdersRequest();
				if (incrementalOrders && orderVersion > 0)
				{
					getOrderParam.setVersion(orderVersion);
					getOrderParam.setIncludeDeleted(true);
				}

				retrofit2.Response<GetOrdersResponse> orderResult =
						getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceGetOrders(getOrderParam).execute();

				// This step tolerates an empty body: the error body text becomes errorMessage, and
				// the null list then aborts the sync.
				List<Order> orders;
				if (orderResult.body() != null) {
					errorMessage = orderResult.body().getErrorMessage();
					errorCode = orderResult.body().getStatus();
					orders = orderResult.body().getOrders();
				} else {
					if (orderResult.errorBody() != null)
					{
						errorMessage = orderResult.errorBody().string();
					}
					orders = null;
				}


				if (orders == null) {
					return false;
				} else {
					if (fullSync) {
						// remove all existing orders first
						if (!incrementalOrders) {
							// A non-incremental full sync empties order addresses, order items and
							// orders before reloading them.
							TrackerDataHelper.removeAllOrderAddresses();
							MainApplication.getInstance().getDaoSession().getOrderItemDao().deleteAll();
							MainApplication.getInstance().getDaoSession().getOrderDao().deleteAll();
						}
					}
					for (Order t : orders) {

						if (!fullSync || incrementalOrders) {
							// delete if exists
							Booking orderExists = TrackerDataHelper.findOrder(t.getOrderID());
							if (orderExists != null) {

								// An existing order is removed together with its address and its
								// items; a null or zero id counts as no row and is skipped.
								if (orderExists.getAddressId() != null && orderExists.getAddressId().longValue() != 0L) {
									MainApplication.getInstance().getDaoSession().getAddressDao().deleteByKey(orderExists.getAddressId());
								}
								TrackerDataHelper.deleteOrderItems(orderExists);
								if (orderExists.getId() != null && orderExists.getId().longValue() != 0L) {
									MainApplication.getInstance().getDaoSession().getOrderDao().deleteByKey(orderExists.getId());
								}
							}
						}

						boolean isDeleted = t.getStatus().intValue() == STATUS_DELETED;

						// greenDAO fills the local id into the entity on insert, so the order is
						// inserted before its items and address, which need that id.
						Booking order = TrackerDataHelper.toOrder(t);

						if (this.lastSyncVersionOrders < t.getVersion()) {
							this.lastSyncVersionOrders = t.getVersion();
						}

						if (!isDeleted) {
							MainApplication.getInstance().getDaoSession().getOrderDao().insert(order);

							List<OrderItem> items = t.getOrderItems();
							if (items != null) {
								for (OrderItem i : items) {

									if (i == null) {
										continue;
									}

									// Items that toOrderItem cannot convert are dropped; each
									// stored item carries both the local order id and the remote
									// order id.
									Assignment2 orderItem = TrackerDataHelper.toOrderItem(i);
									if (orderItem != null) {
										orderItem.setOrderId(order.getId());
										orderItem.setOrderRemoteId(order.getRemoteId());

									MainApplication.getInstance().getDaoSession().getOrderItemDao().insert(orderItem);
									}

								}
							}

							Address address = t.getAddress();
							if (address != null) {
								// The address row is inserted first to obtain its id; the order is
								// then updated to point to it, which is a second write of the same
								// order row.
								GenericEntity addr = TrackerDataHelper.toAddress(address);
								if (addr != null) {
									MainApplication.getInstance().getDaoSession().getAddressDao().insert(addr);
									order.setAddressId(addr.getId());
									MainApplication.getInstance().getDaoSession().getOrderDao().update(order);
								}
							}
						}
					}
				}
			}

			// Versions are saved and permissions reloaded only here, after every step has passed,
			// so a failed run leaves the stored versions as they were.
			database.setTransactionSuccessful();

			saveSyncVersions();
			loadPermissions();
		} catch (ConnectException e) {
			// A ConnectException is logged and reported as ERROR_CONNECTION. Every other
			// exception, including a null body or a missing required field, is reported with the
			// same code but not logged.
			Log.d(logTag, String.valueOf(e.getMessage()));
			if (requestResult != null) {
				requestResult.message = e.getMessage();
				requestResult.code = ERROR_CONNECTION;
			}
			return false;
		} catch (Exception e) {
			if (requestResult != null) {
				requestResult.message = e.getMessage();
				requestResult.code = ERROR_CONNECTION;
			}
			return false;
		} finally {
			database.endTransaction();
		}

		return true;
	}

	/**
	 * Streams the body to the given path in chunks of up to 4096 bytes and logs progress against
	 * contentLength, which is -1 when the length is unknown. Returns true after flushing, and
	 * false on an IOException while reading, writing or closing; both streams are closed in
	 * finally. A 10,000-byte body read in full chunks takes reads of 4096, 4096 and 1808 bytes.
	 */
	static boolean writeResponseToFile(ResponseBody body, String fullName) {
		try {
			File destinationFile = new File(fullName);

			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				byte[] fileReader = new byte[4096];

				long fileSize = body.contentLength();
				long fileSizeDownloaded = 0;

				inputStream = body.byteStream();
				outputStream = new FileOutputStream(destinationFile);

				while (true) {
					int read = inputStream.read(fileReader);

					if (read == -1) {
						break;
					}

					outputStream.write(fileReader, 0, read);

					fileSizeDownloaded += read;

					Log.d(logTag, "file download: " + fileSizeDownloaded + " of " + fileSize);
				}

				outputStream.flush();

				return true;
			} catch (IOException e) {
				return false;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}

				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Writes the in-memory counters under the same keys syncFromServer reads at its start; the
	 * user group counter has no key.
	 */
	void saveSyncVersions() {
		// Save versions
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionAssets", lastSyncVersionAssets);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionAssetTypes", lastSyncVersionAssetTypes);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionTrackers", lastSyncVersionTrackers);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionTrackerTypes", lastSyncVersionTrackerTypes);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionLocations", lastSyncVersionLocations);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionUsers", lastSyncVersionUsers);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionAttributeTypes", lastSyncVersionAttributeTypes);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionCategories", lastSyncVersionCategories);
		TrackerDataHelper.setLocalConfigInt("LastSyncVersionOrders", lastSyncVersionOrders);
	}


	/**
	 * Pushes in stages: pending images outside any transaction, then verified timestamps and, when
	 * order sync is on, new or changed orders inside one transaction. A failed image upload stops
	 * before anything else is sent. A failed timestamp or order returns before
	 * setTransactionSuccessful, so endTransaction rolls back every local delete made in the
	 * transaction. The failure paths write requestResult.code directly, so requestResult must not
	 * be null.
	 */
	public final boolean pushLocalChanges(RequestResult requestResult) {

		Database database = MainApplication.getInstance().getDaoSession().getDatabase();
		if (database == null) {
			return false;
		}

		try {
			// Image uploads delete their pending rows one by one as they succeed, outside the
			// transaction, so those deletes stay even when later stages fail.
			if (!uploadPendingImages(requestResult)) {
				requestResult.code = ERROR_REQUEST;
				if (errorMessages != null)
				{
					requestResult.message = errorMessages.get(ERROR_SERVER);
				}
				return false;
			}
		} catch (Exception ex) {
			requestResult.code = ERROR_REQUEST;
			return false;
		}

		database.beginTransaction();
		try {

			// Every stored timestamp is loaded; only the verified ones are sent, each in its own
			// request.
			List<UsageStats> timestamps = MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().loadAll();
			boolean allPushed = true;
			for (UsageStats entry : timestamps) {

				// Unverified entries are skipped and stay stored; they are neither sent nor deleted.
				if (!entry.isVerified()) {
					continue;
				}

				TrackerTimestamp timestamp = new TrackerTimestamp();
				if (entry != null) {

					timestamp.setTimestampType(10L);

					timestamp.setAltitude(entry.getElevation());

					double latitude = entry.getLatitude();
					double longitude = entry.getLongitude();
					timestamp.setLatitude(latitude);
					timestamp.setLongitude(longitude);

					// A location id of 0 or less means no location, and the field is then left out
					// of the request.
					long locationId = entry.getLocationRemoteId();
					if (locationId > 0) {
						timestamp.setLocationID(locationId);
					}

					int currentStatus = entry.getStatus();
					timestamp.setStatus(currentStatus);


					timestamp.setVersion(entry.getVersion());
					timestamp.setTrackerID(entry.getTrackerRemoteId());
					timestamp.setAmount(entry.getAmount());
					timestamp.setRelation(entry.getRelation());
					timestamp.setTimestamp(new DateTime(entry.getTimestamp()));
					// Attributes of this entry are found by ENTITY_TYPE_TIMESTAMP and the entry's
					// local id. Each one whose attribute type is known locally is copied into the
					// request and deleted from the local table right away; attributes of an
					// unknown type are neither sent nor deleted.
					List<Payment> attributes = TrackerDataHelper.findAttributes(ENTITY_TYPE_TIMESTAMP, entry.getId());

					for (Payment attribute : attributes) {
						de.mitaria.android.mts_smart.webservice.models.Order attributeType = TrackerDataHelper.findAttributeType(attribute.getAttributeTypeId());
						if (attributeType != null) {
							Attribute2 apiAttribute = new Attribute2();

							apiAttribute.setTextAttribute(attribute.getTextAttribute());

							apiAttribute.setAttributeTypeID(attribute.getAttributeTypeId());

							apiAttribute.setTextAttribute(attribute.getTextAttribute());

							// Any other data type sends only the text value and the type id.
							if (attributeType.getDataType() == ATTRIBUTE_TYPE_STRING) {
								apiAttribute.setTextAttribute(attribute.getTextAttribute());
							} else if (attributeType.getDataType() == ATTRIBUTE_TYPE_DOUBLE) {
								apiAttribute.setDoubleAttribute(attribute.getDoubleAttribute());
							} else if (attributeType.getDataType() == ATTRIBUTE_TYPE_DATE_TIME) {
								apiAttribute.setDateTimeAttribute(new DateTime(attribute.getDateAttribute()));
							} else if (attributeType.getDataType() == ATTRIBUTE_TYPE_INTEGER) {
								apiAttribute.setIntAttribute(attribute.getIntegerAttribute());
							}

							timestamp.addAttributesItem(apiAttribute);
							MainApplication.getInstance().getDaoSession().getAttributeDao().delete(attribute);
						}
					}

					AddTrackerTimestampRequest timestampRequest = new AddTrackerTimestampRequest();
					timestampRequest.setTimestamp(timestamp);
					retrofit2.Response<AddTrackerTimestampResponse> res =
							getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceAddTrackerTimestamp(timestampRequest).execute();

					// The push counts only when a body arrived with status SUCCESS_CODE. Otherwise
					// the entry stays, allPushed turns false and the loop goes on with the next
					// entry.
					boolean isSuccess = false;
					if (res.body() != null) {
						if (requestResult != null) {
							requestResult.message = res.body().getErrorMessage();
							requestResult.code = res.body().getStatus();
						}

						if (res.body().getStatus().intValue() == SUCCESS_CODE) {
							isSuccess = true;
						}
					}

					if (!isSuccess) {
						allPushed = false;
						continue;
					}

					MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().delete(entry);
				}
			}

			// One failed timestamp ends the push here, before any order is sent, with
			// ERROR_REQUEST and the text registered for ERROR_ASSET when there is one.
			if (!allPushed) {
				requestResult.code = ERROR_REQUEST;
				if (errorMessages != null)
				{
					requestResult.message = errorMessages.get(ERROR_ASSET);
				}
				return false;
			}

			if (MainApplication.getInstance().isOrderSyncEnabled()) {

				List<Booking> orders = MainApplication.getInstance().getDaoSession().getOrderDao().loadAll();
				allPushed = true;
				for (Booking order :
						orders) {

					if (order != null) {

						// An order without a remote id exists only locally and is created on the
						// server with order id 0; on success the local row is deleted, so the next
						// pull can bring the order back with its server id.
						if (order.getRemoteId() == null)
						{
							// new order, push with "CreateOrder"
							Order o = TrackerDataHelper.toApiOrder(order);
							if (o == null) {
								continue;
							}

							o.setOrderID(0L);

							CreateOrderRequest createRequest = new CreateOrderRequest();
							createRequest.setOrder(o);
							retrofit2.Response<CreateOrderResponse> res =
									getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceCreateOrder(createRequest).execute();

							boolean isSuccess = false;
							if (res.body() != null) {
								if (requestResult != null) {
									requestResult.message = res.body().getErrorMessage();
									requestResult.code = res.body().getStatus();
								}

								if (res.body().getStatus().intValue() == SUCCESS_CODE) {
									isSuccess = true;
								}
							}

							if (!isSuccess) {
								allPushed = false;
								continue;
							}

							MainApplication.getInstance().getDaoSession().getOrderDao().delete(order);
						}
						else if (order.getChanged() != null && order.getChanged())
						{
							// existing order
							Order o = TrackerDataHelper.toApiOrder(order);
							if (o == null) {
								continue;
							}

							UpdateOrderRequest updateRequest = new UpdateOrderRequest();
							updateRequest.setOrder(o);
							retrofit2.Response<UpdateOrderResponse> res =
									getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceUpdateOrder(updateRequest).execute();

							boolean isSuccess = false;
							if (res.body() != null) {
								if (requestResult != null) {
									requestResult.message = res.body().getErrorMessage();
									requestResult.code = res.body().getStatus();
								}

								if (res.body().getStatus().intValue() == SUCCESS_CODE) {
									isSuccess = true;
								}
							}

							if (!isSuccess) {
								allPushed = false;
								continue;
							}

							TrackerDataHelper.deleteOrder(order);
						}
					}
				}

				// Any failed order push reports ERROR_REQUEST with the text registered for
				// ERROR_TRACKER when there is one.
				if (!allPushed) {
					requestResult.code = ERROR_REQUEST;
					if (errorMessages != null)
					{
						requestResult.message = errorMessages.get(ERROR_TRACKER);
					}
					return false;
				}
			}

			// Commits the deletes for pushed timestamps and orders; cleanupOrphanBackups runs
			// while the transaction is still open, before endTransaction in finally.
			database.setTransactionSuccessful();
			TrackerDataHelper.cleanupOrphanBackups();
		} catch (Exception e) {
			return false;
		} finally {
			database.endTransaction();
		}
		return true;
	}

	/**
	 * Once syncedKeys exists and less than the interval has passed since lastSyncTime, only
	 * ValidateTask runs; otherwise LoginTask logs in again with the stored credentials and syncs
	 * afterwards. With lastSyncTime 0 the difference is the current time, far above 1,800,000 ms,
	 * so the login path is taken.
	 */
	public final void startSync(ApiCallback callback) {
		if (syncedKeys == null || System.currentTimeMillis() - lastSyncTime >= syncIntervalMillis) {

			LoginTask task = new LoginTask(this);
			task.setCallback(callback);
			task.setSyncAfterLogin(true);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, username, password);

		} else {
			ValidateTask task = new ValidateTask(this);
			task.setCallback(callback);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Resolves the file reference by id and looks in downloadDir for a cached copy whose length
	 * equals the stored file length. Without a cached copy, DownloadTask fetches the file on the
	 * thread pool, given the id as a string and the target path.
	 */
	public final void downloadFile(Long fileId, ApiCallback callback) {
		de.mitaria.android.mts_smart.webservice.models.FileReference refToDownload = TrackerDataHelper.findFileReference(fileId);
		if (refToDownload != null) {

			String fileName = refToDownload.getFilename();
			File targetFile = new File(downloadDir, fileName);
			// The path handed on is downloadDir followed directly by the file name, so downloadDir
			// needs a trailing separator for it to name the same file as targetFile.
			String targetUri = downloadDir + fileName;

			long downloadSize = -1;
			if (refToDownload.getFileLength() != null) {
				downloadSize = refToDownload.getFileLength();
			}

			boolean downloaded = false;
			// A stored length of 2048 with a 2048-byte local file answers from the cache, and a
			// 1000-byte local file is downloaded again. A null length becomes -1, which no
			// existing file matches, so the file is then downloaded every time.
			if (targetFile.exists() && targetFile.length() == downloadSize) {
				downloaded = true;
			}

			if (!downloaded) {
				DownloadTask task = new DownloadTask(this);
				task.setCallback(callback);
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,  String.valueOf(fileId), targetUri);
			} else {
				// A cached file answers synchronously with 200, "OK" and the local path; an unknown
				// fileId with ERROR_REQUEST.
				if (callback == null) {
					return;
				}

				if (callback != null) {
					callback.onResult(200, "OK", targetUri);
				}
			}
		} else if (callback != null) {
			callback.onResult(ERROR_REQUEST, null, null);
		}
	}

	public final long getUserId() { return userId; }

	/**
	 * Handles only pending documents of entity type 1 or 4. The absoluteFileName is used as the local
	 * file path and the entityId as the target asset or location id. It returns false when a file could
	 * not be uploaded or attached.
	 */
	private boolean uploadPendingImages(RequestResult requestResult) throws Exception {

		List<LocalDocument> pendingDocuments = MainApplication.getInstance().getDaoSession().getLocalDocumentDao().loadAll();
		boolean isAllUploaded = true;
		for (LocalDocument d : pendingDocuments) {

			// Documents of other entity types, or without a path, name or target id, are skipped
			// without counting as failures, so they stay stored and do not make the method return
			// false.
			if (d == null || d.getEntityType().intValue() != FILE_TYPE_ASSET && d.getEntityType().intValue() != FILE_TYPE_LOCATION) {
				continue;
			}

			String filePath = d.getAbsoluteFileName();
			String name = d.getFileName();
			Long entityId = d.getEntityId();

			if (entityId == null || filePath == null || name == null) {
				continue;
			}

			long fileReferenceId;
			// The local path is wrapped as a file URI; uri.getPath() below turns it back into the
			// path for the upload.
			Uri uri = Uri.parse("file:///" + filePath);

			if (uri != null && name != null) {

				// A name without a .jpg ending gets one: photo becomes photo.jpg, while photo.jpg
				// stays as it is.
				if (!name.endsWith(".jpg")) {
					name += ".jpg";
				}

				DateTime time = DateTime.now();
				DateTime modificationTime = DateTime.now();

				// A file reference is first reserved on the server, with the current time as
				// creation and write time; its id then addresses the upload.
				PreCreateFileReferenceRequest preCreateParam = new PreCreateFileReferenceRequest();
				preCreateParam.setCreationTime(time);
				preCreateParam.setFileName(name);
				preCreateParam.setLastWriteTime(modificationTime);
				retrofit2.Response<PreCreateFileReferenceResponse> preCreateResult =
						getFileApi().magicMapsSmartDispoServicesFilePortalServicePreCreateFileReference(preCreateParam).execute();

				FileReference fileReference = null;
				if (preCreateResult.body() != null) {
					errorMessage = preCreateResult.body().getErrorMessage();
					errorCode = preCreateResult.body().getStatus();
					fileReference = preCreateResult.body().getFileReference();
				}

				FileService service = getFileService();

				File file = new File(uri.getPath());
				MainApplication.getInstance().getContentResolver().getType(uri);
				// The file is sent as the multipart field file with type image/jpeg, whatever its
				// actual content.
				RequestBody upload = RequestBody.create(MediaType.parse("image/jpeg"), file);

				MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), upload);

				retrofit2.Response<ResponseBody> uploadResult = service.upload(fileReference.getFileReferenceID(), part).execute();
				uploadResult.body();
				// Only HTTP 200 yields the reserved id. Any other status leaves -1, which skips
				// the attach step and counts the document as failed.
				int statusCode = uploadResult.code();
				fileReferenceId = -1;
				if (statusCode == 200) {
					fileReferenceId = fileReference.getFileReferenceID();
				}
			} else {
				fileReferenceId = 0;
			}

			if (fileReferenceId > 0) {
				// For an asset, the current asset is fetched by id, a document for the new file
				// reference with entity type 1 is appended to its documents, and the whole asset
				// is sent back with UpdateAsset; only a body with SUCCESS_CODE counts as success.
				if (d.getEntityType().intValue() == FILE_TYPE_ASSET) {
					// update asset with saved fileReference
					GetAssetsRequest getAssetParam = new GetAssetsRequest();
					getAssetParam.setAssetID(entityId);

					retrofit2.Response<GetAssetsResponse> assetResult
							= getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceGetAssets(getAssetParam).execute();

					if (requestResult != null) {
						requestResult.message = assetResult.body().getErrorMessage();
						requestResult.code = assetResult.body().getStatus();
					}

					boolean success = false;
					List<Asset> assets = assetResult.body().getAssets();
					if (assets != null && assets.size() > 0) {
						if (assets.get(0) != null) {
							Asset asset = assets.get(0);


							Document childDocument = new Document();
							childDocument.setFileReferenceID(fileReferenceId);
							childDocument.setEntityType(String.valueOf(FILE_TYPE_ASSET));

							asset.getDocuments().add(childDocument);

							UpdateAssetRequest param = new UpdateAssetRequest();
							param.setAsset(asset);

							retrofit2.Response<UpdateAssetResponse> result = getAssetApi()
									.magicMapsSmartDispoServicesAssetPortalServiceUpdateAsset(param).execute();

							if (result.body() != null) {
								if (requestResult != null) {
									requestResult.message = result.body().getErrorMessage();
									requestResult.code = result.body().getStatus();
								}

								if (result.body().getStatus().intValue() == SUCCESS_CODE) {
									success = true;
								}
							}
						}
					}

					// On success the temporary image and the pending row are removed, and the loop
					// moves on without marking a failure.
					if (success) {

						// delete temporary file
						File file = new File(filePath);
						try {
							file.delete();
						} catch (Exception ignored) {
						}

						MainApplication.getInstance().getDaoSession().getLocalDocumentDao().delete(d);
						continue;
					}
				} else if (d.getEntityType().intValue() == FILE_TYPE_LOCATION) {

					// Locations take the same path: fetch by id, append a document with entity
					// type 4, and send the location back with UpdateLocation.
					GetLocationsRequest getLocationParam = new GetLocationsRequest();
					getLocationParam.setLocationID(entityId);

					retrofit2.Response<GetLocationsResponse> locationResult
							= getAssetApi().magicMapsSmartDispoServicesAssetPortalServiceGetLocations(getLocationParam).execute();

					if (requestResult != null) {
						requestResult.message = locationResult.body().getErrorMessage();
						requestResult.code = locationResult.body().getStatus();
					}

					boolean success = false;
					List<Location2> locations = locationResult.body().getLocations();
					if (locations != null && locations.size() > 0) {
						if (locations.get(0) != null) {
							Location2 location = locations.get(0);

							Document childDocument = new Document();
							childDocument.setFileReferenceID(fileReferenceId);
							childDocument.setEntityType(String.valueOf(FILE_TYPE_LOCATION));

							location.getDocuments().add(childDocument);

							UpdateLocationRequest param = new UpdateLocationRequest();
							param.setLocation(location);

							retrofit2.Response<UpdateLocationResponse> result = getAssetApi()
									.magicMapsSmartDispoServicesAssetPortalServiceUpdateLocation(param).execute();

							if (result.body() != null) {
								if (requestResult != null) {
									requestResult.message = result.body().getErrorMessage();
									requestResult.code = result.body().getStatus();
								}

								if (result.body().getStatus().intValue() == SUCCESS_CODE) {
									success = true;
								}
							}
						}
					}

					if (success) {

						// delete temporary file
						File file = new File(filePath);
						try {
							file.delete();
						} catch (Exception ignored) {
						}

						MainApplication.getInstance().getDaoSession().getLocalDocumentDao().delete(d);
						continue;
					}
				}
			}
			// Reached when the upload or attaching it failed. The document stays pending.
			isAllUploaded = false;
		}
		return isAllUploaded;
	}

	public final void setUserId(Long id) {
		userId = id;
	}

	/**
	 * An admin passes; otherwise the read bit decides, so access 3 passes and access 6 fails.
	 * hasTrackerPermission checks the same bit of the tracker rights.
	 */
	public final boolean hasAssetPermission() {
		if (isAdmin) {
			return true;
		}

		return (assetPermissions & ACCESS_READ) == 1;
	}

	public final boolean hasTrackerPermission() {
		if (isAdmin) {
			return true;
		}

		return (trackerPermissions & ACCESS_READ) == 1;
	}

	/**
	 * Order permission needs the create bit rather than the read bit: access 4 or 5 passes, access
	 * 3 fails.
	 */
	public final boolean hasOrderPermission() {
		if (isAdmin) {
			return true;
		}

		return (orderPermissions & ACCESS_CREATE) != 0;
	}

	/**
	 * Creates the map on first use; a later call with the same code replaces the text.
	 */
	public final void addErrorMessage(Integer error, String message) {
		if (errorMessages == null) {
			errorMessages = new HashMap<>();
		}
		errorMessages.put(error, message);
	}

	/**
	 * Zeros the versions in memory; the database may be gone, so saveSyncVersions persists them
	 * when wanted, and the next sync then requests every list without a version filter.
	 */
	public final void reset() {
		lastSyncVersionAssets = 0;
		lastSyncVersionAssetTypes = 0;
		lastSyncVersionTrackers = 0;
		lastSyncVersionTrackerTypes = 0;
		lastSyncVersionLocations = 0;
		lastSyncVersionUsers = 0;
		lastSyncVersionUserGroups = 0;
		lastSyncVersionAttributeTypes = 0;
		lastSyncVersionCategories = 0;
		lastSyncVersionOrders = 0;
	}

	/**
	 * Rebuilds all permission state for userId: the bits and the admin flag are reset, then each
	 * of the user's groups is visited. For asset, tracker and order rights a later right replaces
	 * an earlier one instead of adding to it, so the last such right found decides. Location
	 * rights instead accumulate by OR across groups: read in one group and write in another give 3
	 * for that location.
	 */
	public final void loadPermissions() {
		List<Long> assignedGroups = TrackerDataHelper.findUserGroupIds(userId);


		assetPermissions = ACCESS_NONE;
		trackerPermissions = ACCESS_NONE;
		orderPermissions = ACCESS_NONE;
		if (locationPermissions == null) {
			locationPermissions = new HashMap<>();
		}
		isAdmin = false;

		locationPermissions.clear();
		for (Long groupId : assignedGroups) {
			Voucher userGroup = TrackerDataHelper.findUserGroup(groupId);

			// Any assigned group whose isAdmin() is true makes the user admin.
			if (userGroup != null && userGroup.isAdmin()) {
				isAdmin = true;
			}

			List<TaskInfo> resourceRights = TrackerDataHelper.findResourceRights(groupId);

			if (resourceRights != null) {
				for (TaskInfo right : resourceRights) {

					// Rights without a resource or an access number are ignored; the access number
					// is used as stored, not rebuilt from the four flags.
					if (right == null || right.getResource() == null || right.getAccess() == null) {
						continue;
					}

					if (right.getResource().intValue() == PERMISSION_ASSET) {
						assetPermissions = right.getAccess();
					}
					if (right.getResource().intValue() == PERMISSION_TRACKER) {
						trackerPermissions = right.getAccess();
					}
					if (right.getResource().intValue() == PERMISSION_ORDER) {
						orderPermissions = right.getAccess();
					}
				}
			}

			List<LocationRight> locationRights = TrackerDataHelper.findLocationRights(groupId);
			if (locationRights != null) {
				for (LocationRight locationRight : locationRights) {
					Long locationId = locationRight.getLocationId();
					Integer access = locationPermissions.get(locationId);

					if (access == null) {
						access = ACCESS_NONE;
					}

					if (locationRight.getReadAccess()) {
						access |= ACCESS_READ;
					}
					if (locationRight.getWriteAccess()) {
						access |= ACCESS_WRITE;
					}
					if (locationRight.getCreateAccess()) {
						access |= ACCESS_CREATE;
					}
					if (locationRight.getDeleteAccess()) {
						access |= ACCESS_DELETE;
					}

					locationPermissions.put(locationId, access);
				}
			}

		}


	}

	/**
	 * Takes effect only when the application reports a demo update; it then sets user id 1 with
	 * admin rights, so every permission check passes.
	 */
	public final void setOfflineUser() {
		if (!MainApplication.getInstance().isDemoUpdate()) {
			return;
		}

		userId = 1L;
		isAdmin = true;
	}

	/**
	 * Works offline as the user set by setUserId, with the rights stored by the last sync.
	 */
	public final void startOffline() {
		MainApplication.getInstance().setOfflineMode(true);
		loadPermissions();
	}
}
