/*
 * Handles font-load results with one callback class whose kind field picks the behaviour. Kind 0
 * refreshes a chip once its typeface arrives, and any other kind sets the failed flag on a font
 * holder and notifies that holder's weakly held listener. The target is cast according to kind, so
 * each caller must pair the kind with the matching object type. For kind 0 a failed request does
 * nothing.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback extends ExceptionSuppressor {
    public final int kind;
    public final Object target;

    public FontLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOp(int value) {}

    @Override
    public final void onTypefaceRetrieved(Typeface typeface, boolean isSynchronous) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipConfig chipConfig = chip.I;
                // Setting the text again, followed by the layout and redraw requests, makes the
                // chip show the new typeface; the custom text is used only when its flag is set.
                chip.setText(chipConfig.useCustomText ? chipConfig.customText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Only an asynchronous result touches the holder; a synchronous one returns with
                // nothing changed.
                if (!isSynchronous) {
                    WeakFontHolder holder = (WeakFontHolder) target;
                    holder.failed = true;
                    // The listener is held through a weak reference and may already be cleared, in
                    // which case no one is told.
                    FontReadyListener listener = (FontReadyListener) holder.listenerRef.get();
                    if (listener != null) {
                        listener.onFontChanged();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTypefaceRequestFailed(int reason) {
        switch (kind) {
            case 0:
                return;
            default:
                WeakFontHolder holder = (WeakFontHolder) target;
                holder.failed = true;
                FontReadyListener listener = (FontReadyListener) holder.listenerRef.get();
                if (listener != null) {
                    listener.onFontChanged();
                }
                return;
        }
    }
}
