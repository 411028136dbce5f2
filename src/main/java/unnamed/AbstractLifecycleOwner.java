package unnamed;

/**
 * Declares EventHost without implementing anything; subclasses supply all behaviour.
 */
public abstract class AbstractLifecycleOwner implements EventHost {
}
