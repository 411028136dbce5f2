package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

/**
 * The insert statements of app_specific_db, one per table, chosen by kind: 0 ping_event,
 * 1 files_meta_data, 2 image_state_table, 3 ping_loc_event, 4 active_session; and kind 8, the work database's
 * SystemIdInfo.
 */
public final class PingInserter extends EntityInsertionAdapter<Object> {

    public final int kind;

    public PingInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR ABORT INTO `ping_event` (`timestamp`,`is_encrypted`,`ping_msg`,`id`) VALUES (?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT OR REPLACE INTO `files_meta_data` (`file_name`,`timestamp`,`upload_url`,`calc_md5`,`id`) VALUES (?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `active_session` (`timestamp`,`driver_partner_id`,`state`) VALUES (?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `image_state_table` (`id`,`img_id`,`obj_id`,`operation`,`type`,`optional`,`img_path`,`state`,`retries`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `ping_loc_event` (`id`,`timestamp`,`is_encrypted`,`ping_msg`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        switch (kind) {
            case 0: {
                PingEvent entity = (PingEvent) value;
                stmt.bindLong(1, entity.timestamp);
                stmt.bindLong(2, entity.encrypted ? 1 : 0);
                stmt.bindString(3, entity.pingMsg);
                stmt.bindLong(4, entity.id);
                return;
            }
            case 1: {
                FileMetaDataRecord entity = (FileMetaDataRecord) value;
                bindString(stmt, 1, entity.fileName);
                stmt.bindLong(2, entity.timestamp);
                bindString(stmt, 3, entity.uploadUrl);
                bindString(stmt, 4, entity.md5);
                stmt.bindLong(5, entity.id);
                return;
            }
            case 2: {
                ImageStateRecord entity = (ImageStateRecord) value;
                stmt.bindLong(1, entity.id);
                bindString(stmt, 2, entity.imgId);
                bindString(stmt, 3, entity.objId);
                stmt.bindLong(4, entity.operation);
                stmt.bindLong(5, entity.type);
                bindString(stmt, 6, entity.optional);
                bindString(stmt, 7, entity.imgPath);
                stmt.bindLong(8, entity.state);
                stmt.bindLong(9, entity.retries);
                return;
            }
            case 4: {
                DrivingStatsLoader entity = (DrivingStatsLoader) value;
                stmt.bindLong(1, entity.timestamp);
                stmt.bindString(2, entity.driverId);
                stmt.bindLong(3, entity.flag);
                return;
            }
            case 8: {
                SystemIdInfo entity = (SystemIdInfo) value;
                bindString(stmt, 1, entity.workSpecId);
                stmt.bindLong(2, entity.getGeneration());
                stmt.bindLong(3, entity.systemId);
                return;
            }
            default: {
                PingLocEvent entity = (PingLocEvent) value;
                stmt.bindLong(1, entity.id);
                stmt.bindLong(2, entity.timestamp);
                stmt.bindLong(3, entity.isEncrypted ? 1 : 0);
                bindString(stmt, 4, entity.pingMsg);
            }
        }
    }

    public static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
