/*
 * Keeps the local greenDAO store in step with tracker reports and server data through static
 * helpers, reaching the store through MainApplication's DaoSession. Lookups by remote id feed
 * updateTrackerPosition, which uses needsUpdate to decide for each linked asset whether a report
 * changes it. For each such asset it takes a snapshot with createBackup, then writes the new
 * position, the per-location count, a timestamp row and the reported attributes. Unverified
 * timestamps are later either marked verified or deleted; deleting one hands its backup to
 * updateBackupChain, which marks it processed and may put an earlier asset state back through
 * restoreBackup. The remaining helpers convert orders, order items and addresses between the
 * swagger client models and local entities, and read or write local config, documents, attributes
 * and rights.
 */
package de.mitaria.android.mts_smart.webservice;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.models.AssetDao;
import de.mitaria.android.mts_smart.webservice.models.AssetLocationDao;
import de.mitaria.android.mts_smart.webservice.models.AssetTypeDao;
import de.mitaria.android.mts_smart.webservice.models.AttributeDao;
import de.mitaria.android.mts_smart.webservice.models.AttributeGroupAttributeTypeDao;
import de.mitaria.android.mts_smart.webservice.models.AttributeTypeDao;
import de.mitaria.android.mts_smart.webservice.models.CategoryDao;
import de.mitaria.android.mts_smart.webservice.models.DocumentDao;
import de.mitaria.android.mts_smart.webservice.models.FileReferenceDao;
import de.mitaria.android.mts_smart.webservice.models.LocalConfigDao;
import de.mitaria.android.mts_smart.webservice.models.LocalDocumentDao;
import de.mitaria.android.mts_smart.webservice.models.LocationDao;
import de.mitaria.android.mts_smart.webservice.models.LocationRightDao;
import de.mitaria.android.mts_smart.webservice.models.OrderDao;
import de.mitaria.android.mts_smart.webservice.models.OrderItemDao;
import de.mitaria.android.mts_smart.webservice.models.ResourceRightDao;
import de.mitaria.android.mts_smart.webservice.models.TrackerAssetDao;
import de.mitaria.android.mts_smart.webservice.models.TrackerDao;
import de.mitaria.android.mts_smart.webservice.models.TrackerTimeStampAssetAttributeBackupDao;
import de.mitaria.android.mts_smart.webservice.models.TrackerTimeStampAssetBackupDao;
import de.mitaria.android.mts_smart.webservice.models.TrackerTimeStampAssetLocationBackupDao;
import de.mitaria.android.mts_smart.webservice.models.TrackerTimeStampDao;
import de.mitaria.android.mts_smart.webservice.models.TrackerTypeDao;
import de.mitaria.android.mts_smart.webservice.models.UserDao;
import de.mitaria.android.mts_smart.webservice.models.UserGroupDao;
import de.mitaria.android.mts_smart.webservice.models.UserUserGroupDao;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;
import de.mitaria.android.mts_smart.webservice.models.Invoice;
import de.mitaria.android.mts_smart.webservice.models.Bill;
import de.mitaria.android.mts_smart.webservice.models.Counter;
import de.mitaria.android.mts_smart.webservice.models.Notice;
import de.mitaria.android.mts_smart.webservice.models.Contract;
import de.mitaria.android.mts_smart.webservice.models.Voucher;
import de.mitaria.android.mts_smart.webservice.models.Assignment;
import de.mitaria.android.mts_smart.webservice.models.Document;
import de.mitaria.android.mts_smart.webservice.models.FileReference;
import de.mitaria.android.mts_smart.webservice.models.LocalConfig;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.LocationRight;
import de.mitaria.android.mts_smart.webservice.models.Booking;
import de.mitaria.android.mts_smart.webservice.models.Assignment2;
import de.mitaria.android.mts_smart.webservice.models.TaskInfo;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.LinkRecord;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Address;
import de.mitaria.android.mts_smart.webservice.models.RecordEntry;
import de.mitaria.android.mts_smart.webservice.models.Payment;
import de.mitaria.android.mts_smart.webservice.models.Subscription;
import de.mitaria.android.mts_smart.webservice.models.Order;
import de.mitaria.android.mts_smart.webservice.models.GenericEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

/**
 * Holds only static members. The one mutable static field, maxAgeSeconds, is read by needsUpdate
 * on every call.
 */
public final class TrackerDataHelper {
    /**
     * Age threshold, in whole seconds, used by needsUpdate. A report at least this long after the
     * asset's lastUpdate forces an update even when position, location and status are unchanged.
     * The field is public and non-final, so a change affects every later call in the process.
     */
    public static int maxAgeSeconds = 10;

