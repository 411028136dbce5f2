package androidx.camera.core.internal.utils;

/** Hands on CameraX ImageUtil members that are package-private, for the project's copies in package unnamed. */
public final class ImageUtilBridge {
    private ImageUtilBridge() {
    }

    public static ImageUtil.CodecFailedException codecFailed(String message, ImageUtil.CodecFailedException.FailureType failureType) {
        return new ImageUtil.CodecFailedException(message, failureType);
    }
}
