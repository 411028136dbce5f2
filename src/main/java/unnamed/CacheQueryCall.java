/*
 * Wraps one database query as a Callable so it can be run later, for example on an executor,
 * against the event database held by the owner's service. The constructor fixes the query string,
 * key, extra argument and a mode. call() opens the service if needed, validates the database
 * through TimedContext, then runs the query. Modes 0 and 2 run queryByKey, while mode 1 and any
 * other value run queryAll.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CacheQueryCall implements Callable {
    /**
     * Selects the query method: 0 and 2 use queryByKey, every other value uses queryAll.
     */
    public final int mode;
    public final String query;
    public final String key;
    public final String extra;
    public final CacheOwner owner;

    public CacheQueryCall(CacheOwner owner, String queryString, String key, String extra, int n) {
        this.mode = n;
        this.query = queryString;
        this.key = key;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                CacheOwner owner = this.owner;
                // The database field is read only after ensureOpen has run, so the query goes to
                // the database the opened service holds.
                owner.service.ensureOpen();
                EventDatabase database = owner.service.database;
                TimedContext.validate(database);
                return database.queryByKey(this.query, this.key, this.extra);
            }
            case 1: {
                CacheOwner owner = this.owner;
                owner.service.ensureOpen();
                EventDatabase database = owner.service.database;
                TimedContext.validate(database);
                return database.queryAll(this.query, this.key, this.extra);
            }
            case 2: {
                CacheOwner owner = this.owner;
                owner.service.ensureOpen();
                EventDatabase database = owner.service.database;
                TimedContext.validate(database);
                return database.queryByKey(this.query, this.key, this.extra);
            }
            default: {
                CacheOwner owner = this.owner;
                owner.service.ensureOpen();
                EventDatabase database = owner.service.database;
                TimedContext.validate(database);
                return database.queryAll(this.query, this.key, this.extra);
            }
        }
    }
}
