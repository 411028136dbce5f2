package unnamed;

import androidx.core.provider.FontsContractCompat;

/**
 * Work posted to the main thread. Kind 3 tells the registered trip state listeners that a trip
 * recording started; they are called on a copy of the set
 * (TripEndNotifier.tripStateListeners). Kind 0 hands a font request's failure reason (value) to its
 * CameraPhotoHelper callback (setStatusCode) on the main thread (postDelayedUpdate). Kind 1 hands a font
 * request's failure status (value) to its FontsContractCompat callback on the callback's handler
 * (CoreRepository.postResult).
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public MainThreadTask(int kind) {
        this(0, kind, null);
    }

    public MainThreadTask(int value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((CameraPhotoHelper) target).setStatusCode(value);
        }
        if (kind == 1) {
            ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(value);
        }
        if (kind == 3) {
            for (Object listener : TripEndNotifier.tripStateListeners()) {
                ((TrackingCallbacks) listener).onTripStarted();
            }
        }
    }
}
