package unnamed;

/**
 * Immutable pairing of a target class with an RPC call.
 */
public final class TypedPair {
    public final TargetClass first;
    public final RpcCall second;

    public TypedPair(TargetClass clazz, RpcCall method) {
        this.second = method;
        this.first = clazz;
    }
}
