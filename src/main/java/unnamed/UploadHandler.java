package unnamed;

/** The upload components' handler of the upload responses. */
public class UploadHandler extends UploadPart {
    public UploadHandler(AppComponents2 components) {
        super(components);
    }
}
