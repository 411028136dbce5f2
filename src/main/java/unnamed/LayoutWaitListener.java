package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for the crop view of a load request to be laid out once, then loads the image into it.
 */
public final class LayoutWaitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReportBuilder request;
    public final Object uri;

    public LayoutWaitListener(ReportBuilder request, Object uri) {
        this.request = request;
        this.uri = uri;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = ((View) request.source).getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }
        request.loadBitmap(uri);
    }
}
