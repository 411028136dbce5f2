package unnamed;

/** A crash report as the report dialog shows it (DispatchTask5 task 21): its "cr_" id and its content. */
public final class ReportEntry {
    public final String id;
    public final ReportPayload payload;

    public ReportEntry(String id, ReportPayload payload) {
        this.id = id;
        this.payload = payload;
    }
}
