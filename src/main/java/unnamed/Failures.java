/*
 * Reads the exception out of a Kotlin Result failure; successful values and any other object yield
 * null.
 */
package unnamed;

import java.io.Serializable;

public abstract class Failures implements Serializable {
    public static final Throwable extractThrowable(Object obj) {
        if (obj instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) obj).exception;
        }
        return null;
    }
}
