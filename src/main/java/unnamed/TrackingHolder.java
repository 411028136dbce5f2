/*
 * Immutable triple of a MultiModeHelper, a ModeHandler and an int code, each set once in the
 * constructor.
 */
package unnamed;

public final class TrackingHolder {
    public final MultiModeHelper target;
    public final ModeHandler parameters;
    public final int code;

    public TrackingHolder(MultiModeHelper target, ModeHandler parameters, int code) {
        this.target = target;
        this.parameters = parameters;
        this.code = code;
    }
}
