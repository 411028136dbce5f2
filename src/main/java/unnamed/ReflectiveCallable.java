/*
 * Abstract Kotlin property reference that passes receiver, owner, name, signature and flags
 * unchanged to PropertyReference.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class ReflectiveCallable extends PropertyReference {
    public ReflectiveCallable(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
