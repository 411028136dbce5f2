/*
 * Completes a PixelCopy request by logging its result and releasing a semaphore that a waiting
 * thread can acquire.
 */
package unnamed;

import androidx.camera.core.Logger;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore semaphore;

    public PixelCopyListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // 0 is PixelCopy.SUCCESS; any other code is logged as a warning with its number.
        if(copyResult == 0) {
            Logger.d(("SurfaceViewImpl"), "PreviewView.SurfaceViewImplementation.getBitmap() " +
                    "succeeded");
        }
        else {
            Logger.w(("SurfaceViewImpl"),
                    "PreviewView.SurfaceViewImplementation.getBitmap() " +
                            "failed with error ".concat(String.valueOf(copyResult)));
        }

        // Released on both outcomes, so a thread waiting on the semaphore resumes whether the copy
        // worked or failed.
        this.semaphore.release();
    }
}
