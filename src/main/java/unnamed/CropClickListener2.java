/*
 * Handles clicks on the crop screen of CrashCropImageActivity, choosing the behavior by the action
 * code given at construction. Action 0 turns the image by a further 90 degrees and rebuilds the
 * crop view. Every other code saves the current crop as a JPEG file in the cache directory. The
 * save runs the bitmap write as a task on the IO scheduler and observes completion on the
 * main-thread scheduler, where an ActionObserver around a ProxyHolder receives the outcome. Any
 * throwable escaping onClick is rethrown unchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.privilia.ui.crsh_kit.CrashCropImageActivity;
import com.privilia.utils.crop_lib.CropView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class CropClickListener2 implements View.OnClickListener {
    /**
     * 0 selects rotation; any other value selects saving.
     */
    public final int action;
    public final CrashCropImageActivity activity;

    public CropClickListener2(CrashCropImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            CrashCropImageActivity activity = this.activity;
            switch (this.action) {
                case 0:
                    // Rotate by 90 degrees and redraw the image
                    activity.rotationDegrees -= 90.0F;
                    // 8 is View.GONE and 0 is View.VISIBLE, so the view is hidden while
                    // initCropView rebuilds it with the new angle and then shown again.
                    // rotationDegrees accumulates, so two clicks from 0 leave it at -180.
                    activity.cropView.setVisibility(8);
                    activity.initCropView();
                    activity.cropView.setVisibility(0);
                    return;
                default:
                    // If there is no crop view yet, a save click does nothing.
                    if (activity.cropView != null) {
                        // The file name is always the same, so each save replaces the previous
                        // crop.
                        File file = new File(activity.getCacheDir(), "cropped.jpg");
                        CropViewExtensions extensions = activity.cropView.extensions();
                        ColorOrGradientHolder request = new ColorOrGradientHolder((CropView) extensions.cropView);
                        // JPEG quality 20 out of 100 is passed to the request before the format is
                        // set.
                        request.setQuality(20);
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        ExecutorService executor = CropExecutors.executor;
                        if (format == null) {
                            throw new NullPointerException("format == null");
                        }
                        request.store = format;
                        // saveBitmap returns a Future for the write, which is wrapped into a
                        // callable and then a completable so it can be scheduled.
                        Future future = request.saveBitmap(file);
                        NullChecks.requireNonNull(future, "future is null");
                        FutureCallable callable = new FutureCallable(20, future);
                        // Waiting on the Future happens on BackgroundSchedulers.IO, and the result
                        // is then delivered on the main-thread scheduler to the observer built
                        // below.
                        CompletableTask completable = new CallableCompletable(1, callable).subscribeOn(BackgroundSchedulers.IO);
                        TaskScheduler scheduler = MainSchedulers.mainThread();
                        ProxyHolder saveAction = new ProxyHolder(activity, file, false);
                        ActionObserver observer = new ActionObserver(saveAction);
                        try {
                            completable.subscribeActual(new ObserveOnObserver(observer, scheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            FatalErrors.throwIfFatal(e);
                            ErrorPlugins.onError(e);
                            Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions leave onClick, which cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
