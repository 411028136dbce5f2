package com.privilia.core.storage.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.ActiveSessionDao;
import unnamed.FilesMetaDataDao;
import unnamed.ImageStateDao;
import unnamed.PingDao;
import unnamed.ServiceHolder;

/**
 * The app's local database {@code app_specific_db}: ping_event, ping_loc_event, files_meta_data,
 * image_state_table and active_session. DrvAppDataBase_Impl builds the DAOs.
 */
public abstract class DrvAppDataBase extends RoomDatabase {

    public abstract FilesMetaDataDao getTripDao();

    public abstract ImageStateDao getCampaignDao();

    public abstract PingDao getRewardDao();

    public abstract ServiceHolder getStreakDao();

    public abstract ActiveSessionDao getSettingsDao();

    /**
     * Called by the schema delegate once the database is open: the invalidation tracker starts here.
     */
    public void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `ping_event`");
            db.execSQL("DELETE FROM `ping_loc_event`");
            db.execSQL("DELETE FROM `files_meta_data`");
            db.execSQL("DELETE FROM `image_state_table`");
            db.execSQL("DELETE FROM `active_session`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
