/*
 * Drives a pick-or-capture-then-crop flow for one picture from a fragment. showSourceDialog
 * records the subject, presets a file name and shows a source dialog; launchCamera or openGallery
 * starts the first activity; onActivityResult routes each returned request code onward. Camera and
 * gallery images go to startCrop, and a successful crop becomes an upload request submitted
 * through the app component. The steps share state only through the mutable fields, so filePath
 * and fileName set before launching must still hold when the result arrives. Three request codes
 * chain the steps: 43543 for the camera, 43544 for the gallery and 43545 for the crop.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.privilia.ui.activities.cropimage.CropImageActivity;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Declared abstract but has no abstract methods; the picture kind and crop shape are fixed per
 * instance, while the other fields change with each pick.
 */
public abstract class ImagePicker {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WeakReference callbackRef = new WeakReference(null);

    public final VehicleKind pictureType;
    /**
     * Read only when the crop screen returns result code 2: 0 relaunches the camera, 1 reopens the
     * gallery, and any other value does nothing.
     */
    public int pendingSource;
    public final RegionShape cropShape;
    /**
     * Absolute path of the temp file made by launchCamera; the camera result reads it back, so it
     * must not change while the camera is open.
     */
    public String filePath;
    /**
     * Set by showSourceDialog to a timestamped name and replaced by launchCamera with the temp
     * file's name; startCrop hands it to the crop screen, and the crop result looks it up in the
     * cache directory.
     */
    public String fileName;
    public String subject;
    public String subjectType;
    /**
     * Sent to the crop screen only for camera captures; gallery picks always send NONE.
     */
    public OdometerType specialCapture = OdometerType.NONE;

    public ImagePicker(VehicleKind pictureType, RegionShape cropShape) {
        this.pictureType = pictureType;
        this.cropShape = cropShape;
    }

