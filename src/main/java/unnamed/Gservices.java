package unnamed;

/** Holds the one Gservices cache of the process. */
public final class Gservices {
    public static final GservicesCache cache = new GservicesCache();

    private Gservices() {
    }
}
