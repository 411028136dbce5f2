/*
 * EmojiCompat init callback that refreshes a single view, held through a WeakReference so the
 * callback does not keep it alive. kind 0 holds an EditText and, once initialized, asks
 * EditTextWatcher to update it. kind 1 holds a SwitchCompat and re-assigns its on and off texts
 * after both success and failure.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class WeakViewTask extends EmojiCompat.InitCallback {

    public final int kind;

    public final WeakReference viewRef;

    public WeakViewTask(EditText editText) {
        super();
        this.kind = 0;
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public void onFailed(Throwable throwable) {
        switch (this.kind) {
            case 1:
                SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
                // The view may already have been collected, in which case there is nothing to
                // refresh.
                if (switchCompat != null) {
                    // Re-assigning the current texts makes the switch process them again after
                    // emoji setup has settled.
                    switchCompat.setTextOn(switchCompat.getTextOn()); switchCompat.setTextOff(switchCompat.getTextOff());
                }
                return;
            default:
                // kind 0 ignores failure and leaves the EditText as it is.
                return;
        }
    }

    @Override
    public final void onInitialized() {
        switch (this.kind) {
            case 0:
                EditTextWatcher.updateEditTextState((EditText) this.viewRef.get(), 1);
                return;
            default:
                SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
                if (switchCompat != null) {
                    switchCompat.setTextOn(switchCompat.getTextOn()); switchCompat.setTextOff(switchCompat.getTextOff());
                }
                return;
        }
    }

    public WeakViewTask(SwitchCompat switchCompat) {
        super();
        this.kind = 1;
        this.viewRef = new WeakReference<>(switchCompat);
    }
}
