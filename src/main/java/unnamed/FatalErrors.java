package unnamed;

import io.reactivex.exceptions.Exceptions;

/** Rethrows errors no Rx stream may swallow (VirtualMachineError, ThreadDeath, LinkageError). */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
