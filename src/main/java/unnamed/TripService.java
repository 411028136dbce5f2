package unnamed;

/**
 * The service that hosts a trip recorder (TripRecorderService); the recorder keeps it to put the
 * service in the foreground and stop it.
 */
public interface TripService {
}
