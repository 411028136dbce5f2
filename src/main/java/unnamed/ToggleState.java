package unnamed;

/**
 * The activity-transition API setting of the trip detection config: on/off and the restart
 * interval of its worker (0 keeps the worker off, like a disabled API).
 */
@ProvidedBy
public final class ToggleState {
    public boolean enabled;
    public int threshold;

    public ToggleState() {
        this.enabled = false;
        this.threshold = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleState)) {
            return false;
        }
        ToggleState that = (ToggleState) other;
        return this.enabled == that.enabled && this.threshold == that.threshold;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled) * 31 + Integer.hashCode(this.threshold);
    }

    @Override
    public String toString() {
        return "ToggleState(enabled=" + this.enabled + ", threshold=" + this.threshold + ")";
    }
}
