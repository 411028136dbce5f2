/*
 * Coroutine body taking two arguments that, when run, reads the item list from the repository's
 * data source and stores it in the shared result wrapper, finishing without suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class LoadListCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final ValueWrapper $result;
    public final ItemRepository this$0;

    public LoadListCoroutine(ValueWrapper valueWrapper, ItemRepository loadViewModel, Continuation continuation) {
        super(2, continuation);
        this.$result = valueWrapper;
        this.this$0 = loadViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Builds a fresh instance through create so each call gets its own continuation, then runs
        // it at once and returns Unit whatever the body did.
        LoadListCoroutine coroutine = (LoadListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadListCoroutine(this.$result, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any item is read.
        ResultKt.throwOnFailure(obj);
        ArrayList items = this.this$0.dataSource.getItems();
        this.$result.value = items;
        return Unit.INSTANCE;
    }
}
