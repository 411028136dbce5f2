package unnamed;

import android.content.Context;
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
}
