package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the photo a capture or pick ended with, after cropping and rotation
 * (CameraPhotoHelper.handleCropResult).
 */
public interface PhotoCallback {
    void onBitmapReady(Bitmap bitmap);
}
