package androidx.camera.core;

import android.media.Image;

/**
 * Hands the project's CameraX copies on to package-private members of androidx.camera.core: the ImageProxy over an
 * android.media.Image that ImageReaderWrapper (the AndroidImageReaderProxy copy) returns from its acquire methods.
 */
public final class CameraCoreBridge {
    private CameraCoreBridge() {
    }

    public static ImageProxy newAndroidImageProxy(Image image) {
        return new AndroidImageProxy(image);
    }

    /** Whether th is a SurfaceRequest's cancellation (its RequestCancelledException, a private class). */
    public static boolean isRequestCancelled(Throwable th) {
        return th != null && th.getClass().getName().equals(SurfaceRequest.class.getName() + "$RequestCancelledException");
    }

    /** An ImageCapture for config (its constructor is package-private), as ImageCapture.Builder.build makes it. */
    public static ImageCapture newImageCapture(androidx.camera.core.impl.ImageCaptureConfig config) {
        return new ImageCapture(config);
    }
}
