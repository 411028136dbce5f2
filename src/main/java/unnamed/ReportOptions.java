package unnamed;

/** The options a crash report task (DispatchTask5 task 21) is built with; the task does not keep them. */
public interface ReportOptions {
}
