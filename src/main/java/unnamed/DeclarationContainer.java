package unnamed;

/**
 * Owner of a callable reference, known by its Java class; CallableReference.getOwner returns it.
 */
public interface DeclarationContainer {
    Class getJClass();
}
