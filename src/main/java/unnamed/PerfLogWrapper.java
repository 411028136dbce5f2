package unnamed;

/**
 * The performance logger's shared log sink (the second class that went by the name EventCallback).
 */
public final class PerfLogWrapper {
    public static PerfLogWrapper instance;
    public final int kind;

    public PerfLogWrapper(int kind) {
        this.kind = kind;
    }
}
