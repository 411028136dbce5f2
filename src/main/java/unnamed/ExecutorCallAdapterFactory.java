/*
 * Retrofit call-adapter factory that handles only methods returning Call, building a Dispatcher
 * from the response type and the executor that callbacks should run on.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.SkipCallbackExecutor;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapterFactory {

    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final ActionListener2 get(Type type, Annotation[] annotationArr) {
        Executor executor;
        Type type2 = type;
        Annotation[] annotationArr2 = annotationArr;
        // Returning null for any other return type lets Retrofit try the next factory.
        if (ExceptionSuppressor.getRawType(type2) != Call.class) {
            return null;
        }
        if (type2 instanceof ParameterizedType) {
            // The response type is the first type argument's upper bound, so Call<? extends Foo>
            // yields Foo.
            Type p = ExceptionSuppressor.getParameterUpperBound(0, (ParameterizedType) type2);
            // Methods annotated SkipCallbackExecutor get a null executor, so their callbacks are
            // not moved onto the configured executor.
            if (ExceptionSuppressor.isAnnotationPresent(annotationArr2, SkipCallbackExecutor.class)) {
                executor = null;
            } else {
                executor = this.callbackExecutor;
            }
            return new Dispatcher(p, 7, executor);
        }
        // A raw Call gives no response type to convert to.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
}
