package unnamed;

/**
 * Gives access to the ContextElement this object names as its source.
 */
public interface Source {
    ContextElement getSource();
}
