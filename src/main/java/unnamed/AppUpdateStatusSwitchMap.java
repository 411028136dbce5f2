/*
 * Maps each AppUpdateStatus constant's ordinal to a case number from 1 to 5 for switch statements
 * over that enum. Each entry is guarded, so a constant absent at run time (NoSuchFieldError)
 * leaves its slot at 0 rather than breaking class initialization.
 */
package unnamed;

public abstract class AppUpdateStatusSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[AppUpdateStatus.values().length];
        try {
            is[AppUpdateStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppUpdateStatus.OPEN_CONFIRM_INSTALL_AND_RESTART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppUpdateStatus.COMPLETE_INSTALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppUpdateStatus.START_FLEXIBLE_UPDATE_PROMPT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppUpdateStatus.START_IMMEDIATE_UPDATE_PROMPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
