/*
 * Wraps another KeyListener. Delete and forward-delete keys are first offered to a span-deletion
 * helper, and every other key and call goes straight to the wrapped listener. When the helper
 * consumes a delete, the meta-key state in the text is adjusted as after a normal keypress, and
 * the wrapped listener does not see the event.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class MetaKeyFilterListener implements KeyListener {
    public final KeyListener delegate;
    public final MultiModeHelper metaTracker;

    public MetaKeyFilterListener(KeyListener listener) {
        MultiModeHelper metaTracker = new MultiModeHelper(11);
        this.delegate = listener;
        this.metaTracker = metaTracker;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        metaTracker.getClass();
        boolean consumed = false;

        switch(keyCode) {
            case KeyEvent.KEYCODE_DEL:
                // The boolean selects the direction: false for backward delete, true for forward
                // delete.
                consumed = SessionManager2.deleteSpanOnKey(content, event, false);
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                consumed = SessionManager2.deleteSpanOnKey(content, event, true);
                break;
            default:
                consumed = false;
        }

        if (consumed) {
            // Only the consumed path adjusts meta state here. Otherwise the event goes to the
            // wrapped listener unchanged.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            consumed = true;
        } else {
            consumed = false;
        }

        // Because of short-circuit evaluation, the wrapped listener's onKeyDown runs only when the
        // helper did not consume the key.
        return consumed || this.delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return this.delegate.onKeyOther(view, content, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, content, keyCode, event);
    }

}
