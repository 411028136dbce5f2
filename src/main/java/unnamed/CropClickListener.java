/*
 * Serves two click actions on the crop image screen, chosen by the action number fixed at
 * construction. Action 0 rotates the image a quarter turn and reloads it. Any other action saves
 * the current crop as a JPEG file in the app's cache directory: the save is subscribed on the I/O
 * scheduler and its result is delivered on the main thread. The subscription is stored on the
 * activity so the activity can dispose of it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.privilia.ui.activities.cropimage.CropImageActivity;
import com.privilia.utils.crop_lib.CropView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class CropClickListener implements View.OnClickListener {
    public final int action;
    public final CropImageActivity activity;

    public CropClickListener(CropImageActivity cropImageActivity, int action) {
        this.action = action;
        this.activity = cropImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CropImageActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Rotate by a quarter turn, hiding the view while it is redrawn.
                activity.rotation -= 90.0F;
                activity.cropView.setVisibility(8);
                activity.loadImage();
                activity.cropView.setVisibility(0);
                return;
            default:
                // Nothing is saved while the crop view is absent.
                if (activity.cropView != null) {
                    // The output file sits in the activity's cache directory, under the file name
                    // the activity holds.
                    File file = new File(activity.getCacheDir(), activity.fileName);
                    CropViewExtensions helper = activity.cropView.extensions();
                    ColorOrGradientHolder job = new ColorOrGradientHolder((CropView) helper.cropView);
                    job.setQuality(20);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    ExecutorService executor = CropExecutors.executor;
                    if (format == null) {
                        throw new NullPointerException("format == null");
                    }
                    job.store = format;
                    Future future = job.saveBitmap(file);
                    NullChecks.requireNonNull(future, "future is null");
                    FutureCallable futureAction = new FutureCallable(20, future);
                    // The save future is wrapped as a completable subscribed on the I/O background
                    // scheduler, and its outcome is observed on the main thread, where
                    // MultiCallback2 receives the activity and the file.
                    CompletableTask task = new CallableCompletable(1, futureAction).subscribeOn(BackgroundSchedulers.IO);
                    TaskScheduler mainScheduler = MainSchedulers.mainThread();
                    MultiCallback2 onSaved = new MultiCallback2(activity, 13, file);
                    ActionObserver observer = new ActionObserver(onSaved);
                    try {
                        // subscribeActual cannot throw checked exceptions, so any failure other
                        // than a NullPointerException is checked for fatality, reported to the
                        // global error handler, and rethrown as a NullPointerException with the
                        // failure as its cause.
                        task.subscribeActual(new ObserveOnObserver(observer, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        ErrorPlugins.onError(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        npe.initCause(e);
                        throw npe;
                    }
                    // Stored so the activity can dispose of the pending save.
                    activity.disposable = observer;
                }
                return;
        }
    }
}
