package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that ObservableBase.launchInScope starts: hands value to block.
 */
public final class SendBlock extends SuspendLambdaBase implements Function2 {
    public final SuspendBlock block;
    public final Object value;

    public SendBlock(SuspendBlock block, Object value, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SendBlock(this.block, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.block.onResult(this.value);
        return Unit.INSTANCE;
    }
}
