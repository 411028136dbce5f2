package unnamed;

/**
 * Tells the splash screen whether it stays up; kind 2 keeps it up for good, for a launch that
 * only routes to another screen and finishes.
 */
public final class ScreenCondition {
    public final int kind;

    public ScreenCondition(int kind) {
        this.kind = kind;
    }

    public boolean shouldKeepOnScreen() {
        switch (kind) {
            case 2:
                return true;
            default:
                return false;
        }
    }
}
