package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments whose body the code names get(). It is a Kotlin Function0 (invoke()
 * runs get()), so the lazies and callbacks that take a Function0 take it as it is.
 */
public interface Supplier extends Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
