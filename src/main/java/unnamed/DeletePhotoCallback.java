package unnamed;

/**
 * Told when the user picks "delete photo" in the photo source dialog.
 */
public interface DeletePhotoCallback {
    void onDeletePhoto();
}
