/*
 * Bundles a store, repository, session and coroutine context into one holder whose fields are all
 * set once by the constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

final public class CallerContextHolder extends ContextHolderBase {
    public final BinaryOperation store;
    public final Repository repository;
    public final Session session;
    public final CoroutineContext callerContext;

    public CallerContextHolder(BinaryOperation store, DefaultRepository repository, Session session, CoroutineContext callerContext) {
        // Only callerContext is checked here; the other three arguments are stored as given.
        KotlinHelpers.checkParameterNotNull(callerContext,"callerContext");
        this.store = store;
        this.repository = repository;
        this.session = session;
        this.callerContext = callerContext;
    }

}
