package unnamed;

/**
 * Terminal failure result; its exception is required and never null.
 */
public final class FinalFailure extends ResultBase
{
    public final Throwable finalException;

    public FinalFailure(Throwable finalException)
    {
        CommonUtils3.checkParameterNotNull(finalException, "finalException");
        this.finalException = finalException;
    }
}
