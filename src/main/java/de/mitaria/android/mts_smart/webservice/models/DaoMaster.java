package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.database.Database;

/**
 * Master of DAO (schema version 1003): knows all DAOs.
*/
public final class DaoMaster extends org.greenrobot.greendao.b_2 {
    /**
     * The version handed to the base class. SchemaOpenHelper reads this same constant, so raising
     * it changes the version both classes use.
     */
    public static final int SCHEMA_VERSION = 1003;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Keep this list of DAO classes in step with the lookups in the DaoSession constructor and
        // the createTable calls in SchemaOpenHelper.onCreate. Adding an entity means touching all
        // three.
        a(AddressDao.class);
        a(AssetDao.class);
        a(AssetLocationDao.class);
        a(AssetTypeDao.class);
        a(AttributeDao.class);
        a(AttributeGroupDao.class);
        a(AttributeGroupAttributeTypeDao.class);
        a(AttributeTypeDao.class);
        a(CategoryDao.class);
        a(ChangesDao.class);
        a(DocumentDao.class);
        a(FileReferenceDao.class);
        a(LocalConfigDao.class);
        a(LocalDocumentDao.class);
        a(LocationDao.class);
        a(LocationRightDao.class);
        a(MessageDao.class);
        a(OrderDao.class);
        a(OrderItemDao.class);
        a(ResourceRightDao.class);
        a(TrackerDao.class);
        a(TrackerAssetDao.class);
        a(TrackerAttributeTypeDao.class);
        a(TrackerTimeStampDao.class);
        a(TrackerTimeStampAssetAttributeBackupDao.class);
        a(TrackerTimeStampAssetBackupDao.class);
        a(TrackerTimeStampAssetLocationBackupDao.class);
        a(TrackerTimeStampTrackerAttributeDao.class);
        a(TrackerTypeDao.class);
        a(UserDao.class);
        a(UserGroupDao.class);
        a(UserUserGroupDao.class);
    }

    /**
     * Each call builds a new DaoSession with its own freshly constructed DAO instances. Callers
     * that want one set of DAOs must keep and reuse the returned session.
     */
    public final DaoSession a() {
        return new DaoSession(a, org.greenrobot.greendao.a.d.Session, c);
    }
}
