package unnamed;

/** A module that holds the dependency it provides (SharedHelper's provider hands it out, never null). */
public final class ComponentModule {
    public final Object dependency;

    public ComponentModule(Object dependency) {
        this.dependency = dependency;
    }
}
