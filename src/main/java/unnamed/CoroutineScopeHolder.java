package unnamed;

public final class CoroutineScopeHolder implements AutoCloseable, Source {

    public final ContextElement coroutineContext;

    public CoroutineScopeHolder(ContextElement coroutineContext) {
        CommonUtils3.checkParameterNotNull(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void close() {
        GeoTripManager jobKey = GeoTripManager.TYPE_THREE;
        CancelSignal job = (CancelSignal) this.coroutineContext.get(jobKey);
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public ContextElement getSource() {
        return this.coroutineContext;
    }
}
