/*
 * Base for callable references that store a receiver, an owning class, a name and a signature,
 * with subclasses supplying compute. getOwner turns the owning class into a declaration container.
 * It builds a reflection-based reference for Java members and asks ModuleRegistry for the
 * container otherwise.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference
        implements BaseCallback, Serializable {
    public final Object receiver;
    /**
     * Transient, so it is not serialized and a deserialized instance starts with null here.
     */
    public transient BaseCallback delegate;
    public final Class ownerClass;

    public final String name;
    public final String signature;

    public final boolean isJavaMember;

    public CallableReference(Object obj, Class cls, String str,
                             String str2, boolean bl) {
        receiver = obj;
        ownerClass = cls;
        name = str;
        signature = str2;
        isJavaMember = bl;
    }

    public abstract BaseCallback compute();

    public final DeclarationContainer getOwner() {
        Class cls = ownerClass;
        DeclarationContainer classBasedDeclarationContainer;
        // A reference with no owner class has no container, so the result is null.
        if (cls == null) {
            classBasedDeclarationContainer = null;
        } else if (isJavaMember) {
            ModuleRegistry.DEFAULT.getClass();
            classBasedDeclarationContainer = new ReflectionClassRef(cls);
        } else {
            classBasedDeclarationContainer = ModuleRegistry.containerFor(cls);
        }
        return classBasedDeclarationContainer;
    }
}
