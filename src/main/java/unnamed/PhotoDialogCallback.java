package unnamed;

/**
 * Deletes one of the driver step's photos (kind 0): imageType 1001 the front of the driving
 * licence, 1002 its back, 1003 the insurance card, 1004 the licence plate. The image view then
 * shows its empty state again.
 */
public final class PhotoDialogCallback implements DeletePhotoCallback {
    public final int imageType;
    public final int kind;
    public final AddDriverFragment fragment;

    public PhotoDialogCallback(int imageType, int kind, AddDriverFragment fragment) {
        this.imageType = imageType;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onDeletePhoto() {
        switch (imageType) {
            case 1001:
                fragment.frontLicensePath = null;
                fragment.updateFrontImage();
                return;
            case 1002:
                fragment.backLicensePath = null;
                fragment.updateBackImage();
                return;
            case 1003:
                fragment.insurancePath = null;
                fragment.updateInsuranceImage();
                return;
            default:
                fragment.licensePlatePath = null;
                fragment.updateLicensePlateImage();
                return;
        }
    }
}
