/*
 * Builds greenDAO's per-database DAO configuration and hands out sessions over it. The constructor
 * registers each DAO class with the base class, which keeps one DaoConfig per class in
 * daoConfigMap. newSession then passes that map, the database handle and an identity scope type to
 * DaoSession, which clones the configs it needs. SchemaOpenHelper also reads the schema version
 * declared here when it opens the database.
 */
package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.database.Database;

/**
 * Master of DAO (schema version 1003): knows all DAOs.
*/
public final class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * SchemaOpenHelper passes this number to the open helper. Raising it makes a database stored
     * with a lower number go through the helper's upgrade path instead of onCreate.
     */
    public static final int SCHEMA_VERSION = 1003;

    /**
     * Each registerDaoClass call adds one DaoConfig to daoConfigMap. DaoSession looks up every
     * class registered here, so dropping a line makes the matching lookup there fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AddressDao.class);
        registerDaoClass(AssetDao.class);
        registerDaoClass(AssetLocationDao.class);
        registerDaoClass(AssetTypeDao.class);
        registerDaoClass(AttributeDao.class);
        registerDaoClass(AttributeGroupDao.class);
        registerDaoClass(AttributeGroupAttributeTypeDao.class);
        registerDaoClass(AttributeTypeDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(ChangesDao.class);
        registerDaoClass(DocumentDao.class);
        registerDaoClass(FileReferenceDao.class);
        registerDaoClass(LocalConfigDao.class);
        registerDaoClass(LocalDocumentDao.class);
        registerDaoClass(LocationDao.class);
        registerDaoClass(LocationRightDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(OrderDao.class);
        registerDaoClass(OrderItemDao.class);
        registerDaoClass(ResourceRightDao.class);
        registerDaoClass(TrackerDao.class);
        registerDaoClass(TrackerAssetDao.class);
        registerDaoClass(TrackerAttributeTypeDao.class);
        registerDaoClass(TrackerTimeStampDao.class);
        registerDaoClass(TrackerTimeStampAssetAttributeBackupDao.class);
        registerDaoClass(TrackerTimeStampAssetBackupDao.class);
        registerDaoClass(TrackerTimeStampAssetLocationBackupDao.class);
        registerDaoClass(TrackerTimeStampTrackerAttributeDao.class);
        registerDaoClass(TrackerTypeDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserGroupDao.class);
        registerDaoClass(UserUserGroupDao.class);
    }

    /**
     * Uses the Session identity scope. Within the returned session, loading the same key twice
     * gives back the same entity object rather than a new copy.
     */
    public final DaoSession newSession() {
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the scope. IdentityScopeType.None turns off the per-session entity
     * cache, so each load builds a fresh object.
     */
    public final DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
