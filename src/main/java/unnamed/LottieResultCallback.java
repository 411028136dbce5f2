/*
 * One callback class does two jobs, chosen by type. Type 0 handles a Throwable failure, and any
 * other type installs a loaded LottieComposition on the view. The view sits behind a
 * WeakReference, so this callback does not keep it alive, and a result that arrives after the view
 * is collected is silently dropped.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieResultCallback implements ResultCallback7 {

    public final int type;
    public final WeakReference viewRef;

    public LottieResultCallback(LottieAnimationView lottieAnimationView, int type) {
        this.type = type;
        // Both branches store the same weak reference. type matters only later, in onResult.
        switch (type) {
            case 1:
                viewRef = new WeakReference(lottieAnimationView);
                return;
            default:
                viewRef = new WeakReference(lottieAnimationView);
                return;
        }
    }

    @Override
    public final void onResult(Object p0) {
        switch (type) {
            case 0:
                Throwable error = (Throwable) p0;
                LottieAnimationView view = (LottieAnimationView) viewRef.get();
                if (view != null) {
                    // A fallbackResource of 0 means no fallback image, so the view's current image
                    // stays.
                    int i = view.fallbackResource;
                    if (i != 0) {
                        view.setImageResource(i);
                    }
                    ResultCallback7 fallbackResultListener = view.failureListener;
                    // With no listener set on the view, the shared default failure listener is
                    // used, so the error is always forwarded while the view still exists.
                    if (fallbackResultListener == null) {
                        fallbackResultListener = LottieAnimationView.DEFAULT_FAILURE_LISTENER;
                    }
                    fallbackResultListener.onResult(error);
                }
                return;
            default:
                LottieComposition result = (LottieComposition) p0;
                LottieAnimationView view2 = (LottieAnimationView) viewRef.get();
                if (view2 != null) {
                    view2.setComposition(result);
                }
        }
    }
}
