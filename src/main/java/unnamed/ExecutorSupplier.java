package unnamed;

import com.google.firebase.components.ComponentContainer;

/** Builds the executor component (a coroutine dispatcher over the qualified Executor) from the container it is given. */
public interface ExecutorSupplier {
    Object provideExecutor(ComponentContainer container);
}
