package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * What the photo source dialog of CameraPhotoHelper.showPhotoSourceDialog does with the picked
 * option: 0 takes a photo with the camera app, 1 picks one from the gallery (the activity gets
 * them as results 12342 and 12341, see CameraPhotoHelper.handleCropResult), 2 deletes the current
 * photo. The dialog is closed first; cropEnabled says whether the photo goes through the crop
 * screen.
 */
public final class PhotoSourceSelection implements DialogItemListener {
    public PhotoSourceDialogFragment dialog;
    public Activity activity;
    public boolean cropEnabled;
    public DeletePhotoCallback deleteCallback;

    @Override
    public void onDialogAction(PhotoSourceDialogFragment source, int option) {
        source.dismiss();
        switch (option) {
            case 0:
                CameraPhotoHelper.startImageCapture(activity, cropEnabled);
                return;
            case 1: {
                CameraPhotoHelper.useCropper = cropEnabled;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 12341);
                return;
            }
            default:
                if (deleteCallback != null) {
                    deleteCallback.onDeletePhoto();
                }
                return;
        }
    }
}
