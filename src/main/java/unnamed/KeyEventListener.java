package unnamed;

import android.view.KeyEvent;

/** Takes a key event; true when it was used (KeyEventDispatcher hands it to a KeyHandler). */
public interface KeyEventListener {
    boolean dispatchKeyEvent(KeyEvent e);
}
