package unnamed;

/** The type of what a ComponentModule provides, as SharedHelper's provider hands it out. */
public interface ProvidedDependency {
}
