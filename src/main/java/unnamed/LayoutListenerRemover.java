package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * This listener detaches drawListener from the view's current tree observer at the next global
 * layout.
 */
public final class LayoutListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawListener drawListener;
    public final View view;

    public LayoutListenerRemover(FirstDrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        FirstDrawListener drawListener = this.drawListener;
        // Throws if drawListener is null, before any removal happens.
        drawListener.getClass();
        this.view.getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}
