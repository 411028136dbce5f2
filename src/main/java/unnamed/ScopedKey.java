package unnamed;

/**
 * unwrappedKey is never itself a ScopedKey.
 */
public final class ScopedKey implements ContextKey {

    public final Transformer scope;
    public final ContextKey unwrappedKey;

    public ScopedKey(ContextKey baseKey, Transformer scope) {
        CommonUtils3.checkParameterNotNull(baseKey, "baseKey");
        this.scope = scope;

        // Nested scopes collapse, and this scope replaces the inner one.
        this.unwrappedKey = (baseKey instanceof ScopedKey) ? ((ScopedKey) baseKey).unwrappedKey : baseKey;
    }
}
