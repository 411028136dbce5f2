/*
 * Lookup table from a SessionEndReason ordinal to a fixed case number from 1 to 6, built once when
 * the class loads. Reasons not listed keep 0.
 */
package unnamed;

public abstract class SessionEndMapping {
    /**
     * Sized by the enum's runtime values, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$unnamed$SessionEndReason = new int[SessionEndReason.values().length];

    static {
        // Each entry has its own try. A constant missing from the enum at runtime then leaves only
        // its own slot at 0, and the rest still fill.
        try {
            $SwitchMap$unnamed$SessionEndReason[SessionEndReason.NO_ACTIVE_SESSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionEndReason[SessionEndReason.ENDED_INVALID_LICENSE_OR_NOT_ELIGIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionEndReason[SessionEndReason.ENDED_BY_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionEndReason[SessionEndReason.ENDED_BY_LOGGED_IN_ELSEWHERE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionEndReason[SessionEndReason.ENDED_USER_ACCOUNT_CLOSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionEndReason[SessionEndReason.ENDED_SESSION_EXPIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
