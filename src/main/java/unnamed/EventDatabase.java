package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The upload components' local database, whose trigger_uris table keeps each trigger uri with its time. */
public class EventDatabase extends UploadPart {
    private SQLiteOpenHelper helper;

    public EventDatabase(AppComponents2 components) {
        super(components);
    }

    public void openDatabase() {
        if (helper == null) {
            Context context = AppServices.getAppContext();
            helper = new SQLiteOpenHelper(context, "measurement_uploads.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        helper.getWritableDatabase();
    }

    public boolean hasDatabase() {
        return helper != null;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Rows of trigger_uris whose trigger_uri equals key (CacheQueryCall modes 0 and 2). query, when
     * not null, must be a prefix of the uri; extra, when not null, is the source the row must have.
     */
    public java.util.List<ContentValues> queryByKey(String query, String key, String extra) {
        StringBuilder where = new StringBuilder("trigger_uri = ?");
        java.util.List<String> args = new java.util.ArrayList<>();
        args.add(key);
        return readTriggerUris(where, args, query, extra);
    }

    /**
     * All rows of trigger_uris (CacheQueryCall's other modes), narrowed the same way: query is a uri
     * prefix and extra a source when they are not null; key, when not null, is the lowest timestamp.
     */
    public java.util.List<ContentValues> queryAll(String query, String key, String extra) {
        StringBuilder where = new StringBuilder("1 = 1");
        java.util.List<String> args = new java.util.ArrayList<>();
        if (key != null) {
            where.append(" AND timestamp_millis >= ?");
            args.add(key);
        }
        return readTriggerUris(where, args, query, extra);
    }

    private java.util.List<ContentValues> readTriggerUris(StringBuilder where, java.util.List<String> args, String prefix, String source) {
        if (prefix != null) {
            where.append(" AND substr(trigger_uri, 1, length(?)) = ?");
            args.add(prefix);
            args.add(prefix);
        }
        if (source != null) {
            where.append(" AND source = ?");
            args.add(source);
        }
        java.util.List<ContentValues> rows = new java.util.ArrayList<>();
        Cursor cursor = getDatabase().rawQuery(
                "SELECT trigger_uri, timestamp_millis, source FROM trigger_uris WHERE " + where
                        + " ORDER BY timestamp_millis", args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                row.put("trigger_uri", cursor.getString(0));
                row.put("timestamp_millis", cursor.getLong(1));
                row.put("source", cursor.getInt(2));
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
