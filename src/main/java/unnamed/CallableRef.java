package unnamed;

/** A reference to a member of a class: the class that declares it, its name and its JVM signature. */
public abstract class CallableRef {
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public CallableRef(Class<?> owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
