package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

public final class BitmapLoadCallback extends FetchSubscriber {
    public final ReportBuilder request;
    public final ImageView imageView;
    public final ImageFetch options;

    public BitmapLoadCallback(ReportBuilder reportBuilder, ImageFetch fetch, ImageView imageView) {
        this.request = reportBuilder;
        this.options = fetch;
        this.imageView = imageView;
    }

    @Override
    public final void onFailureImpl(ImageFetch fetch) {
        if (fetch.failure() != null) {
            fetch.failure().getMessage();
        }
        // The fetch is closed before the failure handler runs, and the handler is optional.
        fetch.close();
        FailureHandler handler = (FailureHandler) this.request.extra;
        if (handler != null) {
            handler.handleFailure();
        }
    }

    @Override
    public final void onNewResultImpl(ImageFetch fetch) {
        // Intermediate results are ignored; only the final one is shown.
        if (!fetch.isFinished()) {
            return;
        }
        ResourceRef ref = (ResourceRef) fetch.getResult();
        Bitmap bitmap = null;
        // bitmap stays null when the result is not a decoded image, and rotateAndShow then shows
        // nothing.
        if (ref != null && (ref.get() instanceof DecodedImage)) {
            bitmap = ((BitmapImage) ((DecodedImage) ref.get())).bitmap;
        }
        try {
            rotateAndShow(bitmap);
        } finally {
            ResourceRef.closeSafely(ref);
        }
    }

    // scales the bitmap to fit 1024 px, applies the stored rotation and shows it
    public final void rotateAndShow(Bitmap bitmap) {
        ImageFetch fetch = this.options;
        if (fetch.isFinished() && bitmap != null) {
            FloatValue rotation = (FloatValue) this.request.holder;
            // The longer side becomes 1024. A 4000×3000 image scales by 0.256 to 1024×768, and
            // smaller images are enlarged.
            float fMin = Math.min(1024.0f / bitmap.getWidth(), 1024.0f / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation.value);
            matrix.postScale(fMin, fMin);
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            View view = this.imageView;
            // Posting to the view sets the new bitmap on the UI thread.
            view.post(new TaskRunnable(view, 3, bitmapCreateBitmap));
        }
        // The fetch is closed only when no further results will arrive.
        if (!fetch.hasMultipleResults()) {
            fetch.close();
        }
    }
}
