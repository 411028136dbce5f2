package unnamed;

/** The outcome PlayCoreAdapter.accept is handed for a DeviceEncrypter; nothing in it is read. */
public final class TaskOutcome {
}
