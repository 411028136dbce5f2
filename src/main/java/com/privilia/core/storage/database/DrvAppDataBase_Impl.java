/*
 * Room database implementation that watches five tables, opens the SQLite file through a
 * RoomOpenHelper and hands out one instance of each DAO. createOpenHelper pairs DatabaseCallback
 * with two identity hashes that Room compares against those stored in the database file, and the
 * configured factory then builds the helper. No automatic migrations or type converters are
 * declared. Each DAO getter creates its DAO on first use under the database's lock and returns
 * that same instance afterwards.
 */
package com.privilia.core.storage.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActiveSessionDao;
import unnamed.DatabaseCallback;
import unnamed.FilesMetaDataDao;
import unnamed.ImageStateDao;
import unnamed.PingDao;
import unnamed.ServiceHolder;

public final class DrvAppDataBase_Impl extends DrvAppDataBase {
    /**
     * Because these fields are volatile, a thread that reads a non-null field without the lock
     * also sees a fully constructed DAO; the lock-free first check in each getter relies on this.
     */
    public volatile ImageStateDao _imageStateDao;
    public volatile PingDao _pingDao;
    public volatile ServiceHolder _pingLocDao;
    public volatile FilesMetaDataDao _filesMetaDataDao;
    public volatile ActiveSessionDao _activeSessionDao;
    
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // The shadow table and view maps are both empty, so only the five named tables are
        // watched; a new table needs its name added here before observers are told of writes to
        // it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ping_event", "ping_loc_event", "files_meta_data", "image_state_table", "active_session");
    }
    
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are Room's identity hash and legacy identity hash for the schema; they
        // have to change together with the schema, or Room rejects the database when it is opened.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseCallback(this), "7f336326b312f0ec688f3a197fc74f31", "b17f9993547f5873b76296769e535d79");
        Context context = config.context;
        // Throws at once if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags leave the no-backup-directory and allow-data-loss-on-recovery
        // options switched off.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
    
    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // The list is empty and no specs are required below, so Room runs no automatic migration
        // between schema versions.
        return new ArrayList<>();
    }
    
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
    
    @Override
    public final Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap<>();
        // Each DAO class maps to an empty list, meaning none of them requires a type converter.
        _typeConvertersMap.put(PingDao.class, Collections.emptyList());
        _typeConvertersMap.put(ServiceHolder.class, Collections.emptyList());
        _typeConvertersMap.put(FilesMetaDataDao.class, Collections.emptyList());
        _typeConvertersMap.put(ImageStateDao.class, Collections.emptyList());
        _typeConvertersMap.put(ActiveSessionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
    
    // DAOs are created lazily with double-checked locking
    @Override
    public final FilesMetaDataDao getTripDao() {
        if (this._filesMetaDataDao != null) {
            return this._filesMetaDataDao;
        } else {
            FilesMetaDataDao dao;
            synchronized (this) {
                // Rechecked under the lock because another thread may have created the DAO between
                // the first check and taking the lock; without this check, two instances could be
                // built.
                if (this._filesMetaDataDao == null) {
                    this._filesMetaDataDao = new FilesMetaDataDao(this);
                }

                // Read inside the lock so the returned value is the stored instance, whichever
                // thread created it.
                dao = this._filesMetaDataDao;
            }

            return dao;
        }
    }
    
    @Override
    public final ImageStateDao getCampaignDao() {
        if (this._imageStateDao != null) {
            return this._imageStateDao;
        } else {
            ImageStateDao dao;
            synchronized (this) {
                if (this._imageStateDao == null) {
                    this._imageStateDao = new ImageStateDao(this);
                }

                dao = this._imageStateDao;
            }

            return dao;
        }
    }
    
    @Override
    public final PingDao getRewardDao() {
        if (this._pingDao != null) {
            return this._pingDao;
        } else {
            PingDao dao;
            synchronized (this) {
                if (this._pingDao == null) {
                    this._pingDao = new PingDao(this);
                }

                dao = this._pingDao;
            }

            return dao;
        }
    }
    
    @Override
    public final ServiceHolder getStreakDao() {
        if (this._pingLocDao != null) {
            return this._pingLocDao;
        } else {
            ServiceHolder dao;
            synchronized (this) {
                if (this._pingLocDao == null) {
                    this._pingLocDao = new ServiceHolder(this);
                }

                dao = this._pingLocDao;
            }

            return dao;
        }
    }
    
    @Override
    public final ActiveSessionDao getSettingsDao() {
        if (this._activeSessionDao != null) {
            return this._activeSessionDao;
        } else {
            ActiveSessionDao dao;
            // All five getters lock on the database itself, so first-time creation of different
            // DAOs is serialized as well.
            synchronized (this) {
                if (this._activeSessionDao == null) {
                    this._activeSessionDao = new ActiveSessionDao(this);
                }

                dao = this._activeSessionDao;
            }

            return dao;
        }
    }
}
