package unnamed;

public interface TypeRegistry {
    /**
     * Looks up an adapter by class. hasAdapter tests whether one exists.
     */
    RawMessageInfo getAdapter(Class type);
    
    boolean hasAdapter(Class type);
}
