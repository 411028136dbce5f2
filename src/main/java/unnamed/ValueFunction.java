package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments whose body the code names describe() (ExpectedCharError, the sign parser's lazy error
 * message). It is a Kotlin Function0: invoke() runs describe().
 */
public interface ValueFunction extends Function0 {
    Object describe();

    @Override
    default Object invoke() {
        return describe();
    }
}
