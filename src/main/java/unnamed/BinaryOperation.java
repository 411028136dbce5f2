package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument operation on untyped values; the implementation decides the result type.
 * It is a Kotlin Function2, so the coroutine lambdas that implement it can be launched as suspend blocks:
 * invoke() runs apply(), and an implementation that defines invoke() gets apply() from it.
 */
public interface BinaryOperation extends Function, Function2
{
    default Object apply(Object obj, Object obj2) {
        return invoke(obj, obj2);
    }

    @Override
    default Object invoke(Object obj, Object obj2) {
        return apply(obj, obj2);
    }
}
