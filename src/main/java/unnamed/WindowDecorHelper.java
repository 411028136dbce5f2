package unnamed;

import android.view.Window;

/**
 * Helper for accessing features in {@link Window}.
 */
public abstract class WindowDecorHelper {

    /**
     * Window.setDecorFitsSystemWindows exists only from API 30, so gate calls on it.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
