/*
 * Coroutine body that sends a GET request to the URL captured at construction, using the app's
 * JSON network client, and returns the response data as a String. create builds a copy bound to a
 * new continuation, and invoke runs that copy through invokeSuspend.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EnrolmentFetchCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final String $fullUrl;

    public EnrolmentFetchCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$fullUrl = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnrolmentFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnrolmentFetchCoroutine(this.$fullUrl, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; the body never suspends, so the result is returned
        // directly.
        CoroutineUtils.throwOnFailure(obj);
        Object defaultState = ShapeState.DEFAULT;
        AppServices components = AppServices.INSTANCE;
        ApiClient2 requestBuilder = AppServices.getNetworkManager().getClient(RequestType2.JSON);
        ShapeState shapeState = new ShapeState(20, requestBuilder);
        String str = this.$fullUrl;
        // Sends an empty map and the "EnrolmentApi" tag; response data of a type other than String
        // throws ClassCastException.
        return (String) requestBuilder.get(str, new HashMap(), "EnrolmentApi", shapeState).data;
    }
}
