package unnamed;

/**
 * The outcome of a task that failed (AppUtils2.createFailedResult): the error it failed with and, if given, what
 * it was doing.
 */
public final class FailedTask {
    public Throwable exception;
    public Object detail;

    public void setException(Throwable exception, Object detail) {
        this.exception = exception;
        this.detail = detail;
    }
}
