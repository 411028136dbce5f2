package unnamed;

/**
 * The leader-board component setting of the UI components config.
 */
@ProvidedBy
public final class LeaderBoardConfig {
    public boolean enabled;

    public LeaderBoardConfig() {
        this.enabled = false;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public LeaderBoardConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeaderBoardConfig)) {
            return false;
        }
        LeaderBoardConfig that = (LeaderBoardConfig) other;
        return this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.enabled);
        return result;
    }

    @Override
    public String toString() {
        return "LeaderBoardConfig(" + "enabled=" + this.enabled + ")";
    }
}
