package unnamed;

/**
 * The type of ValidationUtils.sharedState, a volatile slot that nothing in the app sets or reads.
 */
public final class SharedState {
}
