/*
 * Throwable that skips stack trace capture, which makes each instance cheap to create.
 */
package unnamed;

public final class LightweightException extends Throwable {

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public LightweightException(String m) {
        super(m);
    }
}
