/*
 * Base for suspend lambdas that stores the lambda's arity. Without a completion continuation it
 * prints as a lambda signature, and otherwise as the coroutine's usual text.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends CancellableCoroutine implements FunctionBase, SuspendFunction {
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String text;
        // Without a completion continuation, Kotlin's reflection renders the lambda's signature as
        // text.
        if (getCompletion() == null) {
            text = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(...)");
        } else {
            text = super.toString();
        }
        return text;
    }
}
