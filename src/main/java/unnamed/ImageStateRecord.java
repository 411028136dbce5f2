package unnamed;

/**
 * A row of image_state_table: the upload state of one image of an object.
 */
public final class ImageStateRecord {
    public int id;
    public String imgId;
    public String objId;
    public int operation;
    public int type;
    public String optional;
    public String imgPath;
    public int state;
    public int retries;
}
