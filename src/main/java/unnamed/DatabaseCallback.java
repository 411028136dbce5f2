package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.privilia.core.storage.database.DrvAppDataBase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema of app_specific_db: creates, drops and checks its five tables.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {

    public final DrvAppDataBase database;

    public DatabaseCallback(DrvAppDataBase database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ping_event` (`timestamp` INTEGER NOT NULL, `is_encrypted` INTEGER NOT NULL, `ping_msg` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ping_loc_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `is_encrypted` INTEGER NOT NULL, `ping_msg` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `files_meta_data` (`file_name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `upload_url` TEXT NOT NULL, `calc_md5` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`file_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `image_state_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_id` TEXT, `obj_id` TEXT NOT NULL, `operation` INTEGER NOT NULL, `type` INTEGER NOT NULL, `optional` TEXT, `img_path` TEXT, `state` INTEGER NOT NULL, `retries` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_session` (`timestamp` INTEGER NOT NULL, `driver_partner_id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`driver_partner_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f336326b312f0ec688f3a197fc74f31')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ping_event`");
        db.execSQL("DROP TABLE IF EXISTS `ping_loc_event`");
        db.execSQL("DROP TABLE IF EXISTS `files_meta_data`");
        db.execSQL("DROP TABLE IF EXISTS `image_state_table`");
        db.execSQL("DROP TABLE IF EXISTS `active_session`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        String[][] tables = {
                {"ping_event", "timestamp:INTEGER:1:0", "is_encrypted:INTEGER:1:0", "ping_msg:TEXT:1:0", "id:INTEGER:1:1"},
                {"ping_loc_event", "id:INTEGER:1:1", "timestamp:INTEGER:1:0", "is_encrypted:INTEGER:1:0", "ping_msg:TEXT:1:0"},
                {"files_meta_data", "file_name:TEXT:1:1", "timestamp:INTEGER:1:0", "upload_url:TEXT:1:0", "calc_md5:TEXT:0:0", "id:INTEGER:1:0"},
                {"image_state_table", "id:INTEGER:1:1", "img_id:TEXT:0:0", "obj_id:TEXT:1:0", "operation:INTEGER:1:0", "type:INTEGER:1:0", "optional:TEXT:0:0", "img_path:TEXT:0:0", "state:INTEGER:1:0", "retries:INTEGER:1:0"},
                {"active_session", "timestamp:INTEGER:1:0", "driver_partner_id:TEXT:1:1", "state:INTEGER:1:0"},
        };
        for (String[] table : tables) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 1; i < table.length; i++) {
                String[] column = table[i].split(":");
                columns.put(column[0], new TableInfo.Column(column[0], column[1], column[2].equals("1"), Integer.parseInt(column[3]), null, TableInfo.CREATED_FROM_ENTITY));
            }
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), new HashSet<>());
            TableInfo existing = TableInfo.read(db, table[0]);
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + "(" + table[0] + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
