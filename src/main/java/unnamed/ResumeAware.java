package unnamed;

/**
 * The default does nothing, so implementers override it only when needed.
 */
public interface ResumeAware extends InsuranceCardObserver {
    default void onResume(EventSourceProvider observer) {
    }
}
