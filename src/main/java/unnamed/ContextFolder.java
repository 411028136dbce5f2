/*
 * Implements ten two-argument operations on coroutine contexts, chosen by kind, and each static
 * constant carries one kind that apply switches on. Most kinds take an accumulator first and a
 * CoroutineContext.Element second. The operations include joining elements into a comma-separated
 * string, merging an element into a context while keeping any interceptor in the first ContextPair
 * slot, counting elements and finding the first CountingElement. Kind 6 instead takes a message
 * and a cause, and fails a DataStore job with a cancellation.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CompletedExceptionally;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;

public final class ContextFolder extends AbstractFunction implements BinaryOperation {
    public static final ContextFolder ADD_CONTEXT;
    public static final ContextFolder CANCEL_STORE;
    public static final ContextFolder CAPTURE_VALUE;
    public static final ContextFolder COUNT_ELEMENTS;
    public static final ContextFolder EQUALS;
    public static final ContextFolder FIRST_COUNTING;
    public static final ContextFolder INCREMENT;
    public static final ContextFolder JOIN_STRINGS;
    public static final ContextFolder KEEP_BOOLEAN;
    public static final ContextFolder MERGE_CONTEXTS;
    /**
     * Selects the branch of apply. The constants use 0 to 9, and any other value takes the default
     * branch, which behaves like kind 2.
     */
    public final int kind;

    static {
        // Each constant passes 2 to the superclass together with its own kind.
        ContextFolder folder = new ContextFolder(2, 0);
        JOIN_STRINGS = folder;
        ContextFolder folder2 = new ContextFolder(2, 1);
        MERGE_CONTEXTS = folder2;
        ContextFolder folder3 = new ContextFolder(2, 2);
        ADD_CONTEXT = folder3;
        ContextFolder folder4 = new ContextFolder(2, 3);
        KEEP_BOOLEAN = folder4;
        ContextFolder folder5 = new ContextFolder(2, 4);
        EQUALS = folder5;
        ContextFolder folder6 = new ContextFolder(2, 5);
        INCREMENT = folder6;
        ContextFolder folder7 = new ContextFolder(2, 6);
        CANCEL_STORE = folder7;
        ContextFolder folder8 = new ContextFolder(2, 7);
        COUNT_ELEMENTS = folder8;
        ContextFolder folder9 = new ContextFolder(2, 8);
        FIRST_COUNTING = folder9;
        ContextFolder folder10 = new ContextFolder(2, 9);
        CAPTURE_VALUE = folder10;
    }

    public ContextFolder(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                String str = (String) o;
                CoroutineContext.Element element = (CoroutineContext.Element) o2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Example: "" with element A gives "A", then "A" with element B gives "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            }
            case 1: {
                CoroutineContext acc = (CoroutineContext) o;
                CoroutineContext.Element element = (CoroutineContext.Element) o2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // The element's key is removed first, so an earlier element with the same key is
                // replaced, not duplicated.
                CoroutineContext minusKey = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.instance;
                // If nothing else remains, the element alone is the result.
                if (minusKey == empty) {
                    return element;
                }
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                InterceptorElement interceptor = (InterceptorElement) minusKey.get(interceptorKey);
                if (interceptor == null) {

                    // With no interceptor, the new element is paired with the remaining context.
                    return new ContextPair(element, minusKey);
                }
                // Any interceptor is taken out of the rest and placed as the first ContextPair
                // argument. Example: accumulator {I, A} with element B gives ContextPair(I,
                // ContextPair(B, A)); accumulator {I} with element B gives ContextPair(I, B).
                CoroutineContext rest = minusKey.minusKey(interceptorKey);
                return rest == empty ? new ContextPair(interceptor, element) : new ContextPair(interceptor, new ContextPair(element, rest));
            }
            case 2: {

                // CoroutineContext.plus replaces any existing element with the same key.
                CoroutineContext folderResult = ((CoroutineContext) o).plus((CoroutineContext.Element) o2);
                return folderResult;
            }
            case 3: {

                Boolean bool = (Boolean) o;
                // Unboxing throws NullPointerException on a null accumulator. Otherwise the
                // Boolean is returned unchanged, whatever the element.
                bool.booleanValue();

                CoroutineContext.Element element = (CoroutineContext.Element) o2;
                return bool;
            }
            case 4:

                // Null-safe equality of the two arguments, returned as a boxed Boolean.
                return Intrinsics.areEqual(o, o2);
            case 5: {

                int i = ((Number) o).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) o2;
                // Adds one per element. Folding three elements from 0 gives 3.
                return i + 1;
            }
            case 6: {
                ScopeState contextAware = (ScopeState) o;
                Throwable cause = (Throwable) o2;
                Intrinsics.checkNotNullParameter(contextAware, "msg");
                // Only CallerContextHolder messages are acted on; any other message just yields
                // Unit.
                if (contextAware instanceof CallerContextHolder) {
                    CallerContextHolder holder = (CallerContextHolder) contextAware;
                    if (cause == null) {
                        // A null cause is replaced, so the job is always failed with a non-null
                        // exception.
                        cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    JobCore job = (StoreJob) holder.repository;
                    // Throws NullPointerException if the holder's repository is null.
                    job.getClass();
                    CompletedExceptionally failure = new CompletedExceptionally(cause, false);
                    Object result;
                    // Retries only while tryComplete reports COMPLETING_RETRY.
                    do {
                        // The job's current state is read again on each pass, so a retry works
                        // against fresh state.
                        result = job.tryComplete(job.getState(), failure);
                    } while (result != ValidationUtils.COMPLETING_ALREADY
                            && result != ValidationUtils.COMPLETING_WAITING_CHILDREN
                            && result == ValidationUtils.COMPLETING_RETRY);
                }
                return Unit.INSTANCE;
            }
            case 7: {

                CoroutineContext.Element element = (CoroutineContext.Element) o2;
                if (element instanceof CountingElement) {
                    // Example: accumulator 0 with a CountingElement gives that element; 2 gives 3;
                    // a non-Integer accumulator is treated as 1 and gives 2. Elements of other
                    // types leave the accumulator as is.
                    Integer num = o instanceof Integer ? (Integer) o : null;
                    int intValue = num != null ? num.intValue() : 1;
                    o = intValue == 0 ? element : Integer.valueOf(intValue + 1);
                    return o;
                }
                return o;
            }
            case 8: {

                CountingElement counting = (CountingElement) o;
                CoroutineContext.Element element = (CoroutineContext.Element) o2;
                if (counting == null) {
                    // Keeps the first CountingElement met. Once the accumulator is non-null, later
                    // elements are ignored.
                    return element instanceof CountingElement ? (CountingElement) element : null;
                }
                return counting;
            }
            case 9: {

                CapturedValue captured = (CapturedValue) o;
                CoroutineContext.Element element = (CoroutineContext.Element) o2;

                // The captured value passes through unchanged, whatever the element.
                return captured;
            }
            default: {

                CoroutineContext folderResult = ((CoroutineContext) o).plus((CoroutineContext.Element) o2);
                return folderResult;
            }
        }
    }
}