    /**
     * Returns the first asset row whose RemoteId column matches, or null when none does. A null id
     * returns null without querying.
     */
    public static Product findAsset(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAssetDao())
                .where(AssetDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    /**
     * This lookup and the ones after it, down to findUser, follow the findAsset pattern against
     * their own tables. Each returns null for a null id and otherwise the first row whose RemoteId
     * matches, or null.
     */
    public static Device findAssetType(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAssetTypeDao())
                .where(AssetTypeDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    public static Address findCategory(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getCategoryDao())
                .where(CategoryDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    public static Location2 findLocation(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getLocationDao())
                .where(LocationDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    public static ContactInfo findTracker(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerDao())
                .where(TrackerDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    public static Notice findTrackerType(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerTypeDao())
                .where(TrackerTypeDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    public static Contract findUser(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getUserDao())
                .where(UserDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    /**
     * Matches the Username column against the given name. A null name returns null without
     * querying.
     */
    public static Contract findUserByName(String name) {
        if (name == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getUserDao())
                .where(UserDao.Properties.Username.eq(name)).limit(1).unique();
    }

    /**
     * Matches on TrackerIdentifier. hasTrackerAssets, hasMovedAssets, trackerExists and
     * updateTrackerPosition each find their tracker through this method.
     */
    public static ContactInfo findTrackerByName(String name) {
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerDao())
                .where(TrackerDao.Properties.TrackerIdentifier.eq(name)).limit(1).unique();
    }

    /**
     * Resolves the tracker's link rows, matched by the tracker's remote id, to assets with one
     * findAsset call per link. A link whose asset is missing locally adds a null element, which is
     * why every caller skips null entries.
     */
    public static List<Product> findAssetsOfTracker(ContactInfo tracker) {
        if (tracker == null) return null;

        List<LinkRecord> assets = QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerAssetDao())
                .where(TrackerAssetDao.Properties.TrackerId.eq(tracker.getRemoteId())).list();

        // Returns null rather than an empty list when no link exists. This null is what sends
        // updateTrackerPosition into its branch for trackers without assets.
        if (assets == null || assets.size() == 0)
            return null;

        List<Product> result = new ArrayList<>();

        for (LinkRecord ta : assets) {
            Product asset = findAsset(ta.getAssetId());
            result.add(asset);
        }

        return result;
    }

    /**
     * Returns the raw link rows for one asset, matched by AssetId, without resolving the trackers
     * they point to.
     */
    public static List<LinkRecord> findTrackerAssets(Long assetId) {
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerAssetDao())
                .where(TrackerAssetDao.Properties.AssetId.eq(assetId)).list();
    }

    /**
     * Uses a COUNT query instead of loading the link rows. Returns false for a null name, for an
     * unknown tracker, or when the tracker has no links.
     */
    public static boolean hasTrackerAssets(String trackerName) {
        if (trackerName == null) return false;
        ContactInfo tracker = TrackerDataHelper.findTrackerByName(trackerName);
        if (tracker == null) return false;
        long num = QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerAssetDao())
                .where(TrackerAssetDao.Properties.TrackerId.eq(tracker.getRemoteId())).buildCount().count();
        return (num > 0);
    }

    /**
     * Runs the same decision as updateTrackerPosition without writing anything: needsUpdate is
     * applied to each linked asset at the current instant. altitude is accepted but not passed on,
     * so a change in elevation alone never counts as movement. Returns true if any asset would be
     * updated, and false for an unknown tracker or one without assets.
     */
    public static boolean hasMovedAssets(String trackerName, Location2 location, double longitude,
                                         double latitude, double altitude,
                                         byte statusByte) {
        // Taken once so that every asset is judged against the same instant.
        Date validFrom = new Date();

        ContactInfo tracker = TrackerDataHelper.findTrackerByName(trackerName);

        if (tracker == null) return false;

        List<Product> assets = TrackerDataHelper.findAssetsOfTracker(tracker);

        boolean result = false;
        if (assets != null) {
            for (Product asset : assets) {
                if (asset == null) continue;

                // needsUpdate only reads the asset, so the loop can run to the end without
                // changing stored state. The result is true as soon as one asset qualifies.
                if (needsUpdate(asset, location, longitude, latitude, statusByte, validFrom))
                    result = true;

            }
        }
        return result;
    }

    /**
     * True when a tracker row with this identifier exists locally.
     */
    public static boolean trackerExists(String trackerName) {
        ContactInfo tracker = TrackerDataHelper.findTrackerByName(trackerName);
        return (tracker != null);
    }

    /**
     * Records one tracker report. For each linked asset that needsUpdate flags, it backs up the
     * asset's prior state and adjusts the count at the reported location. It then moves the
     * asset's last-known fields to the report, inserts a timestamp row, copies the reported
     * attributes onto that timestamp, mirrors them to linked asset attributes, and finally ties
     * the backup to the timestamp. Returns false for an unknown tracker or when no linked asset
     * needed an update. Returns true when at least one asset was updated or when the tracker has
     * no assets.
     */
    public static boolean updateTrackerPosition(String trackerName, Location2 location, double longitude,
                                                double latitude, double altitude, double accuracy, byte statusByte, List<Payment> attributes, int count, int countMode, boolean verified) {

        // One instant is shared by needsUpdate, the timestamp row, and the asset's lastTimestamp
        // and lastUpdate. Later age checks therefore measure from exactly this report.
        Date validFrom = new Date();

        ContactInfo tracker = TrackerDataHelper.findTrackerByName(trackerName);

        if (tracker == null) return false;

        List<Product> assets = TrackerDataHelper.findAssetsOfTracker(tracker);

        // Starts true for the branch without assets, which always inserts a timestamp. With assets
        // the value is reset to false and set back to true only by an actual update.
        boolean result = true;
        if (assets != null) {
            result = false;
            for (Product asset : assets) {
                if (asset == null) continue;

                if (needsUpdate(asset, location, longitude, latitude, statusByte, validFrom)) {

                    // The timestamp row is filled here but inserted only after the asset has been
                    // updated. Its id becomes available at that insert and is needed afterwards by
                    // the attribute copies and by the backup link.
                    UsageStats ts = new UsageStats();
                    ts.setTimestamp(validFrom);
                    ts.setTrackerRemoteId(tracker.getRemoteId());
                    ts.setAssetRemoteId(asset.getRemoteId());
                    ts.setLongitude(longitude);
                    ts.setLatitude(latitude);
                    ts.setElevation(altitude);
                    ts.setAccuracy(accuracy);
                    ts.setStatus(statusByte);
                    ts.setAmount(count);
                    ts.setRelation(countMode);
                    ts.setVerified(verified);

                    // The backup must be taken before the asset fields are overwritten below,
                    // so it holds the previous state. Moving it later would back up the new
                    // values.
                    Bill backup = TrackerDataHelper.createBackup(asset);

                    // Runs only when a location was reported. It finds or creates this asset's
                    // location row for that location, then applies count according to countMode.
                    if (location != null) {
                        List<RecordEntry> locations = TrackerDataHelper.findAssetLocations(asset.getRemoteId());

                        // find the correct location
                        RecordEntry oldRecord = null;
                        // Scans the asset's location rows for one whose location id equals the
                        // reported location's remote id; the first match wins.
                        for (RecordEntry recordEntry : locations) {
                            if (recordEntry == null) continue;
                            // Objects.equals also lets a null location id match a record whose
                            // location id is null.
                            if (Objects.equals(location.getRemoteId(), recordEntry.getLocationId())) {
                                oldRecord = recordEntry;
                                break;
                            }
                        }

                        // No row for this asset at this location yet. A new one is inserted with
                        // the location's name and coordinates and the asset's symbol, and
                        // countMode is applied to it below like to an existing row.
                        if (oldRecord == null) {
                            oldRecord = new RecordEntry();
                            oldRecord.setLocationName(location.getName());
                            oldRecord.setLongitude(location.getLongitude());
                            oldRecord.setLatitude(location.getLatitude());
                            oldRecord.setLocationId(location.getRemoteId());
                            oldRecord.setAssetId(asset.getRemoteId());
                            oldRecord.setSymbol(asset.getSymbol());

                            // The insert gives the new row its id, so the update calls below write
                            // to this same row.
                            MainApplication.getInstance().getDaoSession().getAssetLocationDao().insert(oldRecord);
                        }

                        // countMode selects how count applies to the stored count: SET replaces
                        // it and ADD increments it. With a stored count of 3 and count 2, SET
                        // gives 2 and ADD gives 5. Any other countMode leaves the count unchanged.
                        if (countMode == SyncManager.COUNT_MODE_SET) {
                            oldRecord.setAmount(count);
                            MainApplication.getInstance().getDaoSession().getAssetLocationDao().update(oldRecord);
                        } else if (countMode == SyncManager.COUNT_MODE_ADD) {
                            oldRecord.setAmount(oldRecord.getAmount() + count);
                            MainApplication.getInstance().getDaoSession().getAssetLocationDao().update(oldRecord);
                        }

                    }



                    // 0 stands for "no location" both in the timestamp and on the asset.
                    // needsUpdate relies on this.
                    long locationId = 0;
                    // A reported location whose remote id is null is stored as 0 here, the same
                    // value used when no location was reported.
                    if (location != null && location.getRemoteId() != null) {
                        locationId = location.getRemoteId();
                    }
                    ts.setLocationRemoteId(locationId);


                    // These are among the fields createBackup saved a moment earlier and that
                    // restoreBackup can write back.
                    asset.setLastLocationId(locationId);
                    asset.setLastAssetState(statusByte);
                    asset.setLastElevation(altitude);
                    asset.setLastLongitude(longitude);
                    asset.setLastLatitude(latitude);
                    // lastTimestamp and lastUpdate both take the report instant; needsUpdate
                    // measures the age from lastUpdate.
                    asset.setLastTimestamp(validFrom);
                    // The user id from SyncManager is stored as the author of this position.
                    asset.setLastTimestampBy(SyncManager.getInstance().getUserId());
                    asset.setLastUpdate(validFrom);
                    MainApplication.getInstance().getDaoSession().getAssetDao().update(asset);

                    // After this insert ts.getId() is set. The attribute copies and the backup
                    // link below both depend on it, so they must follow this line.
                    MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().insert(ts);

                    // The same attributes list is reused for each updated asset. Every pass
                    // inserts fresh copies tied to that asset's own timestamp, and null entries
                    // are skipped.
                    if (attributes != null) {
                        for (Payment payment : attributes) {
                            if (payment == null)
                                continue;
                            Payment attr = TrackerDataHelper.copyAttribute(payment);
                            // The copy's entity id is replaced with the local id of the new
                            // timestamp; its entity type stays as reported.
                            attr.setEntityId(ts.getId());
                            MainApplication.getInstance().getDaoSession().getAttributeDao().insert(attr);
                            // syncAttributes receives the inserted copy, so the values mirrored
                            // onto the asset are the reported ones.
                            TrackerDataHelper.syncAttributes(asset, attr);
                        }
                    }

                    // Linking the backup to its timestamp is what lets findBackupForTimeStamp find
                    // it when processPendingTimeStamps deletes that timestamp. A backup whose
                    // timestamp link is null is removed by cleanupOrphanBackups.
                    backup.setTrackerTimestampId(ts.getId());
                    MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao().update(backup);

                    result = true;
                }
            }
        } else {

            // No assets are linked to this tracker. Only the position and status are recorded,
            // without accuracy, count fields or an asset id. A location whose id is null passes null
            // here, while the asset branch falls back to 0.
            UsageStats ts = new UsageStats();
            ts.setTimestamp(validFrom);
            ts.setTrackerRemoteId(tracker.getRemoteId());
            ts.setLongitude(longitude);
            ts.setLatitude(latitude);
            ts.setElevation(altitude);
            ts.setStatus(statusByte);


            if (location != null) {
                ts.setLocationRemoteId(location.getRemoteId());
            } else {
                ts.setLocationRemoteId(0L);
            }

            MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().insert(ts);
        }

        return result;
    }

    /**
     * A non-positive maxCount returns an empty list without querying. The query result is
     * reversed before it is returned.
     */
    public static List<UsageStats> getRecentTimeStamps(int maxCount,
                                                       boolean unique) {
        if (maxCount <= 0) return new ArrayList<UsageStats>();

        // Takes the newest maxCount rows by Timestamp, and the reverse below puts them oldest
        // first. For example, rows stamped 10, 20 and 30 with maxCount 2 are returned as 20, then
        // 30.
        List<UsageStats> entries = QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao())
                .orderDesc(TrackerTimeStampDao.Properties.Timestamp).limit(maxCount).list();

        Collections.reverse(entries);

        return entries;
    }

    /**
     * Assets with an amount above 1 are matched through their asset-location records at locationId.
     * They are included only when the first such record has a nonzero amount. All other assets match
     * when lastLocationId equals locationId; a null locationId matches assets whose lastLocationId is
     * null.
     */
    public static List<Product> findAssetsAtLocation(Long locationId) {
        // Loads every asset and filters in memory, so the cost grows with the whole asset table.
        List<Product> inputList = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
        List<Product> outputList = new ArrayList<>();

        for (Product a : inputList) {
            if (a == null) continue;
            // For assets with an amount above 1, the location row at locationId decides, not
            // lastLocationId. For example, an asset with amount 5 whose row at this location holds
            // 2 is listed. If that row holds 0 the asset is left out, even if lastLocationId
            // points here.
            if (a.getAmount() > 1) {
                // A null remote id combined with a non-null locationId makes findAssetLocationsAt
                // return null, which the check below treats as no match.
                List<RecordEntry> locations = findAssetLocationsAt(a.getRemoteId(), locationId);

                if (locations != null && locations.size() > 0 && locations.get(0).getAmount() != 0) {
                    outputList.add(a);
                }

            } else if (locationId != null ? locationId.equals(a.getLastLocationId()) : a.getLastLocationId() == null)
                outputList.add(a);
        }
        return outputList;
    }

    /**
     * Decides whether a tracker report changes this asset. It returns true if the location
     * differs, if the last update is at least maxAgeSeconds old, if longitude or latitude moved by
     * 0.001 or more, or if the status byte changed while the position stayed the same. For
     * example, with longitude 48.1000 stored and 48.1005 reported, the difference is 0.0005. That
     * is inside the tolerance, so only the latitude and the status byte are compared.
     */
    private static boolean needsUpdate(Product asset,
                                       Location2 location, double longitude, double latitude,
                                       byte statusByte, Date validFrom) {

        if (asset == null) return false;

        Date lastUpdate = asset.getLastUpdate();
        long lastUpdateTime = 0;
        if (lastUpdate != null)
            lastUpdateTime = lastUpdate.getTime();

        // Integer division truncates to whole seconds, so 9999 ms counts as 9 s and stays below
        // the default of 10. A null lastUpdate leaves lastUpdateTime at 0, which makes the age huge and
        // always forces an update.
        long time = ((validFrom.getTime() - lastUpdateTime) / 1000);

        boolean needs_update = false;
        if (location != null) {

            if (location.getRemoteId() != null) {
                // The stored location is compared by remote id, not by object identity. A missing
                // stored location counts as a change.
                Location2 asset_place = asset.getLastLocation();
                if (asset_place == null || !location.getRemoteId().equals(asset_place.getRemoteId()))
                    needs_update = true;
            } else {
                // a location without id never matches the stored one
                needs_update = true;
            }

        } else { // location == null
            // With no location reported, an asset still tied to a nonzero location id has left it.
            // A lastLocationId of 0 counts as "no location", the same value updateTrackerPosition stores.
            if (asset.getLastLocationId() != null && asset.getLastLocationId() != 0) {
                needs_update = true;
            }
        }

        // None of the checks in this method clears the flag; each one can only set it. The age
        // check therefore applies whatever the location result was.
        if (time >= maxAgeSeconds) {
            needs_update = true;
        }

        if (Math.abs(longitude - asset.getLastLongitude()) < 0.001) {
            if (Math.abs(latitude - asset.getLastLatitude()) < 0.001) {
                if (statusByte != asset.getLastAssetState()) {
                    needs_update = true;
                }
            } else {
                needs_update = true;
            }
        } else {
            needs_update = true;
        }

        return needs_update;

    }

    /**
     * Attributes belong to an entity identified by the pair of entity type and entity id. For
     * example, createBackup asks for SyncManager.FILE_TYPE_ASSET with an asset's remote id, while
     * updateTrackerPosition attaches its copies to a timestamp's local id.
     */
    public static List<Payment> findAttributes(int entityType, Long entityId) {
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAttributeDao())
                .where(AttributeDao.Properties.EntityType.eq(entityType),
                        AttributeDao.Properties.EntityId.eq(entityId)).list();
    }

    /**
     * Deletes each attribute found for the pair one at a time through the DAO, skipping null
     * entries.
     */
    public static void deleteAttributes(int entityType, Long entityId) {
        List<Payment> attrs = TrackerDataHelper.findAttributes(entityType, entityId);
        for (Payment attr : attrs) {
            if (attr == null) continue;
            MainApplication.getInstance().getDaoSession().getAttributeDao().delete(attr);
        }
    }

    /**
     * Same remote-id lookup pattern as findAsset, against the attribute type table.
     */
    public static Order findAttributeType(Long remoteId) {
        if (remoteId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAttributeTypeDao())
                .where(AttributeTypeDao.Properties.RemoteId.eq(remoteId)).limit(1).unique();
    }

    /**
     * The name comes from the attribute's type row. Returns null when the attribute or its type is
     * missing.
     */
    public static String getAttributeName(Payment attr) {
        if (attr == null) return null;

        Order type = TrackerDataHelper.findAttributeType(attr.getAttributeTypeId());

        if (type != null) {
            return type.getName();
        }

        return null;
    }

    /**
     * Picks the value field by the type's data type. Text is returned as is, and integer and
     * double values go through String.valueOf. Dates use the German-locale pattern dd.MM.yyyy
     * HH:mm, or dd.MM.yyyy when the value format is FORMAT_TYPE_DATE_ONLY. Any other data type, a
     * missing type, or a null date gives null.
     */
    public static String formatAttributeValue(Payment attr) {
        if (attr == null) return null;

        Order type = TrackerDataHelper.findAttributeType(attr.getAttributeTypeId());

        if (type == null) return null;

        int dataType = type.getDataType();
        int formatType = type.getValueFormat();

        if (dataType == SyncManager.ATTRIBUTE_TYPE_STRING) {
            return attr.getTextAttribute();
        } else if (dataType == SyncManager.ATTRIBUTE_TYPE_INTEGER) {
            return String.valueOf(attr.getIntegerAttribute());
        } else if (dataType == SyncManager.ATTRIBUTE_TYPE_DATE_TIME) {
            // A fresh SimpleDateFormat per call means callers on different threads never share one
            // instance, which that class does not support.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
                    "dd.MM.yyyy HH:mm", Locale.GERMAN);
            if (formatType == SyncManager.FORMAT_TYPE_DATE_ONLY) {
                dateTimeFormat = new SimpleDateFormat(
                        "dd.MM.yyyy", Locale.GERMAN);
            }
            Date d = attr.getDateAttribute();
            if (d != null) {
                return dateTimeFormat.format(d);
            }
        } else if (dataType == SyncManager.ATTRIBUTE_TYPE_DOUBLE) {
            return String.valueOf(attr.getDoubleAttribute());
        }

        return null;
    }

