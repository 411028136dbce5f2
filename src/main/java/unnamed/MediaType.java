package unnamed;

/**
 * Content types of the files sent to presigned upload URLs.
 */
public enum MediaType {
    IMAGE_JPEG("image/jpeg"),
    APPLICATION_ZIP("application/zip");

    public final String value;

    MediaType(String value) {
        this.value = value;
    }
}
