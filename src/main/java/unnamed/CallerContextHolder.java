package unnamed;

final public class CallerContextHolder extends ContextHolderBase {
    public final SuspendFunction2 store;
    public final Repository repository;
    public final Session session;
    public final ContextElementHolder callerContext;

    public CallerContextHolder(SuspendFunction2 store, DefaultRepository repository, Session session, ContextElementHolder callerContext) {
        // Only callerContext is null-checked; store, repository and session may be null.
        KotlinHelpers.checkParameterNotNull(callerContext,"callerContext");
        this.store = store;
        this.repository = repository;
        this.session = session;
        this.callerContext = callerContext;
    }

}
