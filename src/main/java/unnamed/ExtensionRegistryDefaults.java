package unnamed;

import kotlin.text.CharsKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Shared helpers of the Kotlin library code: the "no value yet" marker of flows, the radix check of
 * number parsing and the call of a channel's undelivered-element handler.
 */
public abstract class ExtensionRegistryDefaults {
    public static final Object UNSET = NullSurrogateKt.NULL;

    /** Returns radix when it lies in 2..36, else throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /**
     * Runs handler on element. A throw is returned wrapped in a new exception, or added as
     * suppressed to the given one when that is not already caused by it.
     */
    public static UndeliveredElementException invokeUndeliveredHandler(Transformer handler, Object element, UndeliveredElementException undeliveredElementException) {
        try {
            handler.transform(element);
        } catch (Throwable ex) {
            if (undeliveredElementException != null && undeliveredElementException.getCause() != ex) {
                undeliveredElementException.addSuppressed(ex);
            } else {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, ex);
            }
        }
        return undeliveredElementException;
    }
}
