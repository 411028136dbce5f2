package com.privilia.core.storage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActiveSessionDao;
import unnamed.DrivingStatsLoader;
import unnamed.FileMetaDataRecord;
import unnamed.FilesMetaDataDao;
import unnamed.ImageStateDao;
import unnamed.ImageStateRecord;
import unnamed.PingDao;
import unnamed.PingEvent;
import unnamed.PingLocEvent;
import unnamed.ServiceHolder;

/**
 * app_specific_db opens on Robolectric's SQLite with its five tables, and each DAO writes rows
 * that the app's queries read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrvAppDataBaseTest {

    private DrvAppDataBase db;

    @Before
    public void open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DrvAppDataBase.class, "app_specific_db")
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private Cursor query(String sql, Object... args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                statement.bindString(i + 1, (String) args[i]);
            } else {
                statement.bindLong(i + 1, ((Number) args[i]).longValue());
            }
        }
        try {
            return DBUtil.query(db, statement, false, null);
        } finally {
            statement.release();
        }
    }

    private List<Long> ids(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(id));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    @Test
    public void opensWithItsSchemaAndKeepsItOnReopen() {
        assertTrue(db instanceof DrvAppDataBase_Impl);
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        assertTrue(db.isOpen());
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = sqlite.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList(
                "ping_event", "ping_loc_event", "files_meta_data", "image_state_table", "active_session")));
        try (Cursor cursor = sqlite.query("SELECT identity_hash FROM room_master_table")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("7f336326b312f0ec688f3a197fc74f31", cursor.getString(0));
        }
        // The DAOs are built once per database.
        assertSame(db.getRewardDao(), db.getRewardDao());
        assertSame(db.getTripDao(), db.getTripDao());

        PingEvent event = new PingEvent();
        event.setPingMsg("{}");
        db.getRewardDao().inserter.insert(event);
        db.close();
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DrvAppDataBase.class, "app_specific_db")
                .allowMainThreadQueries().build();
        assertEquals(Arrays.asList(1L), ids(query("SELECT * FROM ping_event WHERE id > ? ORDER BY id ASC LIMIT ?", 0, 50)));
    }

    /** Leaves a database file that Room takes for new (user_version 0) while it already holds tables. */
    private void reopenAsUnversioned(String... sql) {
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        sqlite.execSQL("DROP TABLE room_master_table");
        for (String statement : sql) {
            sqlite.execSQL(statement);
        }
        sqlite.setVersion(0);
        db.close();
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DrvAppDataBase.class, "app_specific_db")
                .allowMainThreadQueries().build();
    }

    @Test
    public void tablesAlreadyThereAreCheckedAgainstTheSchema() {
        reopenAsUnversioned();
        db.getOpenHelper().getWritableDatabase();

        reopenAsUnversioned("DROP TABLE ping_event", "CREATE TABLE ping_event (id INTEGER PRIMARY KEY, ping_msg TEXT)");
        try {
            db.getOpenHelper().getWritableDatabase();
            fail("a ping_event table of another shape was accepted");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("ping_event"));
        }
    }

    @Test
    public void pingEventsAreReadInBatchesAfterTheLastSentIdAndDeletedUpToIt() {
        PingDao dao = db.getRewardDao();
        for (int i = 0; i < 3; i++) {
            PingEvent event = new PingEvent();
            event.setTimestamp(1000L + i);
            event.setEncrypted(i == 1);
            event.setPingMsg("ping " + i);
            dao.inserter.insert(event);
        }
        assertEquals(Arrays.asList(2L, 3L), ids(query("SELECT * FROM ping_event WHERE id > ? ORDER BY id ASC LIMIT ?", 1, 50)));
        assertEquals(Arrays.asList(1L, 2L), ids(query("SELECT * FROM ping_event WHERE id > ? ORDER BY id ASC LIMIT ?", 0, 2)));
        try (Cursor cursor = query("SELECT * FROM ping_event WHERE id > ? ORDER BY id ASC LIMIT ?", 1, 1)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1001L, cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")));
            assertEquals(1, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypted")));
            assertEquals("ping 1", cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ping_msg")));
        }

        SupportSQLiteStatement delete = dao.deleteStatement.acquire();
        delete.bindLong(1, 2);
        try {
            assertEquals(2, delete.executeUpdateDelete());
        } finally {
            dao.deleteStatement.release(delete);
        }
        assertEquals(Arrays.asList(3L), ids(query("SELECT * FROM ping_event WHERE id > ? ORDER BY id ASC LIMIT ?", 0, 50)));
        try (Cursor cursor = query("SELECT count(*) FROM ping_event")) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void locationPingsAreStoredTogetherAndReadBack() {
        ServiceHolder dao = db.getStreakDao();
        List<PingLocEvent> pings = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PingLocEvent ping = new PingLocEvent();
            ping.timestamp = 5000L + i;
            ping.isEncrypted = i == 0;
            ping.pingMsg = "loc " + i;
            pings.add(ping);
        }
        dao.reportBuilder.insert(pings);
        try (Cursor cursor = query("SELECT * FROM ping_loc_event LIMIT ?", Integer.MAX_VALUE)) {
            assertEquals(2, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals(5000L, cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")));
            assertEquals(1, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypted")));
            assertEquals("loc 0", cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ping_msg")));
        }

        // A row with a null message breaks the NOT NULL rule, and the batch leaves nothing behind.
        PingLocEvent bad = new PingLocEvent();
        db.beginTransaction();
        try {
            dao.reportBuilder.insert(Arrays.asList(pings.get(0), bad));
            fail("a null ping_msg was stored");
        } catch (RuntimeException expected) {
        } finally {
            db.endTransaction();
        }
        assertEquals(2, ids(query("SELECT * FROM ping_loc_event LIMIT ?", Integer.MAX_VALUE)).size());

        SupportSQLiteStatement clear = dao.ticketFactory.acquire();
        try {
            clear.executeUpdateDelete();
        } finally {
            dao.ticketFactory.release(clear);
        }
        assertEquals(0, ids(query("SELECT * FROM ping_loc_event LIMIT ?", Integer.MAX_VALUE)).size());
    }

    @Test
    public void fileMetaDataIsUpsertedByFileNameAndDeletedByIt() {
        FilesMetaDataDao dao = db.getTripDao();
        FileMetaDataRecord record = new FileMetaDataRecord("trip_1.zip", "abc");
        record.timestamp = 42L;
        dao.insertionAdapter.insert(record);
        FileMetaDataRecord again = new FileMetaDataRecord("trip_1.zip", "abc");
        again.uploadUrl = "https://upload.example/trip_1";
        again.timestamp = 43L;
        dao.insertionAdapter.insert(again);
        dao.insertionAdapter.insert(new FileMetaDataRecord("trip_2.zip", null));

        try (Cursor cursor = query("SELECT * FROM files_meta_data WHERE file_name = ? LIMIT 1", "trip_1.zip")) {
            assertTrue(cursor.moveToFirst());
            assertEquals(43L, cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")));
            assertEquals("https://upload.example/trip_1", cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "upload_url")));
            assertEquals("abc", cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "calc_md5")));
            assertFalse(cursor.moveToNext());
        }

        // Deleting needs only the file name (the uploader builds a fresh record from name and md5).
        assertEquals(1, dao.deletionAdapter.handle(new FileMetaDataRecord("trip_1.zip", "abc")));
        try (Cursor cursor = query("SELECT * FROM files_meta_data WHERE file_name = ? LIMIT 1", "trip_1.zip")) {
            assertFalse(cursor.moveToFirst());
        }

        SupportSQLiteStatement clear = dao.deleteAllStatement.acquire();
        try {
            assertEquals(1, clear.executeUpdateDelete());
        } finally {
            dao.deleteAllStatement.release(clear);
        }
    }

    @Test
    public void imageStateIsFoundByItsObjectId() {
        ImageStateDao dao = db.getCampaignDao();
        ImageStateRecord first = new ImageStateRecord();
        first.objId = "vehicle-1";
        first.imgPath = "/odometer/1.jpg";
        first.operation = 1;
        first.state = 2;
        dao.insertionAdapter.insert(first);
        ImageStateRecord second = new ImageStateRecord();
        second.objId = "vehicle-2";
        second.retries = 3;
        dao.insertionAdapter.insert(second);

        try (Cursor cursor = query("SELECT * FROM image_state_table WHERE obj_id = ? LIMIT 1", "vehicle-2")) {
            assertTrue(cursor.moveToFirst());
            assertEquals(2, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
            assertEquals(3, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "retries")));
            assertTrue(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "img_path")));
        }
        try (Cursor cursor = query("SELECT * FROM image_state_table WHERE obj_id = ? LIMIT 1", "vehicle-1")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("/odometer/1.jpg", cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "img_path")));
            assertEquals(2, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "state")));
        }
        assertNotNull(db.getSettingsDao().database);
    }

    @Test
    public void activeSessionIsKeptOncePerDriverPartner() {
        ActiveSessionDao dao = db.getSettingsDao();
        dao.dao.insert(new DrivingStatsLoader("partner-1", 1, 100L));
        // the same partner's session is replaced, not added
        dao.dao.insert(new DrivingStatsLoader("partner-1", 0, 200L));
        try (Cursor cursor = query("SELECT * FROM active_session LIMIT 1")) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("partner-1", cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "driver_partner_id")));
            assertEquals(0, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "state")));
            assertEquals(200L, cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")));
        }
    }
}
