/*
 * Scale gesture listener bound to a PreviewView. onScale only null-checks the view through
 * getClass and reports each event as consumed.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import androidx.camera.view.PreviewView;

public final class PreviewZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PreviewView previewView;

    public PreviewZoomListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        this.previewView.getClass();
        // Returning true tells the detector the event was handled, so it stops adding movement to
        // the pending scale.
        return true;
    }
}
