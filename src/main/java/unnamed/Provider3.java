package unnamed;

import com.google.firebase.components.ComponentContainer;

/** Builds a component from the container it is given. */
public interface Provider3 {
    Object provideComponents(ComponentContainer container);
}
