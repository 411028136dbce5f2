/*
 * Value object for a channel result that closed with a Throwable. Two instances are equal when
 * their causes are equal or both null, and hashCode and toString follow the same cause.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedCause extends ChannelResultState
{
    public final Throwable cause;

    public ClosedCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof ClosedCause)
        {
            Throwable otherCause = ((ClosedCause)obj).cause;
            if (Intrinsics.areEqual(this.cause, otherCause))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        Throwable currentCause = this.cause;
        // A null cause hashes to 0. This matches equals, which treats two null causes as equal.
        return currentCause != null ? currentCause.hashCode() : 0;
    }

    @Override
    public final String toString()
    {
        return "Closed(" + this.cause + ')';
    }
}
