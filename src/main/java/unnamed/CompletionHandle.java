package unnamed;

/**
 * The handle of a completion handler installed on a job (coroutines' DisposableHandle, on the project's copy).
 */
public interface CompletionHandle {
}
