/*
 * Wraps a non-null throwable; class loading also builds one instance around a FutureFailure, which
 * is not kept.
 */
package unnamed;

public final class Failure2 {

    static {
        new Failure2(new FutureFailure("Failure occurred while trying to finish a future.", 1));
    }

    public final Throwable exception;

    public Failure2(Throwable exception) {
        boolean z = Node.debugEnabled;
        exception.getClass();
        this.exception = exception;
    }
}
