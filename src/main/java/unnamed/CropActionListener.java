/*
 * Handles the crop screen's buttons, with one listener class serving three actions chosen by the
 * int given at construction. Action 0 subtracts 90 degrees from the fragment's rotation and
 * reloads the image. Action 1 blocks while the cropped image is written as a JPEG to the cache
 * folder, then removes the crop fragment from the hosting OdometerCaptureActivity and reports the
 * capture. It either moves the file to a fixed path and shows it, or shows a retry dialog. Any
 * other action value forwards a cancel to the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.privilia.odometer.OdometerCaptureActivity;
import com.privilia.utils.crop_lib.CropView;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class CropActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 rotates, 1 saves, and any other value cancels.
     */
    public final int action;
    public final CropFragment fragment;

    public CropActionListener(CropFragment cropFragment, int i) {
        this.action = i;
        this.fragment = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            CropFragment cropFragment = this.fragment;
            switch (this.action) {
                case 0:
                    Intrinsics.checkNotNullParameter(cropFragment, "");
                    // The rotation keeps accumulating and is not wrapped to a range, so three taps
                    // starting from 0 leave -270.0f before loadImage reloads the image.
                    cropFragment.rotation -= 90.0f;
                    cropFragment.loadImage();
                    return;
                case 1: {
                    Intrinsics.checkNotNullParameter(cropFragment, "");
                    File cacheDir = cropFragment.requireContext().getCacheDir();
                    // The millisecond timestamp keeps names apart for saves made in different
                    // milliseconds, giving names like img_local_<millis>.jpg.
                    String fileName = "img_local_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(cacheDir, fileName);
                    CropView cropImageView = cropFragment.cropImageView;
                    // A Kotlin lateinit field read before it is set throws here rather than
                    // carrying on with null.
                    if (cropImageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cropImageView");
                        throw null;
                    }
                    CropView cropView = (CropView) cropImageView.extensions().cropView;
                    ColorOrGradientHolder saveRequest = new ColorOrGradientHolder(cropView);
                    saveRequest.setQuality(30);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    ExecutorService executor = CropExecutors.executor;
                    if (format == null) {
                        throw new NullPointerException("format == null");
                    }
                    saveRequest.store = format;
                    // blocks until the cropped image has been written
                    saveRequest.saveBitmap(file).get();
                    // Everything that follows needs the hosting listener; with none attached, the
                    // image is still saved but nothing else happens.
                    OdometerCaptureView odometerListener = cropFragment.listener;
                    if (odometerListener != null) {
                        // The listener is cast to OdometerCaptureActivity, so any other
                        // OdometerCaptureView implementation fails here with ClassCastException.
                        OdometerCaptureActivity activity = (OdometerCaptureActivity) odometerListener;
                        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        CropFragment cropImageFragment = activity.cropImageFragment;
                        if (cropImageFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cropImageFragment");
                            throw null;
                        }
                        transaction.remove(cropImageFragment);
                        transaction.commit();
                        // The capture is reported with the file's current length, which is 0 if
                        // nothing was written; the check below then chooses between showing the
                        // image and offering a retry.
                        activity.sendOdometerCaptured(file.getName(), "", file.length());
                        // A missing or empty file is treated as a failed save and leads to the
                        // retry dialog.
                        if (file.exists() && file.length() > 0L) {
                            // The bitmap is decoded before the rename below, while the file is
                            // still at its cache path.
                            Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                            AppCoordinator coordinator = FeatureFlags3.getInstance();
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                            coordinator.getClass();
                            AppServices appServices = AppServices.INSTANCE;
                            // Each successful save is moved to the same fixed name, temp_img.jpg,
                            // in the generated-content folder.
                            String targetPath = AppServices.getFileSystemManager().getFilePath(StorageFolder.GEN_CONTENT, "temp_img.jpg");
                            File targetFile = new File(targetPath);
                            File savedFile = new File(absolutePath);
                            if (savedFile.exists()) {
                                savedFile.renameTo(targetFile);
                            }
                            ((ActionBarScreenBinding) activity.getBinding()).iconView.setImageBitmap(decodeFile);
                            // The activity is marked as holding a photo only after the thumbnail
                            // has been set.
                            activity.setHasPhoto(true);
                        } else {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                            alertBuilder.setMessage(activity.getString(R.string.odometer_submission_try_again_text));
                            String string = activity.getString(R.string.common_ok_button);
                            OdometerActivityListener okListener = new OdometerActivityListener(activity, 0);
                            alertBuilder.setPositiveButton(string, okListener);
                            alertBuilder.show();
                        }
                    }
                    return;
                }
                default: {
                    // Any action value other than 0 or 1 is treated as a cancel.
                    Intrinsics.checkNotNullParameter(cropFragment, "");
                    OdometerCaptureView odometerListener = cropFragment.listener;
                    if (odometerListener != null) {
                        ((OdometerCaptureActivity) odometerListener).onCropCancelled();
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows any throwable, including checked exceptions from get(), without wrapping
            // it; the return value is never used, because rethrow always throws.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // compiler does not require onClick to declare it.
        throw (T) thrown;
    }
}
