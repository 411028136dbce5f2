package unnamed;

/** The trip detection's crash delay: the seconds the stop waits after a detected crash. */
@ProvidedBy
public final class CrashDelayConfig {
    public long seconds;
}
