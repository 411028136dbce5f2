/*
 * Receives the outcome of an image fetch and turns a decoded bitmap into a resized, rotated copy
 * that is handed to the target view. The image library calls onNewResultImpl or onFailureImpl.
 * Success flows into rotateAndShow, which reads the rotation from request.holder. Failure goes to
 * the handler stored in request.extra. The data source given to the constructor is the one
 * rotateAndShow checks and closes, so it should be the same source being subscribed to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;

public final class BitmapLoadCallback extends BaseDataSubscriber {
    public final ReportBuilder request;
    public final ImageView imageView;
    /**
     * Checked for completion and closed in rotateAndShow, independently of the source passed to
     * the callbacks.
     */
    public final DataSource options;

    public BitmapLoadCallback(ReportBuilder reportBuilder, DataSource fetch, ImageView imageView) {
        this.request = reportBuilder;
        this.options = fetch;
        this.imageView = imageView;
    }

    @Override
    public final void onFailureImpl(DataSource fetch) {
        if (fetch.getFailureCause() != null) {
            fetch.getFailureCause().getMessage();
        }
        // The source is closed before the failure handler is notified.
        fetch.close();
        FailureHandler handler = (FailureHandler) this.request.extra;
        if (handler != null) {
            handler.handleFailure();
        }
    }

    @Override
    public final void onNewResultImpl(DataSource fetch) {
        if (!fetch.isFinished()) {
            // Intermediate results, such as progressive previews, are skipped so that only the
            // final result is shown.
            return;
        }
        CloseableReference ref = (CloseableReference) fetch.getResult();
        Bitmap bitmap = null;
        // bitmap stays null when the result is not a decoded bitmap, and rotateAndShow then shows
        // nothing.
        if (ref != null && (ref.get() instanceof CloseableBitmap)) {
            bitmap = ((CloseableBitmap) ref.get()).getUnderlyingBitmap();
        }
        try {
            rotateAndShow(bitmap);
        } finally {
            // Closing in finally releases the image reference even if resizing throws.
            CloseableReference.closeSafely(ref);
        }
    }

    // scales the bitmap to fit 1024 px, applies the stored rotation and shows it
    public final void rotateAndShow(Bitmap bitmap) {
        DataSource fetch = this.options;
        if (fetch.isFinished() && bitmap != null) {
            FloatValue rotation = (FloatValue) this.request.holder;
            // The smaller ratio keeps both sides within 1024 px: a 2048×1536 bitmap gives min(0.5,
            // 0.667) = 0.5 and becomes 1024×768 before rotation, while smaller images are scaled
            // up.
            float fMin = Math.min(1024.0f / bitmap.getWidth(), 1024.0f / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation.value);
            matrix.postScale(fMin, fMin);
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            View view = this.imageView;
            // view.post queues the runnable carrying the new bitmap on the view's UI thread.
            view.post(new TaskRunnable(view, 3, bitmapCreateBitmap));
        }
        // A source that can deliver more results stays open; otherwise it is closed here after its
        // final result.
        if (!fetch.hasMultipleResults()) {
            fetch.close();
        }
    }
}
