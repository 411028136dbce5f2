/*
 * Creates three statement helpers from one Room database, which they all share, each built with
 * its own fixed integer argument. It exposes the database and the helpers as final fields.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class ServiceHolder {

    public final RoomDatabase store;
    public final EntityDeleter sessionManager;
    public final PingInserter reportBuilder;
    public final DeleteStatement ticketFactory;

    public ServiceHolder(RoomDatabase store) {
        this.store = store;
        this.sessionManager = new EntityDeleter(store, 4);
        this.reportBuilder = new PingInserter(store, 3);
        this.ticketFactory = new DeleteStatement(store, 5);
    }

}
