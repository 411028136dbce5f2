package unnamed;

/** The trip detection's low-battery block: with enabled, no trip starts under threshold percent. Off by default. */
@ProvidedBy
public final class LowBatteryConfig {
    public boolean enabled;
    public int threshold;
}
