package unnamed;

/**
 * Told by the ImagePicker (held weakly as its callbackRef) how a picture of a subject ended: uploaded
 * to the remote URL, or deleted.
 */
public interface PictureCallback {
    void onResult(String subject, String remoteUrl);

    void onPictureDeleted(String subject, String subjectType);
}
