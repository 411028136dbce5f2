package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared delete statements, chosen by kind: 0 ping_event rows up to an id (bound as 1),
 * 1 every files_meta_data row, 5 every ping_loc_event row.
 */
public final class DeleteStatement extends SharedSQLiteStatement {

    public final int kind;

    public DeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM ping_event WHERE id <= ?";
            case 1:
                return "DELETE FROM files_meta_data";
            default:
                return "DELETE FROM ping_loc_event";
        }
    }
}
