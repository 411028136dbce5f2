package unnamed;

/**
 * Shared state holder: the speaker monitor of the distracted-driving log (audio manager, main
 * handler, the polling checker, the events log and the last speaker state) and the upload run
 * state (finish the app when done, the worker completion).
 */
public final class OverlayState {
    public boolean speakerOn;
    public Object speakerChecker;
    public Object config;
    public Object audioManager;
    public Object handler;
    public boolean finishOnDone;
    public Object completion;

    /**
     * The number a name carries, its digits read as one int ("part_12" gives 12; 0 without digits;
     * Integer.MAX_VALUE when the digits exceed an int):
     * the order SortComparator kind 0 puts such names in.
     */
    public static int parseIndex(String name) {
        String digits = name.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
