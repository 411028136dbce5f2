package unnamed;

/** The upload service helper; timestamp is the first-run time of the uploads, kept in storage. */
public class ServiceHelper extends UploadPart {
    public final StoredTimestamp timestamp = new StoredTimestamp("measurement_first_run_ts");

    public ServiceHelper(AppComponents2 components) {
        super(components);
    }
}
