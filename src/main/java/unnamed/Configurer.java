package unnamed;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface Configurer {
    void configure(ConfigTarget target);
}