    public static List<Document> findDocuments(int entityType,
                                               Long entityId) {
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getDocumentDao())
                .where(DocumentDao.Properties.EntityType.eq(entityType),
                        DocumentDao.Properties.EntityId.eq(entityId)).list();
    }

    /**
     * For each document, removes the downloaded file named by its file reference from
     * SyncManager's download directory if the file is there. It then deletes the file reference
     * row, and finally the document row. A document without a reference, or whose reference is
     * missing locally, only loses its own row.
     */
    public static void deleteDocuments(int entityType, Long entityId) {
        List<Document> entries = TrackerDataHelper.findDocuments(entityType, entityId);
        for (Document entry : entries) {
            if (entry == null) continue;
            // The document's file reference id is matched against the reference's RemoteId by
            // findFileReference.
            Long fileId = entry.getFileReferenceId();

            if (fileId != null) {
                FileReference ref = TrackerDataHelper.findFileReference(fileId);
                if (ref != null) {
                    // delete the file from disk
                    String name = ref.getFilename();
                    // Needs both a file name and a download directory. Without either, the file
                    // stays on disk while the rows are still removed.
                    if (name != null && SyncManager.getInstance().getDownloadDir() != null) {
                        File fd = new File(SyncManager.getInstance().getDownloadDir(), name);
                        if (fd.exists()) {
                            fd.delete();
                        }
                    }


                    // delete the reference
                    MainApplication.getInstance().getDaoSession().getFileReferenceDao().delete(ref);
                }
            }

            MainApplication.getInstance().getDaoSession().getDocumentDao().delete(entry);

        }
    }

    /**
     * Matches fileId against RemoteId; a null id returns null without querying.
     */
    public static FileReference findFileReference(Long fileId) {
        if (fileId == null) return null;

        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getFileReferenceDao())
                .where(FileReferenceDao.Properties.RemoteId.eq(fileId)).limit(1).unique();
    }

    /**
     * Local documents use the same entity type and entity id pair as findDocuments.
     */
    public static List<LocalDocument> findLocalDocuments(int entityType,
                                                         Long entityId) {
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getLocalDocumentDao())
                .where(LocalDocumentDao.Properties.EntityType
                                .eq(entityType),
                        LocalDocumentDao.Properties.EntityId
                                .eq(entityId)).list();
    }

    /**
     * Rights rows for one user group. A null group id returns null instead of an empty list.
     */
    public static List<TaskInfo> findResourceRights(
            Long userGroupId) {
        if (userGroupId == null) return null;

        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getResourceRightDao())
                .where(ResourceRightDao.Properties.UserGroupId
                        .eq(userGroupId)).list();
    }

    /**
     * Same pattern as findResourceRights, applied to location rights.
     */
    public static List<LocationRight> findLocationRights(
            Long userGroupId) {
        if (userGroupId == null) return null;

        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getLocationRightDao())
                .where(LocationRightDao.Properties.UserGroupId
                        .eq(userGroupId)).list();
    }

    /**
     * Collects the group ids from the user's membership rows, skipping null rows. A user with no
     * memberships gives an empty list and a null user id gives null. Ids repeat if membership rows
     * repeat, since nothing removes duplicates.
     */
    public static List<Long> findUserGroupIds(Long userId) {
        if (userId == null) return null;

        List<Assignment> userUserGroups = QueryBuilder
                .internalCreate(MainApplication.getInstance().getDaoSession()
                        .getUserUserGroupDao())
                .where(UserUserGroupDao.Properties.UserId.eq(userId)).list();

        if (userUserGroups == null)
            return null;

        List<Long> userGroupIds = new ArrayList<>();
        for (Assignment uug : userUserGroups) {
            if (uug == null) continue;
            userGroupIds.add(uug.getUserGroupId());
        }

        return userGroupIds;
    }

    /**
     * Same remote-id lookup pattern as findAsset, against the user group table.
     */
    public static Voucher findUserGroup(Long userGroupId) {
        if (userGroupId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getUserGroupDao())
                .where(UserGroupDao.Properties.RemoteId.eq(userGroupId)).limit(1).unique();
    }

    /**
     * Links between an attribute group and its attribute types. A null group id returns null.
     */
    public static List<Subscription> findAttributeGroupTypes(Long attributeGroupId) {
        if (attributeGroupId == null) return null;

        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAttributeGroupAttributeTypeDao())
                .where(AttributeGroupAttributeTypeDao.Properties.AttributeGroupId.eq(attributeGroupId)).list();
    }

    /**
     * Copies the four value fields, the attribute type id, and the entity type and id, but not the
     * row id. Inserting the copy therefore creates a new row.
     */
    private static Payment copyAttribute(Payment oldAttr) {
        if (oldAttr == null) return null;

        Payment newAttr = new Payment();

        newAttr.setEntityId(oldAttr.getEntityId());
        newAttr.setDateAttribute(oldAttr.getDateAttribute());
        newAttr.setIntegerAttribute(oldAttr.getIntegerAttribute());
        newAttr.setTextAttribute(oldAttr.getTextAttribute());
        newAttr.setDoubleAttribute(oldAttr.getDoubleAttribute());
        newAttr.setAttributeTypeId(oldAttr.getAttributeTypeId());
        newAttr.setEntityType(oldAttr.getEntityType());

        return newAttr;
    }

    /**
     * Deletes every location row of the asset, skipping null entries. restoreBackup calls this
     * when a backup holds no location rows.
     */
    public static void deleteAssetLocations(Long assetId) {
        if (assetId == null) return;
        List<RecordEntry> locations = QueryBuilder
                .internalCreate(MainApplication.getInstance().getDaoSession().getAssetLocationDao())
                .where(AssetLocationDao.Properties.AssetId.eq(assetId)).list();
        if (locations != null) {
            for (RecordEntry ld : locations) {
                if (ld == null) continue;
                MainApplication.getInstance().getDaoSession().getAssetLocationDao().delete(ld);
            }
        }
    }

    /**
     * Returns all location rows of the asset, or null for a null id.
     */
    public static List<RecordEntry> findAssetLocations(Long assetId) {
        if (assetId == null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAssetLocationDao())
                .where(AssetLocationDao.Properties.AssetId.eq(assetId)).list();
    }

    /**
     * Returns null only when the asset id is null and the location id is not. Otherwise rows must
     * match both columns.
     */
    public static List<RecordEntry> findAssetLocationsAt(Long assetId, Long locationId) {
        if (assetId == null && locationId != null) return null;
        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAssetLocationDao())
                .where(AssetLocationDao.Properties.AssetId.eq(assetId),
                        AssetLocationDao.Properties.LocationId.eq(locationId)).list();
    }

    /**
     * Mirrors one reported attribute onto the asset's own attributes. The asset type's attribute
     * group lists attribute types, and each type whose linkedAttributeTypeId equals the reported
     * attribute's type receives the values. It does so by updating existing asset attributes of
     * that type, or by inserting one if none exists. For example, if the group holds type 7 linked
     * to type 3 and a report brings a type-3 attribute, the asset's type-7 attribute takes its
     * values.
     */
    private static void syncAttributes(Product asset, Payment attr) {
        if (asset == null || attr == null) return;

        // find all attributes of the device of this asset
        Device deviceType = asset.getAssetType();
        if (deviceType == null) return;

        Long attributeGroupId = deviceType.getAttributeGroupId();
        List<Order> attributeTypes = null;

        // attributeTypes stays null when the asset type has no attribute group id, so the
        // mirroring loop below is skipped.
        if (attributeGroupId != null) {
            // find all attributes in collection
            List<Subscription> attributeGroupAttributeTypes = QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getAttributeGroupAttributeTypeDao())
                    .where(AttributeGroupAttributeTypeDao.Properties.AttributeGroupId.eq(attributeGroupId)).list();

            if (attributeGroupAttributeTypes != null) {
                attributeTypes = new ArrayList<>();

                for (Subscription agat : attributeGroupAttributeTypes) {
                    if (agat == null) continue;
                    Order type = TrackerDataHelper.findAttributeType(agat.getAttributeTypeId());
                    if (type != null) {
                        attributeTypes.add(type);
                    }
                }
            }
        }

        if (attributeTypes != null) {
            for (Order type : attributeTypes) {
                if (type == null) continue;

                // The link ties an attribute type of this asset type to a reported attribute type.
                // Types without a link are skipped.
                Long key = type.getLinkedAttributeTypeId();

                if (key == null) continue;
                if (key.equals(attr.getAttributeTypeId())) {
                    // now synchronize the attribute
                    // try to find an existing attribute

                    boolean create = true;
                    // Every existing asset attribute of the matching type is updated, with no
                    // early exit, so duplicate rows of that type all receive the values.
                    List<Payment> existing = TrackerDataHelper.findAttributes(SyncManager.FILE_TYPE_ASSET, asset.getRemoteId());
                    for (Payment a : existing) {
                        if (a == null) continue;
                        // The match uses the group's own type (type.getRemoteId()), not the
                        // reported attribute's type.
                        if (Objects.equals(a.getAttributeTypeId(), type.getRemoteId())) {
                            create = false;
                            a.setTextAttribute(attr.getTextAttribute());
                            a.setIntegerAttribute(attr.getIntegerAttribute());
                            a.setDateAttribute(attr.getDateAttribute());
                            a.setDoubleAttribute(attr.getDoubleAttribute());
                            MainApplication.getInstance().getDaoSession().getAttributeDao().update(a);
                        }
                    }

                    if (create) {
                        // The new row is a copy retargeted from the timestamp to the asset: its
                        // attribute type, entity type and entity id are all replaced.
                        Payment na = TrackerDataHelper.copyAttribute(attr);
                        na.setAttributeTypeId(type.getRemoteId());
                        na.setEntityType(SyncManager.FILE_TYPE_ASSET);
                        na.setEntityId(asset.getRemoteId());
                        MainApplication.getInstance().getDaoSession().getAttributeDao().insert(na);
                    }

                }
            }
        }
    }

    /**
     * Snapshots the asset before a change. The parent backup starts unprocessed and is inserted
     * first. The location count rows and attribute value rows reference it through getId.
     */
    private static Bill createBackup(Product srcA) {
        Bill backupTSA = new Bill();

        // store asset details
        backupTSA.setAssetId(srcA.getRemoteId());
        backupTSA.setLastAccuracy(srcA.getLastAccuracy());
        backupTSA.setLastAssetState(srcA.getLastAssetState());
        backupTSA.setLastElevation(srcA.getLastElevation());
        backupTSA.setLastLatitude(srcA.getLastLatitude());
        backupTSA.setLastLongitude(srcA.getLastLongitude());
        backupTSA.setLastLocationId(srcA.getLastLocationId());
        backupTSA.setLastUpdate(srcA.getLastUpdate());
        backupTSA.setLastTimeStamp(srcA.getLastTimestamp());
        backupTSA.setLastTimeStampBy(srcA.getLastTimestampBy());

        backupTSA.setDeleted(false);
        MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao().insert(backupTSA);

        // create backup for asset locations
        List<RecordEntry> locations = TrackerDataHelper.findAssetLocations(srcA.getRemoteId());
        if (locations != null) {
            // Each location row's amount is saved together with that row's own id, which
            // restoreBackup uses to load the row again.
            for (RecordEntry l : locations) {
                Counter ba = new Counter();
                ba.setAmount(l.getAmount());
                ba.setTrackerTimeStampAssetBackup(backupTSA.getId());
                ba.setAssetLocation(l.getId());
                ba.setAssetId(l.getAssetId());

                MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetLocationBackupDao().insert(ba);
            }
        }

        // create backup for asset attributes
        List<Payment> attributes = TrackerDataHelper.findAttributes(SyncManager.FILE_TYPE_ASSET, srcA.getRemoteId());
        for (Payment a : attributes) {
            if (a == null) continue;
            // An attribute snapshot keeps the attribute row id and its four value fields.
            // restoreBackup finds the row through that id and rewrites only the values.
            Invoice ba = new Invoice();
            ba.setAttributeId(a.getId());
            ba.setDateAttribute(a.getDateAttribute());
            ba.setIntegerAttribute(a.getIntegerAttribute());
            ba.setDoubleAttribute(a.getDoubleAttribute());
            ba.setTextAttribute(a.getTextAttribute());
            ba.setTrackerTimeStampAssetBackup(backupTSA.getId());

            MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetAttributeBackupDao().insert(ba);
        }

        // Returned without a timestamp link; updateTrackerPosition sets trackerTimestampId once
        // the timestamp exists.
        return backupTSA;
    }

    /**
     * Called when a timestamp's report is undone. The asset's backups are taken in ascending id
     * order and the given backup is marked processed. If any backup after it is still unprocessed,
     * a later report still stands and nothing is restored. Otherwise the walk moves to older
     * backups. It restores the oldest one in the run of processed backups ending at the given
     * backup, which lies just after the nearest unprocessed backup, or at the start of the list.
     */
    public static void updateBackupChain(Bill backupTSA) {
        if (backupTSA == null) return;

        if (backupTSA.isDeleted()) // backup is already processed
            return;

        // All backups of the same asset, sorted by ascending id.
        List<Bill> backupTSAs = QueryBuilder
                .internalCreate(MainApplication.getInstance().getDaoSession()
                        .getTrackerTimeStampAssetBackupDao())
                .where(TrackerTimeStampAssetBackupDao.Properties.AssetId
                        .eq(backupTSA.getAssetId()))
                .orderAsc(TrackerTimeStampAssetBackupDao.Properties.Id).list();

        if (backupTSAs == null) return;

        int idx = backupTSAs.size() - 1;
        // run through the list from its end to find the current entry
        while (idx >= 0) {
            Bill idxTSA = backupTSAs.get(idx);
            if (idxTSA == null) {
                idx--;
                continue;
            }

            if (idxTSA.getId().equals(backupTSA.getId())) {
                break; // stop at current element
            }

            // a later entry is still pending: only mark the current
            // element as processed
            if (!idxTSA.isDeleted()) {
                backupTSA.setDeleted(true);
                MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao().update(backupTSA);
                return;
            }
            idx--;
        }
        // The given backup was not among this asset's backups, so nothing is marked and nothing is
        // restored.
        if (idx == -1) return;

        // process this entry
        backupTSA.setDeleted(true);
        MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao().update(backupTSA);

        // walk towards the start of the list
        while (idx > 0) {
            Bill backupTSA2 = backupTSAs.get(--idx);
            if (backupTSA2 != null && !backupTSA2.isDeleted()) {
                TrackerDataHelper.restoreBackup(backupTSA);
                return;
            }
            // Carries forward the oldest processed entry seen so far; that entry is the one
            // restored when the walk ends. A null entry here leaves nothing to restore below.
            backupTSA = backupTSA2;
        }
        if (backupTSA != null)
            TrackerDataHelper.restoreBackup(backupTSA);
    }

    /**
     * Writes a backup's saved fields back onto the asset. Location2 counts and attribute values are
     * restored only for records that still exist. Attributes created after the backup are left in
     * place.
     */
    private static void restoreBackup(Bill srcBackupTSA) {
        if (srcBackupTSA == null) return;

        Product a_old = TrackerDataHelper.findAsset(srcBackupTSA.getAssetId());
        if (a_old != null) {
            // restore asset fields
            a_old.setLastAccuracy(srcBackupTSA.getLastAccuracy());
            a_old.setLastAssetState(srcBackupTSA.getLastAssetState());
            a_old.setLastElevation(srcBackupTSA.getLastElevation());
            a_old.setLastLatitude(srcBackupTSA.getLastLatitude());
            a_old.setLastLongitude(srcBackupTSA.getLastLongitude());
            // lastLocationId is restored as well, so needsUpdate and findAssetsAtLocation see the
            // earlier location again.
            a_old.setLastLocationId(srcBackupTSA.getLastLocationId());
            a_old.setLastUpdate(srcBackupTSA.getLastUpdate());
            a_old.setLastTimestampBy(srcBackupTSA.getLastTimeStampBy());
            a_old.setLastTimestamp(srcBackupTSA.getLastTimeStamp());

            MainApplication.getInstance().getDaoSession().getAssetDao().update(a_old);

            // restore locations
            List<Counter> oldLocations = findLocationBackups(srcBackupTSA.getId());
            // createBackup saves one row per location record, so an empty set means the asset had
            // none when the backup was taken. Every current location row of the asset is deleted
            // to match.
            if (oldLocations.size() == 0) {
                TrackerDataHelper.deleteAssetLocations(a_old.getRemoteId());
            }

            for (Counter counter : oldLocations) {
                Long locationId = counter.getAssetLocation();

                // Rows that no longer load are skipped and not recreated. When the backup has
                // rows, location records created after it keep their current amounts.
                if (locationId != null) {

                    RecordEntry anLoc = MainApplication.getInstance()
                            .getDaoSession().getAssetLocationDao()
                            .load(locationId);
                    if (anLoc != null) {
                        anLoc.setAmount(counter.getAmount());
                        MainApplication.getInstance().getDaoSession()
                                .getAssetLocationDao().update(anLoc);
                    }
                }

            }

            // restore attributes
            List<Invoice> attributeBackups = findAttributeBackups(srcBackupTSA.getId());
            if (attributeBackups != null) {
                for (Invoice ab : attributeBackups) {
                    if (ab == null) continue;

                    Long attrId = ab.getAttributeId();
                    if (attrId != null) {

                        Payment anAttr = MainApplication
                                .getInstance().getDaoSession()
                                .getAttributeDao().load(attrId);
                        if (anAttr != null) {
                            anAttr.setDoubleAttribute(ab.getDoubleAttribute());
                            anAttr.setTextAttribute(ab.getTextAttribute());
                            anAttr.setDateAttribute(ab.getDateAttribute());
                            anAttr.setIntegerAttribute(ab.getIntegerAttribute());

                            MainApplication.getInstance().getDaoSession()
                                    .getAttributeDao().update(anAttr);
                        }
                    }

                }
            }

        }
    }

    /**
     * Location snapshot rows of one backup, matched by the parent backup id they store.
     */
    private static List<Counter> findLocationBackups(Long backupTSId) {
        return QueryBuilder
                .internalCreate(MainApplication.getInstance().getDaoSession()
                        .getTrackerTimeStampAssetLocationBackupDao())
                .where(TrackerTimeStampAssetLocationBackupDao.Properties.TrackerTimeStampAssetBackup
                        .eq(backupTSId)).list();
    }

    /**
     * Attribute snapshot rows of one backup, matched by the parent backup id they store.
     */
    private static List<Invoice> findAttributeBackups(Long backupTSId) {
        return QueryBuilder
                .internalCreate(MainApplication.getInstance().getDaoSession()
                        .getTrackerTimeStampAssetAttributeBackupDao())
                .where(TrackerTimeStampAssetAttributeBackupDao.Properties.TrackerTimeStampAssetBackup
                        .eq(backupTSId)).list();
    }

    /**
     * Calls unique() without a limit, so it relies on at most one backup per timestamp.
     * updateTrackerPosition keeps this by linking each new backup to its own new timestamp.
     */
    public static Bill findBackupForTimeStamp(UsageStats ts) {
        if (ts == null) return null;

        return QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao())
                .where(TrackerTimeStampAssetBackupDao.Properties.TrackerTimestampId.eq(ts.getId())).unique();
    }

    /**
     * Deletes every backup whose timestamp no longer exists, matched by Id against the
     * backup's trackerTimestampId. A backup with a null trackerTimestampId is always deleted.
     * Child rows are deleted before their parent.
     */
    public static void cleanupOrphanBackups() {
        List<Bill> allBackups = MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao().loadAll();

        for (Bill backupTSA : allBackups) {
            if (backupTSA == null) continue;

            // A timestamp deleted by processPendingTimeStamps leaves its backup without a matching
            // row, and that backup is removed here.
            Long timeStampId = backupTSA.getTrackerTimestampId();

            UsageStats entry = null;

            if (timeStampId != null) {
                entry = QueryBuilder.internalCreate(MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao())
                        .where(TrackerTimeStampDao.Properties.Id.eq(timeStampId)).limit(1).unique();
            }
            if (entry != null)
                continue;

            // delete location backups
            List<Counter> oldLocations = TrackerDataHelper.findLocationBackups(backupTSA.getId());
            if (oldLocations != null) {
                for (Counter ab : oldLocations) {
                    if (ab != null)
                        MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetLocationBackupDao().delete(ab);
                }
            }

            // delete attributes
            List<Invoice> attributeBackups = TrackerDataHelper.findAttributeBackups(backupTSA.getId());
            if (attributeBackups != null) {
                for (Invoice ab : attributeBackups) {
                    if (ab != null)
                        MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetAttributeBackupDao().delete(ab);
                }
            }

            // now delete the asset backup
            MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao().delete(backupTSA);
        }
    }

    /**
     * Deletes one asset backup with its location and attribute backups. A null backup is ignored.
     */
    public static void deleteBackup(Bill backupTSA) {
        if (backupTSA == null) return;

        // Child rows go first so that no location or attribute snapshot is left holding a deleted
        // parent id.
        List<Counter> oldLocations = TrackerDataHelper.findLocationBackups(backupTSA.getId());
        for (Counter ab : oldLocations) {
            MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetLocationBackupDao().delete(ab);
        }

        List<Invoice> attributeBackups = TrackerDataHelper.findAttributeBackups(backupTSA.getId());
        for (Invoice ab : attributeBackups) {
            MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetAttributeBackupDao().delete(ab);
        }

        MainApplication.getInstance().getDaoSession().getTrackerTimeStampAssetBackupDao().delete(backupTSA);
    }

    /**
     * Sets every unverified timestamp verified and writes it back; nothing is deleted.
     */
    public static void markPendingTimeStampsDone() {
        TrackerTimeStampDao dao = MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao();
        if (dao == null)
            return;

        // Verified false marks a timestamp as pending. These are the rows that
        // findPendingTimeStamps returns and processPendingTimeStamps deletes.
        List<UsageStats> entries = QueryBuilder.internalCreate(dao).where(TrackerTimeStampDao.Properties.Verified.eq(false)).list();
        if (entries != null) {
            for (UsageStats entry : entries) {
                if (entry == null) continue;
                entry.setVerified(true);
                dao.update(entry);
            }
        }
    }

    /**
     * Discards every unverified timestamp instead of confirming it as markPendingTimeStampsDone
     * does. Each row is deleted, and its backup, found through the timestamp's id, is passed to
     * updateBackupChain, which may restore an earlier asset state.
     */
    public static void processPendingTimeStamps() {
        TrackerTimeStampDao dao = MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao();
        if (dao == null)
            return;

        List<UsageStats> entries = QueryBuilder.internalCreate(dao).where(TrackerTimeStampDao.Properties.Verified.eq(false)).list();
        if (entries != null) {
            for (UsageStats entry : entries) {
                if (entry == null) continue;
                dao.delete(entry);

                // Each updateBackupChain call queries the asset's backups again and sees the
                // processed flags stored by earlier iterations. Undoing several reports of one
                // asset in one pass therefore ends with the restore chosen by the last call.
                Bill backup = TrackerDataHelper.findBackupForTimeStamp(entry);
                if (backup != null)
                    TrackerDataHelper.updateBackupChain(backup);
            }
        }
    }

    /**
     * Uses the same unverified filter; returns null only when the DAO is unavailable.
     */
    public static List<UsageStats> findPendingTimeStamps() {
        TrackerTimeStampDao dao = MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao();
        if (dao == null)
            return null;

        return QueryBuilder.internalCreate(dao).where(TrackerTimeStampDao.Properties.Verified.eq(false)).list();
    }

    /**
     * Items are matched by the order's local id (getId), whereas findOrders matches orders by the
     * location's remote id.
     */
    public static List<Assignment2> findOrderItems(Booking o) {
        if (o == null) return null;
        OrderItemDao dao = MainApplication.getInstance().getDaoSession()
                .getOrderItemDao();
        if (dao == null) return null;

        QueryBuilder<Assignment2> query = QueryBuilder.internalCreate(dao).where(
                OrderItemDao.Properties.OrderId.eq(o.getId()));
        if (query == null) return null;

        return query.list();
    }

    /**
     * Returns null for a null location or a missing DAO, and otherwise the orders whose LocationId
     * equals the location's remote id.
     */
    public static List<Booking> findOrders(Location2 location) {
        if (location == null)
            return null;

        OrderDao dao = MainApplication.getInstance().getDaoSession()
                .getOrderDao();
        if (dao == null)
            return null;

        QueryBuilder<Booking> query = QueryBuilder.internalCreate(dao).where(
                OrderDao.Properties.LocationId.eq(location.getRemoteId()));

        return query.list();
    }

    /**
     * The name is the key, and unique() expects at most one row per name. setLocalConfigInt keeps
     * this by updating an existing row instead of inserting another.
     */
    private static LocalConfig findLocalConfig(String name) {
        LocalConfigDao dao = MainApplication.getInstance().getDaoSession()
                .getLocalConfigDao();
        if (dao == null)
            return null;

        return QueryBuilder.internalCreate(dao).where(LocalConfigDao.Properties.Name.eq(name)).unique();
    }

    /**
     * A missing entry or a missing value yields defaultValue.
     */
    public static int getLocalConfigInt(String name, int defaultValue) {
        LocalConfig config = TrackerDataHelper.findLocalConfig(name);
        if (config == null) return defaultValue;
        if (config.getIntegerValue() == null) return defaultValue;
        return config.getIntegerValue();
    }

    /**
     * Inserts or updates by name. A null value is stored as is and reads back as the default
     * through getLocalConfigInt.
     */
    public static void setLocalConfigInt(String name, Integer value) {
        LocalConfig config = TrackerDataHelper.findLocalConfig(name);
        if (config == null) {
            LocalConfig newConfig = new LocalConfig();
            newConfig.setName(name);
            newConfig.setIntegerValue(value);
            MainApplication.getInstance().getDaoSession().getLocalConfigDao().insert(newConfig);
        } else {
            config.setIntegerValue(value);
            MainApplication.getInstance().getDaoSession().getLocalConfigDao().update(config);
        }
    }

    /**
     * Builds a display string: the asset name, then the manufacturer of its related asset type in
     * parentheses, then on a new line the type name looked up by getAssetTypeId. For example, name
     * Pump, manufacturer X and type Y give "Pump (X)" followed by a line "Y".
     */
    public static String describeAsset(Product asset) {
        if (asset == null)
            return null;
        String name = asset.getName(); // name

        String manufacturer = asset.getAssetType() != null ? asset.getAssetType().getManufacturer() : null;
        if (manufacturer != null)
            name += " (" + manufacturer + ")";

        Device assetType = TrackerDataHelper.findAssetType(asset
                .getAssetTypeId());
        if (assetType != null) {
            String typeName = assetType.getName();
            if (typeName != null) {
                name += "\n" + typeName;
            }
        }

        return name;
    }

    /**
     * Looks up the order by RemoteId. Returns null when the DAO is unavailable or nothing matches.
     */
    public static Booking findOrder(Long remoteId) {
        OrderDao dao = MainApplication.getInstance().getDaoSession()
                .getOrderDao();
        if (dao == null)
            return null;
        return QueryBuilder.internalCreate(dao)
                .where(OrderDao.Properties.RemoteId.eq(remoteId))
                .unique();
    }

    /**
     * Formats with the German locale. Any exception, such as from an invalid pattern or a null
     * date, yields null instead of propagating.
     */
    public static String formatDate(String format, Date date) {
        String result = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.GERMAN);
            result = fmt.format(date);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Null inputs, or text the pattern cannot parse, yield null. SimpleDateFormat is lenient by
     * default, so out-of-range fields roll over; for example, a day value of 32 rolls into the
     * next month.
     */
    public static Date parseDate(String format, String s) {
        Date result = null;
        if (format == null || s == null) return null;

        SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.GERMAN);

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fmt.parse(s));
            result = calendar.getTime();
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Maps the API address to the local entity: name goes to company and postalCode to zip, and
     * the other fields map to their like-named counterparts. No id is set.
     */
    public static GenericEntity toAddress(io.swagger.client.model.Address a) {
        if (a == null) return null;

        GenericEntity address = new GenericEntity();
        address.setCompany(a.getName());
        address.setFax(a.getFax());
        address.setEmail(a.getEmail());
        address.setZip(a.getPostalCode());
        address.setCity(a.getCity());
        address.setStreet(a.getStreet());
        address.setCountry(a.getCountry());
        address.setAdditionalName(a.getAdditionalName());
        address.setPhone(a.getPhone());

        return address;
    }

    /**
     * Joda DateTime fields are converted with toDate only when present; otherwise the local date
     * is left unset. Quantity maps to amount and orderItemID to remoteId.
     */
    public static Assignment2 toOrderItem(io.swagger.client.model.OrderItem oi) {
        if (oi == null) return null;

        Assignment2 orderItem = new Assignment2();
        if (oi.getStartDate() != null) orderItem.setStartDate(oi.getStartDate().toDate());
        if (oi.getEndDate() != null) orderItem.setEndDate(oi.getEndDate().toDate());
        orderItem.setArticleNumber(oi.getArticleNumber());
        orderItem.setAmount(oi.getQuantity());
        orderItem.setPosition(oi.getPosition());
        orderItem.setRemoteId(oi.getOrderItemID());
        orderItem.setUnit(oi.getUnit());
        orderItem.setPrice(oi.getPrice());
        orderItem.setDescription(oi.getDescription());

        orderItem.setStatus(oi.getStatus());
        orderItem.setComment(oi.getComment());
        if (oi.getAcceptedDate() != null) orderItem.setAcceptedDate(oi.getAcceptedDate().toDate());
        orderItem.setAcceptedBy(oi.getAcceptedBy());
        if (oi.getStartedDate() != null) orderItem.setStartedDate(oi.getStartedDate().toDate());
        orderItem.setStartedBy(oi.getStartedBy());
        if (oi.getFinishedDate() != null) orderItem.setFinishedDate(oi.getFinishedDate().toDate());
        orderItem.setFinishedBy(oi.getFinishedBy());
        if (oi.getDeliveredDate() != null) orderItem.setDeliveredDate(oi.getDeliveredDate().toDate());
        orderItem.setDeliveredBy(oi.getDeliveredBy());
        if (oi.getCheckedDate() != null) orderItem.setCheckedDate(oi.getCheckedDate().toDate());
        orderItem.setCheckedBy(oi.getCheckedBy());
        if (oi.getClosedDate() != null) orderItem.setClosedDate(oi.getClosedDate().toDate());
        orderItem.setClosedBy(oi.getClosedBy());
        orderItem.setCompleted(oi.getCompleted());

        return orderItem;
    }

    /**
     * Description maps to comment, orderID to remoteId and locationID to locationId. No address or
     * items are attached here.
     */
    public static Booking toOrder(io.swagger.client.model.Order o) {
        if (o == null) return null;

        Booking order = new Booking();
        order.setRemoteId(o.getOrderID());
        order.setOrderNumber(o.getOrderNumber());
        order.setPriority(o.getPriority());
        order.setComment(o.getDescription());
        order.setStatus(o.getStatus());
        order.setVersion(o.getVersion());
        order.setLocationId(o.getLocationID());
        order.setName(o.getName());

        // Each optional date is converted when present and explicitly cleared otherwise, so an
        // existing value on the target is never kept.
        org.joda.time.DateTime d = o.getCreatedDate();
        if (d != null)
            order.setCreatedAt(d.toDate());
        else
            order.setCreatedAt(null);

        order.setCreatedBy(o.getCreatedBy());

        d = o.getModifiedDate();
        if (d != null)
            order.setModifiedAt(d.toDate());
        else
            order.setModifiedAt(null);

        order.setModifiedBy(o.getModifiedBy());
        order.setType(o.getType());
        order.setPriority(o.getPriority());
        order.setStartedBy(o.getStartedBy());

        d = o.getStartedDate();
        if (d != null)
            order.setStartedDate(d.toDate());
        else
            order.setStartedDate(null);

        order.setFinishedBy(o.getFinishedBy());

        d = o.getFinishedDate();
        if (d != null)
            order.setFinishedDate(d.toDate());
        else
            order.setFinishedDate(null);

        order.setClosedBy(o.getClosedBy());

        d = o.getClosedDate();
        if (d != null)
            order.setClosedDate(d.toDate());
        else
            order.setClosedDate(null);

        return order;
    }

    /**
     * Deletes the address row referenced by each order, by key, skipping null and 0 ids. The
     * orders themselves keep their addressId values.
     */
    public static void removeAllOrderAddresses() {
        List<Booking> orders = MainApplication.getInstance().getDaoSession().getOrderDao().loadAll();
        if (orders == null)
            return;

        for (Booking o : orders) {
            if (o == null) continue;
            if (o.getAddressId() == null) continue;
            if (o.getAddressId() == 0) continue;
            MainApplication.getInstance().getDaoSession().getAddressDao().deleteByKey(o.getAddressId());
        }
    }

    /**
     * Finds the items through the order's local id and deletes them one by one, skipping null
     * entries.
     */
    public static void deleteOrderItems(Booking order) {
        if (order == null) return;
        List<Assignment2> orderItems = TrackerDataHelper.findOrderItems(order);
        if (orderItems != null) {
            for (Assignment2 oi : orderItems) {
                if (oi == null) continue;
                MainApplication.getInstance().getDaoSession().getOrderItemDao().delete(oi);
            }
        }
    }

    /**
     * Deletes in this order: the address (positive ids only), then the items, then the order
     * itself. The items are looked up through the order's id while the order row still exists.
     */
    public static void deleteOrder(Booking order) {
        if (order == null)
            return;

        if (order.getAddressId() != null && order.getAddressId() > 0)
            MainApplication.getInstance().getDaoSession().getAddressDao().deleteByKey(order.getAddressId());

        deleteOrderItems(order);
        MainApplication.getInstance().getDaoSession().getOrderDao().delete(order);

    }

    /**
     * Converts a local order back to the API model. A null name is sent as an empty string. The
     * address is loaded by addressId and mapped in reverse of toAddress. Each non-null item is
     * mapped field by field.
     */
    public static io.swagger.client.model.Order toApiOrder(Booking order) {
        if (order == null)
            return null;

        io.swagger.client.model.Order o = new io.swagger.client.model.Order();
        o.setOrderID(order.getRemoteId());
        o.setName(order.getName());
        if (o.getName() == null)
            o.setName("");
        o.setLocationID(order.getLocationId());
        o.setOrderNumber(order.getOrderNumber());
        o.setDescription(order.getComment());
        o.setStatus(order.getStatus());
        o.setType(order.getType());
        // The address is included only when a row exists for addressId; otherwise the API order
        // has no address set.
        GenericEntity address = MainApplication.getInstance().getDaoSession().getAddressDao().load(order.getAddressId());
        if (address != null) {
            io.swagger.client.model.Address apiAddress;
            if (address == null) {
                apiAddress = null;
            } else {
                apiAddress = new io.swagger.client.model.Address();
                apiAddress.setName(address.getCompany());
                apiAddress.setFax(address.getFax());
                apiAddress.setEmail(address.getEmail());
                apiAddress.setPostalCode(address.getZip());
                apiAddress.setCity(address.getCity());
                apiAddress.setStreet(address.getStreet());
                apiAddress.setCountry(address.getCountry());
                apiAddress.setAdditionalName(address.getAdditionalName());
                apiAddress.setPhone(address.getPhone());
            }
            o.setAddress(apiAddress);
        }


        // An order with no items sends an empty list, while a null result from findOrderItems
        // leaves orderItems unset.
        List<Assignment2> orderItems = TrackerDataHelper.findOrderItems(order);
        if (orderItems != null) {
            List<io.swagger.client.model.OrderItem> items = new ArrayList<>();
            for (Assignment2 orderItem : orderItems) {
                if (orderItem == null) continue;

                io.swagger.client.model.OrderItem apiItem;
                if (orderItem == null) {
                    apiItem = null;
                } else {
                    apiItem = new io.swagger.client.model.OrderItem();
                    // Dates are wrapped in Joda DateTime only when set; null dates stay unset on
                    // the API item.
                    if (orderItem.getStartDate() != null)
                        apiItem.setStartDate(new DateTime(orderItem.getStartDate()));
                    if (orderItem.getEndDate() != null)
                        apiItem.setEndDate(new DateTime(orderItem.getEndDate()));
                    apiItem.setArticleNumber(orderItem.getArticleNumber());
                    apiItem.setOrderItemID(orderItem.getRemoteId());
                    apiItem.setQuantity(orderItem.getAmount());
                    apiItem.setPosition(orderItem.getPosition());
                    apiItem.setUnit(orderItem.getUnit());
                    apiItem.setPrice(orderItem.getPrice());
                    apiItem.setDescription(orderItem.getDescription());

                    apiItem.setStatus(orderItem.getStatus());
                    apiItem.setComment(orderItem.getComment());
                }
                // The item description is sent as an empty string rather than null, like the order
                // name above.
                if (apiItem.getDescription() == null)
                    apiItem.setDescription("");

                items.add(apiItem);
            }
            o.setOrderItems(items);
        }

        return o;
    }

}
