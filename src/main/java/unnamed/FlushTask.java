package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine body that writes a CPU sample store's waiting samples to its file (launched on the IO dispatcher). */
public final class FlushTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RecordingHandle storage;
    public final boolean last;
    public final Continuation continuation;

    public FlushTask(RecordingHandle storage, boolean last, Continuation continuation) {
        this.storage = storage;
        this.last = last;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        storage.flush();
        return Unit.INSTANCE;
    }
}
