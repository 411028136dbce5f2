package unnamed;

import com.google.firebase.components.Component;

import java.util.HashSet;

/**
 * One component in the dependency graph that ValidationUtils.detectCycles sorts: the components it
 * depends on and the ones that depend on it.
 */
public final class ComponentNode {
    public final Component component;
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
