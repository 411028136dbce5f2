package unnamed;

/**
 * Declares no members beyond those of CoroutineDispatcher.
 */
public abstract class AbstractBaseWrapper extends CoroutineDispatcher {
}
