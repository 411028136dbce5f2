package unnamed;

/**
 * A context element that is its own one-entry context. get, minusKey and plus delegate to
 * ActionBar2 helpers matched on key.
 */
public abstract class ContextElement2 implements Element {
    public final ContextKey key;

    public ContextElement2(ContextKey key) {
        this.key = key;
    }

    @Override
    public Element minusKey(ContextKey key) {
        return ActionBar2.removeKey(this, key);
    }

    @Override
    public final Object fold(Object initial, BinaryOperation operation) {
        return operation.apply(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ActionBar2.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ContextElement plus(ContextElement context) {
        return ActionBar2.plusElement(this, context);
    }
}
