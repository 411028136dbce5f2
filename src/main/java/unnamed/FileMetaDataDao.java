package unnamed;

import android.database.Cursor;

/**
 * Static entry points over a lazily created FileMetaDataDaoImpl. When the lazy value is null,
 * every method does nothing or returns null.
 */
public abstract class FileMetaDataDao {
    public static final DF0 lazyInstance$delegate = Jt.s(new LazyInitializer(13));

    /**
     * Runs the shared delete-all statement inside a transaction. The statement is acquired first
     * and released in the outer finally, even when the transaction throws.
     */
    public static void clearFileMetaData() {
        FileMetaDataDaoImpl value = (FileMetaDataDaoImpl) lazyInstance$delegate.getValue();
        if (value != null) {
            Ys0 db = value.database;
            db.b();
            ed _stmt = value.deleteAllStatement;
            lO _stmt2 = _stmt.a();
            try {
                db.c();
                try {
                    _stmt2.f();
                    // Reached only when f() returned without throwing; j() runs in either case.
                    db.n();
                } finally {
                    db.j();
                }
            } finally {
                _stmt.t(_stmt2);
            }
        }
    }

    /**
     * Looks up one row by file_name. Returns null when no row matches or the lazy value is null.
     * Columns are found by name, so table column order does not matter.
     */
    public static UploadRequest getFileMetaData(String id) {
        UploadRequest uploadRequest;
        YX.j(id, "id");
        FileMetaDataDaoImpl value = (FileMetaDataDaoImpl) lazyInstance$delegate.getValue();
        if (value != null) {
            Zs0 _statement = Zs0.j(1, "SELECT * FROM files_meta_data WHERE file_name = ? LIMIT 1");
            _statement.n(1, id);
            Ys0 roomDatabase = value.database;
            roomDatabase.b();
            Cursor queryWithFullCopy = W31.A(roomDatabase, _statement, false);
            try {
                int columnIndex = J21.n(queryWithFullCopy, "file_name");
                int columnIndex2 = J21.n(queryWithFullCopy, "timestamp");
                int columnIndex3 = J21.n(queryWithFullCopy, "upload_url");
                int columnIndex4 = J21.n(queryWithFullCopy, "calc_md5");
                int columnIndex5 = J21.n(queryWithFullCopy, "id");
                String str = null;
                if (queryWithFullCopy.moveToFirst()) {
                    String string = queryWithFullCopy.isNull(columnIndex) ? null : queryWithFullCopy.getString(columnIndex);
                    UploadRequest callback = new UploadRequest(string, queryWithFullCopy.isNull(columnIndex4) ? null : queryWithFullCopy.getString(columnIndex4));
                    callback.timestamp = queryWithFullCopy.getLong(columnIndex2);
                    if (!queryWithFullCopy.isNull(columnIndex3)) {
                        str = queryWithFullCopy.getString(columnIndex3);
                    }
                    YX.j(str, "<set-?>");
                    callback.uploadUrl = str;
                    callback.id = queryWithFullCopy.getInt(columnIndex5);
                    uploadRequest = callback;
                } else {
                    uploadRequest = null;
                }
                return uploadRequest;
            } finally {
                // The cursor is closed and the statement released even when reading a column
                // throws.
                queryWithFullCopy.close();
                _statement.s();
            }
        }
        return null;
    }

    /**
     * Deletes inside a transaction; j() runs whether or not the deletion throws.
     */
    public static void deleteFileMetaData(UploadRequest uploadRequest) {
        FileMetaDataDaoImpl value = (FileMetaDataDaoImpl) lazyInstance$delegate.getValue();
        if (value != null) {
            Ys0 db = value.database;
            db.b();
            db.c();
            try {
                value.deletionAdapter.x(uploadRequest);
                db.n();
            } finally {
                db.j();
            }
        }
    }

    /**
     * Writes one row inside a transaction. The write statement is acquired and released within it.
     */
    public static void upsertFileMetaData(UploadRequest uploadRequest) {
        FileMetaDataDaoImpl value = (FileMetaDataDaoImpl) lazyInstance$delegate.getValue();
        if (value != null) {
            Ys0 db = value.database;
            db.b();
            db.c();
            try {
                HI writer = value.insertionAdapter;
                lO stmt = writer.a();
                try {
                    writer.w(stmt, uploadRequest);
                    stmt.f();
                } finally {
                    // The statement is handed back even when w() or f() throws, before the
                    // transaction's own finally runs.
                    writer.t(stmt);
                }
                db.n();
            } finally {
                db.j();
            }
        }
    }
}
