package unnamed;

/**
 * What an image-state row asks the sync to do with its picture on the server: 0 upload it, 1 delete it.
 */
public enum FileOperation {
    UPLOAD(0),
    DELETE(1);

    public final int value;

    FileOperation(int value) {
        this.value = value;
    }
}
