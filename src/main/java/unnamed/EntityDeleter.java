package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes one row by its primary key, chosen by kind: 1 files_meta_data (file_name),
 * 4 ping_loc_event (id).
 */
public final class EntityDeleter extends EntityDeletionOrUpdateAdapter<Object> {

    public final int kind;

    public EntityDeleter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM `files_meta_data` WHERE `file_name` = ?";
            default:
                return "DELETE FROM `ping_loc_event` WHERE `id` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        switch (kind) {
            case 1:
                PingInserter.bindString(stmt, 1, ((FileMetaDataRecord) value).fileName);
                return;
            default:
                stmt.bindLong(1, ((PingLocEvent) value).id);
        }
    }
}
