package unnamed;

import java.io.Serializable;

public abstract class Failures implements Serializable {
    public static final Throwable extractThrowable(Object obj) {
        if (obj instanceof ThrowableHolder) {
            return ((ThrowableHolder) obj).exception;
        }
        return null;
    }
}
