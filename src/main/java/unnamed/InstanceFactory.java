package unnamed;

import com.google.firebase.components.ComponentFactory;

/**
 * Builds one component from the container that holds its dependencies (firebase ComponentFactory).
 */
public interface InstanceFactory extends ComponentFactory {
}
