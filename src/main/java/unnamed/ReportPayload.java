package unnamed;

/** The content of a crash report that DispatchTask5 task 21 puts into a ReportEntry. */
public interface ReportPayload {
}
