package unnamed;

/**
 * Where LocationUpdater gets its fixes from (Android's LocationManager or the fused provider): whether a provider can
 * be used, starting its updates (each fix goes to the updater's locationResult) and stopping them.
 */
public interface LocationSource {
    boolean isAvailable(LocationProvider provider);

    void requestLocationUpdates(LocationProvider provider, LocationUpdater updater);

    void release();
}
