/*
 * Table mapping each SessionState ordinal to a case number, from UNINITIALIZED as 1 to RELEASED as
 * 8. A switch over SessionState can use this table.
 */
package unnamed;

public abstract class SwitchMapHolder {

    /**
     * Sized from the enum at run time, so a constant not listed below keeps slot 0.
     */
    public static final int[] $SwitchMap$unnamed$SessionState = new int[SessionState.values().length];

    static {
        try {
            // Each entry has its own catch, so a constant missing at run time leaves its slot 0
            // without stopping the rest.
            $SwitchMap$unnamed$SessionState[SessionState.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionState[SessionState.INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionState[SessionState.GET_SURFACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionState[SessionState.OPENING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionState[SessionState.OPENED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionState[SessionState.CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionState[SessionState.RELEASING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SessionState[SessionState.RELEASED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
