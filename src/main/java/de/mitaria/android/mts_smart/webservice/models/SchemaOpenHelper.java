/*
 * Opens the database with the schema version from DaoMaster. When the platform finds no existing
 * database, it creates one table per DAO. The class is abstract, so callers use a subclass of it.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the database for schema version 1003 and creates all tables on first use.
 */
public abstract class SchemaOpenHelper extends DatabaseOpenHelper {
    public SchemaOpenHelper(Context context, String name) {
        // Passing DaoMaster.SCHEMA_VERSION keeps the version stored in the database file in step
        // with the version DaoMaster reports.
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        // Logged at info level under the tag greenDAO each time a new database is set up.
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // The false argument leaves out IF NOT EXISTS, so CREATE TABLE fails if a table of the
        // same name already exists. SQLiteOpenHelper runs onCreate inside a transaction, so such a
        // failure rolls back the tables created before it.
        AddressDao.createTable(db, false);
        AssetDao.createTable(db, false);
        AssetLocationDao.createTable(db, false);
        AssetTypeDao.createTable(db, false);
        AttributeDao.createTable(db, false);
        AttributeGroupDao.createTable(db, false);
        AttributeGroupAttributeTypeDao.createTable(db, false);
        AttributeTypeDao.createTable(db, false);
        CategoryDao.createTable(db, false);
        ChangesDao.createTable(db, false);
        DocumentDao.createTable(db, false);
        FileReferenceDao.createTable(db, false);
        LocalConfigDao.createTable(db, false);
        LocalDocumentDao.createTable(db, false);
        LocationDao.createTable(db, false);
        LocationRightDao.createTable(db, false);
        MessageDao.createTable(db, false);
        OrderDao.createTable(db, false);
        OrderItemDao.createTable(db, false);
        ResourceRightDao.createTable(db, false);
        TrackerDao.createTable(db, false);
        TrackerAssetDao.createTable(db, false);
        TrackerAttributeTypeDao.createTable(db, false);
        TrackerTimeStampDao.createTable(db, false);
        TrackerTimeStampAssetAttributeBackupDao.createTable(db, false);
        TrackerTimeStampAssetBackupDao.createTable(db, false);
        TrackerTimeStampAssetLocationBackupDao.createTable(db, false);
        TrackerTimeStampTrackerAttributeDao.createTable(db, false);
        TrackerTypeDao.createTable(db, false);
        UserDao.createTable(db, false);
        UserGroupDao.createTable(db, false);
        UserUserGroupDao.createTable(db, false);
    }
}
