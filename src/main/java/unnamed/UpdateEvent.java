package unnamed;

/**
 * A stored-value repository as its restore step hands it on (PrefsLoader, ConnectionLaunchJob): once the stored
 * value is restored, ConnectionLaunchJob starts the repository's sync. StoredStateRepository is one.
 */
public interface UpdateEvent {
}
