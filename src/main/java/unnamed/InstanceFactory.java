package unnamed;

/**
 * Builds one component from the container that holds its dependencies.
 */
public interface InstanceFactory {
    Object create(HttpRequest httpRequest);
}
