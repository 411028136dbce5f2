package unnamed;

/**
 * The owner of the measurement service's cached queries (CacheQueryCall runs them, and
 * CameraMetadataHolder kind 16 keeps one with its synchronized cache map): it holds the service's
 * upload components, whose database is opened (ensureOpen) before each query reads it.
 */
public class CacheOwner {
    public final AppComponents2 service;

    public CacheOwner(AppComponents2 service) {
        this.service = service;
    }
}
