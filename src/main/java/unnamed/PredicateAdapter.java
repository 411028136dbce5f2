/*
 * Adapts a Transformer to java.util.function.Predicate by unboxing its result; a non-Boolean
 * result throws ClassCastException and a null result throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final Transformer function;

    public PredicateAdapter(Transformer filterFunction) {
        this.function = filterFunction;
    }

    @Override
    public final boolean test(Object obj) {
        Transformer function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.transform(obj)).booleanValue();
    }
}
