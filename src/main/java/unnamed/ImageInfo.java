package unnamed;

/**
 * A vehicle image as the upload reply's "data" describes it.
 */
public class ImageInfo {
    public boolean isPrimary;
    public String imageUrl;
    public String id;
    public int type;
    public boolean isSilhouette;
}
