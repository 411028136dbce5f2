/*
 * Singleton function reference to FlowCollector.emit with three arguments. invoke calls emit on
 * the first argument, passing the second as the value and the third as the continuation. It
 * returns whatever emit returns, which can be the suspension marker.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.coroutines.Continuation;

public final class EmitFunctionReference extends FunctionReferenceImpl implements TriFunction, FunctionBase {
    public static final EmitFunctionReference INSTANCE = new EmitFunctionReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ((FlowCollector) obj).emit(obj2, (Continuation) obj3);
    }
}
