package unnamed;

/**
 * Passes receiver, owner, name, signature and flags to the base unchanged.
 */
public abstract class ReflectiveCallable extends CallableReferenceBase {
    public ReflectiveCallable(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
