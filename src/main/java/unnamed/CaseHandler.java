package unnamed;

/** A handler picked by its kind; CameraPhotoHelper keeps the one of kind 2 (caseHandler). Nothing else of it is called. */
public final class CaseHandler {
    public final int kind;

    public CaseHandler(int kind) {
        this.kind = kind;
    }
}
