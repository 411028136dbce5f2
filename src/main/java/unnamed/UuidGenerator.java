/*
 * Kotlin function reference to UUID.randomUUID exposed as a Supplier, so each get call returns a
 * new random UUID.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UuidGenerator extends FunctionReferenceImpl implements Supplier {
    /**
     * The metadata describes the referenced method for reflection and equality; get itself ignores
     * it.
     */
    public static final UuidGenerator INSTANCE = new UuidGenerator(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    public UuidGenerator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.Supplier
    public final Object get() {
        return UUID.randomUUID();
    }
}
