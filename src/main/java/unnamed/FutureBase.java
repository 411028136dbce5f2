package unnamed;

/**
 * Settings of the futures whose outcome CancellationState records. When the system property asks
 * for it, each cancellation gets its own state carrying a cause, so CancellationState keeps no
 * shared instances.
 */
public final class FutureBase {
    public static final boolean generateCancellationCauses =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
