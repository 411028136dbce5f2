package unnamed;

import android.view.KeyEvent;

/** Handles a key event; true when it used the event. */
public interface KeyHandler {
    boolean handleKeyEvent(KeyEvent event);
}
