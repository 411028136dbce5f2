package unnamed;

/**
 * Holds a single request composer, set once in the constructor.
 */
public final class DelegateHolder {

    public final RequestComposer builder;

    public DelegateHolder(RequestComposer requestComposer) {
        this.builder = requestComposer;
    }
}
