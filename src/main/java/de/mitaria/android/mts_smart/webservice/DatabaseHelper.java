/*
 * Gives the schema helper an upgrade path that rebuilds the database instead of migrating it.
 * Whatever the old and new version numbers are, the listed tables are dropped and the parent's
 * onCreate builds the current layout, so every local row is lost, including ones not yet sent.
 */
package de.mitaria.android.mts_smart.webservice;

import android.content.Context;
import android.util.Log;

import de.mitaria.android.mts_smart.webservice.models.*;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database file at the given path. On a schema version change all tables are
 * dropped and created again; the next sync loads the data anew.
 */
public class DatabaseHelper extends SchemaOpenHelper {

    /**
     * The path names the database file; opening it and comparing versions are left to
     * SchemaOpenHelper.
     */
    public DatabaseHelper(Context context, String dbFilePath) {
        super(context, dbFilePath);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Only the tables named here are dropped, so a new entity's TABLENAME has to be added to
        // this list for its table to be rebuilt.
        String[] tables = {
                AddressDao.TABLENAME, AssetDao.TABLENAME, AssetLocationDao.TABLENAME, AssetTypeDao.TABLENAME,
                AttributeDao.TABLENAME, AttributeGroupDao.TABLENAME, AttributeGroupAttributeTypeDao.TABLENAME,
                AttributeTypeDao.TABLENAME, CategoryDao.TABLENAME, ChangesDao.TABLENAME, DocumentDao.TABLENAME,
                FileReferenceDao.TABLENAME, LocalConfigDao.TABLENAME, LocalDocumentDao.TABLENAME,
                LocationDao.TABLENAME, LocationRightDao.TABLENAME, MessageDao.TABLENAME, OrderDao.TABLENAME,
                OrderItemDao.TABLENAME, ResourceRightDao.TABLENAME, TrackerDao.TABLENAME,
                TrackerAssetDao.TABLENAME, TrackerAttributeTypeDao.TABLENAME, TrackerTimeStampDao.TABLENAME,
                TrackerTimeStampAssetAttributeBackupDao.TABLENAME, TrackerTimeStampAssetBackupDao.TABLENAME,
                TrackerTimeStampAssetLocationBackupDao.TABLENAME, TrackerTimeStampTrackerAttributeDao.TABLENAME,
                TrackerTypeDao.TABLENAME, UserDao.TABLENAME, UserGroupDao.TABLENAME, UserUserGroupDao.TABLENAME
        };
        for (String table : tables) {
            // IF EXISTS lets the loop go on when a table never existed in the old version, and the
            // quotes let names that are SQL keywords still parse.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
        // Runs only after every drop, so all the tables are created fresh with the new schema.
        onCreate(db);
    }
}