    /**
     * Static, so it reads no picker state; the result comes back to the fragment under 43544 and
     * has to be forwarded to onActivityResult. If starting ACTION_OPEN_DOCUMENT throws, it retries
     * with ACTION_GET_CONTENT, and a second failure is only printed.
     */
    public static void openGallery(Fragment fragment) {

        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("image/*");
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Asks pickers to offer only content already on the device.
        pickIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        try {
            fragment.startActivityForResult(Intent.createChooser(pickIntent, "Select Image"),
                    43544);
        } catch (Exception e) {
            // fall back to get_content
            e.printStackTrace();
            Intent fallbackIntent = new Intent();
            fallbackIntent.setType("image/*");
            fallbackIntent.setAction(Intent.ACTION_GET_CONTENT);

            try {
                fragment.startActivityForResult(
                        Intent.createChooser(fallbackIntent, "Select Image"), 43544);

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Must receive every activity result of the fragment; it handles only the three picker request
     * codes and ignores the rest. Each step acts only on RESULT_OK (-1), except the crop step,
     * which also handles result code 2.
     */
    public final void onActivityResult(Fragment fragment, int requestCode,
                                       int resultCode, Intent data) {

        VehicleKind pictureType = this.pictureType;

        if (requestCode == 43543) {

            if (resultCode == -1) {
                File imgFile = new File(filePath);
                // A missing or zero-length file means nothing was written, so nothing is cropped
                // or logged.
                if (imgFile.exists() && imgFile.length() > 0) {
                    // Substring match on .png or .jpg in lower or upper case; a file that fails it
                    // is still logged but not cropped. Temp files from launchCamera end in .jpg
                    // and always pass.
                    if (filePath.contains(".png") || filePath.contains(".jpg") ||
                            filePath.contains(".PNG") || filePath.contains(".JPG")) {
                        startCrop(fragment, Uri.fromFile(imgFile), false, specialCapture);
                    }
                    // Kinds other than AVATAR and VEHICLE are cropped without an analytics entry.
                    if (pictureType == VehicleKind.AVATAR) {
                        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
                                .log(AnalyticsEvent2.picture,
                                        "selected, avatar:" + subject + ", source:camera " +
                                                ", file:" + imgFile.getName());
                    } else if (pictureType == VehicleKind.VEHICLE) {
                        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
                                .log(AnalyticsEvent2.picture,
                                        "selected, car:" + subject + ", source:camera " +
                                                ", file:" + imgFile.getName());
                    }
                }
            }

        } else if (requestCode == 43544) {

            if (resultCode == -1) {
                // Make sure the request was successful
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    if (pictureType == VehicleKind.AVATAR) {
                        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
                                .log(AnalyticsEvent2.picture,
                                        "selected, avatar:" + subject + ", source:gallery " +
                                                ", file:" + selectedImage.getPath());
                    } else if (pictureType == VehicleKind.VEHICLE) {
                        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics()
                                .log(AnalyticsEvent2.picture,
                                        "selected, car:" + subject + ", source:gallery " +
                                                ", file:" + selectedImage.getPath());
                    }
                    // Gallery images always crop with isGallery true and no special capture,
                    // whatever specialCapture holds.
                    startCrop(fragment, selectedImage, true, OdometerType.NONE);
                }
            }

        } else if (requestCode == 43545) {

            if (resultCode == -1) {
                // Make sure the request was successful
                ImageStateRecord uploadRequest =
                        new ImageStateRecord(subject, subjectType, FileOperation.UPLOAD, pictureType);
                File imgFile = new File(fragment.requireContext().getCacheDir(), fileName);
                uploadRequest.imgPath = imgFile.getAbsolutePath();
                // The upload request goes to the app component's submit together with this picker
                // and a mode value of 0.
                AppComponent.getInstance().submit(new ResultNotifier(this,
                        uploadRequest, 0));
            } else if (resultCode == 2) {
                // retry with the previously chosen photo source
                if (pendingSource == 0) {
                    launchCamera(fragment);
                } else if (pendingSource == 1) {
                    openGallery(fragment);
                }
            }
        }
    }

    /**
     * Stores subject and type before the detached-fragment check, so they are updated even when no
     * dialog is shown; show decides whether the delete button is visible.
     */
    public final void showSourceDialog(String subject, String subjectType,
                                       Fragment fragment, boolean show) {
        this.subject = subject;
        this.subjectType = subjectType;

        if (fragment.getContext() == null) {
            return;
        }

        PhotoSourceDialogFragment fr = new PhotoSourceDialogFragment();
        // deleteVisible is what carries the delete-button choice into the dialog.
        fr.deleteVisible = show;
        View mainView = fr.getView();
        if (mainView != null) {
            View deleteBttn = mainView.findViewById(R.id.delete_photo_button);
            if (deleteBttn != null) {
                if (fr.deleteVisible) {
                    deleteBttn.setVisibility(View.VISIBLE);
                } else {
                    deleteBttn.setVisibility(View.GONE);
                }
            }
        }

        // Each dialog gets a new name from the current time in milliseconds, in the form
        // img_local_ plus the millis plus .jpg.
        fileName = "img_local_" + System.currentTimeMillis() + ".jpg";

        // The dialog's callback holds this picker, the fragment and a mode value of 3.
        fr.callback = new CameraMetadataHolder(this, 3, fragment);
        FragmentManager crashKitNavigation = fragment.getParentFragmentManager();
        if (crashKitNavigation != null) {
            // Shown under a fixed tag through the parent fragment manager; with no manager nothing
            // is shown.
            fr.show(crashKitNavigation, "dialog_photo_source_selector");
        }
    }

    /**
     * Does nothing when the fragment is null, when no app handles ACTION_IMAGE_CAPTURE, or when
     * the temp file can't be created; in that last case the IOException is swallowed and filePath
     * keeps its earlier value.
     */
    public final void launchCamera(Fragment fragment) {
        OdometerType specialCapture = this.specialCapture;

        if (fragment == null) {
            return;
        }

        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (pictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // createTempFile inserts a unique part between the prefix and .jpg inside the
                // app's external pictures directory, so repeated captures don't overwrite each
                // other.
                photoFile = File.createTempFile("tmp_img", ".jpg",
                        fragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                filePath = photoFile.getAbsolutePath();
                fileName = photoFile.getName();

            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".fileprovider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                if (pictureType == VehicleKind.AVATAR) {
                    // Front-camera hints for avatars; these extras are not standard, so a camera
                    // app may ignore them.
                    pictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                    pictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                    pictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                }

                this.specialCapture = specialCapture;
                fragment.startActivityForResult(pictureIntent, 43543);
            }
        }
    }

    /**
     * Crop style is 1 for CIRCLE and 0 for RECTANGLE, and no style extra is added for any other
     * shape. The image URI is passed as a string next to the gallery flag, the special-capture
     * value and fileName. The result returns under 43545, which onActivityResult turns into an
     * upload.
     */
    public final void startCrop(Fragment fr, Uri imgUri, boolean isGallery,
                                OdometerType isSpecial) {
        Intent intent = new Intent(fr.requireContext(), CropImageActivity.class);
        intent.putExtra("com.privilia.ui.activities.cropimage.IMAGE_URI", imgUri.toString());
        if (cropShape == RegionShape.CIRCLE) {
            intent.putExtra("com.privilia.ui.activities.cropimage.CROP_STYLE", 1);
        } else if (cropShape == RegionShape.RECTANGLE) {
            intent.putExtra("com.privilia.ui.activities.cropimage.CROP_STYLE", 0);
        }
        intent.putExtra("com.privilia.ui.activities.cropimage.IS_GALLERY", isGallery);
        intent.putExtra("com.privilia.ui.activities.cropimage.IS_SPECIAL_CAPTURE", isSpecial);
        intent.putExtra("com.privilia.ui.activities.cropimage.FILE_NAME", fileName);
        fr.startActivityForResult(intent, 43545);
    }
}
