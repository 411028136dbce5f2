/*
 * Key event listener that hands each event to a KeyHandler and returns its handled result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcher implements KeyEventListener {
    public final KeyHandler helper;

    public KeyEventDispatcher(KeyHandler helper) {
        this.helper = helper;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent e) {
        return this.helper.handleKeyEvent(e);
    }
}
