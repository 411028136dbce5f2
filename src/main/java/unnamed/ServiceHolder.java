package unnamed;

public final class ServiceHolder {

    public final Ys0 store;
    public final kA sessionManager;
    public final HI reportBuilder;
    public final II ticketFactory;

    /**
     * All three services receive this same store instance.
     */
    public ServiceHolder(Ys0 store) {
        this.store = store;
        this.sessionManager = new kA(store, 4);
        this.reportBuilder = new HI(store, 3);
        this.ticketFactory = new II(store, 5);
    }

}
