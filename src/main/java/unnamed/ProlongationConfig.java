package unnamed;

/**
 * The trip detection's prolongation, in seconds: a speed check started by a transition pauses
 * location for gpsDelay and gives up after speedCheckDelay (SpeedCheckTimeoutTask).
 */
@ProvidedBy
public final class ProlongationConfig {
    public long speedCheckDelay;
    public long gpsDelay;
}
