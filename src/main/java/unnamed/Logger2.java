package unnamed;

import java.util.Locale;

/**
 * Time labels of the story recording screen.
 */
public final class Logger2 {

    /**
     * A count of seconds as minutes and seconds, "mm:ss".
     */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
