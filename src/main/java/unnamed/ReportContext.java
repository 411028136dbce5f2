package unnamed;

/** The context a crash report task (DispatchTask5 task 21) is built with; the task does not keep it. */
public interface ReportContext {
}
