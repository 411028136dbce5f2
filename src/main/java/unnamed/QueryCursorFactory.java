/*
 * Cursor factory for SQLite queries: it binds arguments into the compiled query through
 * SqliteProgramBinder, then wraps the query in an SQLiteCursor. Kind 0 binds through a BoundQuery
 * target, and any other kind through the state of a JsonString target.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object target;

    public QueryCursorFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0: {
                BoundQuery boundQuery = (BoundQuery) this.target;
                // Binding happens before the cursor exists, so the arguments are in place when the
                // cursor first runs the query.
                boundQuery.invoke(new SqliteProgramBinder(query));
                SQLiteCursor sQLiteCursor = new SQLiteCursor(masterQuery, editTable, query);
                return sQLiteCursor;
            }
            default: {
                // For any kind other than 0, target must be a JsonString, since it is cast without
                // a check.
                JsonString owner = (JsonString) this.target;
                SqliteProgramBinder sqliteProgramBinder = new SqliteProgramBinder(query);
                owner.state.invoke(sqliteProgramBinder);
                SQLiteCursor sQLiteCursor2 = new SQLiteCursor(masterQuery, editTable, query);
                return sQLiteCursor2;
            }
        }
    }
}
