package unnamed;

/**
 * The view side of a crash-kit step: the fragment that a step's presenter works on.
 */
public interface ReportWrapper {
}
