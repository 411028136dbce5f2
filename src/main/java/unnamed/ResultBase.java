package unnamed;

/**
 * Base of the result types; FinalFailure is the terminal failure.
 */
public abstract class ResultBase {
}
