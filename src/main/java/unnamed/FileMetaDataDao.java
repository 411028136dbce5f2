/*
 * Static calls over a lazily created Room DAO for the files_meta_data table: read one row by file
 * name, insert a record, delete a record, or delete every row. Each call first resolves the shared
 * SynchronizedLazy, then works on that DAO's RoomDatabase on the calling thread. Writes run in a
 * begin, set-successful, end transaction. Pooled statements and queries are released in finally
 * blocks. find, update and delete only forward to the longer-named methods.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static entry points over a lazily created FilesMetaDataDao. When the lazy value is null,
 * every method does nothing or returns null.
 */
public abstract class FileMetaDataDao {
    /**
     * Shared by every method below. It is built once, on the first getValue(), by the
     * LazyInitializer, and each caller casts the result to FilesMetaDataDao.
     */
    public static final SynchronizedLazy lazyInstance$delegate = new SynchronizedLazy(new LazyInitializer(13));

    /**
     * Runs the DAO's delete-all statement. The pooled statement is acquired before the transaction
     * opens and is released after the transaction ends, whether or not the update throws.
     */
    public static void clearFileMetaData() {
        FilesMetaDataDao value = (FilesMetaDataDao) lazyInstance$delegate.getValue();
        if (value != null) {
            RoomDatabase db = value.database;
            // Room throws here if the calling thread is inside a suspending transaction, so this
            // blocking path refuses to run there.
            db.assertNotSuspendingTransaction();
            DeleteStatement _stmt = value.deleteAllStatement;
            SupportSQLiteStatement _stmt2 = _stmt.acquire();
            try {
                db.beginTransaction();
                try {
                    _stmt2.executeUpdateDelete();
                    // Reached only when executeUpdateDelete() returned without throwing; endTransaction()
                    // runs in either case.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                _stmt.release(_stmt2);
            }
        }
    }

    /**
     * Returns the first row whose file_name equals id. Returns null when no row matches or the DAO
     * is null, and throws before any query when id is null.
     */
    public static FileMetaDataRecord getFileMetaData(String id) {
        FileMetaDataRecord uploadRequest;
        Intrinsics.checkNotNullParameter(id, "id");
        FilesMetaDataDao value = (FilesMetaDataDao) lazyInstance$delegate.getValue();
        if (value != null) {
            // Pooled query with one bind slot. It is released in the finally below, after the
            // cursor is closed.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM files_meta_data WHERE file_name = ? LIMIT 1", 1);
            _statement.bindString(1, id);
            RoomDatabase roomDatabase = value.database;
            roomDatabase.assertNotSuspendingTransaction();
            // The false argument asks for no full copy of the cursor, and null passes no
            // cancellation signal.
            Cursor queryWithFullCopy = DBUtil.query(roomDatabase, _statement, false, null);
            try {
                // Every column is looked up by name before any row is read, so a table missing one
                // of these columns throws IllegalArgumentException instead of returning a partly
                // filled record.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(queryWithFullCopy, "file_name");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryWithFullCopy, "timestamp");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryWithFullCopy, "upload_url");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(queryWithFullCopy, "calc_md5");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(queryWithFullCopy, "id");
                String str = null;
                // Only the first row is read; LIMIT 1 already keeps the result to at most one row.
                if (queryWithFullCopy.moveToFirst()) {
                    String string = queryWithFullCopy.isNull(columnIndex) ? null : queryWithFullCopy.getString(columnIndex);
                    // file_name and calc_md5 go to the constructor, and a NULL in either column
                    // reaches it as null.
                    FileMetaDataRecord callback = new FileMetaDataRecord(string, queryWithFullCopy.isNull(columnIndex4) ? null : queryWithFullCopy.getString(columnIndex4));
                    callback.timestamp = queryWithFullCopy.getLong(columnIndex2);
                    if (!queryWithFullCopy.isNull(columnIndex3)) {
                        str = queryWithFullCopy.getString(columnIndex3);
                    }
                    // A row whose upload_url is NULL leaves str null, and this check then throws
                    // NullPointerException. A non-null value is stored.
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    callback.uploadUrl = str;
                    callback.id = queryWithFullCopy.getInt(columnIndex5);
                    uploadRequest = callback;
                } else {
                    uploadRequest = null;
                }
                return uploadRequest;
            } finally {
                // The cursor is closed before the pooled query is released, on both the return
                // path and the exception path.
                queryWithFullCopy.close();
                _statement.release();
            }
        }
        return null;
    }

    /**
     * Deletes inside a transaction; endTransaction() runs whether or not the deletion throws.
     */
    public static void deleteFileMetaData(FileMetaDataRecord uploadRequest) {
        FilesMetaDataDao value = (FilesMetaDataDao) lazyInstance$delegate.getValue();
        if (value != null) {
            RoomDatabase db = value.database;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                // Which row matches uploadRequest is left to the DAO's deletion adapter; this
                // method only wraps the call in a transaction.
                value.deletionAdapter.handle(uploadRequest);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Binds the record into the insertion adapter's statement and executes it inside a
     * transaction. Whether a clash with an existing row replaces it or fails is set by that
     * adapter's SQL.
     */
    public static void upsertFileMetaData(FileMetaDataRecord uploadRequest) {
        FilesMetaDataDao value = (FilesMetaDataDao) lazyInstance$delegate.getValue();
        if (value != null) {
            RoomDatabase db = value.database;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                PingInserter writer = value.insertionAdapter;
                SupportSQLiteStatement stmt = writer.acquire();
                try {
                    writer.bind(stmt, uploadRequest);
                    stmt.executeInsert();
                } finally {
                    // The statement is handed back even when bind() or executeInsert() throws, before the
                    // transaction's own finally runs.
                    writer.release(stmt);
                }
                // Reached only after the insert returns, so a throwing bind or insert ends the
                // transaction without marking it successful, and the write is rolled back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public static FileMetaDataRecord find(String id) {
        return getFileMetaData(id);
    }

    public static void update(FileMetaDataRecord uploadRequest) {
        upsertFileMetaData(uploadRequest);
    }

    public static void delete(FileMetaDataRecord uploadRequest) {
        deleteFileMetaData(uploadRequest);
    }
}
