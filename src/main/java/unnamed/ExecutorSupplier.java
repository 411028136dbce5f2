package unnamed;

/** Builds the executor component (a coroutine dispatcher over the qualified Executor) from the container it is given. */
public interface ExecutorSupplier {
    Object provideExecutor(HttpRequest container);
}
