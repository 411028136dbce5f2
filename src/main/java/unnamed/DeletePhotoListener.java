package unnamed;

import android.content.DialogInterface;

/**
 * The yes button of the delete-photo prompt: clears the chosen photo (by its pick request code,
 * 1001 to 1004) and refreshes its image.
 */
public final class DeletePhotoListener implements DialogInterface.OnClickListener {
    public final AddDriverFragment fragment;
    public final int imageType;

    public DeletePhotoListener(AddDriverFragment fragment, int imageType) {
        this.fragment = fragment;
        this.imageType = imageType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.imageType) {
            case 1001:
                this.fragment.frontLicensePath = null;
                this.fragment.updateFrontImage();
                return;
            case 1002:
                this.fragment.backLicensePath = null;
                this.fragment.updateBackImage();
                return;
            case 1003:
                this.fragment.insurancePath = null;
                this.fragment.updateInsuranceImage();
                return;
            case 1004:
                this.fragment.licensePlatePath = null;
                this.fragment.updateLicensePlateImage();
                return;
            default:
        }
    }
}
