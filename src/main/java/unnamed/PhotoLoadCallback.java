package unnamed;

/** Told when a photo could not be loaded into its view. */
public interface PhotoLoadCallback {
    void onError();
}
