package unnamed;

/**
 * A reference to a mutable property of one receiver type: each subclass reads and writes its own
 * property of the receiver it is given.
 */
public abstract class PropertyRef extends CallableRef {
    public PropertyRef(Class<?> owner, String name, String signature) {
        super(owner, name, signature);
    }

    public abstract Object get(Object receiver);

    public abstract void set(Object receiver, Object value);
}
