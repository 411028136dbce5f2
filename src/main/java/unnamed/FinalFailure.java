/*
 * Result variant that carries a final Throwable; the constructor rejects a null one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FinalFailure extends ResultBase
{
    public final Throwable finalException;

    public FinalFailure(Throwable finalException)
    {
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
