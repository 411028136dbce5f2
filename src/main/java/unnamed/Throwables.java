package unnamed;

import kotlin.ExceptionsKt;

/** Attaches one throwable to another as suppressed (nothing when both are the same). */
public final class Throwables {
    private Throwables() {
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        ExceptionsKt.addSuppressed(target, exception);
    }
}
