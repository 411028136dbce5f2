package unnamed;



/** Holds a future that ActionDispatcher's apply hands back as it is. */
public final class FutureHolder {
    public ListenableFuture future;
}
