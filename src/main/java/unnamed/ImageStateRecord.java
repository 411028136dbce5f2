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
    /** The picture's address on the server once uploaded; not a column of the row. */
    public String remoteUrl;

    public ImageStateRecord() {
    }

    /** A new row for the picture of the given type of the object (subject) of the given type, to be uploaded or deleted. */
    public ImageStateRecord(String objId, String subjectType, FileOperation operation, VehicleKind pictureType) {
        this.objId = objId;
        this.optional = subjectType;
        this.operation = operation.value;
        this.type = pictureType.getValue();
    }
}
