/*
 * Global-layout listener that, on every layout pass, removes the held FirstDrawDoneListener from
 * the view's ViewTreeObserver draw listeners.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class LayoutListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawDoneListener drawListener;
    public final View view;

    public LayoutListenerRemover(FirstDrawDoneListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        FirstDrawDoneListener drawListener = this.drawListener;
        // getClass acts as a null check, so a null listener throws here before the observer is
        // touched.
        drawListener.getClass();
        this.view.getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}
